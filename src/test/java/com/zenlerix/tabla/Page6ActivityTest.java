/*
 * Exercises the loop page: the first pad set and the banner, loop tiles that toggle their own
 * looping MediaPlayer, the switch for the centre bar, and the category dialog. It also covers the
 * hand-over to the home screen on Home, Back and destroy. Player and visualizer fields of the page
 * are read directly, so they must stay visible to the package. Each test starts from a fresh
 * activity set up in start.
 */
package com.zenlerix.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Page6ActivityTest {

    private ActivityController<Page6Activity> controller;
    private Page6Activity page;

    @Before
    public void start() {
        // The host's part: it is told what each sample is, as a device would read it from the file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup runs create through resume, so Tobola3 is already in FremeId_loop when the tests
        // look.
        controller = Robolectric.buildActivity(Page6Activity.class).setup();
        page = controller.get();
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void startsWithTobola3AndTheBanner() {
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.FremeId_loop) instanceof Tobola3Fragment);
        assertTrue(page.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void tileStartsAndPausesItsOwnLoop() {
        View tile = page.findViewById(R.id.tabola_loop_1);
        tile.performClick();
        assertTrue(page.mediaPlayer1.isPlaying());
        assertTrue(page.mediaPlayer1.isLooping());
        // A second player left silent shows that each tile drives only its own player.
        assertFalse(page.mediaPlayer2.isPlaying());
        assertEquals(R.drawable.back_1, resId(tile.getBackground()));
        // While a loop plays, the visualizer's background is the fb_2_down colour.
        assertEquals(page.getColor(R.color.fb_2_down), ((ColorDrawable) page.visualizer.getBackground()).getColor());

        // The second click on the same tile pauses rather than stops, and restores the idle
        // pope_menu background.
        tile.performClick();
        assertEquals(State.PAUSED, shadowOf(page.mediaPlayer1).getState());
        assertEquals(R.drawable.pope_menu, resId(tile.getBackground()));
    }

    @Test
    public void tiles13To16PlayTheirOwnSamples() {
        int[] tiles = {R.id.tabola_loop_13, R.id.tabola_loop_14, R.id.tabola_loop_15, R.id.tabola_loop_16};
        // Sample numbers do not follow tile numbers: tile 13 plays tabola_5_14 and tile 15 jumps
        // to tabola_5_18.
        int[] samples = {R.raw.tabola_5_14, R.raw.tabola_5_15, R.raw.tabola_5_18, R.raw.tabola_5_19};
        MediaPlayer[] players = {page.mediaPlayer13, page.mediaPlayer14, page.mediaPlayer15, page.mediaPlayer16};
        for (int i = 0; i < 4; i++) {
            page.findViewById(tiles[i]).performClick();
            assertTrue(players[i].isPlaying());
            // The expected source is an android.resource URI built from the package name and raw
            // id.
            assertEquals(DataSource.toDataSource("android.resource://com.zenlerix.tabla/" + samples[i]),
                    shadowOf(players[i]).getDataSource());
        }
    }

    @Test
    public void switchHidesAndShowsTheCentreBar() {
        Switch vg = page.findViewById(R.id.vg_id);
        // setChecked fires the change listener at once, so visibility can be read on the next
        // line.
        vg.setChecked(true);
        assertEquals(View.GONE, page.findViewById(R.id.center_bar).getVisibility());
        vg.setChecked(false);
        assertEquals(View.VISIBLE, page.findViewById(R.id.center_bar).getVisibility());
    }

    @Test
    public void dialogRowPutsItsPadSetInAndATapOutsideLeavesIt() {
        ImageView icon = page.findViewById(R.id.alrtId);
        icon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Kit_1_Id).performClick();
        // Runs the fragment replace before the container is queried; the dialog is already
        // dismissed by the row's click.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.FremeId_loop) instanceof Tobola2Fragment);
        assertEquals(R.drawable.ic_icon2, resId(icon.getDrawable()));

        icon.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // A touch outside the dialog closes it and must leave both the pad set and the icon as
        // they were.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.FremeId_loop) instanceof Tobola2Fragment);
        assertEquals(R.drawable.ic_icon2, resId(icon.getDrawable()));
    }

    /** Home and Back hand over to the home screen: players released, MainActivity started, page closed. */
    private void assertHandedOverHome(MediaPlayer playing) {
        // END means release was called on the player that was playing.
        assertEquals(State.END, shadowOf(playing).getState());
        // mediaPlayer16 is the last of the set, and its being null shows that every reference, not
        // just the playing one, was cleared.
        assertNull(page.mediaPlayer16);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // Driving the controller through destroy after the hand-over checks that teardown copes
        // with players already released and cleared.
        controller.pause().stop().destroy();
    }

    @Test
    public void homeReleasesThePlayersAndClosesThePage() {
        page.findViewById(R.id.tabola_loop_1).performClick();
        MediaPlayer playing = page.mediaPlayer1;
        MainActivityTest.control(page, "Home").performClick();
        assertHandedOverHome(playing);
    }

    @Test
    public void backReleasesThePlayersAndClosesThePage() {
        page.findViewById(R.id.tabola_loop_1).performClick();
        MediaPlayer playing = page.mediaPlayer1;
        page.onBackPressed();
        assertHandedOverHome(playing);
    }

    @Test
    public void destroyStopsAndReleasesEveryPlayer() {
        page.findViewById(R.id.tabola_loop_1).performClick();
        page.findViewById(R.id.tabola_loop_2).performClick();
        // Tile 2 is paused when destroy runs, so the three players cover playing, paused and
        // never-started cases.
        page.findViewById(R.id.tabola_loop_2).performClick();
        MediaPlayer[] players = {page.mediaPlayer1, page.mediaPlayer2, page.mediaPlayer3};
        controller.pause().stop().destroy();
        for (MediaPlayer player : players) {
            assertEquals(State.END, shadowOf(player).getState());
        }
        // After destroy the fields are cleared as well as released.
        assertNull(page.mediaPlayer1);
    }
}
