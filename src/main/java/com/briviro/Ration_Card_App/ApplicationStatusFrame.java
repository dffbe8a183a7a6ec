/*
 * Routes calls to ApplicationStatus's ModuleMethod procedures by selector number to the matching
 * methods of the form. For each arity, a matchN method either accepts the arguments, storing them
 * in the CallContext and returning 0, or returns a negative code to reject them; applyN then casts
 * the arguments and invokes the form method. Selectors with no case here fall through to
 * ModuleBody. The selectors must agree with those assigned in the ApplicationStatus constructor.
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
 * One frame is created per form and holds every procedure the form exposes.
 */
public class ApplicationStatusFrame extends ModuleBody {
    /**
     * Set by the ApplicationStatus constructor right after the frame is built; any call that goes
     * through app before then would fail.
     */
    ApplicationStatus app;

    @Override
    public Object apply1(ModuleMethod proc, Object obj) throws Throwable {
        // Symbol arguments are cast here and a failed cast becomes a WrongType naming the Scheme
        // procedure and the argument position.
        switch(proc.selector) {
            case 1: 
                app.androidLogForm(obj);
                return Values.empty;
            
            case 3: 
                Symbol symbol1;
                try {
                    symbol1 = (Symbol)obj;
                } catch (ClassCastException classcastexception) {
                    throw new WrongType(classcastexception, "lookup-in-form-environment", 1, obj);
                }
                // Selector 3 with one argument uses the Boolean.FALSE default.
                return app.lookupInFormEnvironment(symbol1);
            case 5: 
                Symbol symbol;
                try {
                    symbol = (Symbol)obj;
                } catch (ClassCastException classcastexception1) {
                    throw new WrongType(classcastexception1, "is-bound-in-form-environment", 1, obj);
                }
                // The Java boolean is boxed to Boolean.TRUE or Boolean.FALSE for Scheme.
                return app.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            case 10: 
                app.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 11: 
                app.sendError(obj);
                return Values.empty;
            case 12: 
                app.processException(obj);
                return Values.empty;
        }
        // Unknown selectors go to ModuleBody.
        return super.apply1(proc, obj);
    }

    @Override
    public int match1(ModuleMethod proc, Object obj, CallContext ctx) {
        // Accepting a call fills value1, records the procedure, sets pc to the argument count and
        // returns 0; a negative result rejects the call.
        switch(proc.selector) {
            case 1: 
                ctx.value1 = obj;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 3: 
                if(obj instanceof Symbol) {
                    ctx.value1 = obj;
                    ctx.proc = proc;
                    ctx.pc = 1;
                    return 0;
                }
                // A non-Symbol argument is rejected here, before apply1 would attempt its cast.
                return -786431;
            case 5: 
                if(obj instanceof Symbol) {
                    ctx.value1 = obj;
                    ctx.proc = proc;
                    ctx.pc = 1;
                    return 0;
                }
                return -786431;
            case 10: 
                ctx.value1 = obj;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 11: 
                ctx.value1 = obj;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
            case 12: 
                // Selector 12 accepts any object, which processException takes as it is.
                ctx.value1 = obj;
                ctx.proc = proc;
                ctx.pc = 1;
                return 0;
        }
        return super.match1(proc, obj, ctx);
    }

