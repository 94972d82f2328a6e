/*
 * Keeps a user-built list of devices and fills an ad slot. Devices are added through
 * AddDeviceDialog, which the floating button opens. This activity implements that dialog's
 * OnDeviceAddedListener, and onDeviceAdded appends to devices and refreshes the adapter. The ad
 * slot first tries a Facebook native banner; on error an AdMob banner is requested instead and
 * added to the same container only if it loads. Tapping any row opens AdddeviceActivity.
 */
package com.gartenex.newmiracast;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddDeviceDialog;
import unnamed.DeviceItem;
import unnamed.DeviceListAdapter;

public class ResolutionActivity extends AppCompatActivity implements AddDeviceDialog.OnDeviceAddedListener {
    /**
     * Appends a DeviceItem with the given name and size to devices, the list handed to the adapter
     * in onCreate, then notifies the adapter so the list redraws. Names are not checked, so the
     * same one can appear twice.
     */
    @Override
    public void onDeviceAdded(String text, int deviceSize) {
        DeviceItem device = new DeviceItem();
        device.setName(text);
        device.setSize(deviceSize);
        devices.add(device);
        deviceAdapter.notifyDataSetChanged();
    }

    public ListView deviceList;
    public DeviceListAdapter deviceAdapter;
    public NativeAdLayout adContainer;
    /**
     * Created with the activity, so it exists before the adapter is built and before any dialog
     * result can arrive.
     */
    public ArrayList<DeviceItem> devices = new ArrayList<>();


    /**
     * Loads asynchronously; the listener chooses between rendering the banner and falling back to
     * AdMob.
     */
    public final void loadFacebookNativeBanner() {
        NativeBannerAd nativeBannerAd =
                new NativeBannerAd(this,
                        getString(R.string.inside_fb_native_banner));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {
                // Any load error switches to an AdMob banner, and this network is not tried again.
                loadAdMobBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Renders only when the callback reports this very ad instance.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                renderNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }


        };
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();
    }

    /**
     * Requests a BANNER-size AdMob ad. The view joins adContainer only in onAdLoaded, so a failure
     * leaves the container without it.
     */
    public final void loadAdMobBanner() {
        final AdView adView = new AdView(
                this
        );
        adView.setAdUnitId(getString(R.string.Ad_Mob_NativeBanner));
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest =
                new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                adContainer.addView(adView);
            }
        });
    }

    /**
     * Shows the dialog under fragment tag "new"; the new device comes back later through
     * onDeviceAdded, not from this call.
     */
    public final void showAddDialog() {
        AddDeviceDialog dialog = new AddDeviceDialog();
        dialog.show(
                getSupportFragmentManager()
                , "new");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resolution);
        // Looked up before the ad load starts, because both ad paths add their views to this
        // container.
        adContainer = findViewById(R.id.native_banner_ad_container);

        loadFacebookNativeBanner();

        deviceList = findViewById(R.id.list_item);
        // Built before the floating button is wired, so the adapter exists before the add dialog
        // can be opened.
        deviceAdapter = new DeviceListAdapter(devices, this);
        deviceList.setAdapter(deviceAdapter);

        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same screen; neither position nor id is passed on.
                Intent intent1=new Intent(ResolutionActivity.this, AdddeviceActivity.class);
                startActivity(intent1);

            }
        });


        FloatingActionButton fab = findViewById(R.id.button_floating_action_welcome);
        fab.setImageResource(R.drawable.ic_add_black);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDialog();
            }
        });


    }

    /**
     * First unregisters views from any earlier registration of this ad. It then inflates
     * native_banner_ad_layout into adContainer, fills the layout from the ad's metadata and
     * registers it for interaction.
     */
    public final void renderNativeBannerAd(final NativeBannerAd nativeBannerAd) {

        // Unregister last ad
        nativeBannerAd.unregisterView();

        adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added explicitly, so the container's layout
        // params apply and the view is added exactly once.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, adContainer, false);
        adContainer.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adContainer);
        // Clears the AdChoices slot so repeated rendering does not stack options views; the new
        // one goes in at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to taps; the icon view is passed
        // separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);
    }


}
