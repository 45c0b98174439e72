package com.zalrenex.iq_lovesms_01;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * A category screen (Amaa to Amaj): pages through the category's entries, one detail fragment a
 * page. The entries come from six string arrays of the same length: title, meaning and body, then
 * their English counterparts.
 */
public abstract class LoveSmsPagerActivity extends AppCompatActivity {

    private final int imageId;
    private final int[] arrayIds;

    LoveSmsPagerActivity(int imageId, int... arrayIds) {
        this.imageId = imageId;
        this.arrayIds = arrayIds;
    }

    /**
     * Creates the category's detail fragment and hands it its entry with setFragmentData.
     */
    abstract Fragment createPage(LoveSmsItem item);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_sms_pager);

        final String[][] fields = new String[arrayIds.length][];
        for (int i = 0; i < arrayIds.length; i++) {
            fields[i] = getResources().getStringArray(arrayIds[i]);
        }

        ViewPager pager = findViewById(R.id.love_sms_pager_id);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return createPage(new LoveSmsItem(fields[0][position], fields[1][position],
                        fields[2][position], fields[3][position], fields[4][position],
                        fields[5][position], imageId, position, R.raw.love_tone));
            }

            @Override
            public int getCount() {
                return fields[0].length;
            }
        });
    }
}
