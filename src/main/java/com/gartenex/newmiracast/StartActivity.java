/*
 * Serves as the start screen. It initializes the mobile ads SDK, places a native ad, prepares an
 * interstitial helper, sets the toolbar and a horizontal list of other apps, then fetches that
 * list. fetchAppList POSTs to a JSON service with Volley and, on a successful reply, appends one
 * AppItem per complete entry to apps and notifies appAdapter; onCreate builds both before the
 * fetch. The start button opens MainActivity and then asks the helper to show. Back goes to
 * TrendingActivity, and the options menu offers share, privacy and rate actions.
 */
package com.gartenex.newmiracast;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppItem;
import unnamed.InterstitialAdHelper;
import unnamed.MoreAppsAdapter;
import unnamed.NativeAdLoader;

public class StartActivity extends AppCompatActivity {
    public ImageView startButton;
    public InterstitialAdHelper interstitialAd;

    public RequestQueue requestQueue;

    public ArrayList<AppItem> apps;
    public RecyclerView appListView;
    public StringRequest appListRequest;

    public MoreAppsAdapter appAdapter;
    /**
     * Target of the app-list POST; iconBaseUrl is filled from each successful reply.
     */
    public String appListUrl = "http://api.example/service/appList/format/json";
    public String iconBaseUrl;

    /**
     * Builds a new queue on every call and keeps it and the request in fields; Volley delivers
     * results on the main thread, where the adapter can be notified directly.
     */
    public final void fetchAppList() {
        requestQueue = Volley.newRequestQueue(this);

        appListRequest = new StringRequest(Request.Method.POST, appListUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e(TAG, "Response:" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // All three keys must be present and status must be true;
                                // otherwise the reply changes nothing.
                                if (jsonObject.has("status") &&
                                        jsonObject.has("APP_ICON_URL") &&
                                        jsonObject.has("result")) {
                                    if (jsonObject.getBoolean("status")) {
                                        iconBaseUrl = jsonObject.getString("APP_ICON_URL");
                                        JSONArray items = jsonObject.getJSONArray("result");
                                        // An entry missing any of the three keys is skipped. A
                                        // JSONException inside the loop jumps to the catch block,
                                        // so entries already added stay in apps but the adapter is
                                        // not notified.
                                        for (int i = 0; i < items.length(); i++) {
                                            JSONObject application = items.getJSONObject(i);
                                            if (application.has("application_link") &&
                                                    application.has("application_name") &&
                                                    application.has("icon")) {

                                                String link = application.getString("application_link");
                                                String name = application.getString("application_name");
                                                String icon_url = application.getString("icon");
                                                // Plain concatenation with no separator added: base
                                                // "img/" and icon "a.png" give "img/a.png", while
                                                // base "img" would give "imga.png".
                                                String full_url = iconBaseUrl + icon_url;

                                                // Appends without clearing, so each successful call
                                                // adds to the entries already there.
                                                apps.add(new AppItem(name, link, full_url));
                                            }
                                        }

                                        appAdapter.notifyDataSetChanged();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                },
                new Response.ErrorListener() {
                    // Network failures are ignored, and the list stays as it is.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                headers.put("Authorization", "Basic " + Base64.encodeToString("USERNAME:PASSWORD".getBytes(), Base64.NO_WRAP));

                return headers;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // Sent form-encoded in the POST body as screen 1 and the app id.
                params.put("screen_id", String.valueOf(1));
                params.put("app_id", "7");
                return params;
            }
        };

        requestQueue.add(appListRequest);

    }
    @Override
    public void onBackPressed() {
        // The default back handling still runs, and then TrendingActivity opens and this screen
        // finishes.
        super.onBackPressed();
        startActivity(new Intent(StartActivity.this,TrendingActivity.class));
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Completion is not awaited; the empty listener lets setup continue at once.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
        LinearLayout layout = findViewById(R.id.linn);
        new NativeAdLoader
                (this, layout, getString(R.string.start_nativeFb));

        interstitialAd = new InterstitialAdHelper(this,
                getString(R.string.start_fbInter), 1);
        Toolbar toolbar = findViewById(R.id.action);
        setSupportActionBar(toolbar);
        appListView = findViewById(R.id.moreapps);
        // Horizontal and not reversed; setHasFixedSize tells RecyclerView that the view's own size
        // does not depend on adapter contents.
        appListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        appListView.setHasFixedSize(true);
        // Must exist before fetchAppList runs, since the response listener appends to it.
        apps = new ArrayList<>();
        appAdapter = new MoreAppsAdapter(this, apps, R.layout.splashaftertranding);
        appListView.setAdapter(appAdapter);

        startButton = findViewById(R.id.strbtn);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
                StartActivity.this.interstitialAd.showIfReady();
            }
        });

        fetchAppList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaced on each resume, including the first one right after onCreate, so the start
        // button uses the latest instance.
        interstitialAd = new InterstitialAdHelper(this,
                getString(R.string.start_fbInter), 1);
    }

    public static final String TAG = StartActivity.class.getName();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.context_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Returns true for every item, including ids not handled below.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.share:
                Intent sharingIntent = null;
                try {
                    sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareSub = "miracast";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    String shareBody = "\nDownload Screen Mirroring App For screen mirroring with TV\nDownload Link Here.\n" +
                            "https://play.google.com/store/apps/details?id=" + "com.gartenex.newmiracast" + "\n\n";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // A chooser lets the user pick the sharing app; any exception in this block is
                    // swallowed and the tap does nothing.
                    startActivity(Intent.createChooser(sharingIntent, "Choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.pri_pol:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the privacy policy page in whatever app handles ACTION_VIEW.
                intent.setData(Uri.parse("https://privacy.example/privacy-policy.html"));
                startActivity(intent);
                break;
            case R.id.rate_us:
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // Opens this app's store listing page.
                intent1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.gartenex.newmiracast"));
                startActivity(intent1);
                break;
        }

        return true;
    }

}
