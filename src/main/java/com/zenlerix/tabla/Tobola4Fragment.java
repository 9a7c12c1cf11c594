/*
 * Turns eight image pads into a touch drum kit. onCreateView inflates the layout, builds one
 * SoundPool and loads eight raw clips into it. It then gives each pad a listener that shows a
 * pressed picture while a finger is down, starts that pad's clip on first contact and restores the
 * idle picture on release. Pads one to four share one pair of pictures, and pads five to eight use
 * two other pairs. The pool exists only between onCreateView and onDestroyView, which releases it.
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

public class Tobola4Fragment extends Fragment {

    /**
     * Sound IDs returned by SoundPool.load, not resource IDs; play needs these. drums_N belongs to
     * layoutN, so pad one plays drums_1 and so on.
     */
    private int drums_1, drums_2, drums_3, drums_4,
            drums_5, drums_6, drums_7, drums_8;
    private SoundPool sp;

    /**
     * Pad views found after inflation; each listener updates its own field rather than the view
     * argument it receives.
     */
    ImageView layout1, layout2, layout3, layout4,
            layout5, layout6, layout7, layout8;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

         View view = inflater.inflate(R.layout.fragment_tobola4, container, false);

        // The pool mixes at most six streams on the music stream; srcQuality 0 is the usual value.
        // A seventh overlapping hit makes the pool stop an existing stream to make room.
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

        // load returns its ID at once but decodes in the background, so a tap that lands before
        // decoding ends plays nothing; there is no load-complete listener here.
        drums_1 = sp.load(getActivity().getApplicationContext(), R.raw.a_t_4_1, 1);
        drums_2 = sp.load(getActivity().getApplicationContext(), R.raw.a_t_4_2, 1);
        drums_3 = sp.load(getActivity().getApplicationContext(), R.raw.a_t_4_3, 1);
        drums_4 = sp.load(getActivity().getApplicationContext(), R.raw.a_t_4_4, 1);
        // Pads five to eight get the bass clips instead of the a_t_4 clips.
        drums_5 = sp.load(getActivity().getApplicationContext(), R.raw.a_bass_01, 1);
        drums_6 = sp.load(getActivity().getApplicationContext(), R.raw.a_bass_02, 1);
        drums_7 = sp.load(getActivity().getApplicationContext(), R.raw.a_bass_03, 1);
        drums_8 = sp.load(getActivity().getApplicationContext(), R.raw.a_bass_04, 1);

        // findViewById yields null if the ID is missing from fragment_tobola4, and the
        // setOnTouchListener calls below would then throw.
        layout1 = view.findViewById(R.id.dhak_1_id);
        layout2 = view.findViewById(R.id.dhak_2_id);
        layout3 = view.findViewById(R.id.dhak_3_id);
        layout4 = view.findViewById(R.id.dhak_4_id);

        layout5 = view.findViewById(R.id.dhak_5_id);
        layout6 = view.findViewById(R.id.dhak_6_id);
        layout7 = view.findViewById(R.id.dhak_7_id);
        layout8 = view.findViewById(R.id.dhak_8_id);

        layout1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Release or cancel both restore the idle picture. CANCEL arrives when a parent
                // takes over the gesture, and without it the pad would stay drawn as pressed.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout1.setImageResource(R.drawable.ic_dhak02);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout1.setImageResource(R.drawable.ic_dhak01);
                    // Arguments are left and right volume 1, priority 0, loop 0 (play once) and
                    // rate 1 (normal speed). Each tap starts a new stream, so quick repeats
                    // overlap rather than restart.
                    sp.play(drums_1, 1, 1, 0, 0, 1);
                    return true;
                }
                // MOVE events end up here, and so does a second finger's POINTER_DOWN, because
                // getAction() is compared unmasked and pointer actions carry index bits. Such
                // events play nothing.
                return false;
            }
        });

        layout2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout2.setImageResource(R.drawable.ic_dhak02);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout2.setImageResource(R.drawable.ic_dhak01);
                    sp.play(drums_2, 1, 1, 0, 0, 1);
                    return true;
                }
                return false;
            }
        });

        layout3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout3.setImageResource(R.drawable.ic_dhak02);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout3.setImageResource(R.drawable.ic_dhak01);
                    sp.play(drums_3, 1, 1, 0, 0, 1);
                    return true;
                }
                return false;
            }
        });

        layout4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout4.setImageResource(R.drawable.ic_dhak02);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout4.setImageResource(R.drawable.ic_dhak01);
                    sp.play(drums_4, 1, 1, 0, 0, 1);
                    return true;
                }
                return false;
            }
        });

        layout5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Pads five and six show ic_bb_2 while pressed and ic_bb_02 when idle.
                    layout5.setImageResource(R.drawable.ic_bb_02);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout5.setImageResource(R.drawable.ic_bb_2);
                    sp.play(drums_5, 1, 1, 0, 0, 1);
                    return true;
                }
                return false;
            }
        });

        layout6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout6.setImageResource(R.drawable.ic_bb_02);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout6.setImageResource(R.drawable.ic_bb_2);
                    sp.play(drums_6, 1, 1, 0, 0, 1);
                    return true;
                }
                return false;
            }
        });

        layout7.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Pads seven and eight use the ic_bb_3 / ic_bb_03 pair instead.
                    layout7.setImageResource(R.drawable.ic_bb_03);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout7.setImageResource(R.drawable.ic_bb_3);
                    sp.play(drums_7, 1, 1, 0, 0, 1);
                    return true;
                }
                return false;
            }
        });

        layout8.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    layout8.setImageResource(R.drawable.ic_bb_03);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    layout8.setImageResource(R.drawable.ic_bb_3);
                    sp.play(drums_8, 1, 1, 0, 0, 1);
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
