/*
 * Gives the shared pager this category's image and arrays, and wraps each entry the pager builds
 * in a NameDetailFragmentEight page.
 */
package com.zalrenex.iq_lovesms_01;

import android.support.v4.app.Fragment;

/**
 * Propose SMS: pages through the category's entries in NameDetailFragmentEight.
 */
public class Amah extends LoveSmsPagerActivity {

    public Amah() {
        super(R.drawable.amah_image, R.array.amah_title, R.array.amah_meaning, R.array.amah_body,
                R.array.amah_eng_title, R.array.amah_eng_meaning, R.array.amah_eng_body);
    }

    @Override
    Fragment createPage(LoveSmsItem item) {
        // If setFragmentData is skipped, onCreateView without saved state reads a null entry.
        NameDetailFragmentEight fragment = new NameDetailFragmentEight();
        fragment.setFragmentData(item);
        return fragment;
    }
}
