/*
 * Creating the loader starts the whole flow: the constructor attaches a listener and calls loadAd.
 * Of the SDK callbacks, only onAdLoaded acts; it calls showAd, which inflates the banner layout
 * into the container. The NativeBannerAd is kept in a field so showAd can read its text and
 * register the inflated views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.gartenex.newmiracast.R;

import java.util.Arrays;

/**
 * Loads a Facebook native banner for the placement and, once it has loaded, shows it in the
 * container. On an error the container stays empty.
 */
public class NativeAdLoader {
    public Context context;
    public LinearLayout container;
    public NativeBannerAd nativeBannerAd;

    public NativeAdLoader(Context context, LinearLayout container, String placementId) {
        this.context = context;
        this.container = container;
        nativeBannerAd = new NativeBannerAd(context, placementId);
        // The listener is set before loadAd, so no load result can arrive without it.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                showAd();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    public final void showAd() {
        // Inflated against the container to get its layout params but not attached; addView below
        // attaches it.
        View adView = LayoutInflater.from(context).inflate(R.layout.native_banner_ad_layout, container, false);
        // Clearing first keeps at most one ad view in the container if showAd runs again.
        container.removeAllViews();
        container.addView(adView);
        TextView title = adView.findViewById(R.id.native_ad_title);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        title.setText(nativeBannerAd.getAdvertiserName());
        callToAction.setText(nativeBannerAd.getAdCallToAction());
        // Registers the icon view, and the title and call-to-action views from the list, with the
        // SDK for interaction.
        nativeBannerAd.registerViewForInteraction(adView,
                adView.findViewById(R.id.native_icon_view), Arrays.asList(title, callToAction));
    }
}
