/*
 * Serves as the app's main menu screen. It subscribes to a messaging topic, hands any "link"
 * launch extra to a browsable activity and closes, and otherwise builds a collapsing toolbar, an
 * auto-cycling image flipper, ten buttons and a side drawer. Buttons, drawer items and
 * options-menu items all end in startActivity calls, either to the app's own screens or to share,
 * store and web views. The drawer layout is kept in a field because the drawer listener, the
 * toolbar's home button and the back key all open or close it. Night-mode changes go through one
 * helper that stores the mode and rebuilds the activity.
 */
package com.zalrenex.iq_lovesms_01;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;

public class Home_page extends AppCompatActivity  {

    /**
     * Each of the ten buttons is bound in onCreate to one screen, Amaa through Amaj in order. The
     * drawer items love_sms_id_nav_1 to _10 start the same classes in the same order.
     */
    Button btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7, btn_8, btn_9, btn_10;
    FloatingActionButton floatingActionButton;

    ViewFlipper view_flipper_allpalayer;
    CollapsingToolbarLayout collapsing_home;
    TransparentProgressDialog transparentProgressDialog;

    Toolbar toolbar_landing_page;
    /**
     * Shared by the drawer's item listener, the toggle, the home button and onBackPressed. It is
     * assigned in onCreate before setupDrawerContent runs, and that method relies on it.
     */
    private DrawerLayout drawerLayout_landing_page;
    Activity activity;

    private InterstitialAd mInterstitialAd;




    @Override
    protected void onCreate(Bundle savedInstanceState) {



        // The fullscreen flags are set on the window before super.onCreate and setContentView, so
        // the layout is inflated into a window that already hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page);

        // Subscribes on every creation of this screen, before the link check, so it also runs when
        // the activity closes right after forwarding a link.
        core();


        // Open the link passed in the launch extras
        if (getIntent().getExtras() != null) {
            // Only a key named "link" is acted on; its string value is parsed as a URI and every
            // other key is ignored.
            for (String key : getIntent().getExtras().keySet()) {
                if (key.equals("link"))
                {
                    Intent intent_1 =   new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getIntent().getExtras().getString(key)));
                    // CATEGORY_BROWSABLE limits matching to activities that declare that category
                    // for view intents.
                    intent_1.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent_1.setComponent(null);
                    intent_1.setSelector(null);
                    // If no activity can open the URI, the exception is only logged; finish()
                    // still runs, so the home page closes either way.
                    try {
                        startActivity(intent_1);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    // finish() does not end onCreate, so the rest of the setup below still
                    // executes before the activity is torn down.
                    finish();
                }
            }
        }


        collapsing_home = findViewById(R.id.collpsing_home_page_id);  // expand Title Color
        // With a transparent expanded title, the text is hidden while the toolbar is expanded and
        // appears in white only once it collapses.
        collapsing_home.setCollapsedTitleTextColor(Color.WHITE);
        collapsing_home.setExpandedTitleTextColor(ColorStateList.valueOf(Color.TRANSPARENT));

        view_flipper_allpalayer = findViewById(R.id.view_fliper_allplayer_id);
        // Children slide in from the right and out to the left. Auto-start begins flipping when
        // the view is attached, and with a 5000 ms interval each child stays on screen for five
        // seconds.
        view_flipper_allpalayer.setInAnimation(this, R.anim.right_enter);
        view_flipper_allpalayer.setOutAnimation(this, R.anim.left_out);
        view_flipper_allpalayer.setAutoStart(true);
        view_flipper_allpalayer.isFlipping();
        view_flipper_allpalayer.setFlipInterval(5000);


        toolbar_landing_page = findViewById(R.id.toolBar_home_page);
        // Installing the toolbar as the support action bar gives getSupportActionBar() below a bar
        // to configure. It also routes the bar's menu and home clicks to onCreateOptionsMenu and
        // onOptionsItemSelected.
        setSupportActionBar(toolbar_landing_page);


