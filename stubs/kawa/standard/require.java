/* Stand-in for Kawa 1.x's kawa.standard.require: finds the instance of a module class. */
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
  /** The registered instance of that module class, else a new one, which is registered. */
  public static Object find(String className) throws ReflectiveOperationException {
    Object module = ModuleInfo.instanceOf(className);
    if (module == null) {
      module = Class.forName(className).getDeclaredConstructor().newInstance();
      ModuleInfo.register(module);
    }
    return module;
  }
}
