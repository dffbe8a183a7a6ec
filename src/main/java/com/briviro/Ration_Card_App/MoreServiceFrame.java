/*
 * Routes calls on the form's ModuleMethod procedures to Java code by selector number. The matchN
 * methods check argument types, store the arguments in the CallContext and record their count in
 * pc. The applyN methods cast those arguments and invoke either a MoreService instance method
 * through mainForm or one of its static property setters. Void methods answer Values.empty and
 * boolean ones are boxed, while selectors not handled at a given arity fall through to
 * ModuleBody's defaults.
 */
package com.briviro.Ration_Card_App;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Selectors are grouped by arity: 15 to 28 take none; 1, 3, 5, 10, 11 and 12 take one; 2, 3, 6, 7,
 * 9 and 14 take two; 8 and 13 take four.
 */
public class MoreServiceFrame extends ModuleBody {
  /**
   * Set by the MoreService constructor right after the frame is created. Every selector that calls
   * an instance method dereferences it.
   */
  MoreService mainForm;

  /**
   * Zero-argument entries: the null-value thunk, $define, the property-setter thunks, the
   * Initialize handler and the two AdLoaded handlers.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      default:
        return super.apply0(method);
      case 15:
        return MoreService.nullValue();
        
      case 16:
        // $define returns void, so Values.empty stands in as its result.
        this.mainForm.$define();
        return Values.empty;
        
      case 17:
        return MoreService.setFormProperties();
        
      case 18:
        return this.mainForm.MoreService$Initialize();
        
      case 19:
        return MoreService.setBanner2ReplProperties();
        
      case 20:
        return MoreService.setBanner2Properties();
        
      case 21:
        return this.mainForm.AdMob_Banner2$AdLoaded();
        
      case 22:
        return MoreService.setHorizontalArrangementReplProperties();
        
      case 23:
        return MoreService.setHorizontalArrangementProperties();
        
      case 24:
        return MoreService.setWebViewerReplProperties();
        
      case 25:
        return MoreService.setWebViewerProperties();
        
      case 26:
        return MoreService.setBanner1ReplProperties();
        
      case 27:
        return MoreService.setBanner1Properties();
        
      case 28:
        return this.mainForm.AdMob_Banner1$AdLoaded();
        
    }
  }

  /**
   * Every zero-argument selector is accepted unconditionally; only the procedure and a pc of 0 are
   * recorded.
   */
  @Override
  public int match0(ModuleMethod method, CallContext ctx) {
    switch (method.selector) {
      default:
        return super.match0(method, ctx);
      case 15:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 16:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 17:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 18:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 19:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 20:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 21:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 22:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 23:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 24:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 25:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 26:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 27:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      case 28:
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
    }
  }