    @Override
    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        switch(proc.selector) {
            case 2: 
                Symbol symbol1;
                try {
                    symbol1 = (Symbol)arg1;
                } catch (ClassCastException classcastexception) {
                    throw new WrongType(classcastexception, "add-to-form-environment", 1, arg1);
                }
                // The value argument is stored as given, with no type check.
                app.addToFormEnvironment(symbol1, arg2);
                return Values.empty;
            case 3: 
                Symbol symbol;
                try {
                    symbol = (Symbol)arg1;
                } catch (ClassCastException classcastexception1) {
                    throw new WrongType(classcastexception1, "lookup-in-form-environment", 1, arg1);
                }
                // Selector 3 with two arguments passes the caller's default through.
                return app.lookupInFormEnvironment(symbol, arg2);
            case 14: 
                // lookupHandler takes untyped names and converts them to strings itself, so no
                // cast is done here.
                return app.lookupHandler(arg1, arg2);
            case 6: 
                Symbol symbol3;
                try {
                    symbol3 = (Symbol)arg1;
                } catch (ClassCastException classcastexception2) {
                    throw new WrongType(classcastexception2, "add-to-global-var-environment", 1, arg1);
                }
                app.addToGlobalVarEnvironment(symbol3, arg2);
                return Values.empty;
            case 7: 
                app.addToEvents(arg1, arg2);
                return Values.empty;
            case 9: 
                app.addToGlobalVars(arg1, arg2);
                return Values.empty;
        }
        return super.apply2(proc, arg1, arg2);
    }

    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        switch(proc.selector) {
            case 2: 
                if(!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 3: 
                if(!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 14: 
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 6: 
                if(!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 7: 
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
            case 9: 
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = proc;
                ctx.pc = 2;
                return 0;
        }
        return super.match2(proc, arg1, arg2, ctx);
    }

    @Override
    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch(proc.selector) {
            case 8: 
                // The four values are queued as given; they are only checked when $define reads
                // them.
                app.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 13: 
                Component component;
                try {
                    component = (Component)arg1;
                } catch (ClassCastException classcastexception) {
                    throw new WrongType(classcastexception, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String)arg2;
                } catch (ClassCastException classcastexception1) {
                    throw new WrongType(classcastexception1, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String)arg3;
                } catch (ClassCastException classcastexception2) {
                    throw new WrongType(classcastexception2, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[])arg4;
                } catch (ClassCastException classcastexception3) {
                    throw new WrongType(classcastexception3, "dispatchEvent", 4, arg4);
                }
                // Each argument is cast to the type dispatchEvent takes, and a failed cast names
                // its position, from 1 to 4.
                return app.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.apply4(proc, arg1, arg2, arg3, arg4);
    }

    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        switch(proc.selector) {
            case 8: 
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
            case 13: 
                if(!(arg1 instanceof Component)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if(!(arg2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if(!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                if(!(arg4 instanceof Object[])) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = proc;
                ctx.pc = 4;
                return 0;
        }
        return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
    }

    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch(proc.selector) {
            // Returns null, which becomes the value of the null global.
            case 15: 
                return ApplicationStatus.nullValue();
            case 16: 
                // $define returns nothing, so Values.empty is given back.
                app.$define();
                return Values.empty;
            case 17: 
                // The property thunks are static and need no form instance.
                return ApplicationStatus.setFormProperties();
            case 18: 
                return app.ApplicationStatus$Initialize();
            case 19: 
                return ApplicationStatus.setBanner2ReplProperties();
            case 20: 
                return ApplicationStatus.setBanner2Properties();
            case 21: 
                // Event handlers run on the form held in app.
                return app.AdMob_Banner2$AdLoaded();
            case 22: 
                return ApplicationStatus.setArrangementReplProperties();
            case 23: 
                return ApplicationStatus.setArrangementProperties();
            case 24: 
                return ApplicationStatus.setWebViewerReplProperties();
            case 25: 
                return ApplicationStatus.setWebViewerProperties();
            case 26: 
                return ApplicationStatus.setBanner1ReplProperties();
            case 27: 
                return ApplicationStatus.setBanner1Properties();
            case 28: 
                return app.AdMob_Banner1$AdLoaded();
        }
        return super.apply0(proc);
    }

    @Override
    public int match0(ModuleMethod proc, CallContext ctx) {
        switch(proc.selector) {
            case 15: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 16: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 17: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 18: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 19: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 20: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 21: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 22: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 23: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 24: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 25: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 26: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 27: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
            case 28: 
                ctx.proc = proc;
                ctx.pc = 0;
                return 0;
        }
        return super.match0(proc, ctx);
    }
}
