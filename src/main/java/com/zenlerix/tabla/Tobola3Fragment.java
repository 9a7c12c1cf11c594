/*
 * Runs a six-pad drum screen: each pad swaps to its pressed image and plays its own sample when
 * touched, then shows its normal image again when the touch ends. onCreateView builds one
 * SoundPool, loads six samples into it, finds the six pads and gives each one a touch listener.
 * The listeners share that pool and the six sample ids, and onDestroyView releases the pool when
 * the view goes. Pads 4 to 6 show the same images as pads 1 to 3 but play different samples.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Six pads, each playing one stoke sample while pressed and showing its pressed drawable until the
 * finger lifts.
 */
public class Tobola3Fragment extends Fragment {

    /**
     * Lives only between onCreateView and onDestroyView; each new view gets a new pool, and the
     * listeners read this field when they play.
     */
    private SoundPool sp;

    ImageView imageView_1;
    ImageView imageView_2;
    ImageView imageView_3;
    ImageView imageView_4;
    ImageView imageView_5;
    ImageView imageView_6;

    /**
     * Sound ids returned by SoundPool.load for pads 1 to 6 in order; play needs these ids, not the
     * raw resource ids.
     */
    private int drums_1;
    private int drums_2;
    private int drums_3;
    private int drums_4;
    private int drums_5;
    private int drums_6;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tobola3, container, false);

        // Up to 6 streams can sound at once, one for each pad. If a seventh play overlaps them,
        // the pool stops a stream to make room for it.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC,0);
        // Loading happens in the background, so a tap right after the view appears may come before
        // its sample is ready, and that tap stays silent.
        drums_1 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_1, 1);
        drums_2 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_2, 1);
        drums_3 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_3, 1);
        drums_4 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_4, 1);
        drums_5 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_5, 1);
        drums_6 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_6, 1);


        imageView_1 = view.findViewById(R.id.s_1);
        imageView_2 = view.findViewById(R.id.s_2);
        imageView_3 = view.findViewById(R.id.s_3);
        // The b_ pads become pads 4 to 6, and their listeners play drums_4 to drums_6.
        imageView_4 = view.findViewById(R.id.b_1);
        imageView_5 = view.findViewById(R.id.b_2);
        imageView_6 = view.findViewById(R.id.b_3);

        // Returning true on ACTION_DOWN makes this view the target of the gesture, so the later UP
        // or CANCEL reaches this listener and puts back the normal image.
        imageView_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // CANCEL is handled here as well as UP, so a touch taken over by a parent still
                // resets the image.
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    imageView_1.setImageResource(R.drawable.ic_bb_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    imageView_1.setImageResource(R.drawable.ic_bb_01);
                    // Left and right volume 1, priority 0, loop 0 (play once, no repeat) and rate
                    // 1 (normal speed). The sample is not stopped when the finger lifts.
                    sp.play(drums_1, 1, 1, 0, 0, 1);
                }
                else
                {
                    // Other actions, such as ACTION_MOVE, leave the image as it is and are not
                    // consumed.
                    return false;
                }
                return true;
            }
        });
        imageView_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    imageView_2.setImageResource(R.drawable.ic_bb_2);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    imageView_2.setImageResource(R.drawable.ic_bb_02);
                    sp.play(drums_2, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        imageView_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    imageView_3.setImageResource(R.drawable.ic_bb_3);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    imageView_3.setImageResource(R.drawable.ic_bb_03);
                    sp.play(drums_3, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        imageView_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    // Pad 4 uses pad 1's two images but sounds drums_4.
                    imageView_4.setImageResource(R.drawable.ic_bb_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    imageView_4.setImageResource(R.drawable.ic_bb_01);
                    sp.play(drums_4, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        imageView_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    imageView_5.setImageResource(R.drawable.ic_bb_2);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    imageView_5.setImageResource(R.drawable.ic_bb_02);
                    sp.play(drums_5, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        imageView_6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    imageView_6.setImageResource(R.drawable.ic_bb_3);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    imageView_6.setImageResource(R.drawable.ic_bb_03);
                    sp.play(drums_6, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        // After release the pool can no longer play, so a later tap needs the pool that the next
        // onCreateView builds.
        super.onDestroyView();
        // Each view builds its own pool, so the pool goes with the view.
        sp.release();
    }
}
