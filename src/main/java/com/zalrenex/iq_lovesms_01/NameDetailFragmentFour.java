/*
 * Shows the details of one LoveSmsItem in the fragmentsha_2 layout: its one-based number, name,
 * meaning and fazilat text, plus an image loaded with Glide. The fields are filled in one of two
 * ways. On first creation they come from the object passed to setFragmentData. After recreation
 * they come from the Bundle that onSaveInstanceState wrote, using the same keys. A floating button
 * plays the item's audio and opens a text share chooser. The MediaPlayer it uses is created on the
 * first click and released in onDestroy. The English fields are saved and restored but never
 * displayed.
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

public class NameDetailFragmentFour extends Fragment {
    int imgID;
    String name_in_frag,meaning_of_nm,bn_fazilat;
    /**
     * One-based number shown to the user, not the raw list position.
     */
    int num_details;
    LoveSmsItem dataObj;
    String nm_in_eng,eng_nm_meaning,eng_nm_fazilat;
    /**
     * Stays null until the first button click, so onDestroy must check for null before releasing
     * it.
     */
    private MediaPlayer share_sound;
    FloatingActionButton fab_btn;
    int audioID;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmentsha_2, container, false);

        fab_btn = view.findViewById(R.id.fab_share_id);
        //FLOATING BUTTON ZOOM IN ANIMATION START HERE
        Animation animation_button_audio_1 = AnimationUtils.loadAnimation(getContext(),R.anim.zoom_in);
        // Plays the zoom-in animation on the button as the view first appears.
        fab_btn.setAnimation(animation_button_audio_1);
        //FLOATING BUTTON ZOOM IN ANIMATION END HERE


        fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the player once from audioID, and later clicks reuse it.
                if(share_sound == null){
                    share_sound = MediaPlayer.create(getActivity(),audioID);
                }
                share_sound.start();
                // A player that reports it is playing is rewound to the beginning, so each click
                // plays the sound from the start; otherwise start is called a second time.
                if(share_sound.isPlaying()){
                    share_sound.seekTo(0);
                }else {
                    share_sound.start();
                }



                // An implicit ACTION_SEND with type text/plain lets the user choose any app that
                // accepts shared text; the text is the shown name with a string resource appended.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT,name_in_frag + getString(R.string.packagen_ame_99_name_of_allah));
                intent.setType("text/plain");
                startActivity(intent);

                //FLOATING BUTTON ZOOM IN ANIMATION START HERE
                Animation animation_button_audio_1 = AnimationUtils.loadAnimation(getContext(),R.anim.zoom_in);
                // Replays the zoom-in animation after each share tap.
                fab_btn.setAnimation(animation_button_audio_1);
                //FLOATING BUTTON ZOOM IN ANIMATION END HERE
            }
        });


        TextView numb_details = view.findViewById(R.id.number_detail);
        TextView meaning = view.findViewById(R.id.number_of_number_id_1);
        TextView nm = view.findViewById(R.id.long_title_id_1);
        TextView fazilat = view.findViewById(R.id.full_body_id_1);


        // restore saved state if there is one, otherwise read from the data object
        if(savedInstanceState != null){
            name_in_frag = savedInstanceState.getString("bnNm");
            meaning_of_nm =  savedInstanceState.getString("bnMn");
            bn_fazilat = savedInstanceState.getString("bnFazilat");
            nm_in_eng =  savedInstanceState.getString("enNm");
            eng_nm_meaning = savedInstanceState.getString("enMn");
            eng_nm_fazilat =  savedInstanceState.getString("enFazilat");
            // These keys must match the ones written in onSaveInstanceState, or the value reads
            // back as null or 0.
            imgID = savedInstanceState.getInt("img_id");
            num_details = savedInstanceState.getInt("item_pos");

            audioID = savedInstanceState.getInt("audioID");

        }else{
            // On first creation setFragmentData must have been called, or dataObj is null here.
            name_in_frag = dataObj.getNm_bn();
            meaning_of_nm= dataObj.getNm_bn_mn();
            bn_fazilat = dataObj.getNm_fazilat();
            nm_in_eng = dataObj.getEng_nm();
            eng_nm_meaning = dataObj.getEng_meaning();
            eng_nm_fazilat = dataObj.getEng_fazilat();
            imgID  = dataObj.getNm_img();
            // Turns the zero-based list position into a one-based label, e.g. position 0 is shown
            // as "1".
            num_details = dataObj.getPosInDataList()+1;

            audioID = dataObj.getAudioID();

        }



        ImageView paralaxImg = view.findViewById(R.id.parallaxID);


        //Image-Load-Library(GLIDE) BEGIN
        Glide.with(this).load(imgID).into(paralaxImg);
        //Image-Load-Library(GLIDE) END


        numb_details.setText(String.valueOf(num_details));
        nm.setText(name_in_frag);
        meaning.setText(meaning_of_nm);
        fazilat.setText(bn_fazilat);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(share_sound != null){
            // Frees the player's native resources when the fragment is destroyed.
            share_sound.release();
        }
    }

    // saves the shown values so onCreateView can restore them
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves every copied field, including the hidden English ones, so a recreated fragment no
        // longer needs dataObj.
        outState.putInt("img_id",imgID);
        outState.putString("bnNm",name_in_frag);
        outState.putString("bnMn",meaning_of_nm);
        outState.putString("bnFazilat",bn_fazilat);
        outState.putString("enNm",nm_in_eng);
        outState.putString("enMn",eng_nm_meaning);
        outState.putString("enFazilat",eng_nm_fazilat);
        outState.putInt("item_pos",num_details);
        outState.putInt("audioID",audioID);

    }

    // sets the data item this fragment shows
    void setFragmentData(LoveSmsItem data){
        // Only stores the reference; the values are copied out in the next onCreateView, and
        // dataObj itself is not saved in the state Bundle.
        this.dataObj = data;
    }
}