        floatingActionButton = findViewById(R.id.fab_id_1);
        // The floating button and the drawer's more_new_apps item both open More_Apps.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), More_Apps.class);
                startActivity(intent);
            }
        });

        // Each listener builds an explicit Intent for one screen class and starts it from this
        // activity, so the home page stays on the back stack beneath it.
        btn_1 = findViewById(R.id.button_id_1);
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_1 = new Intent(getApplicationContext(), Amaa.class);
                startActivity(intent_1);
            }
        });

        btn_2 = findViewById(R.id.button_id_2);
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_2 = new Intent(getApplicationContext(), Amab.class);
                startActivity(intent_2);
            }
        });


        btn_3 = findViewById(R.id.button_id_3);
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_3 = new Intent(getApplicationContext(), Amac.class);
                startActivity(intent_3);
            }
        });


        btn_4 = findViewById(R.id.button_id_4);
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_4 = new Intent(getApplicationContext(), Amad.class);
                startActivity(intent_4);
            }
        });

        btn_5 = findViewById(R.id.button_id_5);
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_5 = new Intent(getApplicationContext(), Amae.class);
                startActivity(intent_5);
            }
        });



        btn_6 = findViewById(R.id.button_id_6);
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_6 = new Intent(getApplicationContext(), Amaf.class);
                startActivity(intent_6);
            }
        });



        btn_7 = findViewById(R.id.button_id_7);
        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_7 = new Intent(getApplicationContext(), Amag.class);
                startActivity(intent_7);
            }
        });


        btn_8 = findViewById(R.id.button_id_8);
        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_8 = new Intent(getApplicationContext(), Amah.class);
                startActivity(intent_8);
            }
        });


        btn_9 = findViewById(R.id.button_id_9);
        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_9 = new Intent(getApplicationContext(), Amai.class);
                startActivity(intent_9);
            }
        });

        btn_10 = findViewById(R.id.button_id_10);
        btn_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Intent intent_10 = new Intent(getApplicationContext(), Amaj.class);
                startActivity(intent_10);
            }
        });

        // The menu icon replaces the default up arrow. A tap on it arrives in
        // onOptionsItemSelected as android.R.id.home, which opens the drawer.
        ActionBar ab_landing_page = getSupportActionBar();
        ab_landing_page.setHomeAsUpIndicator(R.drawable.ic_menu);
        ab_landing_page.setDisplayHomeAsUpEnabled(true);

        drawerLayout_landing_page = findViewById(R.id.drawer_layout_landing_page);
        NavigationView navView_landing_page = findViewById(R.id.nav_view_landing_page);

        // When the layout has no navigation view, setupDrawerContent is skipped, and with it both
        // the item listener and the drawer toggle that method creates.
        if (navView_landing_page != null) {
            setupDrawerContent(navView_landing_page);
        }

    }

    /**
     * Wires the drawer's item clicks to their targets and attaches a toggle that keeps the toolbar
     * icon in step with the drawer. Both drawerLayout_landing_page and toolbar_landing_page must
     * already be set when this is called.
     */
    private void setupDrawerContent(NavigationView navigationView_landing_page) {
        navigationView_landing_page.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem_landing_page) {
                        // Marking the item checked highlights it in the drawer, and the true
                        // returned at the end keeps it shown as the selected item.
                        menuItem_landing_page.setChecked(true);

                        switch (menuItem_landing_page.getItemId()) {
                            case R.id.more_new_apps_nav_id:
                                Intent i_7 = new Intent(getApplicationContext(), More_Apps.class);
                                startActivity(i_7);
                                break;
                            case R.id.share_link_nav_id:

                                // The subject is the app name followed by a fixed " 3.21" suffix;
                                // the body is the store details URL built from the runtime package
                                // name.
                                String appLink = getString(R.string.app_name) + " 3.21";

                                Intent intentLink = new Intent(android.content.Intent.ACTION_SEND);
                                intentLink.setType("text/plain");
                                intentLink.putExtra(Intent.EXTRA_SUBJECT, appLink);
                                intentLink.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                                startActivity(Intent.createChooser(intentLink, "Sending App Link To"));
                                break;

                            case R.id.share_apk_nav_id:
                                // sourceDir is the path of the installed APK. It is sent through a
                                // chooser as a file URI with the package-archive MIME type.
                                ApplicationInfo api = getApplicationContext().getApplicationInfo();
                                String apkPath = api.sourceDir;
                                Intent intent_2_apk_share = new Intent(Intent.ACTION_SEND);
                                intent_2_apk_share.setType("application/vnd.android.package-archive");
                                intent_2_apk_share.putExtra(Intent.EXTRA_STREAM,
                                        Uri.fromFile(new File(apkPath)));
                                startActivity(Intent.createChooser(
                                        intent_2_apk_share, "Shareappby"));

                                break;

                            case R.id.privacy_policy_drawer:

                                Intent intent_policy_drawer = new Intent(getApplicationContext(), Privacy_policy.class);
                                startActivity(intent_policy_drawer);
                                break;

                            case R.id.rate_app_nav_id:
                                // The rate and update items open the same store URL, with the
                                // package id written out rather than taken from getPackageName().
                                Intent playStore_nav = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zalrenex.iq_lovesms_01"));
                                startActivity(playStore_nav);
                                break;

                            case R.id.update_this_app_nav_id:
                                Intent playStore_nav_2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zalrenex.iq_lovesms_01"));
                                startActivity(playStore_nav_2);
                                break;

                            case R.id.vip_studio_nav_id:
                                Intent playStore_nav_3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                                startActivity(playStore_nav_3);
                                break;

                            case R.id.love_sms_id_nav_1:
                                Intent intent_1_nav = new Intent(getApplicationContext(), Amaa.class);
                                startActivity(intent_1_nav);
                                break;
                            case R.id.love_sms_id_nav_2:
                                Intent intent_2_nav = new Intent(getApplicationContext(), Amab.class);
                                startActivity(intent_2_nav);
                                break;
                            case R.id.love_sms_id_nav_3:
                                Intent intent_3_nav = new Intent(getApplicationContext(), Amac.class);
                                startActivity(intent_3_nav);
                                break;

                            case R.id.love_sms_id_nav_4:
                                Intent intent_4_nav = new Intent(getApplicationContext(), Amad.class);
                                startActivity(intent_4_nav);
                                break;
                            case R.id.love_sms_id_nav_5:
                                Intent intent_5_nav = new Intent(getApplicationContext(), Amae.class);
                                startActivity(intent_5_nav);
                                break;

                            case R.id.love_sms_id_nav_6:
                                Intent intent_6_nav = new Intent(getApplicationContext(), Amaf.class);
                                startActivity(intent_6_nav);
                                break;
                            case R.id.love_sms_id_nav_7:
                                Intent intent_7_nav = new Intent(getApplicationContext(), Amag.class);
                                startActivity(intent_7_nav);
                                break;

                            case R.id.love_sms_id_nav_8:
                                Intent intent_8_nav = new Intent(getApplicationContext(), Amah.class);
                                startActivity(intent_8_nav);
                                break;
                            case R.id.love_sms_id_nav_9:
                                Intent intent_9_nav = new Intent(getApplicationContext(), Amai.class);
                                startActivity(intent_9_nav);
                                break;

                            case R.id.love_sms_id_nav_10:
                                Intent intent_10_nav = new Intent(getApplicationContext(), Amaj.class);
                                startActivity(intent_10_nav);
                                break;

                            // An unknown id starts nothing, but it still closes the drawer and
                            // returns true.
                            default:
                                break;

                        }

                        // Every case reaches this line, so the drawer is closed after the chosen
                        // activity starts and is shut when the user comes back.
                        drawerLayout_landing_page.closeDrawers();

                        return true;
                    }
                });

        // The app name serves as both the open and the close accessibility text. Registering the
        // toggle as a drawer listener lets it follow slide events, and syncState matches the icon
        // to the drawer's current open or closed state.
        ActionBarDrawerToggle mDrawerToggle_landing_page = new
                ActionBarDrawerToggle(
                this, drawerLayout_landing_page, toolbar_landing_page,
                R.string.app_name, R.string.app_name);
        drawerLayout_landing_page.addDrawerListener(mDrawerToggle_landing_page);
        mDrawerToggle_landing_page.syncState();


    }


