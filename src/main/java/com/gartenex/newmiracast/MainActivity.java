/*
 * Acts as the menu screen. On creation it places a native ad, prepares two interstitial helpers,
 * starts a version check and wires two image buttons; each button opens a screen and then asks its
 * own helper to show. The version check POSTs to a JSON service through Volley. When the reply
 * asks for an update, the listener sets updateAvailable and forceUpdate and opens the update
 * dialog. forceUpdate is state shared between that listener and the dialog's "later" button, which
 * either dismisses the dialog or leaves for the exit screen.
 */
package com.gartenex.newmiracast;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InterstitialAdHelper;
import unnamed.NativeAdLoader;

public class MainActivity extends AppCompatActivity {
    public ImageView miracastButton;
    public ImageView resolutionButton;
    public InterstitialAdHelper miracastInterstitialAd;
    public InterstitialAdHelper resolutionInterstitialAd;
    public String versionName;
    public boolean updateAvailable;
    /**
     * Starts false and is only ever set to true, so once a forced update is seen it stays forced
     * for the life of this activity instance.
     */
    public boolean forceUpdate = false;

    /**
     * Builds a fresh Volley queue on each call and sends one POST; Volley delivers the reply on
     * the main thread, which is why the listener can show a dialog directly.
     */
    public final void checkForUpdate() {
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest request = new StringRequest(
                Request.Method.POST,
                "http://api.example/service/version/format/json",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("MainActivity", "Responce : " + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // A reply lacking either key is ignored, and so is one that is not
                                // a JSON object, since the parse error is only printed.
                                if (jsonObject.has("status") &&
                                        jsonObject.has("message")) {

                                    // Only status false together with message "Update" counts as
                                    // an update. For example,
                                    // {"status":false,"message":"Update",...} passes, while status
                                    // true or any other message changes nothing and shows no
                                    // dialog.
                                    if (!jsonObject.getBoolean("status") &&
                                            jsonObject.getString("message").equals("Update")) {
                                        updateAvailable = true;

                                        // getString throws when "link" or "forceUpdate" is absent,
                                        // so such a reply ends in the catch block without a
                                        // dialog, although updateAvailable has already been set.
                                        String link = jsonObject.getString("link");

                                        // Any value other than the exact string "0" makes the
                                        // update mandatory: "1" forces it, while "0" leaves it
                                        // optional.
                                        if (!jsonObject.getString("forceUpdate").equals("0")) {
                                            forceUpdate = true;
                                        }
                                        showUpdateDialog(link);

                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("MainActivity", "Responce Error :" + error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                // Sends Basic authentication. The fixed credential string is Base64-encoded with
                // NO_WRAP so the header value carries no line break.
                headers.put("Authorization", "Basic " + Base64.encodeToString("USERNAME:PASSWORD".getBytes(), Base64.NO_WRAP));

                return headers;
            }

            // Volley sends these pairs form-encoded in the POST body, giving the app id and the
            // version being checked.
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("app_id", "7");
                params.put("version", "1.1.3");
                return params;
            }
        };
        queue.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout layout = findViewById(R.id.linn);
        new NativeAdLoader
                (this, layout, getString(R.string.menu_nativeFb));

        miracastInterstitialAd = new InterstitialAdHelper(this,
                getString(R.string.menu_fbInter), 1);
        resolutionInterstitialAd = new InterstitialAdHelper(this,
                getString(R.string.menu_fbInter2), 1);

        // Runs before the buttons are wired, so the dialog appears whenever the reply arrives,
        // independent of any taps.
        checkForUpdate();

        miracastButton = findViewById(R.id.miracast);
        resolutionButton = findViewById(R.id.resolution);

        miracastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, StartcastActivity.class);
                startActivity(intent);
                MainActivity.this.miracastInterstitialAd.showIfReady();
            }
        });

        resolutionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ResolutionActivity.class);
                startActivity(intent);
                MainActivity.this.resolutionInterstitialAd.showIfReady();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces the helpers on every resume, including the first resume right after onCreate,
        // so the click handlers always use instances built on the latest resume.
        miracastInterstitialAd = new InterstitialAdHelper(this,
                getString(R.string.menu_fbInter), 1);
        resolutionInterstitialAd = new InterstitialAdHelper(this,
                getString(R.string.menu_fbInter2), 1);
    }

    /**
     * Builds a full-width dialog with a transparent background from update_dialog and shows the
     * installed version name. "update" opens link, and "later" acts according to forceUpdate.
     */
    public final void showUpdateDialog(String link) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.update_dialog);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Copies the window's current attributes first so that only the width changes.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        final TextView update = dialog.findViewById(R.id.btn1);
        TextView later = dialog.findViewById(R.id.btn3);
        TextView version = dialog.findViewById(R.id.version);

        ImageView fab = dialog.findViewById(R.id.image);
        // Fades the image from opaque to transparent over 1000 ms and, with REVERSE, back again,
        // repeating forever, so one full blink takes 2000 ms.
        Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE); // -1 = infinite repeated
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        fab.startAnimation(alphaAnimation);

        try {
            // Reads this app's own version; if the lookup fails, versionName keeps its previous
            // value, which is null on the first call.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version.setText("Current version : " + versionName);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands link to whatever app handles ACTION_VIEW for it; nothing here dismisses
                // the dialog.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                startActivity(intent);
            }
        });

        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a forced update, "later" opens ExitActivity and finishes this screen;
                // otherwise it only closes the dialog.
                if (forceUpdate) {
                    startActivity(new Intent(MainActivity.this, ExitActivity.class));
                    finish();
                } else {
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }
}
