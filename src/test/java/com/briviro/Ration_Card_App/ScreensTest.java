/*
 * Starts each of the two screens the way the launcher would and checks what it builds: views,
 * loaded pages, ad log lines, event delegation, error dialogs and the Scheme procedures each
 * screen exposes as public fields. fromLauncher resolves the MAIN/LAUNCHER intent against the
 * package, and start runs the full create-to-resume cycle. column and webView walk the view tree
 * by fixed child positions, while field, procedure and frame reach members by reflection. The REPL
 * flag in runtime is static, so the @After hook resets it after each test.
 */
package com.briviro.Ration_Card_App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kawa.lib.misc;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Each screen as Android starts it: from its launcher entry in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  /**
   * Both the package that launcher entries are resolved in and the prefix of each screen's class
   * name, as in PACKAGE + "." + screen.
   */
  private static final String PACKAGE = "com.briviro.Ration_Card_App";
  /**
   * Keys double as the screen names that several tests loop over, and values are the URL each
   * screen's web viewer should have loaded last. Map.of gives no iteration order, so no loop may
   * depend on which screen comes first.
   */
  private static final Map<String, String> PAGES = Map.of(
      "ApplicationStatus", "https://hr.epds.nic.in/HRY/epds", "MoreService", "http://saralharyana.gov.in/");

  @After
  public void leaveLiveTesting() {
    // Only the live-testing test sets this true, and resetting it here stops a failed assertion
    // there from leaving later tests in live-testing mode.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  }

  /** The screen that the launcher entry of that name starts, built but not yet created. */
  @SuppressWarnings("unchecked")
  private static <T extends Activity> ActivityController<T> fromLauncher(String screen) throws Exception {
    // setPackage limits resolution to this app, so only its own launcher entries come back.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
    for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(main, 0)) {
      // Entries are matched by fully qualified name, e.g. "MoreService" against
      // com.briviro.Ration_Card_App.MoreService, and the AssertionError below fires when none
      // matches.
      if (entry.activityInfo.name.equals(PACKAGE + "." + screen)) {
        Class<T> type = (Class<T>) Class.forName(entry.activityInfo.name);
        // The activity gets a copy of the launcher intent with an explicit class, so it starts as
        // if launched. Nothing is created until setup or create is called on the controller.
        return Robolectric.buildActivity(type, new Intent(main).setClassName(PACKAGE, entry.activityInfo.name));
      }
    }
    throw new AssertionError("no launcher entry for " + screen);
  }

  private static <T extends Activity> T start(String screen) throws Exception {
    // setup runs create, start, postCreate, resume and visible, so the returned screen has already
    // built its components and raised Initialize.
    return ScreensTest.<T>fromLauncher(screen).setup().get();
  }

  /** The screen's column: AdMob_Banner2, Horizontal_Arrangement1, AdMob_Banner1. */
  private static ViewGroup column(Activity screen) {
    // The content frame holds what the screen passed to setContentView, and its first child is the
    // column whose children the javadoc lists in order.
    return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static WebView webView(Activity screen) {
    // Child 1 is the arrangement, whose first child is the web view, so this breaks if components
    // are reordered.
    return (WebView) ((ViewGroup) column(screen).getChildAt(1)).getChildAt(0);
  }

  /**
   * Only the message texts are kept, in logged order, so tests can compare whole lists.
   */
  private static List<String> log(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  private static Symbol symbol(String name) {
    // string->symbol interns, so equal names give the same Symbol, which the assertSame checks
    // below rely on.
    return misc.string$To$Symbol(name);
  }

  @Test
  public void applicationStatusStartsFromItsLauncherEntry() throws Exception {
    ApplicationStatus screen = start("ApplicationStatus");
    assertEquals("ApplicationStatus", screen.getTitle().toString());
    assertFalse(screen.getActionBar().isShowing());
    ViewGroup column = column(screen);
    assertEquals(3, column.getChildCount());
    View arrangement = column.getChildAt(1);
    assertEquals(LayoutParams.MATCH_PARENT, arrangement.getLayoutParams().width);
    assertEquals(LayoutParams.MATCH_PARENT, arrangement.getLayoutParams().height);
    WebView webView = webView(screen);
    assertEquals(PAGES.get("ApplicationStatus"), shadowOf(webView).getLastLoadedUrl());
    assertFalse(webView.getSettings().getDisplayZoomControls());
    assertEquals(LayoutParams.MATCH_PARENT, webView.getLayoutParams().width);
    // The web view is sized as a percentage of the screen height, computed with integer division
    // as ViewComponent.pixels does. For example, 800 pixels gives 800 * 78 / 100 = 624.
    assertEquals(screen.getResources().getDisplayMetrics().heightPixels * 78 / 100,
        webView.getLayoutParams().height);
    // Each banner logs once when it loads its ad, and list equality also pins the order of the two
    // loads.
    assertEquals(List.of("blank ad served for YOUR_BANNER1_AD_UNIT_ID",
        "blank ad served for YOUR_BANNER2_AD_UNIT_ID"), log("ThunkableAdMobBanner"));
  }

  @Test
  public void moreServiceStartsFromItsLauncherEntry() throws Exception {
    MoreService screen = start("MoreService");
    assertEquals("MoreService", screen.getTitle().toString());
    assertEquals(PAGES.get("MoreService"), shadowOf(webView(screen)).getLastLoadedUrl());
    assertEquals(List.of("blank ad served for YOUR_AD_UNIT_ID_BANNER1",
        "blank ad served for YOUR_AD_UNIT_ID_BANNER2"), log("ThunkableAdMobBanner"));
    // With banner 1 hidden, raising AdLoaded from it must be handled and must make its view
    // visible again.
    screen.AdMob_Banner1.Visible(false);
    assertTrue(EventDispatcher.dispatchEvent(screen.AdMob_Banner1, "AdLoaded"));
    assertEquals(View.VISIBLE, column(screen).getChildAt(2).getVisibility());
  }

  @Test
  public void aLoadedAdShowsOnlyTheBannerThatLoadedIt() throws Exception {
    ApplicationStatus screen = start("ApplicationStatus");
    View banner2 = column(screen).getChildAt(0);
    View banner1 = column(screen).getChildAt(2);
    screen.AdMob_Banner1.Visible(false);
    screen.AdMob_Banner2.Visible(false);
    // Visible(false) uses GONE, not INVISIBLE.
    assertEquals(View.GONE, banner2.getVisibility());
    // Raising Initialize again shows both banners.
    EventDispatcher.dispatchEvent(screen, "Initialize");
    assertEquals(View.VISIBLE, banner1.getVisibility());
    assertEquals(View.VISIBLE, banner2.getVisibility());

    screen.AdMob_Banner2.Visible(false);
    assertTrue(EventDispatcher.dispatchEvent(screen.AdMob_Banner2, "AdLoaded"));
    assertEquals(View.VISIBLE, banner2.getVisibility());

    screen.AdMob_Banner1.Visible(false);
    // Banner 2 is passed under banner 1's name, and the screen returns false and leaves banner 1
    // hidden, so it checks the component object and not just the name.
    assertFalse(screen.dispatchEvent(screen.AdMob_Banner2, "AdMob_Banner1", "AdLoaded", new Object[0]));
    assertEquals(View.GONE, banner1.getVisibility());
  }

  @Test
  public void anEventOfANameTheFormNeverBoundIsNoLongerDelegated() throws Throwable {
    for (String name : PAGES.keySet()) {
      Form screen = start(name);
      // The form binds no component called Ghost, so the dispatch below is refused.
      EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
      assertFalse(EventDispatcher.dispatchEvent(screen, "Click"));
      // Were the delegation still there, the form would now handle it.
      Procedure add = procedure(screen, "add$Mnto$Mnform$Mnenvironment");
      add.apply2(symbol("Ghost"), screen);
      add.apply2(symbol("Ghost$Click"), procedure(screen, name + "$Initialize"));
      // Even with Ghost and its Ghost$Click handler now bound, the event is refused, because the
      // first refusal removed the delegation. EventDispatcher iterates over a copy for this
      // reason.
      assertFalse(EventDispatcher.dispatchEvent(screen, "Click"));
      EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
      // Registering again is enough for the now-bound handler to run.
      assertTrue(EventDispatcher.dispatchEvent(screen, "Click"));
    }
  }

  @Test
  public void anEventWithNoHandlerIsReported() throws Exception {
    MoreService screen = start("MoreService");
    EventDispatcher.registerEventForDelegation(screen, "MoreService", "BackPressed");
    // MoreService has no BackPressed handler, so the dispatch returns false and the screen shows a
    // Runtime Error alert.
    assertFalse(EventDispatcher.dispatchEvent(screen, "BackPressed"));
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
  }

  @Test
  public void errorsAreShownAndTheButtonEndsTheScreen() throws Exception {
    ApplicationStatus screen = start("ApplicationStatus");
    // A YailRuntimeError's error type becomes the dialog title and its message the body.
    screen.processException(new YailRuntimeError("No such page", "Web Error"));
    ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals("Web Error", alert.getTitle());
    assertEquals("No such page", alert.getMessage());

    // Any other exception is titled Runtime Error and keeps its message.
    screen.processException(new IllegalStateException("broken"));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(dialog).getTitle());
    assertEquals("broken", shadowOf(dialog).getMessage());
    Button end = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    assertEquals("End Application", end.getText().toString());
    assertFalse(screen.isFinishing());
    end.performClick();
    // The button's click reaches the activity through the main looper, so it must be idled before
    // finish shows.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());

    // sendError goes to RetValManager, which logs under its own tag.
    screen.sendError("lost the page");
    assertEquals(List.of("lost the page"), log("RetValManager"));
  }

  @Test
  public void inLiveTestingTheScreenIsBuiltAtOnce() throws Exception {
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    for (String name : PAGES.keySet()) {
      ActivityController<Form> launch = fromLauncher(name);
      // runtime resolves component names against this field, so it must point at the activity
      // before setup creates it.
      runtime.$Stthis$Mnform$St = launch.get();
      // The count is taken per pass because earlier passes of the loop have already logged ads.
      int adsBefore = log("ThunkableAdMobBanner").size();
      Form screen = launch.setup().get();
      // After setup in live testing, the screen's list of components still to create is the empty
      // list.
      assertSame(LList.Empty, field(screen, "components$Mnto$Mncreate"));
      assertEquals(name, screen.getTitle().toString());
      assertEquals(3, column(screen).getChildCount());
      assertEquals(PAGES.get(name), shadowOf(webView(screen)).getLastLoadedUrl());
      // Exactly one ad line is added per banner.
      assertEquals(adsBefore + 2, log("ThunkableAdMobBanner").size());
    }
  }

  /** A public field of the screen, where both screens have one of that name. */
  private static Object field(Activity screen, String name) throws Exception {
    // getField finds only public fields, inherited ones included.
    return screen.getClass().getField(name).get(screen);
  }

  private static Procedure procedure(Activity screen, String name) throws Exception {
    return (Procedure) field(screen, name);
  }

  @Test
  public void theFormsProceduresWorkOnItsEnvironments() throws Throwable {
    for (String name : PAGES.keySet()) {
      Activity screen = start(name);
      Symbol answer = symbol("Answer");
      Symbol missing = symbol("Missing");
      procedure(screen, "add$Mnto$Mnform$Mnenvironment").apply2(answer, 42);
      Procedure lookup = procedure(screen, "lookup$Mnin$Mnform$Mnenvironment");
      assertEquals(42, lookup.apply1(answer));
      // With one argument, an unbound name looks up as #f, and a second argument is returned as
      // the default instead.
      assertEquals(Boolean.FALSE, lookup.apply1(missing));
      assertEquals("none", lookup.apply2(missing, "none"));
      Procedure isBound = procedure(screen, "is$Mnbound$Mnin$Mnform$Mnenvironment");
      assertEquals(Boolean.TRUE, isBound.apply1(answer));
      assertEquals(Boolean.FALSE, isBound.apply1(missing));
      assertSame(procedure(screen, name + "$Initialize"),
          procedure(screen, "lookup$Mnhandler").apply2(name, "Initialize"));

      procedure(screen, "add$Mnto$Mnglobal$Mnvar$Mnenvironment").apply2(answer, 7);
      Environment globals = (Environment) field(screen, "global$Mnvar$Mnenvironment");
      assertEquals(7, globals.get(answer));
      assertTrue(globals.isBound(symbol("*the-null-value*")));
      // lookup takes a Symbol, and a String fails with WrongType.
      assertThrows(WrongType.class, () -> lookup.apply1("Answer"));

      // As Kawa calls a procedure through its frame: match the arguments, then apply what matched.
      CallContext ctx = CallContext.getInstance();
      ModuleMethod dispatch = (ModuleMethod) procedure(screen, "dispatchEvent");
      Object banner = field(screen, "AdMob_Banner1");
      // A String where the fourth argument should be an Object[] gives a nonzero result, which
      // means no match. 0 means the frame matched and stored the procedure and arguments in ctx,
      // which the next lines apply.
      assertEquals(-786428, frame(dispatch).match4(dispatch, banner, "AdMob_Banner1", "AdLoaded", "none", ctx));
      assertEquals(0, frame(dispatch).match4(dispatch, banner, "AdMob_Banner1", "AdLoaded", new Object[0], ctx));
      assertEquals(Boolean.TRUE, ctx.proc.apply4(ctx.value1, ctx.value2, ctx.value3, ctx.value4));
      ModuleMethod report = (ModuleMethod) procedure(screen, "process$Mnexception");
      // Matching one argument to process-exception and applying it shows the same dialog that
      // processException does.
      assertEquals(0, frame(report).match1(report, new IllegalStateException("page gone"), ctx));
      ctx.proc.apply1(ctx.value1);
      assertEquals("page gone", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
  }

  /** The frame that the screen built its procedure with. */
  private static ModuleBody frame(ModuleMethod method) throws Exception {
    // The module field of ModuleMethod is private, so it must be made accessible before it is
    // read.
    Field module = ModuleMethod.class.getDeclaredField("module");
    module.setAccessible(true);
    return (ModuleBody) module.get(method);
  }

  @Test
  public void symbolAppendJoinsSymbolsIntoOneSymbol() throws Throwable {
    Object[] parts = {symbol("Web"), symbol("_"), symbol("Viewer1")};
    // The joined symbol is interned, so both screens return the very same Symbol.
    assertSame(symbol("Web_Viewer1"), ApplicationStatus.symbolAppend(parts));
    assertSame(symbol("Web_Viewer1"), MoreService.symbolAppend(parts));
    Object[] notSymbols = {symbol("Web"), "Viewer1"};
    // With a non-symbol part, the two screens fail in different ways, and the test pins each one.
    assertThrows(WrongType.class, () -> ApplicationStatus.symbolAppend(notSymbols));
    assertThrows(ClassCastException.class, () -> MoreService.symbolAppend(notSymbols));
  }
}
