/*
 * Shows the trending screen by inflating its layout when created and keeps no other state.
 */
package com.gartenex.newmiracast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TrendingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending);
    }
}
