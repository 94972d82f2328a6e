package com.gartenex.newmiracast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Ends the app: every activity of its task is closed.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
