/*
 * Robolectric tests of the splash screen, Home_page, More_Apps and Privacy_policy. Each test
 * drives the app with clicks, menu items and back presses, then reads the outcome as the next
 * started intent or the latest dialog. idle advances the paused main looper so timers, drawer
 * animations and posted work run. Firebase is set up before each test, and the static default
 * night mode is reset after each one. BUTTONS and CATEGORIES are also used by CategoryTest and
 * LaunchApp.
 */
package com.zalrenex.iq_lovesms_01;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * These are in the same order as CATEGORIES and DRAWER_CATEGORIES, so index i of each names
     * the same category.
     */
    static final int[] BUTTONS = {R.id.button_id_1, R.id.button_id_2, R.id.button_id_3,
            R.id.button_id_4, R.id.button_id_5, R.id.button_id_6, R.id.button_id_7,
            R.id.button_id_8, R.id.button_id_9, R.id.button_id_10};
    static final Class<?>[] CATEGORIES = {Amaa.class, Amab.class, Amac.class, Amad.class,
            Amae.class, Amaf.class, Amag.class, Amah.class, Amai.class, Amaj.class};
    /**
     * These drawer items must start the same activities as BUTTONS, index for index.
     */
    private static final int[] DRAWER_CATEGORIES = {R.id.love_sms_id_nav_1, R.id.love_sms_id_nav_2,
            R.id.love_sms_id_nav_3, R.id.love_sms_id_nav_4, R.id.love_sms_id_nav_5,
            R.id.love_sms_id_nav_6, R.id.love_sms_id_nav_7, R.id.love_sms_id_nav_8,
            R.id.love_sms_id_nav_9, R.id.love_sms_id_nav_10};
    /**
     * The store page for this app's package, expected from the rate, update, back-dialog and
     * share-link actions.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.zalrenex.iq_lovesms_01";
    /**
     * The developer page, expected from the more-apps actions, the studio drawer item and
     * More_Apps' button.
     */
    private static final String DEVELOPER_PAGE =
            "https://play.google.com/store/apps/developer?id=Sample+Studio";

    @Before
    public void startApp() {
        startFirebase();
    }

    /** Android runs the manifest's content providers at app start; Robolectric doesn't. */
    static void startFirebase() {
        // This drops the FirebaseApp instances left by an earlier test, so the provider run below
        // makes a fresh default app for this test's application.
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    @After
    public void resetNightMode() {
        // The default night mode is static, so without this reset a test that picks night mode
        // would leave the next test starting in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static Intent next(Activity activity) {
        // Each call removes and returns the oldest recorded started intent, or null when none is
        // left, so every call consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs the tasks due by then; idle(0)
        // runs only what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Home_page home() {
        return Robolectric.buildActivity(Home_page.class).setup().get();
    }

    @Test
    public void splashShowsFullScreenThenOpensHomePageAfterHalfASecond() {
        Welcome_Screen splash = Robolectric.buildActivity(Welcome_Screen.class).setup().get();
        assertTrue((splash.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // At 400 ms the splash has not yet handed on; another 100 ms reaches the 500 ms mark, when
        // Home_page must be started.
        idle(400);
        assertNull(next(splash));
        idle(100);
        assertEquals(Home_page.class.getName(), next(splash).getComponent().getClassName());
        // The splash must ask for alfa_1 as the enter animation of that transition.
        assertEquals(R.anim.alfa_1, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homePageShowsItsToolbarAsActionBarAndFlipsItsBanners() {
        Home_page home = home();
        ActionBar actionBar = home.getSupportActionBar();
        assertEquals(home.getString(R.string.app_name),
                ((Toolbar) home.findViewById(R.id.toolBar_home_page)).getTitle());
        // The up indicator must be shown, because pick opens the drawer through it.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        ViewFlipper flipper = home.findViewById(R.id.view_fliper_allplayer_id);
        // At least two children are needed so that a flip changes the displayed child.
        assertTrue(flipper.getChildCount() >= 2);
        assertTrue(flipper.isFlipping());
        assertEquals(0, flipper.getDisplayedChild());
        idle(5000);
        assertEquals(1, flipper.getDisplayedChild());
        idle(5000);
        // The banner flips every 5000 ms: 0, then 1, then 2 wrapped by the child count, which is 0
        // when there are two children.
        assertEquals(2 % flipper.getChildCount(), flipper.getDisplayedChild());
    }

    @Test
    public void buttonsAndDrawerItemsOpenTheirCategories() {
        Home_page home = home();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view_landing_page)).getMenu();
        for (int i = 0; i < CATEGORIES.length; i++) {
            home.findViewById(BUTTONS[i]).performClick();
            assertEquals(CATEGORIES[i].getName(), next(home).getComponent().getClassName());
            // performIdentifierAction fires the item's selection listener, as a tap would.
            drawer.performIdentifierAction(DRAWER_CATEGORIES[i], 0);
            assertEquals(CATEGORIES[i].getName(), next(home).getComponent().getClassName());
        }
    }

    /** Opens the drawer with the home indicator, picks the item, and checks the drawer closed. */
    private static Intent pick(Home_page home, int item) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout_landing_page);
        // android.R.id.home is the toolbar's home indicator; the 1000 ms let the drawer's open
        // animation finish.
        shadowOf(home).clickMenuItem(android.R.id.home);
        idle(1000);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) home.findViewById(R.id.nav_view_landing_page)).getMenu()
                .performIdentifierAction(item, 0);
        idle(1000);
        // Picking an item must also close the drawer.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return next(home);
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    private static void assertSharesLink(Intent chooser) {
        assertEquals("Sending App Link To", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Love SMS 3.21", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void assertSharesApk(Activity activity, Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", send.getType());
        // The shared stream must be the installed APK at sourceDir, given as a file URI.
        assertEquals(Uri.fromFile(new File(activity.getApplicationInfo().sourceDir)),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void drawerItemsStartWhatTheySayAndCloseTheDrawer() {
        Home_page home = home();
        assertEquals(More_Apps.class.getName(),
                pick(home, R.id.more_new_apps_nav_id).getComponent().getClassName());
        assertSharesLink(pick(home, R.id.share_link_nav_id));
        assertSharesApk(home, pick(home, R.id.share_apk_nav_id));
        assertEquals(Privacy_policy.class.getName(),
                pick(home, R.id.privacy_policy_drawer).getComponent().getClassName());
        assertView(STORE_PAGE, pick(home, R.id.rate_app_nav_id));
        assertView(STORE_PAGE, pick(home, R.id.update_this_app_nav_id));
        assertView(DEVELOPER_PAGE, pick(home, R.id.vip_studio_nav_id));
    }

    @Test
    public void overflowItemsStartWhatTheySay() {
        Home_page home = home();
        shadowOf(home).clickMenuItem(R.id.privacy_policy);
        // The overflow privacy item opens a web page, while the drawer's privacy item starts the
        // Privacy_policy activity.
        assertView("https://apps-publisher.example/privacy-policy.html", next(home));
        shadowOf(home).clickMenuItem(R.id.share_link_menu);
        assertSharesLink(next(home));
        shadowOf(home).clickMenuItem(R.id.shara_full_apk_menu);
        assertSharesApk(home, next(home));
        shadowOf(home).clickMenuItem(R.id.rate_menu);
        assertView(STORE_PAGE, next(home));
        shadowOf(home).clickMenuItem(R.id.more_apps_menu);
        assertView(DEVELOPER_PAGE, next(home));
    }

    @Test
    public void choosingANightModeSetsItAndTheRecreatedMenuChecksIt() {
        ActivityController<Home_page> controller = Robolectric.buildActivity(Home_page.class).setup();
        Home_page home = controller.get();
        // Runs the posted menu setup so the toolbar menu is filled before it is read.
        idle(0);
        Menu menu = ((Toolbar) home.findViewById(R.id.toolBar_home_page)).getMenu();
        assertTrue(menu.findItem(R.id.menu_night_mode_system).isChecked());

        shadowOf(home).clickMenuItem(R.id.menu_night_mode_night);
        idle(0);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Choosing a mode recreates the activity: the old instance is destroyed and
        // controller.get() returns the new one.
        assertTrue(home.isDestroyed());
        menu = ((Toolbar) controller.get().findViewById(R.id.toolBar_home_page)).getMenu();
        assertTrue(menu.findItem(R.id.menu_night_mode_night).isChecked());
        assertFalse(menu.findItem(R.id.menu_night_mode_system).isChecked());
    }

    /** Presses a button of the dialog on screen. */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the click posted, such as the dialog's dismissal.
        idle(0);
    }

    @Test
    public void backClosesTheDrawerElseAsksWhetherToExit() {
        Home_page home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout_landing_page);
        drawer.openDrawer(GravityCompat.START);
        idle(1000);
        home.onBackPressed();
        idle(1000);
        // With the drawer open, back only closes it and shows no dialog.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, back shows the exit dialog.
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button opens the store page and keeps the activity open.
        assertView(STORE_PAGE, next(home));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(home.isFinishing());
        // The neutral button finishes and starts More_Apps.
        assertEquals(More_Apps.class.getName(), next(home).getComponent().getClassName());

        // A fresh Home_page is used because the first one is already finishing; its positive
        // button finishes without starting anything.
        Home_page other = home();
        other.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(other.isFinishing());
        assertNull(next(other));
    }

    @Test
    public void launchLinkOpensInABrowserAndFinishes() {
        // The launch intent carries a "link" extra, which Home_page opens as soon as it is set up.
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("link", "https://example.org/news");
        Home_page home = Robolectric.buildActivity(Home_page.class, launch).setup().get();
        Intent view = next(home);
        assertView("https://example.org/news", view);
        assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
        // With no component and the browsable category, the system resolves a browser for the
        // link.
        assertNull(view.getComponent());
        assertTrue(home.isFinishing());

        Home_page other = Robolectric.buildActivity(Home_page.class,
                new Intent(Intent.ACTION_MAIN).putExtra("url", "https://example.org/news")).setup().get();
        assertNull(next(other));
        assertFalse(other.isFinishing());
    }

    @Test
    public void fabOpensMoreAppsWhichLeadsToTheDeveloperPage() {
        Home_page home = home();
        home.findViewById(R.id.fab_id_1).performClick();
        Intent intent = next(home);
        assertEquals(More_Apps.class.getName(), intent.getComponent().getClassName());

        // More_Apps is built from the intent the floating button started.
        More_Apps moreApps = Robolectric.buildActivity(More_Apps.class, intent).setup().get();
        moreApps.findViewById(R.id.more_apps_button_id).performClick();
        assertView(DEVELOPER_PAGE, next(moreApps));
    }

    @Test
    public void privacyPolicyShowsThePolicy() {
        Privacy_policy policy = Robolectric.buildActivity(Privacy_policy.class).setup().get();
        assertEquals(policy.getString(R.string.privacy_policy_text),
                ((TextView) policy.findViewById(R.id.privacy_policy_text_id)).getText().toString());
    }
}
