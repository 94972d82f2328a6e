// Stand-in for the Facebook Audience Network SDK (see README): the members this app calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends BlankAd {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                ((InterstitialAdListener) listener).onInterstitialDisplayed(InterstitialAd.this);
            }
        });
        return true;
    }
}
