/*
 * Binds one category's resources to the shared pager screen; LoveSmsPagerActivity reads the arrays
 * and createPage wraps each resulting entry in a NameDetailFragmentThree.
 */
package com.zalrenex.iq_lovesms_01;

import android.support.v4.app.Fragment;

/**
 * Good Morning SMS: pages through the category's entries in NameDetailFragmentThree.
 */
public class Amac extends LoveSmsPagerActivity {

    public Amac() {
        // The title array sets the page count, so every other array needs at least that many
        // items.
        super(R.drawable.amac_image, R.array.amac_title, R.array.amac_meaning, R.array.amac_body,
                R.array.amac_eng_title, R.array.amac_eng_meaning, R.array.amac_eng_body);
    }

    @Override
    Fragment createPage(LoveSmsItem item) {
        NameDetailFragmentThree fragment = new NameDetailFragmentThree();
        fragment.setFragmentData(item);
        return fragment;
    }
}
