/*
 * Two-pad drum: onCreateView inflates fragment_tobola5, loads two clips into a fresh SoundPool,
 * and wires each pad so that touching down swaps in its pressed picture and plays its clip, while
 * lifting or cancelling restores the idle picture. onDestroyView releases the pool, which ties its
 * life to the view.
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

public class Tobola5Fragment extends Fragment {

    private int drums_1, drums_2;
    private SoundPool sp;

    ImageView layout1, layout2;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

       View view = inflater.inflate(R.layout.fragment_tobola5, container, false);

        // Six streams are allowed although only two clips exist, so rapid taps on both pads can
        // still overlap.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

        // Both loads run in the background; taps before they finish stay silent.
        drums_1 = sp.load(getActivity().getApplicationContext(), R.raw.a_dhak_1, 1);
        drums_2 = sp.load(getActivity().getApplicationContext(), R.raw.a_dhak_2, 1);

        layout1 = view.findViewById(R.id.dhak_1);
        layout2 = view.findViewById(R.id.dhak_2);

        layout1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // CANCEL is handled with UP so the idle picture returns even when a parent steals
                // the gesture.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout1.setImageResource(R.drawable.ic_vv1);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Each pad has its own picture pair, ic_vv01/ic_vv1 here and ic_vv02/ic_vv2
                    // for pad two.
                    layout1.setImageResource(R.drawable.ic_vv01);
                    sp.play(drums_1, 1, 1, 0, 0, 1);
                    // Consuming DOWN is what lets this listener see the matching UP.
                    return true;
                }
                // Other actions, including unmasked multi-touch codes, play nothing.
                return false;
            }
        });

        layout2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout2.setImageResource(R.drawable.ic_vv2);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout2.setImageResource(R.drawable.ic_vv02);
                    sp.play(drums_2, 1, 1, 0, 0, 1);
                    return true;
                }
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
