/*
 * Turns six image pads into drum triggers. onCreateView inflates the layout, builds one SoundPool,
 * loads six raw clips into it, and gives each pad a touch listener. On touch-down a listener shows
 * a pressed image and plays its pad's clip, and on release or cancel it puts the resting image
 * back. The pool and the six sound IDs are fields that every listener reads, so they are filled
 * before any listener is attached. onDestroyView releases the pool, and a new one is built each
 * time the view is created again.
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

public class Style6Fragment extends Fragment {

    /**
     * Built in onCreateView and released in onDestroyView, so it is only usable while the view
     * exists; every listener plays through this one instance.
     */
    private SoundPool sp;

    /**
     * Pads in the order s_1, s_2, s_3, b_1, b_2, b_3; pad N plays drums_N.
     */
    ImageView imageView_1;
    ImageView imageView_2;
    ImageView imageView_3;
    ImageView imageView_4;
    ImageView imageView_5;
    ImageView imageView_6;

    /**
     * These are sound IDs issued by the pool's load call, not resource IDs, and they only mean
     * something to the pool that issued them.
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
        // Passing false attaches nothing yet; container only supplies layout parameters, and the
        // fragment system attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_style6, container, false);

        // Up to six streams can sound at once, so all six pads can ring together. A further play
        // has to displace a running stream, and every play here uses priority 0, so none is
        // favoured. The last argument is the default sample-rate quality.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC,0);
        // load returns its ID at once and decodes in the background, so a pad tapped before its
        // clip is ready plays nothing. The clips are shifted by one: pad 1 gets f_l_2 through pad
        // 5 with f_l_6, and pad 6 gets f_l_1.
        drums_1 = sp.load(getActivity().getApplicationContext(), R.raw.f_l_2, 1);
        drums_2 = sp.load(getActivity().getApplicationContext(), R.raw.f_l_3, 1);
        drums_3 = sp.load(getActivity().getApplicationContext(), R.raw.f_l_4, 1);
        drums_4 = sp.load(getActivity().getApplicationContext(), R.raw.f_l_5, 1);
        drums_5 = sp.load(getActivity().getApplicationContext(), R.raw.f_l_6, 1);
        drums_6 = sp.load(getActivity().getApplicationContext(), R.raw.f_l_1, 1);


        // The b_ pads below get the same image pair as the matching s_ pad (b_1 like s_1, and so
        // on); only their clips differ.
        imageView_1 = view.findViewById(R.id.s_1);
        imageView_2 = view.findViewById(R.id.s_2);
        imageView_3 = view.findViewById(R.id.s_3);
        imageView_4 = view.findViewById(R.id.b_1);
        imageView_5 = view.findViewById(R.id.b_2);
        imageView_6 = view.findViewById(R.id.b_3);



        // Every listener follows one pattern: down shows the pressed image and plays, while up or
        // cancel restores the resting image. Both of those return true.
        imageView_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The raw action is compared, not the masked action. So pointer-down and
                // pointer-up codes for an extra finger on this pad reach the false branch, and
                // they neither play nor reset the image.
                int action = event.getAction();
                // Cancel is treated like up so the pad drops its pressed image when a parent takes
                // over the gesture.
                if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                {
                    imageView_1.setImageResource(R.drawable.ic_bb_1);
                }
                else if(action == MotionEvent.ACTION_DOWN)
                {
                    imageView_1.setImageResource(R.drawable.ic_bb_01);
                    // Both channels play at full volume with priority 0. Loop 0 plays the clip
                    // once, and rate 1 is normal speed. Each tap starts a new stream, so quick
                    // repeated taps overlap instead of restarting.
                    sp.play(drums_1, 1, 1, 0, 0, 1);
                }
                else
                {
                    // Moves and other actions are left unconsumed so the view's own touch handling
                    // still sees them.
                    return false;
                }
                // Consuming the down keeps this view as the gesture's target, so the later up or
                // cancel reaches this listener and restores the image.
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

    /**
     * After release, the IDs held in the drums_ fields are dead; onCreateView reloads them into a
     * new pool if the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view builds its own pool, so the pool goes with the view.
        sp.release();
    }
}
