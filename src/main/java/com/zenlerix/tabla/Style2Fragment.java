/*
 * Turns six image pads into a touch drum kit: onCreateView inflates the layout, builds one
 * SoundPool, loads six raw clips into it and attaches a touch listener to each pad. The pool and
 * the six sound IDs are fields that the listeners read, and they are assigned before any listener
 * is attached, so a listener never sees them unset. Pressing a pad swaps in its held drawable and
 * plays its clip, and lifting or cancelling puts the resting drawable back. onDestroyView releases
 * the pool, and the next onCreateView builds a new one.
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

import androidx.fragment.app.Fragment;

public class Style2Fragment extends Fragment {

    /**
     * Pads 1 to 3 come from the s_ ids and pads 4 to 6 from the b_ ids; all six are reassigned on
     * every onCreateView.
     */
    ImageView imageView_1,imageView_2,imageView_3,imageView_4,imageView_5,imageView_6;
    private SoundPool sp;
    /**
     * Sound IDs returned by SoundPool.load; each one is valid only for the pool in sp that issued
     * it, and drums_n is played by imageView_n.
     */
    private int drums_1,drums_2,drums_3,drums_4,drums_5,drums_6;

    public Style2Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_style2, container, false);
        // Six streams lets all six pads sound at the same time; a play beyond that limit makes the
        // pool stop one of the streams already playing to make room. The last argument is the
        // quality value, passed as 0.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC,0);

        // load returns an ID at once and decodes in the background; play on an ID whose clip is
        // not ready yet returns 0 and makes no sound. Each of the six loads uses priority 1.
        drums_1 = sp.load(getActivity().getApplicationContext(), R.raw.b_s_big_big, 1);
        drums_2 = sp.load(getActivity().getApplicationContext(), R.raw.b_s_big_out, 1);
        drums_3 = sp.load(getActivity().getApplicationContext(), R.raw.b_s_big_cen, 1);

        drums_4 = sp.load(getActivity().getApplicationContext(), R.raw.b_a_big_big, 1);
        drums_5 = sp.load(getActivity().getApplicationContext(), R.raw.b_a_big_out, 1);
        drums_6 = sp.load(getActivity().getApplicationContext(), R.raw.b_a_big_cen, 1);

        // Lookups run on the inflated root, so the ids resolve inside this fragment's own layout;
        // the layout must contain all six ids, because each result is used below without a null
        // check.
        imageView_1 = view.findViewById(R.id.s_1);
        imageView_2 = view.findViewById(R.id.s_2);
        imageView_3 = view.findViewById(R.id.s_3);

        imageView_4 = view.findViewById(R.id.b_1);
        imageView_5 = view.findViewById(R.id.b_2);
        imageView_6 = view.findViewById(R.id.b_3);

        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener,
        // which is what lets the later UP or CANCEL restore the resting image.
        imageView_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is compared unmasked, so a second finger landing on the same pad
                // arrives as a pointer-down value that matches neither branch and plays nothing.
                // CANCEL is treated like UP so that a gesture taken over by a parent view still
                // resets the image.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageView_1.setImageResource(R.drawable.ic_bb_1);
                    return true;
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView_1.setImageResource(R.drawable.ic_bb_01);
                    // Full left and right volume, priority 0, loop 0 for one play-through and rate
                    // 1 for normal speed; the stream ID is not kept, so quick repeat taps overlap
                    // until the six-stream limit.
                    sp.play(drums_1,1,1,0,0,1);
                    return true;
                }
                // Moves and any other actions go on to the view's own onTouchEvent.
                return false;
            }
        });
        imageView_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageView_2.setImageResource(R.drawable.ic_bb_2);
                    return true;
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView_2.setImageResource(R.drawable.ic_bb_02);
                    sp.play(drums_2,1,1,0,0,1);

                    return true;
                }
                return false;
            }
        });


        imageView_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageView_3.setImageResource(R.drawable.ic_bb_3);
                    return true;
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView_3.setImageResource(R.drawable.ic_bb_03);
                    sp.play(drums_3,1,1,0,0,1);

                    return true;
                }
                return false;
            }
        });


        // Pads 4 to 6 reuse the drawables of pads 1 to 3, so the two rows differ only in the clip
        // each one plays.
        imageView_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageView_4.setImageResource(R.drawable.ic_bb_1);
                    return true;
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView_4.setImageResource(R.drawable.ic_bb_01);
                    sp.play(drums_4,1,1,0,0,1);

                    return true;
                }
                return false;
            }
        });


        imageView_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageView_5.setImageResource(R.drawable.ic_bb_2);
                    return true;
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView_5.setImageResource(R.drawable.ic_bb_02);
                    sp.play(drums_5,1,1,0,0,1);

                    return true;
                }
                return false;
            }
        });


        imageView_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageView_6.setImageResource(R.drawable.ic_bb_3);
                    return true;
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView_6.setImageResource(R.drawable.ic_bb_03);
                    sp.play(drums_6,1,1,0,0,1);

                    return true;
                }
                return false;
            }
        });

        // inflate was called with attachToRoot false because the fragment's host adds the returned
        // view to the container itself.
        return  view;
    }

    @Override
    public void onDestroyView() {
        // After the release below, the IDs still held in drums_1 to drums_6 play nothing until
        // onCreateView loads the clips again into a new pool.
        super.onDestroyView();
        // Each view builds its own pool, so the pool goes with the view.
        sp.release();
    }
}
