/*
 * Starts the splash activity under Robolectric and brings it through its lifecycle until it is
 * visible. The test then checks the package name, the missing title bar and the full-screen window
 * flag, and that the next activity started is the named splash activity in the same package.
 */
package com.drateno.sdk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Drateno4GameSplashActivityTest {

    @Test
    public void launchesFullScreenAndHandsOnToTheGame() {
        Drateno4GameSplashActivity activity = Robolectric.setupActivity(Drateno4GameSplashActivity.class);

        assertEquals("com.drateno.ctr2", activity.getPackageName());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // FLAG_FULLSCREEN is a single bit of the window flags, so masking it out tests that flag
        // whatever other flags are set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // getNextStartedActivity takes the oldest intent the activity started and returns null if
        // there is none, so a missing hand-off fails with a NullPointerException on the next line.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.drateno.ctr2", next.getComponent().getPackageName());
        assertEquals("com.drateno.android.sdk.view.Yodo1SplashActivity", next.getComponent().getClassName());
    }
}
