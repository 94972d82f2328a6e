/*
 * Robolectric tests for the app's ad flows, reusing the open, idle and next helpers from
 * AppScreensTest. Each test opens real activities and drives clicks or helper calls. It then runs
 * the main looper with idle, so queued ad callbacks are delivered before the assertions check
 * dialogs, flags and container children.
 */
package com.gartenex.newmiracast;

import static com.gartenex.newmiracast.AppScreensTest.idle;
import static com.gartenex.newmiracast.AppScreensTest.next;
import static com.gartenex.newmiracast.AppScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.InterstitialAdHelper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void startButtonShowsTheInterstitialOnceItHasLoaded() {
        StartActivity start = open(StartActivity.class);
        // Replaces the activity's own interstitial with a fresh helper, so the test can reach its
        // dialog and flags.
        InterstitialAdHelper ad = start.interstitialAd = new InterstitialAdHelper(start, start.getString(R.string.start_fbInter), 1);
        // Clicked before any idle, the button still moves on to MainActivity and no dialog
        // appears.
        start.findViewById(R.id.strbtn).performClick();
        assertEquals(MainActivity.class.getName(), next(start));
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        // After one idle, a click shows the loading dialog but nothing is displayed yet; the next
        // idle displays the ad and dismisses the dialog.
        start.findViewById(R.id.strbtn).performClick();
        assertTrue(ad.loadingDialog.isShowing());
        assertFalse(ad.displayed);
        idle();
        assertTrue(ad.displayed);
        assertFalse(ad.loadingDialog.isShowing());
        // A third click, after the ad has been displayed, shows no loading dialog again.
        start.findViewById(R.id.strbtn).performClick();
        assertFalse(ad.loadingDialog.isShowing());
    }

    @Test
    public void anAdErrorLeavesNothingToShow() {
        StartActivity start = open(StartActivity.class);
        InterstitialAdHelper ad = new InterstitialAdHelper(start, "", 1);
        idle();
        // Asked to show after the looper has run, the helper built with this placement shows no
        // dialog and reports neither loaded nor displayed.
        ad.showIfReady();
        idle();
        assertFalse(ad.fbLoaded);
        assertFalse(ad.displayed);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void screensShowTheirNativeAds() {
        LinearLayout linn = open(StartActivity.class).findViewById(R.id.linn);
        // Start's linn container holds exactly one child once setup is done.
        assertEquals(1, linn.getChildCount());
        ResolutionActivity resolution = open(ResolutionActivity.class);
        // Resolution's native ad is filled in by setup: the label reads Sponsored and the title is
        // not empty.
        assertEquals("Sponsored", ((TextView) resolution.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertFalse(((TextView) resolution.findViewById(R.id.native_ad_title)).getText().toString().isEmpty());
        resolution.loadAdMobBanner();
        // Right after loadAdMobBanner the container still has one child; the AdView appears as the
        // second child, at index 1, only after the looper idles.
        assertEquals(1, resolution.adContainer.getChildCount());
        idle();
        assertTrue(resolution.adContainer.getChildAt(1) instanceof AdView);
    }
}
