/*
 * Supplies one image and six arrays to LoveSmsPagerActivity; it shows each entry in
 * NameDetailFragmentTwo, the same page type Amab uses.
 */
package com.zalrenex.iq_lovesms_01;

import android.support.v4.app.Fragment;

/**
 * Sad Love SMS: pages through the category's entries in NameDetailFragmentTwo.
 */
public class Amaj extends LoveSmsPagerActivity {

    public Amaj() {
        super(R.drawable.amaj_image, R.array.amaj_title, R.array.amaj_meaning, R.array.amaj_body,
                R.array.amaj_eng_title, R.array.amaj_eng_meaning, R.array.amaj_eng_body);
    }

    @Override
    Fragment createPage(LoveSmsItem item) {
        // Position comes from the adapter, so the item's number matches its page.
        NameDetailFragmentTwo fragment = new NameDetailFragmentTwo();
        fragment.setFragmentData(item);
        return fragment;
    }
}
