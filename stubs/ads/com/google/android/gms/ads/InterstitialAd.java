// Stand-in for the Google Mobile Ads SDK (AdMob, see README): the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial ad. */
public class InterstitialAd implements AdListener.AdSource {
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdListener.load(adUnitId, this);
    }

    @Override
    public AdListener listener() {
        return adListener;
    }
}