//    Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu_landing_page) {
        getMenuInflater().inflate(R.menu.menu_home_page, menu_landing_page);
        // The checked item mirrors the process-wide default night mode, so after setNightMode
        // recreates the activity the newly chosen entry appears ticked. A mode outside these four
        // cases leaves no item checked.
        switch (AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_YES: {
                MenuItem item = menu_landing_page.findItem(R.id.menu_night_mode_night);
                item.setChecked(true);
                break;
            }
            case AppCompatDelegate.MODE_NIGHT_NO: {
                MenuItem item = menu_landing_page.findItem(R.id.menu_night_mode_day);
                item.setChecked(true);
                break;
            }
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM: {
                MenuItem item = menu_landing_page.findItem(R.id.menu_night_mode_system);
                item.setChecked(true);
                break;
            }
            case AppCompatDelegate.MODE_NIGHT_AUTO: {
                MenuItem item = menu_landing_page.findItem(R.id.menu_night_mode_auto);
                item.setChecked(true);
                break;
            }
        }

        // Returning true makes the inflated menu show.
        return true;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item_landing_page) {
        // Only the home case returns directly. The other handled items break and still pass
        // through to super.onOptionsItemSelected, whose result is returned.
        switch (item_landing_page.getItemId()) {

            case android.R.id.home:
                drawerLayout_landing_page.openDrawer(Gravity.START);
                return true;

            // Each night-mode entry stores its mode and rebuilds the activity through
            // setNightMode.
            case R.id.menu_night_mode_system:
                setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;

            case R.id.menu_night_mode_day:
                setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;

            case R.id.menu_night_mode_night:
                setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;

            case R.id.menu_night_mode_auto:
                setNightMode(AppCompatDelegate.MODE_NIGHT_AUTO);
                break;

            // This privacy entry opens a web page, while the drawer's privacy item opens the
            // Privacy_policy screen.
            case R.id.privacy_policy:
                Intent intent_1 =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://apps-publisher.example/privacy-policy.html"));
                startActivity(intent_1);
                break;

            case R.id.share_link_menu:
                String appLink = getString(R.string.app_name) + " 3.21";
                Intent intentLink = new Intent(android.content.Intent.ACTION_SEND);
                intentLink.setType("text/plain");
                intentLink.putExtra(Intent.EXTRA_SUBJECT, appLink);
                intentLink.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intentLink, "Sending App Link To"));
                break;

            // This is the same APK share as the drawer item: the installed APK path from sourceDir
            // goes out as a file URI.
            case R.id.shara_full_apk_menu:
                ApplicationInfo api_apk = getApplicationContext().getApplicationInfo();
                String apkPath_apk = api_apk.sourceDir;
                Intent intent_2_apk_share = new Intent(Intent.ACTION_SEND);
                intent_2_apk_share.setType("application/vnd.android.package-archive");
                intent_2_apk_share.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(apkPath_apk)));
                startActivity(Intent.createChooser(
                        intent_2_apk_share, "Shareappby"));
                break;

            case R.id.rate_menu:
                Intent playStore = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.zalrenex.iq_lovesms_01"));
                startActivity(playStore);
                break;

            case R.id.more_apps_menu:
                Intent playStore_menu = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(playStore_menu);
                break;

        }


        return super.onOptionsItemSelected(item_landing_page);
    }


