/*
 * Places a native ad in the linn layout and opens the system cast settings screen when the cast
 * button is tapped.
 */
package com.gartenex.newmiracast;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.NativeAdLoader;

public class StartcastActivity extends AppCompatActivity {

    public ImageView castButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startcast);
        LinearLayout layout = findViewById(R.id.linn);
        new NativeAdLoader
                (this, layout, getString(R.string.inside_nativeFb));
        castButton = findViewById(R.id.start_cast);
        castButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CAST_SETTINGS hands control to the system settings screen, and this
                // activity stays underneath it.
                Intent intentcast = new Intent(Settings.ACTION_CAST_SETTINGS);
                startActivity(intentcast);
            }
        });
    }
}
