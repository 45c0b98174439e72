/*
 * Shows the privacy_policy layout with no code behind it, so the screen's text and behavior live
 * in that layout resource.
 */
package com.zalrenex.iq_lovesms_01;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the privacy policy.
 */
public class Privacy_policy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
    }
}
