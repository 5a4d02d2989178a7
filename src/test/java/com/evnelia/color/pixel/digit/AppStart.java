/*
 * Runs as a JUnit test or from main, and checks only that the start finishes without throwing.
 */
package com.evnelia.color.pixel.digit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start under Robolectric: App is created from the manifest, then the launcher activity is
 * opened as a tap on the icon would. The stand-ins' log lines go to the console. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Comes from the manifest's launcher entry; if there is none it is null and the next line
        // throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives the activity through create, start and resume, as a real launch would.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup();
        // Runs the tasks the start posted to the main looper, such as the answers to ad loads,
        // before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("App started: " + app.getPackageName() + ", open: " + launch.getComponent().getClassName());
    }

    /**
     * The exit status is 0 when every test passed and 1 otherwise, so a script can check it.
     */
    public static void main(String[] args) {
        // Robolectric leaves threads running, so the start ends the VM itself.
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }
}
