/*
 * Builds the ApplicationStatus screen: a responsive form with two ad banners and a web viewer
 * inside a horizontal arrangement. run(CallContext) resets the form's lists and environments, then
 * either applies every property and handler at once when the runtime reports a REPL, or queues
 * components, events and property thunks. $define later replays those queues in declaration order:
 * it registers events, creates globals and components, runs their property thunks and calls their
 * initializers. ApplicationStatusFrame routes each ModuleMethod selector back to the matching
 * method here, so selector numbers and frame cases must stay in step.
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
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * This `ApplicationStatus` class extends `Form` and defines the screen
 * "ApplicationStatus". It contains the form component fields and event
 * handlers.
 */
public class ApplicationStatus extends Form
    implements Runnable {

    /**
     * Static handle to the live form; run(CallContext) clears it and $define sets it to this
     * instance only after run() returns, so code reading it during setup sees null.
     */
    public static ApplicationStatus ApplicationStatus;
    /**
     * Zero-argument procedure whose frame case returns null; $define queues it as the value thunk
     * of the global named by THE_NULL_VALUE.
     */
    static ModuleMethod nullValueThunk;

    /**
     * Non-REPL property thunk for AdMob_Banner1, handed to addToComponents and run by $define
     * after every component exists.
     */
    static ModuleMethod banner1Thunk;

    /**
     * Thunk that applies the form's own properties; outside the REPL it is wrapped in a Promise
     * and forced by $define.
     */
    static ModuleMethod formPropertiesThunk;
    /**
     * Each component has a REPL thunk passed to addComponentWithinRepl and a plain thunk passed to
     * addToComponents; both members of a pair set the same property values.
     */
    static ModuleMethod banner2ReplThunk;
    static ModuleMethod banner2Thunk;
    static ModuleMethod arrangementReplThunk;
    static ModuleMethod arrangementThunk;
    static ModuleMethod webViewerReplThunk;
    static ModuleMethod webViewerThunk;
    static ModuleMethod banner1ReplThunk;

    /**
     * Interned symbols naming the form's procedures, components, events, properties and property
     * types; the static block creates each one once, before any instance exists.
     */
    static final SimpleSymbol LOOKUP_HANDLER;
    static final SimpleSymbol DISPATCH_EVENT;
    static final SimpleSymbol SEND_ERROR;
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
    static final SimpleSymbol ADD_TO_GLOBAL_VARS;
    static final SimpleSymbol ADD_TO_COMPONENTS;
    static final SimpleSymbol ADD_TO_EVENTS;
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
    static final SimpleSymbol ANDROID_LOG_FORM;
    static final SimpleSymbol BANNER1_AD_LOADED_HANDLER;
    /**
     * Fully qualified class names; $define passes them to Invoke.make to construct each component
     * inside its container.
     */
    static final FString BANNER1_TYPE;
    static final FString BANNER1_REPL_TYPE;
    static final FString WEB_VIEWER_TYPE;
    static final SimpleSymbol ZOOM_DISPLAY;
    static final SimpleSymbol HOME_URL;
    /**
     * Height assigned to Web_Viewer1 by both of its property thunks.
     */
    static final IntNum WEB_VIEWER_HEIGHT;
    static final SimpleSymbol WEB_VIEWER1;
    static final FString WEB_VIEWER_REPL_TYPE;
    static final FString ARRANGEMENT_TYPE;
    static final SimpleSymbol WIDTH;
    static final SimpleSymbol NUMBER_TYPE;
    /**
     * Used for the arrangement's height and width and for the web viewer's width.
     */
    static final IntNum FILL_PARENT;
    static final SimpleSymbol HEIGHT;
    static final SimpleSymbol HORIZONTAL_ARRANGEMENT1;
    static final FString ARRANGEMENT_REPL_TYPE;
    static final SimpleSymbol AD_LOADED;
    static final SimpleSymbol BANNER2_AD_LOADED_HANDLER;
    static final SimpleSymbol VISIBLE;
    static final FString BANNER2_TYPE;
    static final SimpleSymbol TEST_MODE;
    static final SimpleSymbol AD_UNIT_ID;
    static final FString BANNER2_REPL_TYPE;
    static final SimpleSymbol INITIALIZE;
    static final SimpleSymbol INITIALIZE_HANDLER;
    static final SimpleSymbol AD_MOB_BANNER2;
    static final SimpleSymbol LOAD_AD;
    static final SimpleSymbol AD_MOB_BANNER1;
    static final SimpleSymbol BOOLEAN_TYPE;
    static final SimpleSymbol TITLE_VISIBLE;
    static final SimpleSymbol TITLE;
    static final SimpleSymbol SIZING;
    static final SimpleSymbol TEXT_TYPE;
    static final SimpleSymbol APP_NAME;
    static final SimpleSymbol THE_NULL_VALUE;
    static final SimpleSymbol GET_MESSAGE;
    static final SimpleSymbol FORM_NAME;

    /**
     * Field for the `Web_Viewer1` component.
     */
    public WebViewer Web_Viewer1;

    /**
     * Field for the `AdMob_Banner1` component.
     */
    public ThunkableAdMobBanner AdMob_Banner1;

    /**
     * Field for the `Horizontal_Arrangement1` component.
     */
    public HorizontalArrangement Horizontal_Arrangement1;

    /**
     * Field for the `AdMob_Banner2` component.
     */
    public ThunkableAdMobBanner AdMob_Banner2;

    /**
     * Holds global variables; run names it by appending "-global-vars" to the form symbol, giving
     * "ApplicationStatus-global-vars".
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Always FORM_NAME after run; this form is registered under this symbol in its own
     * environment.
     */
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Queue of four-element lists (container, type, name, init thunk), newest first; $define
     * reverses it to create components in declaration order.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Queue of two-element lists (symbol, value thunk), newest first; $define reverses it before
     * evaluating each thunk.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Queue of thunks or promises to force after creation, newest first; $define reverses it so
     * they run in the order they were queued.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Debug flag; run always sets it to false.
     */
    public Boolean $Stdebug$Mnform$St;

    /**
     * LList to keep track of events that need to be registered for delegation.
     */
    public LList events$Mnto$Mnregister;

    /**
     * The environment in which the form's components and handlers are bound.
     */
    public Environment form$Mnenvironment;

    /**
     * Procedure objects exposing this form's methods to the Scheme runtime; each carries a
     * selector that ApplicationStatusFrame switches on, so a selector here must match a case
     * there.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod ApplicationStatus$Initialize;
    public final ModuleMethod AdMob_Banner2$AdLoaded;
    public final ModuleMethod AdMob_Banner1$AdLoaded;

    static {
        // readResolve returns the interned instance, so later comparisons between these symbols
        // and others with the same name can use identity.
        try {
            LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol(
                    "add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
                    "add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
                    "is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
                    "lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
                    "add-to-form-environment").readResolve();
            ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            BANNER1_AD_LOADED_HANDLER = (SimpleSymbol) new SimpleSymbol(
                    "AdMob_Banner1$AdLoaded").readResolve();
            BANNER1_TYPE = new FString(
                    "com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            BANNER1_REPL_TYPE = new FString(
                    "com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            WEB_VIEWER_TYPE = new FString(
                    "com.google.appinventor.components.runtime.WebViewer");
            ZOOM_DISPLAY = (SimpleSymbol) new SimpleSymbol("ZoomDisplay").readResolve();
            HOME_URL = (SimpleSymbol) new SimpleSymbol("HomeUrl").readResolve();
            WEB_VIEWER_HEIGHT = IntNum.make(-1078);
            WEB_VIEWER1 = (SimpleSymbol) new SimpleSymbol("Web_Viewer1").readResolve();
            WEB_VIEWER_REPL_TYPE = new FString(
                    "com.google.appinventor.components.runtime.WebViewer");
            ARRANGEMENT_TYPE = new FString(
                    "com.google.appinventor.components.runtime.HorizontalArrangement");
            WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            FILL_PARENT = IntNum.make(-2);
            HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol(
                    "Horizontal_Arrangement1").readResolve();
            ARRANGEMENT_REPL_TYPE = new FString(
                    "com.google.appinventor.components.runtime.HorizontalArrangement");
            AD_LOADED = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
            BANNER2_AD_LOADED_HANDLER = (SimpleSymbol) new SimpleSymbol(
                    "AdMob_Banner2$AdLoaded").readResolve();
            VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            BANNER2_TYPE = new FString(
                    "com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            TEST_MODE = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
            AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            BANNER2_REPL_TYPE = new FString(
                    "com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            INITIALIZE_HANDLER = (SimpleSymbol) new SimpleSymbol(
                    "ApplicationStatus$Initialize").readResolve();
            AD_MOB_BANNER2 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner2").readResolve();
            LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            AD_MOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
            BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            FORM_NAME = (SimpleSymbol) new SimpleSymbol("ApplicationStatus").readResolve();
        } catch (Throwable throwable) {
            // Any failure while building the constants is rethrown unchecked, so class
            // initialization fails with the original throwable.
            throw rethrow(throwable);
        }
    }

    /**
     * Sets up the form environments and registers the form properties,
     * components and event handlers, either directly in the REPL or for
     * processing when the form is defined.
     */
    public final void run(CallContext $ctx) throws Throwable {
        // Values produced by the REPL branches are written to this consumer; run() replaces it
        // with a void consumer, so nothing is printed.
        Consumer $result = $ctx.consumer;
        // Loads the youngandroid runtime module and runs its body so the runtime state read below
        // exists; a module that is not Runnable is reported as WrongType.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        // Debug output stays off for this form.
        $Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the form symbol, "ApplicationStatus";
        // addToFormEnvironment and the lookups all go through it.
        form$Mnenvironment = Environment
            .make(misc.symbol$To$String(FORM_NAME));
        // stringAppend yields an FString; the null check covers the conversion to the String that
        // Environment.make takes.
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME),
            "-global-vars");
        global$Mnvar$Mnenvironment = Environment
            .make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared so the static handle stays null until $define has finished setup.
        ApplicationStatus = null;
        form$Mnname$Mnsymbol = FORM_NAME;
        // All queues start empty, so a second run rebuilds them rather than appending to old
        // entries.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        // The runtime module is required and run a second time after the form fields are reset.
        Object runtimeModule1 = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable1;
        try {
            runtimeRunnable1 = (Runnable) runtimeModule1;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule1);
        }
        runtimeRunnable1.run();

        //Check if form is designer or non-designer repl
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // initialize form properties right away in the repl
            runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME,
                "Ration_Card_App", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING,
                "Responsive", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE,
                "ApplicationStatus", TEXT_TYPE);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE,
                Boolean.FALSE, BOOLEAN_TYPE), $result);
        } else {
            // outside the repl the form properties are set after creation
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        }
        // The Initialize handler is bound under "ApplicationStatus$Initialize" so that
        // lookupHandler, which builds the handler name from component and event with
        // EventDispatcher.makeFullEventName, can find it; in the REPL it goes into the runtime's
        // current form environment instead of this one.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) //if screen is repl
            runtime.addToCurrentFormEnvironment(INITIALIZE_HANDLER, ApplicationStatus$Initialize);
        else //if screen is non-repl
            addToFormEnvironment(INITIALIZE_HANDLER, ApplicationStatus$Initialize);

        // In the REPL the event is registered at once against the runtime's current form;
        // otherwise the (component . event) pair is queued and registered in $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) //if screen is repl
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                "ApplicationStatus", "Initialize");
        else //if screen is non-repl
            addToEvents(FORM_NAME, INITIALIZE);
        // Field is reset to null; $define fills it by name through SlotSet once the component is
        // constructed.
        AdMob_Banner2 = null;
        // Queue order is creation order: AdMob_Banner2, then Horizontal_Arrangement1, then
        // Web_Viewer1, then AdMob_Banner1.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) //if screen is repl
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME,
                BANNER2_REPL_TYPE, AD_MOB_BANNER2, banner2ReplThunk),
                $result);
        else //if screen is non-repl
            addToComponents(FORM_NAME, BANNER2_TYPE, AD_MOB_BANNER2,
                banner2Thunk);

        // Binds the AdLoaded handler for the second banner under its full event name.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) //if screen is repl
            runtime.addToCurrentFormEnvironment(BANNER2_AD_LOADED_HANDLER, AdMob_Banner2$AdLoaded);
        else //if screen is non-repl
            addToFormEnvironment(BANNER2_AD_LOADED_HANDLER, AdMob_Banner2$AdLoaded);

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) //if screen is repl
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                "AdMob_Banner2", "AdLoaded");
        else //if screen is non-repl
            addToEvents(AD_MOB_BANNER2, AD_LOADED);
        // The arrangement must be queued before Web_Viewer1, because $define looks up a container
        // at the moment its child is created.
        Horizontal_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) //if screen is repl
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME,
                ARRANGEMENT_REPL_TYPE, HORIZONTAL_ARRANGEMENT1,
                arrangementReplThunk), $result);
        else //if screen is non-repl
            addToComponents(FORM_NAME, ARRANGEMENT_TYPE,
                HORIZONTAL_ARRANGEMENT1, arrangementThunk);
        Web_Viewer1 = null;
        // Web_Viewer1 names HORIZONTAL_ARRANGEMENT1 as its container rather than the form, so it
        // is built inside the arrangement.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) //if screen is repl
            Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1,
                WEB_VIEWER_REPL_TYPE, WEB_VIEWER1,
                webViewerReplThunk), $result);
        else //if screen is non-repl
            addToComponents(HORIZONTAL_ARRANGEMENT1, WEB_VIEWER_TYPE,
                WEB_VIEWER1, webViewerThunk);
        // AdMob_Banner1 is queued last, so $define creates, configures and initializes it after
        // the web viewer.
        AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) //if screen is repl
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME,
                BANNER1_REPL_TYPE, AD_MOB_BANNER1,
                banner1ReplThunk), $result);
        else //if screen is non-repl
            addToComponents(FORM_NAME, BANNER1_TYPE,
                AD_MOB_BANNER1, banner1Thunk);
        // Binds the AdLoaded handler for the first banner.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) //if screen is repl
            runtime.addToCurrentFormEnvironment(BANNER1_AD_LOADED_HANDLER, AdMob_Banner1$AdLoaded);
        else //if screen is non-repl
            addToFormEnvironment(BANNER1_AD_LOADED_HANDLER, AdMob_Banner1$AdLoaded);

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) //if screen is repl
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                "AdMob_Banner1", "AdLoaded");
        else //if screen is non-repl
            addToEvents(AD_MOB_BANNER1, AD_LOADED);
        // Called only after every component, handler and event has been queued or added.
        runtime.initRuntime();
    }

    /**
     * Applies the same four form properties as the REPL branch of run; the result of the last
     * assignment is returned as the thunk's value.
     */
    static Object setFormProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME,
            "Ration_Card_App", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING,
            "Responsive", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE,
            "ApplicationStatus", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE,
            Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Initialize handler: setThisForm comes first so component calls resolve against this form,
     * then LoadAd is requested on AdMob_Banner1 and then on AdMob_Banner2, each with no arguments.
     */
    public Object ApplicationStatus$Initialize() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(AD_MOB_BANNER1, LOAD_AD, LList.Empty,
            LList.Empty);
        return runtime.callComponentMethod(AD_MOB_BANNER2, LOAD_AD,
            LList.Empty, LList.Empty);
    }

    /**
     * REPL property thunk for AdMob_Banner2: sets the ad unit id text and turns test mode off.
     */
    static Object setBanner2ReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER2, AD_UNIT_ID,
            "YOUR_BANNER2_AD_UNIT_ID",
            TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER2,
            TEST_MODE, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Non-REPL twin of setBanner2ReplProperties with identical values; a change to one should be
     * copied to the other.
     */
    static Object setBanner2Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER2, AD_UNIT_ID,
            "YOUR_BANNER2_AD_UNIT_ID",
            TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER2,
            TEST_MODE, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Handler run when AdMob_Banner2 reports a loaded ad: makes the banner visible.
     */
    public Object AdMob_Banner2$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER2,
            VISIBLE, Boolean.TRUE, BOOLEAN_TYPE);
    }

    /**
     * Makes the arrangement fill its parent in both directions.
     */
    static Object setArrangementReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,
            HEIGHT, FILL_PARENT, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,
            WIDTH, FILL_PARENT, NUMBER_TYPE);
    }

    /**
     * Non-REPL twin of setArrangementReplProperties.
     */
    static Object setArrangementProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,
            HEIGHT, FILL_PARENT, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1,
            WIDTH, FILL_PARENT, NUMBER_TYPE);
    }

    /**
     * Sizes the web viewer, sets its home URL and turns zoom display off; the home URL is set
     * before the zoom setting.
     */
    static Object setWebViewerReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HEIGHT,
            WEB_VIEWER_HEIGHT, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, WIDTH,
            FILL_PARENT, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL,
            "https://hr.epds.nic.in/HRY/epds", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1,
            ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Non-REPL twin of setWebViewerReplProperties; the two must keep the same values.
     */
    static Object setWebViewerProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HEIGHT,
            WEB_VIEWER_HEIGHT, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, WIDTH,
            FILL_PARENT, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL,
            "https://hr.epds.nic.in/HRY/epds", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1,
            ZOOM_DISPLAY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * REPL property thunk for AdMob_Banner1: sets the ad unit id and turns test mode off.
     */
    static Object setBanner1ReplProperties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER1, AD_UNIT_ID,
            "YOUR_BANNER1_AD_UNIT_ID",
            TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER1,
            TEST_MODE, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Non-REPL twin of setBanner1ReplProperties.
     */
    static Object setBanner1Properties() throws Throwable {
        runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER1, AD_UNIT_ID,
            "YOUR_BANNER1_AD_UNIT_ID",
            TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER1,
            TEST_MODE, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Handler run when AdMob_Banner1 reports a loaded ad: makes that banner visible.
     */
    public Object AdMob_Banner1$AdLoaded() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(AD_MOB_BANNER1,
            VISIBLE, Boolean.TRUE, BOOLEAN_TYPE);
    }

    /**
     * Logs a message for the form; does nothing here.
     * 
     * @param  message message to be logged
     */
    public void androidLogForm(Object message) {
    }

    /**
     * Adds an object to the form environment.
     * 
     * @param  name the name of the object
     * @param  object the object to be added
     */
    public void addToFormEnvironment(Symbol name, Object object) {
        // The log text is formatted on every call even though androidLogForm discards it.
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
            name, form$Mnenvironment, object));
        // Requires run to have created the form environment; with no environment this put throws.
        form$Mnenvironment.put(name, object);
    }

    /**
     * Looks up an object in the form environment.
     * 
     * If the environment exists and the name is bound in it, the bound object
     * is returned. Otherwise the default value is returned.
     * 
     * @param  name the name of the object to look up
     * @param  default$Mnvalue the default value to return if the object is not
     *         found
     * @return the value of the object in the environment, or the default value
     *         if the object is not found
     */
    public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
        // isBound is checked only when the environment exists, so a missing environment or an
        // unbound name both yield default$Mnvalue.
        return (form$Mnenvironment != null && form$Mnenvironment.isBound(name)) ? form$Mnenvironment
                .get(name)
            : default$Mnvalue;
    }

    /**
     * Checks if an object is bound in the form environment.
     * 
     * @param  name the name of the object to check
     * @return true if the object is bound in the form environment, false
     *         otherwise
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        // Unlike lookupInFormEnvironment, this has no null guard, so it must only be called after
        // run has created the environment.
        return form$Mnenvironment.isBound(name);
    }

    /**
     * Adds an object to the global variable environment.
     * 
     * @param  name the name of the object to add
     * @param  object the object to add to the environment
     */
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        // Requires run to have created the global environment.
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
            name, global$Mnvar$Mnenvironment, object));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    /**
     * Adds an event to the list of events to be registered for delegation.
     * 
     * @param  componentName the name of the component
     * @param  eventName the name of the event
     */
    public void addToEvents(Object componentName, Object eventName) {
        // Each call puts the pair at the front, so with calls for Initialize, then AdMob_Banner2,
        // then AdMob_Banner1, the list reads AdMob_Banner1, AdMob_Banner2, Initialize.
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName,
                eventName), events$Mnto$Mnregister);
    }

    /**
     * Adds a component to the list of components to be created.
     * 
     * @param  container$Mnname the name of the container of the component
     * @param  component$Mntype the type of the component
     * @param  component$Mnname the name of the component
     * @param  init$Mnthunk the thunk that sets the component's properties
     */
    public void addToComponents(Object container$Mnname,
        Object component$Mntype, Object component$Mnname,
        Object init$Mnthunk) {
        // Entry layout is (container type name thunk); $define reads the fields with car, cadr,
        // caddr and cadddr, so the positions must not change.
        components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname,
                component$Mntype, component$Mnname, init$Mnthunk),
            components$Mnto$Mncreate);
    }

    /**
     * Adds a global variable to the list of global variables to be created.
     * 
     * @param  var the name of the global variable
     * @param  val$Mnthunk the thunk that computes the variable's value
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        // Prepended as (var thunk); the thunk is only called in $define.
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk),
            global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Adds a thunk to be executed after the form is created.
     * 
     * @param  thunk the thunk to be executed
     */
    public void addToFormDoAfterCreation(Object thunk) {
        // Accepts any thunk or promise; $define forces each one.
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk,
            form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Sends an error message through the RetValManager.
     * 
     * @param  message the message to be sent
     */
    public void sendError(Object message) {
        // A null message is passed on as null rather than as the text "null".
        RetValManager.sendError(message == null ? null : message.toString());
    }

    /**
     * Processes an exception by showing a runtime error alert with its message.
     * 
     * @param  exception the exception to be processed
     */
    public void processException(Object exception) {
        try {
            // Calls the exception's getMessage through Kawa's named-part lookup, so any object
            // exposing that method works here.
            Object message = Scheme.applyToArgs
                .apply1(GetNamedPart.getNamedPart.apply2(exception,
                    GET_MESSAGE));
            // Shows an alert titled with the YailRuntimeError's error type, or "Runtime Error" for
            // anything else, with an "End Application" button.
            RuntimeErrorAlert.alert(this,
                message == null ? null : message.toString(),
                (exception instanceof YailRuntimeError)
                    ? ((YailRuntimeError) exception).getErrorType()
                    : "Runtime Error",
                "End Application");
        } catch (Throwable throwable) {
            // A failure while building or showing the alert is rethrown unchecked.
            throw rethrow(throwable);
        }
    }

    /**
     * Dispatches an event from a component to the form.
     * 
     * @param  componentObject the component that triggered the event
     * @param  componentName the name of the component that triggered the
     *         event
     * @param  eventName the name of the event that was triggered
     * @param  params the parameters of the event
     * @return true if the event was dispatched, false otherwise
     */
    @Override
    public boolean dispatchEvent(Component componentObject,
        String componentName, String eventName, Object[] params) {
        SimpleSymbol componentSymbol;
        Object handler;
        // Stays false unless a handler is found and runs without throwing.
        boolean alreadyDispatched = false;
        // The component name is turned into a symbol because the form environment is keyed by
        // symbols.
        componentSymbol = misc.string$To$Symbol(componentName);
        // Only names bound in this form are considered; for an unbound name the event is
        // unregistered, so later events of that kind no longer reach this form.
        if(isBoundInFormEnvironment(componentSymbol)){
            // Identity check: an event from a different object that shares the name is ignored and
            // false is returned.
            if(lookupInFormEnvironment(componentSymbol) == componentObject){
                // Yields the handler procedure, or Boolean.FALSE when nothing is bound under the
                // full event name.
                handler = lookupHandler(componentName, eventName);
                try {
                    // The event parameters become a Scheme list and are passed to the handler as
                    // separate arguments.
                    Scheme.apply.apply2(handler, LList.makeList(params, 0));
                    alreadyDispatched = true;
                } catch (Throwable throwable1) {
                    // A throwing handler is logged, printed and shown through processException,
                    // and the method returns false.
                    androidLogForm(throwable1.getMessage());
                    throwable1.printStackTrace();
                    processException(throwable1);
                }
            }
        }else{
        // the component is not bound in this form, so stop delegating its event
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return alreadyDispatched;
    }

    /**
     * Looks up a handler for a component event in the form environment.
     * 
     * @param  componentName the name of the component
     * @param  eventName the name of the event
     * @return the handler for the component event, or false if not found
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        // Builds the full event name from component and event, interns it, and looks it up with
        // Boolean.FALSE as the default.
        return lookupInFormEnvironment(misc
            .string$To$Symbol(EventDispatcher
                .makeFullEventName(componentName == null ? null : componentName
                    .toString(), eventName != null ? eventName
                    .toString() : null)));
    }

    /**
     * Defines the form: runs the setup, registers the events, creates the
     * global variables and components and initializes the components.
     */
    @Override
    public void $define() {
        try {
            // Scheme is made the default language before run, which needs the runtime in place.
            Language.setDefaults(Scheme.getInstance());
            try {
                // A failure in run is reported, but $define still goes on to register and create
                // whatever was queued before the failure.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            // The static handle is published only after run, which had cleared it.
            ApplicationStatus = this;
            // Binds the form under its own symbol so components whose container is FORM_NAME find
            // this form when they are created.
            addToFormEnvironment(FORM_NAME, this);
            Pair eventPair;
            // The event queue is walked without reversing, so events are registered newest first.
            for (Object eventList = events$Mnto$Mnregister; eventList != LList.Empty; eventList = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) eventList;
                } catch (ClassCastException classcastexception) {
                    throw new WrongType(classcastexception, "arg0", -2, eventList);
                }
                Object eventInfo = eventPair.getCar();
                Object componentSymbol = lists.car.apply1(eventInfo);
                String componentName = componentSymbol == null ? null : componentSymbol.toString();
                Object eventSymbol = lists.cdr.apply1(eventInfo);
                // car and cdr of each pair supply the component and event names, converted to
                // strings for EventDispatcher.
                EventDispatcher.registerEventForDelegation(this, componentName, eventSymbol == null ? null : eventSymbol.toString());
            }
            try {
                // THE_NULL_VALUE is added to the front, so after the reverse below it is created
                // last.
                addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
                // Reversal restores the order in which globals were queued.
                LList varValPairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
                Pair varPair;
                for (Object varList = varValPairs; varList != LList.Empty; varList = varPair.getCdr()) {
                    try {
                        varPair = (Pair) varList;
                    } catch (ClassCastException classcastexception1) {
                        throw new WrongType(classcastexception1, "arg0", -2,
                            varList);
                    }
                    Object varVal = varPair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol symbol;
                    try {
                        symbol = (Symbol) var;
                    } catch (ClassCastException classcastexception2) {
                        throw new WrongType(classcastexception2,
                            "add-to-global-var-environment", 0, var);
                    }
                    // Each value thunk is called now and its result is stored in the global
                    // environment under the variable symbol.
                    addToGlobalVarEnvironment(symbol,
                        Scheme.applyToArgs.apply1(valThunk));
                }
                Pair thunkPair;
                // Outside the REPL the only entry is the Promise around formPropertiesThunk, so
                // the form's properties are set here, before any component exists.
                for (Object thunkList = lists.reverse(form$Mndo$Mnafter$Mncreation); thunkList != LList.Empty;
                        thunkList = thunkPair.getCdr()) {
                    try {
                        thunkPair = (Pair) thunkList;
                    } catch (ClassCastException classcastexception3) {
                        throw new WrongType(classcastexception3, "arg0", -2,
                            thunkList);
                    }
                    misc.force(thunkPair.getCar());
                }
                // Reversed once and reused by the three loops below, so creation, property setting
                // and initialization all follow declaration order.
                LList componentDescriptors = lists.reverse(components$Mnto$Mncreate);
                Pair createPair;
                for (Object createList = componentDescriptors; createList != LList.Empty;
                        createList = createPair.getCdr()) {
                    try {
                        createPair = (Pair) createList;
                    } catch (ClassCastException classcastexception4) {
                        throw new WrongType(classcastexception4, "arg0", -2,
                            createList);
                    }
                    Object componentInfo = createPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // The thunk is read but not used in this loop.
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException classcastexception5) {
                        throw new WrongType(classcastexception5,
                            "lookup-in-form-environment", 0, containerName);
                    }
                    // The container is looked up when the child is created; a container not yet
                    // bound yields Boolean.FALSE, which is then passed to Invoke.make.
                    Object componentContainer = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs the class named by the type string, passing the
                    // container as the constructor argument.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // Stores the new component in the public field named by the component symbol,
                    // for example Web_Viewer1.
                    SlotSet.set$Mnfield$Ex
                        .apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException classcastexception6) {
                        throw new WrongType(classcastexception6,
                            "add-to-form-environment", 0, componentName);
                    }
                    // Binding the component here lets later children use it as a container and
                    // lets dispatchEvent match its events.
                    addToFormEnvironment(componentSymbol, componentObject);
                }
                Pair initPair;
                for (Object initList = componentDescriptors; initList != LList.Empty;
                        initList = initPair.getCdr()) {
                    try {
                        initPair = (Pair) initList;
                    } catch (ClassCastException classcastexception7) {
                        throw new WrongType(classcastexception7, "arg0", -2,
                            initList);
                    }
                    Object componentInfo = initPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // An entry whose thunk is Boolean.FALSE is skipped.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                Pair callPair;
                for (Object callList = componentDescriptors; callList != LList.Empty;
                        callList = callPair.getCdr()) {
                    try {
                        callPair = (Pair) callList;
                    } catch (ClassCastException classcastexception8) {
                        throw new WrongType(classcastexception8, "arg0", -2,
                            callList);
                    }
                    Object componentInfo = callPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // callInitialize runs only after every component has been created and given
                    // its properties, and it reads each component back from the field set by the
                    // creation loop.
                    callInitialize(SlotGet.field.apply2(this,
                        componentName));
                }
                return;
            } catch (YailRuntimeError yailruntimeerror) {
                processException(yailruntimeerror);
            }
        } catch (Throwable throwable) {
            // Every other throwable, checked or not, is rethrown unchecked.
            throw rethrow(throwable);
        }
    }

    /**
     * Converts each argument symbol to a string, joins them with string-append and interns the
     * result; for example, symbols a and b give the symbol ab. Any argument that is not a Symbol
     * raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
        LList names = LList.Empty;
        Object rest = LList.makeList(symbols, 0);
        // Strings are prepended, so the list is built backwards.
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException classcastexception) {
                throw new WrongType(classcastexception, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol1;
            try {
                symbol1 = (Symbol) car;
            } catch (ClassCastException classcastexception1) {
                throw new WrongType(classcastexception1, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol1), names);
        }
        // reverseInPlace restores argument order before the strings are joined.
        Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException classcastexception2) {
            throw new WrongType(classcastexception2, "string->symbol", 1, appended);
        }
        // Only a CharSequence result can be interned; anything else is reported as WrongType.
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Body of nullValueThunk; the value it returns becomes the value of the null global.
     */
    static Object nullValue() {
        return null;
    }

    public ApplicationStatus() {
        // Registers the module with Kawa before its procedures are built.
        ModuleInfo.register(this);

        // A single frame serves every procedure of this form and calls back into it through its
        // app field.
        ApplicationStatusFrame frame = new ApplicationStatusFrame();
        frame.app = this;
        // The selector given as the second argument picks the case in ApplicationStatusFrame that
        // handles calls to this procedure.
        android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM, 0x1001);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT, 0x2002);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT, 0x2001);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT, 0x1001);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 0x2002);
        add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS, 0x2002);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS, 0x4004);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS, 0x2002);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION, 0x1001);
        send$Mnerror = new ModuleMethod(frame, 11, SEND_ERROR, 0x1001);
        process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 0x1001);
        dispatchEvent = new ModuleMethod(frame, 13, DISPATCH_EVENT, 0x4004);
        lookup$Mnhandler = new ModuleMethod(frame, 14, LOOKUP_HANDLER, 0x2002);
        // Anonymous procedure for the null-value global; the property records a source location
        // for it.
        // These thunks are static but are rebuilt by every construction, so they always point at
        // the most recently constructed form's frame.
        nullValueThunk = new ModuleMethod(frame, 15, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime1961833904207664484.scm:552");
        $define = new ModuleMethod(frame, 16, "$define", 0);
        formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
        // Selector 18 is the Initialize handler bound by run.
        ApplicationStatus$Initialize = new ModuleMethod(frame, 18, INITIALIZE_HANDLER, 0);
        banner2ReplThunk = new ModuleMethod(frame, 19, null, 0);
        banner2Thunk = new ModuleMethod(frame, 20, null, 0);
        AdMob_Banner2$AdLoaded = new ModuleMethod(frame, 21, BANNER2_AD_LOADED_HANDLER, 0);
        arrangementReplThunk = new ModuleMethod(frame, 22, null, 0);
        arrangementThunk = new ModuleMethod(frame, 23, null, 0);
        webViewerReplThunk = new ModuleMethod(frame, 24, null, 0);
        webViewerThunk = new ModuleMethod(frame, 25, null, 0);
        banner1ReplThunk = new ModuleMethod(frame, 26, null, 0);
        banner1Thunk = new ModuleMethod(frame, 27, null, 0);
        AdMob_Banner1$AdLoaded = new ModuleMethod(frame, 28, BANNER1_AD_LOADED_HANDLER, 0);
    }

    /**
     * One-argument form used by $define and dispatchEvent; an unbound name gives Boolean.FALSE.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    @Override
    public void run() {
        // Entry point for Runnable: runs the module body with the current call context.
        CallContext ctx = CallContext.getInstance();
        Consumer consumer = ctx.consumer;
        // The caller's consumer is swapped for a void one, so values written during run(ctx) are
        // discarded; the original consumer is passed to runCleanup.
        ctx.consumer = VoidConsumer.instance;
        Throwable error;
        try {
            run(ctx);
            error = null;
        }
        catch (Throwable throwable) {
            error = throwable;
        }
        // runCleanup receives any throwable caught above, or null on success, so a failure
        // surfaces only there.
        ModuleBody.runCleanup(ctx, error, consumer);
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic cast lets a checked throwable be thrown without being declared; the declared
        // return type only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
