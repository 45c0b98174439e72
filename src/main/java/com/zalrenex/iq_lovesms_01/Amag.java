/*
 * Connects this category's resources to LoveSmsPagerActivity; each position becomes an entry that
 * createPage shows in a NameDetailFragmentSeven.
 */
package com.zalrenex.iq_lovesms_01;

import android.support.v4.app.Fragment;

/**
 * Friendship SMS: pages through the category's entries in NameDetailFragmentSeven.
 */
public class Amag extends LoveSmsPagerActivity {

    public Amag() {
        // Arrays go title, meaning, body, then English; a swap compiles but shows the wrong text.
        super(R.drawable.amag_image, R.array.amag_title, R.array.amag_meaning, R.array.amag_body,
                R.array.amag_eng_title, R.array.amag_eng_meaning, R.array.amag_eng_body);
    }

    @Override
    Fragment createPage(LoveSmsItem item) {
        NameDetailFragmentSeven fragment = new NameDetailFragmentSeven();
        fragment.setFragmentData(item);
        return fragment;
    }
}
