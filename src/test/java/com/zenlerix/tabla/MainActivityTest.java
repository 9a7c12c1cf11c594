/*
 * Drives the home screen under Robolectric along the paths a user takes: the launcher intent that
 * the package manager resolves from the manifest, a tap on a Style control, and a tap on the loops
 * control. Controls are found by the text they show rather than by view id, so these tests rest on
 * the layout's labels. The control helper is also used by the other test classes to press
 * home-screen and page controls.
 */
package com.zenlerix.tabla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** The home screen's control that shows this word. */
    static View control(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view shows the word; when several match, the
        // first in tree order wins, and the match is on contained text ignoring case.
        return found.get(0);
    }

    @Test
    public void launcherOpensHomeWithStyle2() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms that the manifest's launcher is MainActivity before building the activity from
        // that same intent.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.FremeId_style) instanceof Style2Fragment);
    }

    @Test
    public void styleControlShowsItsScreen() {
        MainActivity activity = start();
        control(activity, "Style 5").performClick();
        // The click commits the replace asynchronously, so the main looper is idled before the
        // fragment manager is asked what the container holds.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.FremeId_style) instanceof Style5Fragment);
    }

    @Test
    public void loopControlOpensLoopPage() {
        MainActivity activity = start();
        control(activity, "Loops").performClick();
        // The started intent is recorded by the shadow activity, so the page itself never needs to
        // come up for the check.
        assertEquals(Page6Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
