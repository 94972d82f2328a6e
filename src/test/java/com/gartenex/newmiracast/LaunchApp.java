/*
 * Runs the app's launch path end to end in Robolectric and prints each screen's visible text
 * rather than asserting on it. An ApiServer fed from a TSV file runs for the whole test and is
 * stopped in finally. The splash is given six seconds of looper time. Its started intent is then
 * turned into a real StartActivity, which is printed once its apps list is non-empty or waitFor
 * gives up.
 */
package com.gartenex.newmiracast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, run in its host: the launcher as Android creates it, then the screen it opens,
 * with the app's server stand-in behind the HTTP proxy. Prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ApiServer server = new ApiServer(new File("stubs/server/apps.tsv"));
        try {
            Activity splash = AppScreensTest.open(SplashActivity.class);
            print(splash);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash finished: " + splash.isFinishing());
            // Builds the activity named by the intent and passes that intent along, so the screen
            // sees any extras the splash set; the cast throws if the splash opened anything other
            // than StartActivity.
            StartActivity start = (StartActivity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            AppScreensTest.waitFor(() -> !start.apps.isEmpty());
            // An extra half second plus idle lets work still in flight after the list filled reach
            // the views before printing.
            Thread.sleep(500);
            AppScreensTest.idle();
            print(start);
        } finally {
            server.stop();
        }
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Any TextView subclass, such as a Button, is printed when it has text; empty ones are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
