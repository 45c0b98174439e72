/*
 * Presents a single entry's details, with a header image, a number, a title, a meaning and a
 * longer text. It reads them from a LoveSmsItem set through setFragmentData, or from the saved
 * Bundle when Android recreates the fragment. onSaveInstanceState writes the copied values so the
 * next onCreateView can restore them. Tapping the floating button plays the entry's audio and
 * opens a text share of the title.
 */
package com.zalrenex.iq_lovesms_01;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Detail page for one entry. Its content comes from setFragmentData on first creation and from the
 * saved Bundle after recreation.
 */
public class NameDetailFragmentSix extends Fragment {

  /**
   * Local copies of the entry's texts, kept so they can be saved without dataObj.
   */
  String name_in_frag, meaning_of_nm, bn_fazilat, nm_in_eng, eng_nm_meaning, eng_nm_fazilat;
  LoveSmsItem dataObj;
  /**
   * Resource ids for the image and audio, plus the one-based number shown on screen.
   */
  int imgID, num_details, audioID;
  FloatingActionButton fab_btn;
  /**
   * Created on demand by the click listener and released in onDestroy.
   */
  private MediaPlayer share_sound;

  @Override
  public  @Nullable
  View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragmentsha_2, container, false);

    fab_btn = view.findViewById(R.id.fab_share_id);
    Animation animation_button_audio_1 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
    fab_btn.setAnimation(animation_button_audio_1);
    fab_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The first click creates the player from audioID, and later clicks reuse it.
        if (share_sound == null) {
          share_sound = MediaPlayer.create(getActivity(), audioID);
        }
        share_sound.start();

        if (share_sound.isPlaying()) {
          share_sound.seekTo(0);
        } else {
          share_sound.start();
        }
        // The share payload is the title with a fixed string resource appended, sent as text/plain
        // via ACTION_SEND.
        Intent shareBookmark = new Intent();
        shareBookmark.setAction(Intent.ACTION_SEND);
        shareBookmark.putExtra(Intent.EXTRA_TEXT, name_in_frag + getString(R.string.packagen_ame_99_name_of_allah));
        shareBookmark.setType("text/plain");
        startActivity(shareBookmark);

        Animation animation_button_audio_1 = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        fab_btn.setAnimation(animation_button_audio_1);
      }
    });

    TextView numb_details = view.findViewById(R.id.number_detail);
    TextView meaning = view.findViewById(R.id.number_of_number_id_1);
    TextView nm = view.findViewById(R.id.long_title_id_1);
    TextView fazilat = view.findViewById(R.id.full_body_id_1);

    // Restoring from the Bundle uses the same keys that onSaveInstanceState writes.
    if (savedInstanceState != null) {
      name_in_frag = savedInstanceState.getString("bnNm");
      meaning_of_nm = savedInstanceState.getString("bnMn");
      bn_fazilat = savedInstanceState.getString("bnFazilat");
      nm_in_eng = savedInstanceState.getString("enNm");
      eng_nm_meaning = savedInstanceState.getString("enMn");
      eng_nm_fazilat = savedInstanceState.getString("enFazilat");
      imgID = savedInstanceState.getInt("img_id");
      num_details = savedInstanceState.getInt("item_pos");
      audioID = savedInstanceState.getInt("audioID");

    } else {
      // dataObj comes only from setFragmentData. If that call has not happened, this throws a
      // NullPointerException.
      name_in_frag = dataObj.getNm_bn();
      meaning_of_nm = dataObj.getNm_bn_mn();
      bn_fazilat = dataObj.getNm_fazilat();
      nm_in_eng = dataObj.getEng_nm();
      eng_nm_meaning = dataObj.getEng_meaning();
      eng_nm_fazilat = dataObj.getEng_fazilat();
      imgID = dataObj.getNm_img();
      // Converts the zero-based list position to a display number, for example 0 becomes 1. The
      // saved value already includes the increment.
      num_details = dataObj.getPosInDataList() + 1;
      audioID = dataObj.getAudioID();
    }

    ImageView paralaxImg = view.findViewById(R.id.parallaxID);
    // Loads the drawable resource id into the header image.
    Glide.with(this)
        .load(imgID).into(paralaxImg);

    numb_details.setText(String.valueOf(num_details));
    nm.setText(name_in_frag);
    meaning.setText(meaning_of_nm);
    fazilat.setText(bn_fazilat);

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // share_sound is null when the button was never clicked, so release runs only for a created
    // player.
    if (share_sound != null) {
      share_sound.release();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The values saved here are exactly those read back in onCreateView's restore branch.
    outState.putInt("img_id", imgID);
    outState.putString("bnNm", name_in_frag);
    outState.putString("bnMn", meaning_of_nm);
    outState.putString("bnFazilat", bn_fazilat);
    outState.putString("enNm", nm_in_eng);
    outState.putString("enMn", eng_nm_meaning);
    outState.putString("enFazilat", eng_nm_fazilat);
    outState.putInt("item_pos", num_details);
    outState.putInt("audioID", audioID);
  }

  /**
   * Stores the item for onCreateView, which copies its fields when the view is first built.
   */
  void setFragmentData(LoveSmsItem obj) {
    dataObj = obj;
  }
}
