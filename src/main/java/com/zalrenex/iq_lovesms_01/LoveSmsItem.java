/*
 * Holds one entry as fixed values: LoveSmsPagerActivity builds it from its resource arrays, and a
 * detail fragment copies the values into its own fields in onCreateView when there is no saved
 * state.
 */
package com.zalrenex.iq_lovesms_01;

/**
 * One entry of a category: its title, meaning and body with their English counterparts, its
 * image and sound resources, and its 0-based position in the category.
 */
public class LoveSmsItem {
    private final String nm_bn, nm_bn_mn, nm_fazilat;
    private final String eng_nm, eng_meaning, eng_fazilat;
    /**
     * nm_img and audioID are resource ids; posInDataList is 0-based, and the fragments add 1
     * before showing it, so 0 shows 1.
     */
    private final int nm_img, posInDataList, audioID;

    /**
     * The pager passes title, meaning and body, then their English versions; swapping two String
     * arguments compiles but shows the wrong text.
     */
    public LoveSmsItem(String nm_bn, String nm_bn_mn, String nm_fazilat, String eng_nm,
                       String eng_meaning, String eng_fazilat, int nm_img, int posInDataList,
                       int audioID) {
        this.nm_bn = nm_bn;
        this.nm_bn_mn = nm_bn_mn;
        this.nm_fazilat = nm_fazilat;
        this.eng_nm = eng_nm;
        this.eng_meaning = eng_meaning;
        this.eng_fazilat = eng_fazilat;
        this.nm_img = nm_img;
        this.posInDataList = posInDataList;
        this.audioID = audioID;
    }

    public String getNm_bn() {
        return nm_bn;
    }

    public String getNm_bn_mn() {
        return nm_bn_mn;
    }

    public String getNm_fazilat() {
        return nm_fazilat;
    }

    public String getEng_nm() {
        return eng_nm;
    }

    public String getEng_meaning() {
        return eng_meaning;
    }

    public String getEng_fazilat() {
        return eng_fazilat;
    }

    public int getNm_img() {
        return nm_img;
    }

    public int getPosInDataList() {
        return posInDataList;
    }

    public int getAudioID() {
        return audioID;
    }
}
