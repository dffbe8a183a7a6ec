/*
 * Defines one App Inventor screen, built on the Kawa Scheme runtime, that holds two ad banners and
 * a web viewer placed inside a horizontal arrangement. The constructor gives each Scheme-callable
 * procedure a selector that MoreServiceFrame switches on. run(CallContext) then either queues
 * component descriptors, property thunks, global variables and event registrations in instance
 * lists (normal mode) or hands them straight to the runtime's current form (REPL mode). $define
 * drains those queues in a fixed order: register events, create global variables, force
 * after-creation tasks, construct components inside their containers, run their property thunks,
 * then call Initialize on each. At runtime, dispatchEvent maps a component name and event name to
 * a handler bound in the form environment, applies it, and turns any failure into an error alert.
 */
package com.briviro.Ration_Card_App;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Also a Runnable: run() is the module body that $define invokes first, so the queues below are
 * filled before they are drained.
 */
public class MoreService extends Form implements Runnable {
  public Boolean $Stdebug$Mnform$St;

  /**
   * Holds the form itself, each component and each event handler under its symbol. dispatchEvent
   * and component creation read from it. It is null until run(CallContext) creates it, which
   * lookupInFormEnvironment tolerates.
   */
  public Environment form$Mnenvironment;

  /**
   * Receives the evaluated global variables during $define. It is named after the form plus
   * "-global-vars", e.g. "MoreService-global-vars".
   */
  public Environment global$Mnvar$Mnenvironment;

  /**
   * Static handle on the live form. It is cleared to null in run(CallContext) and set to this in
   * $define only after the module body has run, so it is null while the queues are being filled.
   */
  public static MoreService MoreService;

  public Symbol form$Mnname$Mnsymbol;

  /**
   * List of (component-symbol . event-name) pairs, newest first because addToEvents conses onto
   * the front. $define registers each one with EventDispatcher.
   */
  public LList events$Mnto$Mnregister;

  /**
   * List of four-element descriptors (container, type, name, init thunk), newest first. $define
   * reverses it so that containers are built before the components placed in them.
   */
  public LList components$Mnto$Mncreate;

  /**
   * List of (name thunk) pairs. $define reverses it and binds each name to the value its thunk
   * returns.
   */
  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * Tasks forced in insertion order by $define before any component exists. In normal mode this
   * holds the promise that applies the form's own properties.
   */
  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * These static thunks are reassigned by every constructor call, so they dispatch to the frame of
   * the most recently built instance.
   */
  static ModuleMethod nullValueThunk = null;

  /**
   * Each component has a REPL thunk and a normal thunk, and run(CallContext) picks one by mode.
   * The setter bodies the two reach are identical.
   */
  static ModuleMethod banner1ReplThunk = null;

  static ModuleMethod formSetupThunk = null;

  static ModuleMethod banner2ReplThunk = null;

  static ModuleMethod banner2Thunk = null;

  static ModuleMethod horizontalArrangementReplThunk = null;

  static ModuleMethod horizontalArrangementThunk = null;

  static ModuleMethod webViewerReplThunk = null;

  static ModuleMethod webViewerThunk = null;

  static ModuleMethod banner1Thunk = null;

  /**
   * These public fields are filled by name through SlotSet in $define, so each field name must
   * match its component's symbol exactly, e.g. AdMob_Banner1.
   */
  public ThunkableAdMobBanner AdMob_Banner1;

  public ThunkableAdMobBanner AdMob_Banner2;

  public HorizontalArrangement Horizontal_Arrangement1;

  public WebViewer Web_Viewer1;

  /**
   * Interned symbols used as component names, property names, coercion type names and procedure
   * names. All are assigned in the static initializer.
   */
  static final SimpleSymbol symMoreService;

  static final SimpleSymbol symGetMessage;

  static final SimpleSymbol symTheNullValue;

  static final SimpleSymbol symAppName;

  static final SimpleSymbol symText;

  static final SimpleSymbol symSizing;

  static final SimpleSymbol symTitle;

  static final SimpleSymbol symTitleVisible;

  static final SimpleSymbol symBoolean;

  static final SimpleSymbol symAdMobBanner1;

  static final SimpleSymbol symLoadAd;

  static final SimpleSymbol symAdMobBanner2;

  static final SimpleSymbol symMoreServiceInitialize;

  static final SimpleSymbol symInitialize;

