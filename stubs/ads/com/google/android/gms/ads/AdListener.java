// Stand-in for the Google Mobile Ads SDK (AdMob, see README): the members this app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Told how an ad load ended. */
public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    /** Later on the main thread: a failure for an empty ad unit id, else a loaded ad. */
    static void load(final String adUnitId, final AdSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener == null) {
                    return;
                }
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** Gives the listener set when the load ends, which may be set after the load call. */
    interface AdSource {
        AdListener listener();
    }
}
