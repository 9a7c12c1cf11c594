/*
 * Wires six image pads to six raw clips so that a touch plays a drum sound, using a SoundPool that
 * is created and released with the fragment's view. Inside onCreateView the layout is inflated,
 * the pool is built and filled, and only then are the pads found and given listeners, so the
 * fields the listeners use are already set. A touch-down switches a pad to its held drawable and
 * plays the matching clip, and a touch-up or cancel switches it back. onDestroyView frees the
 * pool, and the next onCreateView loads everything into a new one.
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

public class Style5Fragment extends Fragment {

    /**
     * Pads 1 to 3 are looked up from s_1 to s_3 and pads 4 to 6 from b_1 to b_3 on every inflate.
     */
    ImageView imageView_1,imageView_2,imageView_3,imageView_4,imageView_5,imageView_6;
    /**
     * Valid only between onCreateView, which creates it, and onDestroyView, which releases it.
     */
    private SoundPool sp;
    /**
     * IDs from load, meaningful only to the pool in sp; the listener on imageView_n plays drums_n.
     */
    private int drums_1,drums_2,drums_3,drums_4,drums_5,drums_6;
    public Style5Fragment() {
        // Required empty public constructor
    }

    /**
     * The root is inflated without attaching it, since the host adds it to the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_style5, container, false);
        // A six-stream limit matches the six pads; if a seventh play overlaps, the pool stops a
        // running stream to make room. The quality argument is 0.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC,0);

        // Pads 1 to 3 load f_r6, f_r4 and f_r5 in that order. Decoding continues after load
        // returns, and playing a clip before it is ready returns 0 and makes no sound.
        drums_1 = sp.load(getActivity().getApplicationContext(), R.raw.f_r6, 1);
        drums_2 = sp.load(getActivity().getApplicationContext(), R.raw.f_r4, 1);
        drums_3 = sp.load(getActivity().getApplicationContext(), R.raw.f_r5, 1);

        // Pads 4 to 6 load f_r2, f_r1 and f_r3 in that order.
        drums_4 = sp.load(getActivity().getApplicationContext(), R.raw.f_r2, 1);
        drums_5 = sp.load(getActivity().getApplicationContext(), R.raw.f_r1, 1);
        drums_6 = sp.load(getActivity().getApplicationContext(), R.raw.f_r3, 1);

        // The listener setup below uses each result without a null check, so fragment_style5 must
        // define all six ids.
        imageView_1 = view.findViewById(R.id.s_1);
        imageView_2 = view.findViewById(R.id.s_2);
        imageView_3 = view.findViewById(R.id.s_3);

        imageView_4 = view.findViewById(R.id.b_1);
        imageView_5 = view.findViewById(R.id.b_2);
        imageView_6 = view.findViewById(R.id.b_3);

        // A true return on ACTION_DOWN claims the gesture, so the later UP or CANCEL that restores
        // the resting drawable is delivered here.
        imageView_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Actions are compared without masking, so a second finger's pointer-down on the
                // same pad matches neither branch and plays nothing. CANCEL, which is sent when a
                // parent intercepts the gesture, resets the image just as UP does.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageView_1.setImageResource(R.drawable.ic_bb_1);
                    return true;
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView_1.setImageResource(R.drawable.ic_bb_01);
                    // Full volume on both channels, priority 0, one play-through and normal rate;
                    // each tap starts its own stream, so rapid taps overlap up to six.
                    sp.play(drums_1,1,1,0,0,1);
                    return true;
                }
                // Any other action, such as a move, is left to the view's default touch handling.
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


        // The bottom row reuses the top row's drawables, so pads 1 and 4 look the same and differ
        // only in sound.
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
        // This view is returned unattached, and the host places it in the container.
        return  view;
    }

    @Override
    public void onDestroyView() {
        // Once the pool below is released, the IDs in drums_1 to drums_6 play nothing until a new
        // view loads the clips again.
        super.onDestroyView();
        // Each view builds its own pool, so the pool goes with the view.
        sp.release();
    }
}
