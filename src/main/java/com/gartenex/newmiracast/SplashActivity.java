/*
 * Shows a splash layout for six seconds, then opens StartActivity and finishes itself so it leaves
 * the back stack. Meanwhile an inner loader requests an AdMob interstitial and only logs whether
 * it loaded or failed; nothing here shows the ad.
 */
package com.gartenex.newmiracast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Created for its side effect, since the constructor starts the interstitial request at
        // once.
        new InterstitialAdLoader
                (this, getString(R.string.fbInter));

        // The no-argument Handler binds to the main thread's looper here, so run executes on the
        // UI thread 6000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // start the next activity after 6 seconds
                Intent mainIntent = new Intent(SplashActivity.this, StartActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                SplashActivity.this.finish();
            }
        }, 6000);
    }


    /**
     * A non-static inner class, so each instance holds a reference to the enclosing
     * SplashActivity.
     */
    public class InterstitialAdLoader {
        public InterstitialAd interstitialAd;
        public Context context;


        public InterstitialAdLoader(Context context,
                                    String facebookInterAdUnitId) {
            this.context = context;
            Log.e("SplashActivity", "Constuctor->" + this.context);
            loadInterstitial();
        }

        public final void loadInterstitial() {
            // The ad unit id comes from the interstitial_full_screen resource; both listener
            // callbacks only log the context and, on failure, the error code.
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.interstitial_full_screen));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int error) {
                    super.onAdFailedToLoad(error);
                    Log.e("SplashActivity", "Am error->" +
                            context + "->" + error);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("SplashActivity", "Am loaded->" +
                            context);
                }
            });
            AdRequest adRequest =
                    new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
}
