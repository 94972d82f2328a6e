/*
 * Shows the device screen layout and answers a tap on its single button with a short confirmation
 * toast; nothing is read, saved or returned.
 */
package com.gartenex.newmiracast;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AdddeviceActivity extends AppCompatActivity {
    public Button Ok;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device);

        Ok = findViewById(R.id.pvButton);

        Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is the only effect of the tap, and the screen stays open.
                Toast.makeText(AdddeviceActivity.this, "SETTING LOADS SUCCESSFULLY", Toast.LENGTH_SHORT).show();


            }
        });
    }
}