  /**
   * Fully qualified class names as strings. In normal mode $define passes them to Invoke.make; in
   * REPL mode they go to runtime.addComponentWithinRepl.
   */
  static final FString typeBanner2Repl;

  static final SimpleSymbol symAdUnitId;

  static final SimpleSymbol symTestMode;

  static final FString typeBanner2;

  static final SimpleSymbol symVisible;

  static final SimpleSymbol symAdMobBanner2AdLoaded;

  static final SimpleSymbol symAdLoaded;

  static final FString typeHorizontalArrangementRepl;

  static final SimpleSymbol symHorizontalArrangement1;

  static final SimpleSymbol symHeight;

  /**
   * Shared by the arrangement's Height and Width and the viewer's Width. numWebViewerHeight is
   * used only for the viewer's Height.
   */
  static final IntNum numFillParent;

  static final SimpleSymbol symNumber;

  static final SimpleSymbol symWidth;

  static final FString typeHorizontalArrangement;

  static final FString typeWebViewerRepl;

  static final SimpleSymbol symWebViewer1;

  static final IntNum numWebViewerHeight;

  static final SimpleSymbol symHomeUrl;

  static final SimpleSymbol symZoomDisplay;

  static final FString typeWebViewer;

  static final FString typeBanner1Repl;

  static final FString typeBanner1;

  static final SimpleSymbol symAdMobBanner1AdLoaded;

  static final SimpleSymbol symAndroidLogForm;

  static final SimpleSymbol symAddToFormEnvironment;

  static final SimpleSymbol symLookupInFormEnvironment;

  static final SimpleSymbol symIsBoundInFormEnvironment;

  static final SimpleSymbol symAddToGlobalVarEnvironment;

  static final SimpleSymbol symAddToEvents;

  static final SimpleSymbol symAddToComponents;

  static final SimpleSymbol symAddToGlobalVars;

  static final SimpleSymbol symAddToFormDoAfterCreation;

  static final SimpleSymbol symSendError;

  static final SimpleSymbol symDispatchEvent;

  static final SimpleSymbol symLookupHandler;

  /**
   * Each ModuleMethod field exposes the matching Java method to Scheme code under a selector
   * number that MoreServiceFrame switches on.
   */
  public final ModuleMethod android$Mnlog$Mnform;

  /**
   * The body is empty, so the formatted messages passed in by the environment and dispatch methods
   * have no effect beyond being built.
   */
  public void androidLogForm(Object message) {
    
  }

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

