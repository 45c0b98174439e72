/*
 * Hands the pager base class this category's image and six arrays, and shows each entry it builds
 * in a NameDetailFragmentFour.
 */
package com.zalrenex.iq_lovesms_01;

import android.support.v4.app.Fragment;

/**
 * Good Night SMS: pages through the category's entries in NameDetailFragmentFour.
 */
public class Amad extends LoveSmsPagerActivity {

    public Amad() {
        super(R.drawable.amad_image, R.array.amad_title, R.array.amad_meaning, R.array.amad_body,
                R.array.amad_eng_title, R.array.amad_eng_meaning, R.array.amad_eng_body);
    }

    @Override
    Fragment createPage(LoveSmsItem item) {
        // A new fragment per call; the FragmentStatePagerAdapter decides when pages are created
        // and dropped.
        NameDetailFragmentFour fragment = new NameDetailFragmentFour();
        fragment.setFragmentData(item);
        return fragment;
    }
}
