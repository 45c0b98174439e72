/*
 * Supplies the pager base class with this category's image and arrays; each page it builds is a
 * NameDetailFragmentTwo holding one entry.
 */
package com.zalrenex.iq_lovesms_01;

import android.support.v4.app.Fragment;

/**
 * Miss You SMS: pages through the category's entries in NameDetailFragmentTwo.
 */
public class Amab extends LoveSmsPagerActivity {

    public Amab() {
        // Keep this order: the base class reads the arrays by index 0 to 5.
        super(R.drawable.amab_image, R.array.amab_title, R.array.amab_meaning, R.array.amab_body,
                R.array.amab_eng_title, R.array.amab_eng_meaning, R.array.amab_eng_body);
    }

    @Override
    Fragment createPage(LoveSmsItem item) {
        NameDetailFragmentTwo fragment = new NameDetailFragmentTwo();
        fragment.setFragmentData(item);
        return fragment;
    }
}
