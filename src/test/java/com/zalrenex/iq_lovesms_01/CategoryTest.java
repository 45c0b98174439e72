/*
 * Robolectric tests of the category screens that the home page opens. open() clicks a home button,
 * takes the intent that click started and builds that category activity from it. page() moves the
 * activity's ViewPager to an entry and returns that entry's fragment view. The tests check each
 * entry against the string arrays named after the lowercased class name, check that the share
 * button sends the title and plays a sound on one player that is released on destroy, and check
 * that a recreated activity shows the same entry. The tests share HomePageTest's CATEGORIES,
 * BUTTONS, next and idle.
 */
package com.zalrenex.iq_lovesms_01;

import static com.zalrenex.iq_lovesms_01.HomePageTest.CATEGORIES;
import static com.zalrenex.iq_lovesms_01.HomePageTest.idle;
import static com.zalrenex.iq_lovesms_01.HomePageTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void startApp() {
        HomePageTest.startFirebase();
    }

    /**
     * Opens a category as Home_page's button does. One home page serves a test: each keeps a
     * flipping banner going.
     */
    private static ActivityController<? extends Activity> open(Home_page home, int category) {
        // BUTTONS[i] and CATEGORIES[i] pair by index, so this click must start
        // CATEGORIES[category].
        home.findViewById(HomePageTest.BUTTONS[category]).performClick();
        // next pops the intent the click recorded, so the screen is built with the same extras the
        // button put in.
        Intent intent = next(home);
        // asSubclass is needed because CATEGORIES holds Class<?>; setup takes the activity through
        // create, start and resume.
        return Robolectric.buildActivity(CATEGORIES[category].asSubclass(Activity.class), intent)
                .setup();
    }

    /** Pages to the entry and returns its view. */
    private static View page(Activity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.love_sms_pager_id);
        // false jumps without a smooth scroll, and idle(0) then runs the main-looper work that
        // attaches the fragment and builds its view.
        pager.setCurrentItem(position, false);
        idle(0);
        // The adapter hands back the fragment at this position, and its view is what the caller
        // reads.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String[] array(Activity screen, String name) {
        Resources resources = screen.getResources();
        // The name is looked up at run time so the test can build it from a class name; an unknown
        // name gives identifier 0, and getStringArray then throws Resources.NotFoundException.
        return resources.getStringArray(
                resources.getIdentifier(name, "array", screen.getPackageName()));
    }

    @Test
    public void eachCategoryPagesThroughItsOwnEntries() throws InterruptedException {
        Home_page home = Robolectric.buildActivity(Home_page.class).setup().get();
        for (int category = 0; category < CATEGORIES.length; category++) {
            Activity screen = open(home, category).get();
            // For example, Amab gives "amab", so the arrays read are amab_title, amab_meaning and
            // amab_body.
            String key = CATEGORIES[category].getSimpleName().toLowerCase();
            String[] titles = array(screen, key + "_title");
            String[] meanings = array(screen, key + "_meaning");
            String[] bodies = array(screen, key + "_body");
            // The pager holds one page per title.
            assertEquals(titles.length, ((ViewPager) screen.findViewById(R.id.love_sms_pager_id))
                    .getAdapter().getCount());
            for (int position = 0; position < 2; position++) {
                View page = page(screen, position);
                // number_detail counts from one, so position 0 shows "1".
                assertEquals(String.valueOf(position + 1), text(page, R.id.number_detail));
                assertEquals(titles[position], text(page, R.id.long_title_id_1));
                assertEquals(meanings[position], text(page, R.id.number_of_number_id_1));
                assertEquals(bodies[position], text(page, R.id.full_body_id_1));
                // Glide decodes the image on its own threads before it posts it to the view.
                ImageView image = page.findViewById(R.id.parallaxID);
                // This polls at most 100 times, 50 ms apart, which is about five seconds. After
                // each sleep it runs the looper so the posted image can reach the view, and it
                // stops early once a drawable is set.
                for (int wait = 0; image.getDrawable() == null && wait < 100; wait++) {
                    Thread.sleep(50);
                    idle(0);
                }
                assertNotNull(image.getDrawable());
            }
        }
    }

    @Test
    public void shareButtonPlaysTheSoundAndSharesTheTitle() {
        Home_page home = Robolectric.buildActivity(Home_page.class).setup().get();
        // Registers the raw love_tone resource URI with a 200 ms duration and no preparation
        // delay, so shadow players given that source can prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://" + home.getPackageName() + "/" + R.raw.love_tone),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Keeps the shadow of every MediaPlayer created from here on, for live() to inspect.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        // Amaa..Amah show the eight detail fragment classes.
        for (int category = 0; category < 8; category++) {
            ActivityController<? extends Activity> controller = open(home, category);
            Activity screen = controller.get();
            // Shares from the second entry, position 1.
            View page = page(screen, 1);
            for (int tap = 0; tap < 2; tap++) {
                page.findViewById(R.id.fab_share_id).performClick();
                // Each tap must start its own ACTION_SEND; popping it here keeps the second tap's
                // intent separate from the first.
                Intent send = next(screen);
                assertEquals(Intent.ACTION_SEND, send.getAction());
                assertEquals("text/plain", send.getType());
                assertEquals(text(page, R.id.long_title_id_1)
                                + screen.getString(R.string.packagen_ame_99_name_of_allah),
                        send.getStringExtra(Intent.EXTRA_TEXT));
            }
            // The second tap plays the sound again on a single live player.
            assertEquals(Collections.singletonList(ShadowMediaPlayer.State.STARTED), live(players));
            // After pause, stop and destroy, no player may be left unreleased.
            controller.pause().stop().destroy();
            assertEquals(Collections.emptyList(), live(players));
        }
    }

    /** The states of the players not yet released. */
    private static List<ShadowMediaPlayer.State> live(List<ShadowMediaPlayer> players) {
        List<ShadowMediaPlayer.State> states = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            // END is the state a player reaches after release(), so only players still holding
            // resources are counted.
            if (player.getState() != ShadowMediaPlayer.State.END) {
                states.add(player.getState());
            }
        }
        return states;
    }

    @Test
    public void aRecreatedDetailFragmentShowsTheSameEntry() {
        // Amab is built directly, without Home_page and with no launch intent.
        ActivityController<Amab> controller = Robolectric.buildActivity(Amab.class).setup();
        View before = page(controller.get(), 1);
        // recreate tears the activity down and rebuilds it, so the pager's fragments come back
        // from saved state.
        controller.recreate();
        idle(0);
        View after = page(controller.get(), 1);
        assertEquals("2", text(after, R.id.number_detail));
        for (int id : new int[] {R.id.long_title_id_1, R.id.number_of_number_id_1, R.id.full_body_id_1}) {
            // before still holds the old instance's view, so its text is compared with the rebuilt
            // one.
            assertEquals(text(before, id), text(after, id));
        }
    }
}
