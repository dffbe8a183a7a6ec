/*
 * Stand-in for the Scheme runtime module com.google.youngandroid.runtime that the screens require:
 * the current form, the live-testing (REPL) flag, and the procedures that set properties of, call
 * methods of and add the components that the current form binds by name.
 */
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.util.ArrayList;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  /** True only while a live-testing companion drives the screens; there is none here. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  /** The form whose components the procedures below name. */
  public static Object $Stthis$Mnform$St;

  /** The module's body: its definitions are the static members here, made when the class loads. */
  @Override
  public void run() {
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value,
      Object type) throws Throwable {
    return call(component(component), property, coerce(value, type));
  }

  /** Calls the component's method with each argument coerced to the type at its place in types. */
  public static Object callComponentMethod(Object component, Object method, Object args,
      Object types) throws Throwable {
    ArrayList<Object> coerced = new ArrayList<>();
    for (Object arg = args, type = types; arg != LList.Empty;
        arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
      coerced.add(coerce(((Pair) arg).getCar(), ((Pair) type).getCar()));
    }
    return call(component(component), method, coerced.toArray());
  }

  /** Builds the component in its container, names it in the current form and runs its thunk. */
  public static Object addComponentWithinRepl(Object containerName, Object type,
      Object componentName, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, component(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
    addToCurrentFormEnvironment((Symbol) componentName, component);
    return Scheme.applyToArgs.apply1(initThunk);
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    call($Stthis$Mnform$St, "addToFormEnvironment", name, value);
  }

  /** The current form under its own name, else what its environment binds under that name. */
  private static Object component(Object name) throws Throwable {
    Object form = $Stthis$Mnform$St;
    Object formName = SlotGet.field.apply2(form, "form$Mnname$Mnsymbol");
    if (name == formName) {
      return form;
    }
    Object component = call(form, "lookupInFormEnvironment", name);
    if (component == Boolean.FALSE) {
      throw new YailRuntimeError("No component named " + name + " in " + formName, "No Such Component");
    }
    return component;
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text":
        if (value != null) {
          return value.toString();
        }
        break;
      case "number":
        if (value instanceof Number) {
          return value;
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
    }
    throw new YailRuntimeError("Cannot use " + value + " as a " + type, "Wrong Type");
  }

  private static Object call(Object target, Object method, Object... args) throws Throwable {
    return ((Procedure) GetNamedPart.getNamedPart.apply2(target, method)).applyN(args);
  }
}
