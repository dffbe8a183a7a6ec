/*
 * Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart: (getNamedPart object name) is a
 * procedure that calls the object's public method of that name with the arguments it is given.
 */
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class GetNamedPart extends Procedure {
  public static final GetNamedPart getNamedPart = new GetNamedPart();

  private static final Object NO_FIT = new Object();

  @Override
  public Object apply2(Object object, Object name) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) throws Throwable {
        return invoke(object, name.toString(), args);
      }
    };
  }

  private static Object invoke(Object target, String name, Object[] args) throws Throwable {
    for (Method method : target.getClass().getMethods()) {
      if (!method.getName().equals(name) || method.getParameterCount() != args.length) {
        continue;
      }
      Object[] actual = new Object[args.length];
      Class<?>[] types = method.getParameterTypes();
      int i = 0;
      while (i < args.length && (actual[i] = fit(types[i], args[i])) != NO_FIT) {
        i++;
      }
      if (i == args.length) {
        try {
          return method.invoke(target, actual);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new IllegalArgumentException("no method " + name + " of " + target.getClass().getName()
        + " takes " + Arrays.toString(args));
  }

  /** The argument as the parameter takes it (a number as an int for an int), else NO_FIT. */
  private static Object fit(Class<?> type, Object arg) {
    if (type == int.class && arg instanceof Number) {
      return ((Number) arg).intValue();
    }
    Class<?> boxed = MethodType.methodType(type).wrap().returnType();
    return boxed.isInstance(arg) ? arg : NO_FIT;
  }
}
