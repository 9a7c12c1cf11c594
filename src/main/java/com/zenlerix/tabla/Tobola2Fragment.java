/*
 * Drives a twelve-pad sound board: the first six pads play the tobla clips 1 to 6 and the last six
 * play the stoke clips 1 to 6. onCreateView inflates the layout, loads all twelve clips into one
 * SoundPool, and gives each pad a touch listener. Touch-down switches the pad to a pressed
 * background and plays its clip, and release or cancel switches it back. The pool and the twelve
 * IDs are fields that every listener reads, and the pool is released in onDestroyView and rebuilt
 * with each new view. Unlike the image pads, these pads change their background, and all twelve
 * share the same two drawables.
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

public class Tobola2Fragment extends Fragment {
    /**
     * Created in onCreateView and released in onDestroyView; every one of the twelve listeners
     * plays through it.
     */
    private SoundPool sp;
    /**
     * Pads in layout01 to layout012 order; layoutN is paired with drums_N.
     */
    ImageView layout1;  ImageView layout2;  ImageView layout3;  ImageView layout4;
    ImageView layout5;  ImageView layout6;  ImageView layout7;  ImageView layout8;
    ImageView layout9;  ImageView layout10; ImageView layout11; ImageView layout12;

    /**
     * Sound IDs issued by load, meaningful only to the pool that issued them. IDs 1 to 6 hold the
     * tobla clips and 7 to 12 hold the stoke clips.
     */
    private int drums_1;private int drums_2;private int drums_3;private int drums_4;
    private int drums_5;private int drums_6;private int drums_7;private int drums_8;
    private int drums_9;private int drums_10;private int drums_11;private int drums_12;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false lets the fragment system attach the view; container only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.fragment_tobola2, container, false);

        // The stream limit of six counts clips playing at once, not clips loaded, so all twelve
        // fit in the pool. With more than six pads sounding, a new play displaces a running
        // stream, and every play here uses priority 0.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC,0);
        // Each load returns its ID before decoding finishes, so a pad tapped while its clip is
        // still loading stays silent.
        drums_1 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_tobla_1, 1);
        drums_2 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_tobla_2, 1);
        drums_3 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_tobla_3, 1);
        drums_4 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_tobla_4, 1);
        drums_5 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_tobla_5, 1);
        drums_6 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_tobla_6, 1);

        // Here the order is direct: stoke clip N goes to drums_(N+6), for example stoke_1 to
        // drums_7 and stoke_6 to drums_12.
        drums_7 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_1, 1);
        drums_8 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_2, 1);
        drums_9 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_3, 1);
        drums_10 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_4, 1);
        drums_11 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_5, 1);
        drums_12 = sp.load(getActivity().getApplicationContext(), R.raw.a_new_treck_stoke_6, 1);



        // Two lookups share each line; each pad's ID is layout0 followed by its number, for
        // example layout010 for pad 10.
        layout1 = view.findViewById(R.id.layout01);layout2 = view.findViewById(R.id.layout02);
        layout3 = view.findViewById(R.id.layout03);layout4 = view.findViewById(R.id.layout04);
        layout5 = view.findViewById(R.id.layout05);layout6 = view.findViewById(R.id.layout06);
        layout7 = view.findViewById(R.id.layout07);layout8 = view.findViewById(R.id.layout08);
        layout9 = view.findViewById(R.id.layout09);layout10 = view.findViewById(R.id.layout010);
        layout11 = view.findViewById(R.id.layout011);layout12 = view.findViewById(R.id.layout012);

        // Every pad's listener follows the same pattern. Down sets a_back_2 and plays, up or
        // cancel sets a_back_1, and both of those return true. Anything else returns false.
        layout1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The full action value is compared without masking, so a second finger's
                // pointer-down or pointer-up on this pad takes the false branch.
                int action = event.getAction();
                // Cancel is grouped with up so the pad leaves its pressed background when a parent
                // takes over the gesture.
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    // The background is swapped rather than an image, so any image source the
                    // layout gives the pad is drawn over it unchanged.
                    layout1.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    // The background changes before the sound starts, but both happen in the same
                    // touch callback.
                    layout1.setBackgroundResource(R.drawable.a_back_2);
                    // Volume 1 on both channels, priority 0, loop 0 for a single play and rate 1
                    // for normal speed; each tap opens a new stream, so quick taps overlap.
                    sp.play(drums_1, 1, 1, 0, 0, 1);
                }
                else
                {
                    // Moves are not consumed, so the view's own touch handling still receives
                    // them.
                    return false;
                }
                // Consuming the down keeps this view as the gesture's target, so the up or cancel
                // that restores the background reaches this listener.
                return true;
            }
        });
        // Same pattern as pad 1, playing the second tobla clip.
        layout2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout2.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout2.setBackgroundResource(R.drawable.a_back_2);
                    sp.play(drums_2, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        layout3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout3.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout3.setBackgroundResource(R.drawable.a_back_2);
                    sp.play(drums_3, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        layout4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout4.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout4.setBackgroundResource(R.drawable.a_back_2);
                    sp.play(drums_4, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        layout5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout5.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout5.setBackgroundResource(R.drawable.a_back_2);
                    sp.play(drums_5, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        layout6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout6.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout6.setBackgroundResource(R.drawable.a_back_2);
                    sp.play(drums_6, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        // Pad 7 is the first of the six stoke pads; its listener matches the tobla pads except for
        // the clip.
        layout7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout7.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout7.setBackgroundResource(R.drawable.a_back_2);
                    // drums_7 holds stoke clip 1, loaded above.
                    sp.play(drums_7, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        layout8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout8.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout8.setBackgroundResource(R.drawable.a_back_2);
                    sp.play(drums_8, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        layout9.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout9.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout9.setBackgroundResource(R.drawable.a_back_2);
                    sp.play(drums_9, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        // Pad 10 is found by the ID layout010, following the pad-number pattern.
        layout10.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout10.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout10.setBackgroundResource(R.drawable.a_back_2);
                    sp.play(drums_10, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        layout11.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout11.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout11.setBackgroundResource(R.drawable.a_back_2);
                    sp.play(drums_11, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });
        // The last pad plays stoke clip 6; like every pad, it uses the shared a_back_1 and
        // a_back_2 pair.
        layout12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    layout12.setBackgroundResource(R.drawable.a_back_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    layout12.setBackgroundResource(R.drawable.a_back_2);
                    sp.play(drums_12, 1, 1, 0, 0, 1);
                }
                else
                {
                    return false;
                }
                return true;
            }
        });

        // The view returns unattached, with all twelve listeners bound to the fields filled above.
        return view;
    }

    /**
     * Releasing frees all twelve loaded clips together; the drums_ IDs are stale afterwards until
     * onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view builds its own pool, so the pool goes with the view.
        sp.release();
    }
}
