/*
 * Configures the shared pager with this category's image and arrays; the base class builds an
 * entry per position and this class wraps it in NameDetailFragmentFive.
 */
package com.zalrenex.iq_lovesms_01;

import android.support.v4.app.Fragment;

/**
 * Birthday SMS: pages through the category's entries in NameDetailFragmentFive.
 */
public class Amae extends LoveSmsPagerActivity {

    public Amae() {
        // The same image id goes to every entry; only the text changes from page to page.
        super(R.drawable.amae_image, R.array.amae_title, R.array.amae_meaning, R.array.amae_body,
                R.array.amae_eng_title, R.array.amae_eng_meaning, R.array.amae_eng_body);
    }

    @Override
    Fragment createPage(LoveSmsItem item) {
        NameDetailFragmentFive fragment = new NameDetailFragmentFive();
        fragment.setFragmentData(item);
        return fragment;
    }
}
