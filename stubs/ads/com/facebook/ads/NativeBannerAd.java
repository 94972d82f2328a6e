// Stand-in for the Facebook Audience Network SDK (see README): the members this app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends BlankAd {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeBannerAd.this);
                }
            });
        }
    }

    public void unregisterView() {
    }

    /**
     * Fixed text once loaded and null before; the real SDK returns the advertiser name of the ad
     * it served.
     */
    public String getAdvertiserName() {
        return loaded ? "Sample advertiser" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Sample ad" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
