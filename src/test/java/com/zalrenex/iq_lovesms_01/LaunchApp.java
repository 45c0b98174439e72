/*
 * Runs the app's start path as a device would, up to the activity the launcher hands on to, and
 * prints that screen's title, its ten button labels and its drawer's item titles; it asserts
 * nothing.
 */
package com.zalrenex.iq_lovesms_01;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, and prints the screen it comes to:
 * mvn test -Dtest=LaunchApp. It does the host's part only: installs the manifest's content
 * providers, starts the launcher activity, lets its 500 ms pass and starts what it hands on to.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        // Each provider listed for the package is installed under its own authority, as Android
        // does before any activity starts; asSubclass throws ClassCastException for a class that
        // is not a ContentProvider.
        for (ProviderInfo provider : packageManager.getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(android.content.ContentProvider.class),
                    provider.authority);
        }

        // The launch intent resolves the activity marked as launcher in the manifest.
        Activity launcher = start(packageManager.getLaunchIntentForPackage(context.getPackageName()));
        // The 500 ms let the launcher's delayed hand-off fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // If nothing was started by then, start receives null and throws, which fails the run.
        Activity home = start(shadowOf(launcher).getNextStartedActivity());

        System.out.println("Launched " + launcher.getClass().getSimpleName()
                + ", which handed on to " + home.getClass().getSimpleName());
        System.out.println("Title: " + home.getTitle());
        for (int i = 0; i < HomePageTest.BUTTONS.length; i++) {
            System.out.println("Button " + (i + 1) + ": "
                    + ((Button) home.findViewById(HomePageTest.BUTTONS[i])).getText());
        }
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view_landing_page)).getMenu();
        // size and getItem cover the menu's top-level items, so items inside a submenu are not
        // printed on their own.
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("Drawer: " + drawer.getItem(i).getTitle());
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class named by the intent's component is loaded by name, so this works for any
        // activity; setup takes it through create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }
}