  /**
   * Selector 3 here is the one-argument lookup, which defaults to Boolean.FALSE; apply2 handles
   * the same selector with an explicit default.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    switch (method.selector) {
      default:
        return super.apply1(method, arg1);
      case 1:
        this.mainForm.androidLogForm(arg1);
        return Values.empty;
        
      case 3:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          }
          catch (ClassCastException e) {
            // WrongType names the procedure and the 1-based position of the offending argument.
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          return this.mainForm.lookupInFormEnvironment(symbol);
        }
        
      case 5:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
          }
          // The primitive result is boxed to Boolean so Scheme receives an object.
          return this.mainForm.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
        }
        
      case 10:
        this.mainForm.addToFormDoAfterCreation(arg1);
        return Values.empty;
        
      case 11:
        this.mainForm.sendError(arg1);
        return Values.empty;
        
      case 12:
        this.mainForm.processException(arg1);
        return Values.empty;
        
    }
  }

  /**
   * For selectors 3 and 5, a first argument that is not a Symbol returns a negative code without
   * storing anything in ctx, so the call is rejected before apply1 runs.
   */
  @Override
  public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
    switch (method.selector) {
      default:
        return super.match1(method, arg1, ctx);
      case 1:
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 3:
        if (arg1 instanceof Symbol) {
          ctx.value1 = arg1;
          ctx.proc = method;
          ctx.pc = 1;
          return 0;
        }
        return -786431;
      case 5:
        if (arg1 instanceof Symbol) {
          ctx.value1 = arg1;
          ctx.proc = method;
          ctx.pc = 1;
          return 0;
        }
        return -786431;
      case 10:
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 11:
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 12:
        // Any object is accepted, since apply1 passes it to processException as it is.
        ctx.value1 = arg1;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
    }
  }

  /**
   * Selectors 7, 9 and 14 take arguments of any type, so for them there is no cast that can fail.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
      throws Throwable {
    switch (method.selector) {
      default:
        return super.apply2(method, arg1, arg2);
      case 2:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, arg1);
          }
          this.mainForm.addToFormEnvironment(symbol, arg2);
          return Values.empty;
        }
        
      case 3:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
          }
          return this.mainForm.lookupInFormEnvironment(symbol, arg2);
        }
        
      case 6:
        {
          Symbol symbol;
          try {
            symbol = (Symbol) arg1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
          }
          this.mainForm.addToGlobalVarEnvironment(symbol, arg2);
          return Values.empty;
        }
        
      case 7:
        this.mainForm.addToEvents(arg1, arg2);
        return Values.empty;
        
      case 9:
        this.mainForm.addToGlobalVars(arg1, arg2);
        return Values.empty;
        
      case 14:
        return this.mainForm.lookupHandler(arg1, arg2);
        
    }
  }

  /**
   * Only selectors 2, 3 and 6 check types, and only their first argument, which must be a Symbol.
   */
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2,
      CallContext ctx) {
    switch (method.selector) {
      default:
        return super.match2(method, arg1, arg2, ctx);
      case 2:
        if (arg1 instanceof Symbol) {
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = method;
          ctx.pc = 2;
          return 0;
        }
        return -786431;
      case 3:
        if (arg1 instanceof Symbol) {
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = method;
          ctx.pc = 2;
          return 0;
        }
        return -786431;
      case 6:
        if (arg1 instanceof Symbol) {
          ctx.value1 = arg1;
          ctx.value2 = arg2;
          ctx.proc = method;
          ctx.pc = 2;
          return 0;
        }
        return -786431;
      case 7:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      case 9:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      case 14:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
    }
  }

  /**
   * Selector 13 is dispatchEvent called from Scheme. Each argument is cast in turn, and the first
   * bad one raises WrongType with its position; for example, a non-String event name reports
   * position 3.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2,
      Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
      case 8:
        // Component descriptors are queued untyped; their casts happen later, in $define.
        this.mainForm.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
        
      case 13:
        {
          Component component;
          try {
            component = (Component) arg1;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, arg1);
          }
          String componentName;
          try {
            componentName = (String) arg2;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, arg2);
          }
          String eventName;
          try {
            eventName = (String) arg3;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, arg3);
          }
          Object[] args;
          try {
            args = (Object[]) arg4;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, arg4);
          }
          return this.mainForm.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
        
    }
  }

  /**
   * Selector 8 accepts any four arguments. Selector 13 checks its arguments in order and returns a
   * different negative code for each failing position.
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3,
      Object arg4, CallContext ctx) {
    switch (method.selector) {
      default:
        return super.match4(method, arg1, arg2, arg3, arg4, ctx);
      case 8:
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = method;
        ctx.pc = 4;
        return 0;
      case 13:
        // The type checks here are apply4's casts: arg1 a Component, arg2 and arg3 Strings and
        // arg4 an Object[].
        if (arg1 instanceof Component) {
          ctx.value1 = arg1;
          if (arg2 instanceof String) {
            ctx.value2 = arg2;
            if (arg3 instanceof String) {
              ctx.value3 = arg3;
              if (arg4 instanceof Object[]) {
                ctx.value4 = arg4;
                ctx.proc = method;
                ctx.pc = 4;
                return 0;
              }
              return -786428;
            }
            return -786429;
          }
          return -786430;
        }
        return -786431;
    }
  }
}
