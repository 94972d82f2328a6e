// Stand-in for the Facebook Audience Network SDK (see README): the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The loading both ad kinds share: an empty placement id fails, any other loads a blank ad. */
abstract class BlankAd implements Ad {
    final String placementId;
    final Handler mainThread = new Handler(Looper.getMainLooper());
    AdListener listener;
    boolean loaded;

    BlankAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(BlankAd.this, new AdError(1002, "Ad placement id is empty"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(BlankAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }
}