  /**
   * Requires run(CallContext) to have created the environment first. Putting a symbol that is
   * already bound replaces its value.
   */
  public void addToFormEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment, value));
    form$Mnenvironment.put(symbol, value);
  }

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

  /**
   * Returns value_if_missing both when the environment does not exist yet and when the symbol is
   * unbound, so callers passing Boolean.FALSE see FALSE in either case.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object value_if_missing) {
    boolean hasEnvironment = form$Mnenvironment != null;
    return (hasEnvironment && form$Mnenvironment.isBound(symbol)) ? form$Mnenvironment.get(symbol) : value_if_missing;
  }

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

  /**
   * Unlike lookupInFormEnvironment, this has no null check, so it needs the environment built by
   * run(CallContext).
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return form$Mnenvironment.isBound(symbol);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

  /**
   * Called by $define with each global variable's evaluated value. It has the same precondition as
   * addToFormEnvironment, but works on the global-variable environment.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment, value));
    global$Mnvar$Mnenvironment.put(symbol, value);
  }

  public final ModuleMethod add$Mnto$Mnevents;

  public void addToEvents(Object component, Object eventName) {
    // Prepends, so the list ends up in reverse call order, and $define registers events in that
    // reversed order.
    events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), events$Mnto$Mnregister);
  }

  public final ModuleMethod add$Mnto$Mncomponents;

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object init) {
    // Prepends a (container type name init) list. For example, Web_Viewer1 is queued with
    // container Horizontal_Arrangement1 and webViewerThunk as its init.
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, init), components$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

  public void addToGlobalVars(Object name, Object value) {
    // The value stored is a thunk, not the final value; $define applies it later.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, value), global$Mnvars$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

  public void addToFormDoAfterCreation(Object task) {
    // Prepends; $define reverses the list so tasks are forced in the order they were added.
    form$Mndo$Mnafter$Mncreation = lists.cons(task, form$Mndo$Mnafter$Mncreation);
  }

  public final ModuleMethod send$Mnerror;

  public void sendError(Object error) {
    // A null error is forwarded as null; any other object is sent as its toString().
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public final ModuleMethod process$Mnexception;

  /**
   * Calls getMessage on the object through a named-part lookup, so any object with that method
   * works. It then raises a runtime alert labelled with the YailRuntimeError's error type, or
   * "Runtime Error" for anything else.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, symGetMessage));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
          (ex instanceof YailRuntimeError) ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable throwable) {
      // Any failure here, including an object without getMessage, is rethrown unchecked.
      throw rethrow(throwable);
    }
  }

  public final ModuleMethod dispatchEvent;

  /**
   * Returns true only when the component name is bound to this very component and its handler ran
   * without throwing. A name that is not bound at all unregisters the event, so it is not
   * delivered again. A name bound to some other object is ignored without unregistering.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Object validHandler = null;
    boolean success = false;
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      // Identity comparison: the bound object must be the same instance that fired the event, so a
      // different component bound under the same name is not handled.
      if (lookupInFormEnvironment(componentSymbol) == component) {
        validHandler = lookupHandler(componentName, eventName);
        try {
          // The event arguments become a Scheme list that is spread over the handler's parameters.
          // The handlers bound in this form are zero-argument procedures.
          Scheme.apply.apply2(validHandler, LList.makeList(args, 0));
          success = true;
        } catch (Throwable t) {
          // Handler failures are logged, printed and shown as an alert, and the method then
          // returns false instead of propagating them.
          androidLogForm(t.getMessage());
          t.printStackTrace();
          processException(t);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    }
    return success;
  }

  public final ModuleMethod lookup$Mnhandler;

  /**
   * Builds the full event name from both parts with EventDispatcher.makeFullEventName and looks up
   * that symbol; an unbound name yields Boolean.FALSE. Handlers are bound under symbols such as
   * AdMob_Banner1$AdLoaded, so the lookup succeeds only when the built name has that spelling.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String fullEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
    return lookupInFormEnvironment(misc.string$To$Symbol(fullEventName));
  }

  public final ModuleMethod $define;

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in the module body is reported but does not stop $define, which goes on with
        // whatever the queues hold.
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      MoreService = this;
      // Binding the form under its own symbol before components are built lets descriptors whose
      // container is MoreService find this form.
      addToFormEnvironment(symMoreService, this);
      {
        // Registration follows list order, which is reverse call order. In normal mode
        // AdMob_Banner1 AdLoaded is registered first and the form's Initialize last.
        Object remaining = events$Mnto$Mnregister;
        while (remaining != LList.Empty) {
          Pair pair = (Pair) remaining;
          remaining = pair.getCdr();
          Object event = pair.getCar();
          Object componentSymbol = lists.car.apply1(event);
          String componentName = componentSymbol == null ? null : componentSymbol.toString();
          Object eventName = lists.cdr.apply1(event);
          EventDispatcher.registerEventForDelegation(this, componentName, eventName == null ? null : eventName.toString());
        }
      }
      try {
        // *the-null-value* is queued last, so after the reverse it is created after every earlier
        // global variable. Its thunk returns null.
        addToGlobalVars(symTheNullValue, nullValueThunk);
        {
          Object remaining = lists.reverse(global$Mnvars$Mnto$Mncreate);
          while (remaining != LList.Empty) {
            Pair pair = (Pair) remaining;
            remaining = pair.getCdr();
            Object nameAndThunk = pair.getCar();
            Object name = lists.car.apply1(nameAndThunk);
            Object thunk = lists.cadr.apply1(nameAndThunk);
            // The stored value is the thunk's result, not the thunk itself. A name that is not a
            // Symbol fails the cast.
            addToGlobalVarEnvironment((Symbol) name, Scheme.applyToArgs.apply1(thunk));
          }
        }
        Object remainingTasks = lists.reverse(form$Mndo$Mnafter$Mncreation);
        while (remainingTasks != LList.Empty) {
          Pair pair2 = (Pair) remainingTasks;
          remainingTasks = pair2.getCdr();
          Object thunk = pair2.getCar();
          // In normal mode the first task is the promise wrapping formSetupThunk, so the form's
          // title and app properties are applied before any component exists.
          misc.force(thunk);
        }
        // Components are created inside their containers first, then their init thunks run, then Initialize is called.
        LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
        // After the reverse the order is AdMob_Banner2, Horizontal_Arrangement1, Web_Viewer1,
        // AdMob_Banner1, so the arrangement exists before Web_Viewer1 looks it up as its
        // container.
        Object remainingComponents = componentDescriptors;
        while (remainingComponents != LList.Empty) {
          Pair pair3 = (Pair) remainingComponents;
          remainingComponents = pair3.getCdr();
          Object componentStuff = pair3.getCar();
          Object name = lists.caddr.apply1(componentStuff);
          lists.cadddr.apply1(componentStuff);
          Object type = lists.cadr.apply1(componentStuff);
          Object containerName = lists.car.apply1(componentStuff);
          // An unbound container name makes this Boolean.FALSE, which is then passed to the
          // constructor as the container.
          Object container = lookupInFormEnvironment((Symbol) containerName);
          // Constructs the named class with the container as its only argument.
          Object componentObject = Invoke.make.apply2(type, container);
          // The new object is stored both in the public field of the same name and in the form
          // environment. The environment binding is what dispatchEvent checks identity against.
          SlotSet.set$Mnfield$Ex.apply3(this, name, componentObject);
          addToFormEnvironment((Symbol) name, componentObject);
        }
        {
          Object remaining = componentDescriptors;
          while (remaining != LList.Empty) {
            Pair pair = (Pair) remaining;
            remaining = pair.getCdr();
            Object componentStuff = pair.getCar();
            lists.caddr.apply1(componentStuff);
            Object init = lists.cadddr.apply1(componentStuff);
            // Boolean.FALSE marks a component without a property thunk; every component queued
            // here carries one.
            if (init != Boolean.FALSE) Scheme.applyToArgs.apply1(init);
          }
        }
        {
          Object remaining = componentDescriptors;
          while (remaining != LList.Empty) {
            Pair pair = (Pair) remaining;
            remaining = pair.getCdr();
            Object componentStuff = pair.getCar();
            Object name = lists.caddr.apply1(componentStuff);
            lists.cadddr.apply1(componentStuff);
            // Reads each component back through its field, so Initialize is called on the instance
            // created in the first pass.
            callInitialize(SlotGet.field.apply2(this, name));
          }
          return;
        }
      } catch (YailRuntimeError error) {
        processException(error);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Concatenates symbol names into one interned symbol, e.g. MoreService and Initialize give
   * MoreServiceInitialize. Names are collected back to front, and reverseInPlace restores argument
   * order before string-append. Every element must be a Symbol.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
    LList args = LList.makeList(symbols, 0);
    Object names = LList.Empty;
    {
      Object remaining = args;
      while (remaining != LList.Empty) {
        Pair pair = (Pair) remaining;
        remaining = pair.getCdr();
        Object symbol = pair.getCar();
        names = Pair.make(misc.symbol$To$String((Symbol) symbol), names);
      }
    }
    Object result = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence) result);
  }

  /**
   * Thunk body reached through selector 15, so the *the-null-value* global is bound to null.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Runs the module body with its output discarded: the current consumer is swapped for
   * VoidConsumer. Any throwable is caught and handed to ModuleBody.runCleanup together with the
   * saved consumer.
   */
  @Override
  public void run() {
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    $ctx.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run($ctx);
      error = null;
    } catch (Throwable $ex) {
      error = $ex;
    }
    ModuleBody.runCleanup($ctx, error, $result);
  }

  /**
   * Resets all form state, then branches on runtime.$Stthis$Mnis$Mnthe$Mnrepl$St for each item.
   * When it is Boolean.FALSE the item is queued for $define; otherwise it is applied to the
   * runtime's current form at once, and any result is written to the caller's consumer.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // New environments are made on each run, so bindings from an earlier run are not carried over.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(symMoreService));
    {
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(symMoreService), "-global-vars");
      global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    }
    MoreService = null;
    form$Mnname$Mnsymbol = symMoreService;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Form properties are deferred as a promise in normal mode but set immediately in the REPL.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToFormDoAfterCreation(new Promise(formSetupThunk));
    else Values.writeValues(setFormProperties(), $result);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToFormEnvironment(symMoreServiceInitialize, MoreService$Initialize);
    else runtime.addToCurrentFormEnvironment(symMoreServiceInitialize, MoreService$Initialize);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToEvents(symMoreService, symInitialize);
    else EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "MoreService", "Initialize");
    // Each component field is nulled before its descriptor is queued; $define fills it later
    // through SlotSet.
    AdMob_Banner2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToComponents(symMoreService, typeBanner2, symAdMobBanner2, banner2Thunk);
    else Values.writeValues(runtime.addComponentWithinRepl(symMoreService, typeBanner2Repl, symAdMobBanner2, banner2ReplThunk), $result);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToFormEnvironment(symAdMobBanner2AdLoaded, AdMob_Banner2$AdLoaded);
    else runtime.addToCurrentFormEnvironment(symAdMobBanner2AdLoaded, AdMob_Banner2$AdLoaded);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToEvents(symAdMobBanner2, symAdLoaded);
    else EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner2", "AdLoaded");
    Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToComponents(symMoreService, typeHorizontalArrangement, symHorizontalArrangement1, horizontalArrangementThunk);
    else Values.writeValues(runtime.addComponentWithinRepl(symMoreService, typeHorizontalArrangementRepl, symHorizontalArrangement1, horizontalArrangementReplThunk), $result);
    Web_Viewer1 = null;
    // The viewer's container is Horizontal_Arrangement1, not the form, so it must be queued after
    // the arrangement.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToComponents(symHorizontalArrangement1, typeWebViewer, symWebViewer1, webViewerThunk);
    else Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, typeWebViewerRepl, symWebViewer1, webViewerReplThunk), $result);
    AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToComponents(symMoreService, typeBanner1, symAdMobBanner1, banner1Thunk);
    else Values.writeValues(runtime.addComponentWithinRepl(symMoreService, typeBanner1Repl, symAdMobBanner1, banner1ReplThunk), $result);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToFormEnvironment(symAdMobBanner1AdLoaded, AdMob_Banner1$AdLoaded);
    else runtime.addToCurrentFormEnvironment(symAdMobBanner1AdLoaded, AdMob_Banner1$AdLoaded);
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St == Boolean.FALSE) addToEvents(symAdMobBanner1, symAdLoaded);
    else EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "AdMob_Banner1", "AdLoaded");
    // Called last, once every queue entry or REPL registration above exists.
    runtime.initRuntime();
  }

  public final ModuleMethod MoreService$Initialize;

  public final ModuleMethod AdMob_Banner2$AdLoaded;

  public final ModuleMethod AdMob_Banner1$AdLoaded;

  /**
   * The selector numbers given here are the case labels MoreServiceFrame switches on, so a number
   * changed on one side must change on the other. The frame gets its mainForm reference before any
   * method is created, and every instance-method selector needs it.
   */
  public MoreService() {
    ModuleInfo.register(this);
    MoreServiceFrame frame = new MoreServiceFrame();
    frame.mainForm = this;
    android$Mnlog$Mnform = new ModuleMethod(frame, 1, symAndroidLogForm, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, symAddToFormEnvironment, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, symLookupInFormEnvironment, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, symIsBoundInFormEnvironment, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, symAddToGlobalVarEnvironment, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 7, symAddToEvents, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 8, symAddToComponents, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, symAddToGlobalVars, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, symAddToFormDoAfterCreation, 4097);
    send$Mnerror = new ModuleMethod(frame, 11, symSendError, 4097);
    process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 13, symDispatchEvent, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 14, symLookupHandler, 8194);
    // Procedures with a null name are anonymous thunks, used only as property setters or as the
    // null-value initializer.
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime1961833904207664484.scm:552");
    $define = new ModuleMethod(frame, 16, "$define", 0);
    formSetupThunk = new ModuleMethod(frame, 17, null, 0);
    MoreService$Initialize = new ModuleMethod(frame, 18, symMoreServiceInitialize, 0);
    banner2ReplThunk = new ModuleMethod(frame, 19, null, 0);
    banner2Thunk = new ModuleMethod(frame, 20, null, 0);
    AdMob_Banner2$AdLoaded = new ModuleMethod(frame, 21, symAdMobBanner2AdLoaded, 0);
    horizontalArrangementReplThunk = new ModuleMethod(frame, 22, null, 0);
    horizontalArrangementThunk = new ModuleMethod(frame, 23, null, 0);
    webViewerReplThunk = new ModuleMethod(frame, 24, null, 0);
    webViewerThunk = new ModuleMethod(frame, 25, null, 0);
    banner1ReplThunk = new ModuleMethod(frame, 26, null, 0);
    banner1Thunk = new ModuleMethod(frame, 27, null, 0);
    AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 28, symAdMobBanner1AdLoaded, 0);
  }

  /**
   * Applies the form-level properties through the runtime, coercing each value to the named type.
   * The return value is that of the last setter.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symMoreService, symAppName, "Ration_Card_App", symText);
    runtime.setAndCoerceProperty$Ex(symMoreService, symSizing, "Responsive", symText);
    runtime.setAndCoerceProperty$Ex(symMoreService, symTitle, "MoreService", symText);
    return runtime.setAndCoerceProperty$Ex(symMoreService, symTitleVisible, Boolean.FALSE, symBoolean);
  }

  /**
   * Asks both banners to load an ad, AdMob_Banner1 first. setThisForm runs before them so the
   * runtime resolves component names against this form.
   */
  public Object MoreService$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(symAdMobBanner1, symLoadAd, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(symAdMobBanner2, symLoadAd, LList.Empty, LList.Empty);
  }

  /**
   * The REPL and normal setters have identical bodies; run(CallContext) chooses which thunk to
   * pass according to the mode.
   */
  static Object setBanner2ReplProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symAdMobBanner2, symAdUnitId, "YOUR_AD_UNIT_ID_BANNER2", symText);
    return runtime.setAndCoerceProperty$Ex(symAdMobBanner2, symTestMode, Boolean.FALSE, symBoolean);
  }

  static Object setBanner2Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symAdMobBanner2, symAdUnitId, "YOUR_AD_UNIT_ID_BANNER2", symText);
    return runtime.setAndCoerceProperty$Ex(symAdMobBanner2, symTestMode, Boolean.FALSE, symBoolean);
  }

  /**
   * Handler for AdMob_Banner2's AdLoaded event: it sets the banner's Visible property to true.
   */
  public Object AdMob_Banner2$AdLoaded() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(symAdMobBanner2, symVisible, Boolean.TRUE, symBoolean);
  }

  static Object setHorizontalArrangementReplProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symHeight, numFillParent, symNumber);
    return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, numFillParent, symNumber);
  }

  static Object setHorizontalArrangementProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symHeight, numFillParent, symNumber);
    return runtime.setAndCoerceProperty$Ex(symHorizontalArrangement1, symWidth, numFillParent, symNumber);
  }

  /**
   * Sets the viewer's size, home page and zoom display. Height uses numWebViewerHeight, while
   * Width shares numFillParent with the arrangement.
   */
  static Object setWebViewerReplProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symHeight, numWebViewerHeight, symNumber);
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symWidth, numFillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symHomeUrl, "http://saralharyana.gov.in/", symText);
    return runtime.setAndCoerceProperty$Ex(symWebViewer1, symZoomDisplay, Boolean.FALSE, symBoolean);
  }

  static Object setWebViewerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symHeight, numWebViewerHeight, symNumber);
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symWidth, numFillParent, symNumber);
    runtime.setAndCoerceProperty$Ex(symWebViewer1, symHomeUrl, "http://saralharyana.gov.in/", symText);
    return runtime.setAndCoerceProperty$Ex(symWebViewer1, symZoomDisplay, Boolean.FALSE, symBoolean);
  }

  static Object setBanner1ReplProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symAdUnitId, "YOUR_AD_UNIT_ID_BANNER1", symText);
    return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symTestMode, Boolean.FALSE, symBoolean);
  }

  static Object setBanner1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symAdUnitId, "YOUR_AD_UNIT_ID_BANNER1", symText);
    return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symTestMode, Boolean.FALSE, symBoolean);
  }

  /**
   * Handler for AdMob_Banner1's AdLoaded event, mirroring the AdMob_Banner2 handler.
   */
  public Object AdMob_Banner1$AdLoaded() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(symAdMobBanner1, symVisible, Boolean.TRUE, symBoolean);
  }

  /**
   * One-argument form used by dispatchEvent and component creation. Boolean.FALSE is the
   * missing-value marker they test for.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Each symbol is created, passed through readResolve and cast back to SimpleSymbol. Any
    // failure is rethrown unchecked.
    try {
      symLookupHandler = (SimpleSymbol) (new SimpleSymbol("lookup-handler")).readResolve();
      symDispatchEvent = (SimpleSymbol) (new SimpleSymbol("dispatchEvent")).readResolve();
      symSendError = (SimpleSymbol) (new SimpleSymbol("send-error")).readResolve();
      symAddToFormDoAfterCreation = (SimpleSymbol) (new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
      symAddToGlobalVars = (SimpleSymbol) (new SimpleSymbol("add-to-global-vars")).readResolve();
      symAddToComponents = (SimpleSymbol) (new SimpleSymbol("add-to-components")).readResolve();
      symAddToEvents = (SimpleSymbol) (new SimpleSymbol("add-to-events")).readResolve();
      symAddToGlobalVarEnvironment = (SimpleSymbol) (new SimpleSymbol("add-to-global-var-environment")).readResolve();
      symIsBoundInFormEnvironment = (SimpleSymbol) (new SimpleSymbol("is-bound-in-form-environment")).readResolve();
      symLookupInFormEnvironment = (SimpleSymbol) (new SimpleSymbol("lookup-in-form-environment")).readResolve();
      symAddToFormEnvironment = (SimpleSymbol) (new SimpleSymbol("add-to-form-environment")).readResolve();
      symAndroidLogForm = (SimpleSymbol) (new SimpleSymbol("android-log-form")).readResolve();
      symAdMobBanner1AdLoaded = (SimpleSymbol) (new SimpleSymbol("AdMob_Banner1$AdLoaded")).readResolve();
      typeBanner1 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      typeBanner1Repl = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      typeWebViewer = new FString("com.google.appinventor.components.runtime.WebViewer");
      symZoomDisplay = (SimpleSymbol) (new SimpleSymbol("ZoomDisplay")).readResolve();
      symHomeUrl = (SimpleSymbol) (new SimpleSymbol("HomeUrl")).readResolve();
      numWebViewerHeight = IntNum.make(-1078);
      symWebViewer1 = (SimpleSymbol) (new SimpleSymbol("Web_Viewer1")).readResolve();
      typeWebViewerRepl = new FString("com.google.appinventor.components.runtime.WebViewer");
      typeHorizontalArrangement = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      symWidth = (SimpleSymbol) (new SimpleSymbol("Width")).readResolve();
      symNumber = (SimpleSymbol) (new SimpleSymbol("number")).readResolve();
      numFillParent = IntNum.make(-2);
      symHeight = (SimpleSymbol) (new SimpleSymbol("Height")).readResolve();
      symHorizontalArrangement1 = (SimpleSymbol) (new SimpleSymbol("Horizontal_Arrangement1")).readResolve();
      typeHorizontalArrangementRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      symAdLoaded = (SimpleSymbol) (new SimpleSymbol("AdLoaded")).readResolve();
      symAdMobBanner2AdLoaded = (SimpleSymbol) (new SimpleSymbol("AdMob_Banner2$AdLoaded")).readResolve();
      symVisible = (SimpleSymbol) (new SimpleSymbol("Visible")).readResolve();
      typeBanner2 = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      symTestMode = (SimpleSymbol) (new SimpleSymbol("TestMode")).readResolve();
      symAdUnitId = (SimpleSymbol) (new SimpleSymbol("AdUnitID")).readResolve();
      typeBanner2Repl = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      symInitialize = (SimpleSymbol) (new SimpleSymbol("Initialize")).readResolve();
      symMoreServiceInitialize = (SimpleSymbol) (new SimpleSymbol("MoreService$Initialize")).readResolve();
      symAdMobBanner2 = (SimpleSymbol) (new SimpleSymbol("AdMob_Banner2")).readResolve();
      symLoadAd = (SimpleSymbol) (new SimpleSymbol("LoadAd")).readResolve();
      symAdMobBanner1 = (SimpleSymbol) (new SimpleSymbol("AdMob_Banner1")).readResolve();
      symBoolean = (SimpleSymbol) (new SimpleSymbol("boolean")).readResolve();
      symTitleVisible = (SimpleSymbol) (new SimpleSymbol("TitleVisible")).readResolve();
      symTitle = (SimpleSymbol) (new SimpleSymbol("Title")).readResolve();
      symSizing = (SimpleSymbol) (new SimpleSymbol("Sizing")).readResolve();
      symText = (SimpleSymbol) (new SimpleSymbol("text")).readResolve();
      symAppName = (SimpleSymbol) (new SimpleSymbol("AppName")).readResolve();
      symTheNullValue = (SimpleSymbol) (new SimpleSymbol("*the-null-value*")).readResolve();
      symGetMessage = (SimpleSymbol) (new SimpleSymbol("getMessage")).readResolve();
      symMoreService = (SimpleSymbol) (new SimpleSymbol("MoreService")).readResolve();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
}
