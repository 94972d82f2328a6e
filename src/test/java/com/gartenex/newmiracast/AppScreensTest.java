/*
 * Robolectric tests that drive each screen through clicks, menu items or back presses, then check
 * the resulting intent, dialog, toast or finishing state. The static helpers here are also
 * imported by AdsTest and LaunchApp. Intents are read through getNextStartedActivity, which
 * removes the intent it returns, so a test that clicks twice reads the two targets in click order.
 * Main-looper tasks run when idle or idleFor is called, which is how the splash test steps through
 * its delay.
 */
package com.gartenex.newmiracast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /**
     * setup() creates, starts and resumes the activity and makes it visible, so views and onCreate
     * work are ready when this returns.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Runs every task already due on the main looper without advancing its clock; delayed tasks
     * wait for idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds, for answers from the server. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds in all, after which it returns without
        // failing, whether or not the condition holds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // A real sleep gives background threads time to finish; idle then delivers the results
            // they posted to the main looper.
            Thread.sleep(25);
            idle();
        }
    }

    static String next(Activity activity) {
        // Removes and returns the next started intent; if none was started it is null and the next
        // line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An explicit intent gives its target class name and an implicit one its action, for
        // example Settings.ACTION_CAST_SETTINGS for the cast button.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void splashLoadsItsAdAndOpensStartAfterSixSeconds() {
        SplashActivity splash = open(SplashActivity.class);
        // 5900 ms is just short of the delay: nothing has started yet, but the ad-load log line
        // must already be there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("SplashActivity").stream().anyMatch(log -> log.msg.startsWith("Am loaded")));
        // 100 more ms brings the total to 6000 ms, which starts StartActivity and finishes the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(StartActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startMenuSharesAndOpensLinks() {
        StartActivity start = open(StartActivity.class);
        shadowOf(start).clickMenuItem(R.id.share);
        // Share goes through a chooser, and the actual share intent is carried in its EXTRA_INTENT
        // extra.
        Intent chooser = shadowOf(start).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.gartenex.newmiracast"));
        // The privacy and rating items open their pages through a data URI, and each check removes
        // the intent of its own click.
        shadowOf(start).clickMenuItem(R.id.pri_pol);
        assertEquals("https://privacy.example/privacy-policy.html", shadowOf(start).getNextStartedActivity().getDataString());
        shadowOf(start).clickMenuItem(R.id.rate_us);
        assertEquals("https://play.google.com/store/apps/details?id=com.gartenex.newmiracast",
                shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOnStartOpensTrendingAndBackThereLeaves() {
        StartActivity start = open(StartActivity.class);
        // Back on Start does not just close the screen: it starts Trending and finishes Start.
        start.onBackPressed();
        assertEquals(TrendingActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
        // Trending is opened fresh, because the intent above does not create a Robolectric
        // activity.
        TrendingActivity trending = open(TrendingActivity.class);
        trending.onBackPressed();
        assertTrue(trending.isFinishing());
    }

    @Test
    public void mainButtonsOpenCastAndResolutionWithTheirAds() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.miracast).performClick();
        assertEquals(StartcastActivity.class.getName(), next(main));
        // The click both starts the next screen and shows that button's interstitial loading
        // dialog.
        assertTrue(main.miracastInterstitialAd.loadingDialog.isShowing());
        // next has already removed the cast intent, so this one reads the resolution intent.
        main.findViewById(R.id.resolution).performClick();
        assertEquals(ResolutionActivity.class.getName(), next(main));
        assertTrue(main.resolutionInterstitialAd.loadingDialog.isShowing());
    }

    @Test
    public void castButtonOpensCastSettings() {
        StartcastActivity cast = open(StartcastActivity.class);
        cast.findViewById(R.id.start_cast).performClick();
        // The intent has no component, so next returns its action.
        assertEquals(Settings.ACTION_CAST_SETTINGS, next(cast));
    }

    @Test
    public void resolutionAddsDevicesAndOpensThem() {
        ResolutionActivity resolution = open(ResolutionActivity.class);
        resolution.findViewById(R.id.button_floating_action_welcome).performClick();
        // Lets the fragment transaction commit, so the dialog tagged "new" can be found.
        idle();
        View dialog = ((DialogFragment) resolution.getSupportFragmentManager().findFragmentByTag("new")).getView();
        ((EditText) dialog.findViewById(R.id.device_name)).setText("Living room TV");
        // Only the name is filled, so the dialog adds nothing and stays open.
        dialog.findViewById(R.id.add).performClick();
        assertEquals(0, resolution.deviceList.getCount());
        ((EditText) dialog.findViewById(R.id.device_size)).setText("55");
        dialog.findViewById(R.id.add).performClick();
        // 100 ms lets the dismiss transaction run before the check that the fragment is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(resolution.getSupportFragmentManager().findFragmentByTag("new"));
        assertEquals(1, resolution.deviceList.getCount());
        // Builds a row through the adapter with no view to reuse, so it is freshly inflated.
        View row = resolution.deviceList.getAdapter().getView(0, null, resolution.deviceList);
        assertEquals("Living room TV", ((TextView) row.findViewById(R.id.device_name)).getText().toString());
        // Clicking the row at position 0 opens AdddeviceActivity.
        resolution.deviceList.performItemClick(row, 0, 0);
        assertEquals(AdddeviceActivity.class.getName(), next(resolution));
    }

    @Test
    public void addDeviceOkReportsSettingsLoaded() {
        open(AdddeviceActivity.class).findViewById(R.id.pvButton).performClick();
        // The toast text is compared exactly, including case.
        assertEquals("SETTING LOADS SUCCESSFULLY", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitEndsTheApp() {
        // finishAffinity in onCreate has already marked the activity as finishing by the end of
        // setup.
        assertTrue(open(ExitActivity.class).isFinishing());
    }
}
