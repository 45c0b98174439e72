/*
 * Shows a fullscreen splash layout, then after 500 ms starts Home_page with custom transition
 * animations and finishes itself. The delay runs through a Handler holding a StartHomePage
 * Runnable, and onDestroy clears that Handler so a splash closed early never launches the home
 * page.
 */
package com.zalrenex.iq_lovesms_01;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class Welcome_Screen extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome__screen);

        handler.postDelayed(new StartHomePage(), 500);

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void gotoTranstionActivity() {
        Intent intent_name = new Intent(Welcome_Screen.this, Home_page.class);
        startActivity(intent_name);
        overridePendingTransition(R.anim.alfa_1, R.anim.alfa_2);
        // Finishing removes the splash, so back from Home_page does not return to it.
        super.finish();
    }


    class StartHomePage implements Runnable {
        @Override
        public void run() {
            gotoTranstionActivity();
        }
    }
}
