/*
 * Feeds this category's image and arrays to the pager base class and reuses NameDetailFragmentOne
 * for its pages, the same fragment type Amaa uses.
 */
package com.zalrenex.iq_lovesms_01;

import android.support.v4.app.Fragment;

/**
 * Valentine SMS: pages through the category's entries in NameDetailFragmentOne.
 */
public class Amai extends LoveSmsPagerActivity {

    public Amai() {
        // Each array needs at least as many items as the title array, since the title array sets
        // the page count.
        super(R.drawable.amai_image, R.array.amai_title, R.array.amai_meaning, R.array.amai_body,
                R.array.amai_eng_title, R.array.amai_eng_meaning, R.array.amai_eng_body);
    }

    @Override
    Fragment createPage(LoveSmsItem item) {
        NameDetailFragmentOne fragment = new NameDetailFragmentOne();
        fragment.setFragmentData(item);
        return fragment;
    }
}
