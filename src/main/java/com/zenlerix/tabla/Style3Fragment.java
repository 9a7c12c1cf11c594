/*
 * Builds a six-pad drum screen in which every pad plays its own raw clip from a SoundPool that
 * lives only as long as the fragment's view. onCreateView inflates the layout, creates the pool,
 * loads the six clips, and then binds pads and listeners, so the pool and IDs exist before any
 * touch can reach a listener. A touch-down shows the pad's held drawable and plays its clip, and a
 * touch-up or cancel shows the resting drawable again. onDestroyView frees the pool, and the next
 * view gets a new pool and new IDs.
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

public class Style3Fragment extends Fragment {

    /**
     * The top-row views come from s_1 to s_3 and the bottom-row views from b_1 to b_3, looked up
     * again each time the view is created.
     */
    ImageView imageView_1,imageView_2,imageView_3,imageView_4,imageView_5,imageView_6;
    /**
     * Built in onCreateView and released in onDestroyView, so it is usable only between those two
     * calls.
     */
    private SoundPool sp;
    /**
     * drums_n holds the ID that load returned for the clip bound to imageView_n, and it only means
     * something to the pool in sp.
     */
    private int drums_1,drums_2,drums_3,drums_4,drums_5,drums_6;

    public Style3Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is returned unattached, and the host places it in the container.
        View view = inflater.inflate(R.layout.fragment_style3, container, false);
        // One stream per pad, so all six can ring at once; a seventh overlapping hit makes the
        // pool stop a stream already playing. Quality is passed as 0.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC,0);

        // Loading happens in the background after load returns; a tap before a clip is ready gets
        // 0 back from play and stays silent.
        drums_1 = sp.load(getActivity().getApplicationContext(), R.raw.big_s_cen, 1);
        drums_2 = sp.load(getActivity().getApplicationContext(), R.raw.big_s_out, 1);
        drums_3 = sp.load(getActivity().getApplicationContext(), R.raw.big_s_big, 1);

        drums_4 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_tobla_3, 1);
        drums_5 = sp.load(getActivity().getApplicationContext(), R.raw.big_out, 1);
        drums_6 = sp.load(getActivity().getApplicationContext(), R.raw.big_cen, 1);

        // These lookups run on the fragment's own inflated root, and their results are used below
        // with no null check, so the layout has to define all six ids.
        imageView_1 = view.findViewById(R.id.s_1);
        imageView_2 = view.findViewById(R.id.s_2);
        imageView_3 = view.findViewById(R.id.s_3);

        imageView_4 = view.findViewById(R.id.b_1);
        imageView_5 = view.findViewById(R.id.b_2);
        imageView_6 = view.findViewById(R.id.b_3);

        // Every pad listener has the same shape: ACTION_DOWN swaps to the held image and plays,
        // and ACTION_UP or ACTION_CANCEL restores the resting image. Consuming the down event is
        // what keeps the matching up or cancel coming to this listener.
        imageView_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The action is compared unmasked, so a pointer-down from a second finger on this
                // pad falls through both branches. CANCEL arrives when a parent takes the gesture
                // over, and handling it with UP keeps the pad from staying in its held image.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageView_1.setImageResource(R.drawable.ic_bb_1);
                    return true;
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView_1.setImageResource(R.drawable.ic_bb_01);
                    // Equal volume of 1 on both channels, priority 0, no looping and normal rate;
                    // repeat taps each start a new stream instead of restarting the last one.
                    sp.play(drums_1,1,1,0,0,1);
                    return true;
                }
                // Returning false hands moves and other actions to the view's default touch
                // handling.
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


        // The bottom row reuses the top row's drawables pad for pad, so only the clip tells pads 1
        // and 4 apart.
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
        return  view;
    }

    @Override
    public void onDestroyView() {
        // Once the pool is released below, every ID in drums_1 to drums_6 is stale until
        // onCreateView loads the clips into a fresh pool.
        super.onDestroyView();
        // Each view builds its own pool, so the pool goes with the view.
        sp.release();
    }
}
