/*
 * Shows one button that opens the developer's store listing through an ACTION_VIEW intent, which
 * the system routes to an installed app that can handle the URL.
 */
package com.zalrenex.iq_lovesms_01;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Leads to the developer's store page, the page that "more apps" opens from Home_page's menu.
 */
public class More_Apps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps);

        findViewById(R.id.more_apps_button_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is parsed on each tap, and each tap starts a new viewing activity.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
            }
        });
    }
}
