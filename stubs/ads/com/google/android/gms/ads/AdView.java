// Stand-in for the Google Mobile Ads SDK (AdMob, see README): the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner ad view. */
public class AdView extends View implements AdListener.AdSource {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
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
