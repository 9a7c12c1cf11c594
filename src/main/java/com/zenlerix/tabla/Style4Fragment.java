/*
 * Plays six clips from six touchable image pads, one clip per pad, through a SoundPool tied to the
 * fragment's view lifecycle. onCreateView inflates the layout, creates the pool, loads the clips,
 * and then looks up the pads and gives each one a listener, so the pool and IDs are in place
 * before any touch arrives. Touching down swaps the pad to its held image and plays its clip, and
 * lifting or cancelling swaps the resting image back. onDestroyView releases the pool, so every
 * new view loads the clips again.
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

public class Style4Fragment extends Fragment {

    /**
     * Found by id in each newly inflated layout: s_1 to s_3 for pads 1 to 3 and b_1 to b_3 for
     * pads 4 to 6.
     */
    ImageView imageView_1,imageView_2,imageView_3,imageView_4,imageView_5,imageView_6;
    /**
     * Owned per view: created in onCreateView and released in onDestroyView.
     */
    private SoundPool sp;
    /**
     * Each ID is tied to the pool in sp; pad n plays drums_n.
     */
    private int drums_1,drums_2,drums_3,drums_4,drums_5,drums_6;
    public Style4Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the host adds the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_style4, container, false);
        // With six streams, every pad can sound at once; one more overlapping play makes the pool
        // stop an active stream. The quality argument is 0.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC,0);

        // The top-row pads take l_06, l_05 and l_04 in that order. load returns before decoding
        // ends, and play on a clip that is not ready returns 0 without sound.
        drums_1 = sp.load(getActivity().getApplicationContext(), R.raw.l_06, 1);
        drums_2 = sp.load(getActivity().getApplicationContext(), R.raw.l_05, 1);
        drums_3 = sp.load(getActivity().getApplicationContext(), R.raw.l_04, 1);

        // The bottom-row pads take l_01, l_02 and l_03 in that order.
        drums_4 = sp.load(getActivity().getApplicationContext(), R.raw.l_01, 1);
        drums_5 = sp.load(getActivity().getApplicationContext(), R.raw.l_02, 1);
        drums_6 = sp.load(getActivity().getApplicationContext(), R.raw.l_03, 1);

        // All six ids must exist in fragment_style4, since each view is given a listener below
        // without a null check.
        imageView_1 = view.findViewById(R.id.s_1);
        imageView_2 = view.findViewById(R.id.s_2);
        imageView_3 = view.findViewById(R.id.s_3);

        imageView_4 = view.findViewById(R.id.b_1);
        imageView_5 = view.findViewById(R.id.b_2);
        imageView_6 = view.findViewById(R.id.b_3);

        // Taking ACTION_DOWN with a true return makes this listener the target for the rest of the
        // gesture, so the UP or CANCEL that resets the image reaches it.
        imageView_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction() is not masked, so a second finger pressing the same pad sends a
                // pointer-down value that neither branch matches. CANCEL shares the UP branch so
                // that a gesture stolen by a parent still restores the resting image.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    imageView_1.setImageResource(R.drawable.ic_bb_1);
                    return true;
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    imageView_1.setImageResource(R.drawable.ic_bb_01);
                    // Volume 1 on both sides, priority 0, loop 0 so the clip plays once, and rate
                    // 1; the returned stream ID is dropped, so quick taps layer over each other up
                    // to the six-stream cap.
                    sp.play(drums_1,1,1,0,0,1);
                    return true;
                }
                // Moves and other actions are passed on to the view's own onTouchEvent.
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


        // Pads 4 to 6 use the same pair of drawables as pads 1 to 3; only the loaded clip differs.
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
        // The host fragment machinery places this unattached root into the container.
        return  view;
    }

    @Override
    public void onDestroyView() {
        // After the release below, drums_1 to drums_6 refer to a freed pool until onCreateView
        // loads the clips again.
        super.onDestroyView();
        // Each view builds its own pool, so the pool goes with the view.
        sp.release();
    }
}
