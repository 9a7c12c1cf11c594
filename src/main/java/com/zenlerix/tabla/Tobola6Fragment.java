/*
 * Five-zone drum: onCreateView inflates fragment_tobola6, loads five clips into one SoundPool and
 * attaches a touch listener to three LinearLayout body zones and two ImageView centre zones. Each
 * zone shows a pressed drawable and plays its clip on DOWN, and shows its idle drawable on UP or
 * CANCEL. Body zones swap their background, while centre zones swap their image. onDestroyView
 * releases the pool made for this view.
 */
package com.zenlerix.tabla;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class Tobola6Fragment extends Fragment {

    /**
     * Clip per zone: drums_1 for layout1, drums_2 for layout2, drums_3 for the left centre,
     * drums_4 for layout3 and drums_5 for the right centre.
     */
    private int drums_1, drums_2, drums_3, drums_4, drums_5;
    private SoundPool sp;

    /**
     * Background changes on a LinearLayout repaint only its own background, not any child views it
     * holds.
     */
    LinearLayout layout1, layout2, layout3;
    ImageView layoutCenterLeft, layoutCenterRight;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

         View view = inflater.inflate(R.layout.fragment_tobola6, container, false);

        // Six simultaneous streams on the music stream; a seventh overlapping hit displaces one
        // already playing.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

        // The IDs come back at once, but each clip becomes playable only after background
        // decoding, so early taps are silent.
        drums_1 = sp.load(getActivity().getApplicationContext(), R.raw.a_dholak_3, 1);
        drums_2 = sp.load(getActivity().getApplicationContext(), R.raw.a_dholak_01, 1);
        drums_3 = sp.load(getActivity().getApplicationContext(), R.raw.a_dholak_02, 1);
        drums_4 = sp.load(getActivity().getApplicationContext(), R.raw.a_dholak_03, 1);
        drums_5 = sp.load(getActivity().getApplicationContext(), R.raw.a_dholak_04, 1);

        // A missing ID in fragment_tobola6 gives null here and a crash at the matching
        // setOnTouchListener.
        layout1 = view.findViewById(R.id.bodi_id);
        layout2 = view.findViewById(R.id.laft_bodi_id);
        layoutCenterLeft = view.findViewById(R.id.laft_center_id);
        layout3 = view.findViewById(R.id.right_bodi_id);
        layoutCenterRight = view.findViewById(R.id.right_center_id);

        layout1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // UP or CANCEL resets the background, so a gesture taken over by a parent still
                // leaves the zone idle.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout1.setBackgroundResource(R.drawable.ic_dhol1);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout1.setBackgroundResource(R.drawable.ic_dhol01);
                    // Volume 1 on both sides, priority 0, no loop, normal rate; every tap opens a
                    // new stream.
                    sp.play(drums_1, 1, 1, 0, 0, 1);
                    return true;
                }
                // MOVE and unmasked pointer actions fall through here without sound.
                return false;
            }
        });

        layout2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout2.setBackgroundResource(R.drawable.ic_dhol3);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout2.setBackgroundResource(R.drawable.ic_dhol03);
                    sp.play(drums_2, 1, 1, 0, 0, 1);
                    return true;
                }
                return false;
            }
        });

        // Centre zones are ImageViews, so they change the image rather than the background.
        layoutCenterLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layoutCenterLeft.setImageResource(R.drawable.ic_dho_laftl);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layoutCenterLeft.setImageResource(R.drawable.ic_dho_laftl01);
                    sp.play(drums_3, 1, 1, 0, 0, 1);
                    return true;
                }
                return false;
            }
        });

        layout3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout3.setBackgroundResource(R.drawable.ic_dhol2);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout3.setBackgroundResource(R.drawable.ic_dhol02);
                    sp.play(drums_4, 1, 1, 0, 0, 1);
                    return true;
                }
                return false;
            }
        });

        // The right centre uses the same ic_dho_laftl pair as the left centre and differs only in
        // playing drums_5.
        layoutCenterRight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layoutCenterRight.setImageResource(R.drawable.ic_dho_laftl);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layoutCenterRight.setImageResource(R.drawable.ic_dho_laftl01);
                    sp.play(drums_5, 1, 1, 0, 0, 1);
                    return true;
                }
                // Anything other than DOWN, UP or CANCEL returns false and changes nothing.
                return false;
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view builds its own pool, so the pool goes with the view.
        sp.release();
    }
}
