/*
 * Passes one image and six arrays to the pager base class, whose adapter builds each entry and
 * calls createPage to show it in NameDetailFragmentSix.
 */
package com.zalrenex.iq_lovesms_01;

import android.support.v4.app.Fragment;

/**
 * Sorry SMS: pages through the category's entries in NameDetailFragmentSix.
 */
public class Amaf extends LoveSmsPagerActivity {

    public Amaf() {
        super(R.drawable.amaf_image, R.array.amaf_title, R.array.amaf_meaning, R.array.amaf_body,
                R.array.amaf_eng_title, R.array.amaf_eng_meaning, R.array.amaf_eng_body);
    }

    @Override
    Fragment createPage(LoveSmsItem item) {
        // The fragment keeps only the reference until onCreateView copies its fields.
        NameDetailFragmentSix fragment = new NameDetailFragmentSix();
        fragment.setFragmentData(item);
        return fragment;
    }
}