//    night mode
    private void setNightMode(@AppCompatDelegate.NightMode int nightMode_landing_page) {
        // setDefaultNightMode is static and applies to the whole app process, so activities
        // created later pick it up; recreate() makes this running activity apply it now.
        AppCompatDelegate.setDefaultNightMode(nightMode_landing_page);

        // recreate() is called only on API 15 and above; on older versions the new mode shows once
        // the activity is next created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            recreate();
        }
    }




    /**
     * Back never calls super. With the drawer open it only closes the drawer; otherwise it shows a
     * cancelable dialog whose buttons exit, open the store page, or close this screen and open
     * More_Apps.
     */
    @Override
    public void onBackPressed() {
        // The builder is made before the drawer check, so when the drawer is open it is created
        // but never shown.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        alertDialogBuilder.setView(R.layout.dialog_bp);
        alertDialogBuilder.setCancelable(true);

        if (drawerLayout_landing_page.isDrawerOpen(GravityCompat.START)) {
            drawerLayout_landing_page.closeDrawer(GravityCompat.START);
        } else {

            alertDialogBuilder.setPositiveButton("EXIT ?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });


            alertDialogBuilder.setNegativeButton("Rate App", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent i_7 =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.zalrenex.iq_lovesms_01"));
                    startActivity(i_7);
                }
            });


            alertDialogBuilder.setNeutralButton("  More Apps", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // finish() runs before startActivity, so the home page is not on the back
                    // stack beneath More_Apps.
                    finish();
                    Intent intent_11 = new Intent(getApplicationContext(), More_Apps.class);
                    startActivity(intent_11);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }
    }




    /**
     * Subscribes this install to the "iq_lovesms01" topic so that messages sent to the topic are
     * delivered to the app.
     */
    public void core()
    {
        FirebaseMessaging.getInstance().subscribeToTopic("iq_lovesms01");
    }


}
