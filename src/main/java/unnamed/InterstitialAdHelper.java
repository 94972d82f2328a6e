/*
 * Wraps one interstitial ad from the ad SDK together with a loading dialog. The constructor builds
 * the dialog and starts loading, the listener callbacks record load state in the flags, and
 * showIfReady reads those flags to show the ad. Each display, dismiss or error callback closes the
 * dialog and clears pendingDialogFlag.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.gartenex.newmiracast.R;

public class InterstitialAdHelper {
    public static final String TAG = "InterstitialAdHelper";
    public Context context;
    public com.facebook.ads.InterstitialAd fbAd;
    public RewardedAdHandler amAd;
    public Dialog loadingDialog;
    /**
     * fbLoaded and fbReady are both set by onAdLoaded; onError clears only fbLoaded, which alone
     * makes showIfReady do nothing.
     */
    public boolean fbLoaded = false;
    public boolean fbReady = false;
    public boolean amReady = false;
    public String placementId;
    public boolean displayed;
    public int pendingDialogFlag = 0;

    /**
     * Loading starts at once. When pendingDialogFlag is 1, the next successful showIfReady also shows a
     * non-cancelable loading dialog.
     */
    public InterstitialAdHelper(Context context, String placementId, int pendingDialogFlag) {
        this.context = context;
        this.placementId = placementId;
        this.pendingDialogFlag = pendingDialogFlag;
        Log.e(TAG, "Constuctor->" + context);
        setupAds();
    }

    public final void setupAds() {
        loadingDialog = new Dialog(context);
        // A transparent window background leaves only the loading layout visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setTitle(null);
        loadingDialog.setContentView(R.layout.loading_dialog);
        fbAd = new com.facebook.ads.InterstitialAd(context, placementId);
        fbAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Closing the dialog, making it cancelable again and clearing the flag here means
                // a later showIfReady will not reopen it.
                loadingDialog.dismiss();
                loadingDialog.setCancelable(true);
                pendingDialogFlag = 0;
                displayed = true;
                Log.e(TAG, "Fb show->" + context);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadingDialog.dismiss();
                loadingDialog.setCancelable(true);
                pendingDialogFlag = 0;
                // The destroyed instance is not reloaded by this class; a new load needs setupAds,
                // which builds a fresh ad object.
                if (fbAd != null)
                    fbAd.destroy();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadingDialog.dismiss();
                loadingDialog.setCancelable(true);
                pendingDialogFlag = 0;
                fbLoaded = false;
                if (fbAd != null)
                    fbAd.destroy();
                Log.e(TAG, "Fb error->" + context + "->" + adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbLoaded = true;
                fbReady = true;
                Log.e(TAG, "Fb loaded->" + context);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbAd.loadAd();
    }

    public void showIfReady() {
        // The first ad branch is checked before the amAd branch and returns, so at most one ad is
        // shown per call.
        if (fbLoaded) {
            if (fbReady) {
                // The SDK's own loaded state is checked again before show; the dialog below still
                // opens when the flag is 1 even if this check fails.
                if (fbAd.isAdLoaded()) {
                    Log.e(TAG, "Fb ready show->" + context);
                    fbAd.show();
                }
                if (pendingDialogFlag == 1) {
                    loadingDialog.show();
                    // Non-cancelable so back presses cannot close it; one of the ad callbacks
                    // closes it instead.
                    loadingDialog.setCancelable(false);
                    pendingDialogFlag = 0;
                }
                return;
            }
            if (amReady) {
                if (amAd.isLoaded()) {
                    Log.e(TAG, "Am ready show->" + context);
                    amAd.show();
                }
                if (pendingDialogFlag == 1) {
                    loadingDialog.show();
                    loadingDialog.setCancelable(false);
                    pendingDialogFlag = 0;
                }
                return;
            }
        }
    }
}
