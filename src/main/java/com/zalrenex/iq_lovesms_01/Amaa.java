/*
 * Gives LoveSmsPagerActivity one image and six string arrays; the pager turns each position into
 * an entry and asks createPage for its fragment.
 */
package com.zalrenex.iq_lovesms_01;

import android.support.v4.app.Fragment;

/**
 * Romantic SMS: pages through the category's entries in NameDetailFragmentOne.
 */
public class Amaa extends LoveSmsPagerActivity {

    public Amaa() {
        super(R.drawable.amaa_image, R.array.amaa_title, R.array.amaa_meaning, R.array.amaa_body,
                R.array.amaa_eng_title, R.array.amaa_eng_meaning, R.array.amaa_eng_body);
    }

    @Override
    Fragment createPage(LoveSmsItem item) {
        NameDetailFragmentOne fragment = new NameDetailFragmentOne();
        // The pager calls this before the page's onCreateView, which reads this entry.
        fragment.setFragmentData(item);
        return fragment;
    }
}
