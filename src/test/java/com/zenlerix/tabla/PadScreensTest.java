/*
 * Checks every pad screen of both hosts end to end. Each screen is reached the way a user reaches
 * it: the loop page's category dialog, or the home screen's Style controls. Then each pad is
 * pressed and released at a point on screen through the activity's own touch dispatch, and the
 * test checks the sample played, the drawable swapped and restored, and the pad's minimum size.
 * Last, the fragment is removed to check that its SoundPool was released with its view. Each pad
 * is an int row: view id, sample, resting drawable, pressed drawable, and where the drawable
 * shows.
 */
package com.zenlerix.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PadScreensTest {

    /**
     * Column 4 of a pad row: IMAGE reads the ImageView's drawable, BACKGROUND the view's
     * background.
     */
    private static final int IMAGE = 0, BACKGROUND = 1;

    /** Each pad: its id, its own sample, resting and pressed drawable, and where the drawable shows. */
    private static int[][] sixBb(int s1, int s2, int s3, int b1, int b2, int b3) {
        // Both rows share the ic_bb drawables, so s_1 and b_1 both rest on ic_bb_1 and press to
        // ic_bb_01. Only the six sample arguments, given in the order s_1, s_2, s_3, b_1, b_2,
        // b_3, tell the pads apart.
        return new int[][] {
                {R.id.s_1, s1, R.drawable.ic_bb_1, R.drawable.ic_bb_01, IMAGE},
                {R.id.s_2, s2, R.drawable.ic_bb_2, R.drawable.ic_bb_02, IMAGE},
                {R.id.s_3, s3, R.drawable.ic_bb_3, R.drawable.ic_bb_03, IMAGE},
                {R.id.b_1, b1, R.drawable.ic_bb_1, R.drawable.ic_bb_01, IMAGE},
                {R.id.b_2, b2, R.drawable.ic_bb_2, R.drawable.ic_bb_02, IMAGE},
                {R.id.b_3, b3, R.drawable.ic_bb_3, R.drawable.ic_bb_03, IMAGE}};
    }

    private static int[][] tobola2() {
        // The twelve Tobola2 zones all swap their background between a_back_1 and a_back_2.
        int[] ids = {R.id.layout01, R.id.layout02, R.id.layout03, R.id.layout04, R.id.layout05, R.id.layout06,
                R.id.layout07, R.id.layout08, R.id.layout09, R.id.layout010, R.id.layout011, R.id.layout012};
        int[] samples = {R.raw.a_new_treck_tobla_1, R.raw.a_new_treck_tobla_2, R.raw.a_new_treck_tobla_3,
                R.raw.a_new_treck_tobla_4, R.raw.a_new_treck_tobla_5, R.raw.a_new_treck_tobla_6,
                R.raw.a_new_treck_stoke_1, R.raw.a_new_treck_stoke_2, R.raw.a_new_treck_stoke_3,
                R.raw.a_new_treck_stoke_4, R.raw.a_new_treck_stoke_5, R.raw.a_new_treck_stoke_6};
        int[][] pads = new int[12][];
        // Index i pairs ids[i] with samples[i], so layout07 plays stoke_1; both arrays must stay
        // twelve long and in step.
        for (int i = 0; i < 12; i++) {
            pads[i] = new int[] {ids[i], samples[i], R.drawable.a_back_1, R.drawable.a_back_2, BACKGROUND};
        }
        return pads;
    }

    @Test
    public void everyPadPlaysItsOwnSampleAndSwapsItsImage() throws Exception {
        AppCompatActivity loops = Robolectric.setupActivity(Page6Activity.class);
        // Arguments follow pad order, not file numbers: here s_2 plays tobla_6 and b_3 plays
        // tobla_5.
        checkRow(loops, R.id.jazzId, Tobola1Fragment.class, sixBb(R.raw.a_new_treck_tobla_1, R.raw.a_new_treck_tobla_6,
                R.raw.a_new_treck_tobla_2, R.raw.a_new_treck_tobla_3, R.raw.a_new_treck_tobla_4, R.raw.a_new_treck_tobla_5));
        checkRow(loops, R.id.Kit_1_Id, Tobola2Fragment.class, tobola2());
        checkRow(loops, R.id.Kit_2_Id, Tobola3Fragment.class, sixBb(R.raw.a_new_treck_stoke_1, R.raw.a_new_treck_stoke_2,
                R.raw.a_new_treck_stoke_3, R.raw.a_new_treck_stoke_4, R.raw.a_new_treck_stoke_5, R.raw.a_new_treck_stoke_6));
        // In this set resting and pressed are the other way round from sixBb: dhak_5 rests on
        // ic_bb_02 and presses to ic_bb_2.
        checkRow(loops, R.id.HipHOPId, Tobola4Fragment.class, new int[][] {
                {R.id.dhak_1_id, R.raw.a_t_4_1, R.drawable.ic_dhak02, R.drawable.ic_dhak01, IMAGE},
                {R.id.dhak_2_id, R.raw.a_t_4_2, R.drawable.ic_dhak02, R.drawable.ic_dhak01, IMAGE},
                {R.id.dhak_3_id, R.raw.a_t_4_3, R.drawable.ic_dhak02, R.drawable.ic_dhak01, IMAGE},
                {R.id.dhak_4_id, R.raw.a_t_4_4, R.drawable.ic_dhak02, R.drawable.ic_dhak01, IMAGE},
                {R.id.dhak_5_id, R.raw.a_bass_01, R.drawable.ic_bb_02, R.drawable.ic_bb_2, IMAGE},
                {R.id.dhak_6_id, R.raw.a_bass_02, R.drawable.ic_bb_02, R.drawable.ic_bb_2, IMAGE},
                {R.id.dhak_7_id, R.raw.a_bass_03, R.drawable.ic_bb_03, R.drawable.ic_bb_3, IMAGE},
                {R.id.dhak_8_id, R.raw.a_bass_04, R.drawable.ic_bb_03, R.drawable.ic_bb_3, IMAGE}});
        checkRow(loops, R.id.RookId, Tobola5Fragment.class, new int[][] {
                {R.id.dhak_1, R.raw.a_dhak_1, R.drawable.ic_vv1, R.drawable.ic_vv01, IMAGE},
                {R.id.dhak_2, R.raw.a_dhak_2, R.drawable.ic_vv2, R.drawable.ic_vv02, IMAGE}});
        // Tobola6 mixes both kinds: the three body zones swap backgrounds while the two centre
        // pads swap images.
        checkRow(loops, R.id.PercussionId, Tobola6Fragment.class, new int[][] {
                {R.id.bodi_id, R.raw.a_dholak_3, R.drawable.ic_dhol1, R.drawable.ic_dhol01, BACKGROUND},
                {R.id.laft_bodi_id, R.raw.a_dholak_01, R.drawable.ic_dhol3, R.drawable.ic_dhol03, BACKGROUND},
                {R.id.laft_center_id, R.raw.a_dholak_02, R.drawable.ic_dho_laftl, R.drawable.ic_dho_laftl01, IMAGE},
                {R.id.right_bodi_id, R.raw.a_dholak_03, R.drawable.ic_dhol2, R.drawable.ic_dhol02, BACKGROUND},
                {R.id.right_center_id, R.raw.a_dholak_04, R.drawable.ic_dho_laftl, R.drawable.ic_dho_laftl01, IMAGE}});

        // One home activity serves all five checks; each click replaces the Style fragment in the
        // same container.
        AppCompatActivity home = Robolectric.setupActivity(MainActivity.class);
        checkStyle(home, "Style 2", Style2Fragment.class, sixBb(R.raw.b_s_big_big, R.raw.b_s_big_out, R.raw.b_s_big_cen,
                R.raw.b_a_big_big, R.raw.b_a_big_out, R.raw.b_a_big_cen));
        checkStyle(home, "Style 3", Style3Fragment.class, sixBb(R.raw.big_s_cen, R.raw.big_s_out, R.raw.big_s_big,
                R.raw.a_new_treck_tobla_3, R.raw.big_out, R.raw.big_cen));
        checkStyle(home, "Style 4", Style4Fragment.class, sixBb(R.raw.l_06, R.raw.l_05, R.raw.l_04, R.raw.l_01, R.raw.l_02, R.raw.l_03));
        checkStyle(home, "Style 5", Style5Fragment.class, sixBb(R.raw.f_r6, R.raw.f_r4, R.raw.f_r5, R.raw.f_r2, R.raw.f_r1, R.raw.f_r3));
        checkStyle(home, "Style 6", Style6Fragment.class, sixBb(R.raw.f_l_2, R.raw.f_l_3, R.raw.f_l_4, R.raw.f_l_5, R.raw.f_l_6, R.raw.f_l_1));
    }

    /** Puts a pad set up through the loop page's category dialog, as a user's tap on its row does. */
    private void checkRow(AppCompatActivity loops, int row, Class<?> screen, int[][] pads) throws Exception {
        // Each tap on alrtId shows a new dialog, so getLatestDialog returns the one just opened.
        loops.findViewById(R.id.alrtId).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        checkPads(loops, R.id.FremeId_loop, screen, pads);
    }

    /** Puts a Style screen up through the home screen's control. */
    private void checkStyle(AppCompatActivity home, String word, Class<?> screen, int[][] pads) throws Exception {
        MainActivityTest.control(home, word).performClick();
        checkPads(home, R.id.FremeId_style, screen, pads);
    }

    private void checkPads(AppCompatActivity activity, int holder, Class<?> screen, int[][] pads) throws Exception {
        // Runs the pending replace committed by the click, otherwise findFragmentById would still
        // return the previous screen.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(holder);
        assertEquals(screen, fragment.getClass());
        // Each screen keeps its pool in a private field; getDeclaredField throws
        // NoSuchFieldException if a screen's field is not named sp.
        Field field = screen.getDeclaredField("sp");
        field.setAccessible(true);
        SoundPool sp = (SoundPool) field.get(fragment);
        ShadowSoundPool pool = shadowOf(sp);
        for (int[] pad : pads) {
            // Prefix for failure messages, for example "Tobola3Fragment s_1 plays its sample".
            String name = screen.getSimpleName() + " " + activity.getResources().getResourceEntryName(pad[0]);
            View view = fragment.getView().findViewById(pad[0]);
            assertEquals(name + " at rest", pad[2], shown(view, pad[4]));
            float dp = activity.getResources().getDisplayMetrics().density;
            // At least 32dp on the shorter side; at density 2.0 that means 64 pixels.
            assertTrue(name + " fits a finger", Math.min(view.getWidth(), view.getHeight()) >= 32 * dp);
            // A finger's point on screen: the middle of the pad, or for a zone that holds other
            // zones, the middle of its left rim.
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // For a zone that holds other zones, x lies half its left padding in from its edge, on
            // the rim and clear of nested zones: window x 100 with padding 40 gives 120. A plain
            // view gets its centre: x 100 with width 200 gives 200.
            float x = at[0] + (view instanceof ViewGroup ? view.getPaddingLeft() : view.getWidth()) / 2f;
            float y = at[1] + view.getHeight() / 2f;
            // Cleared for each pad so wasResourcePlayed sees only this press, not a sample left
            // from an earlier pad.
            pool.clearPlayed();
            // Dispatching through the activity rather than calling the listener also tests
            // hit-testing: the pad must be the view that receives the down at that point.
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            assertTrue(name + " plays its sample", pool.wasResourcePlayed(pad[1]));
            // The pressed drawable is read between down and up, while the pad is still held.
            assertEquals(name + " pressed", pad[3], shown(view, pad[4]));
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            assertEquals(name + " released", pad[2], shown(view, pad[4]));
        }
        // commitNow removes the fragment at once, taking it through onDestroyView before the
        // pool's state is read.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // The player state is a private field, read by reflection.
        assertEquals(screen.getSimpleName() + " lets its pool go with its view",
                AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, (int) ReflectionHelpers.getField(sp, "mState"));
    }

    private static int shown(View view, int where) {
        // Drawables are compared by the resource id their shadow was created from, not by object
        // equality.
        return shadowOf(where == IMAGE ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }
}
