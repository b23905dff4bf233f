/*
 * Runs the interstitial Ny adapter, which gets no onCreateApplication and no reload here, only
 * NyInit and onCreate.
 */
package com.drateno.advert.interstitial.channel;

import static com.drateno.advert.AdCallbackRecorder.tapClose;
import static com.drateno.advert.AdCallbackRecorder.topView;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.drateno.advert.AdCallbackRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertAdapterNyTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final AdvertAdapterNy adapter = new AdvertAdapterNy();
    private final AdCallbackRecorder game = new AdCallbackRecorder();

    @Test
    public void showsTapsAndClosesInterstitial() {
        // NyInit runs before onCreate, and the show follows with no reload in between.
        AdvertAdapterNy.NyInit(activity);
        adapter.onCreate(activity);

        adapter.showIntersititalAdvert(activity, game);
        // Clicking the top view and then its first child gives onEvent 2 and then onEvent 0.
        topView(activity).performClick();
        tapClose(activity);

        assertEquals(asList("onEvent 4 Ny", "onEvent 2 Ny", "onEvent 0 Ny"), game.calls);
    }

    @Test
    public void reportsShowWithoutInitAndSecondShowOnScreen() {
        adapter.onCreate(activity);
        // Before NyInit, a show reports onAdError 2.
        adapter.showIntersititalAdvert(activity, game);
        AdvertAdapterNy.NyInit(activity);
        adapter.showIntersititalAdvert(activity, game);
        // A show while the previous ad is still on top reports onAdError 3, where AdView reports
        // 2.
        adapter.showIntersititalAdvert(activity, game);

        assertEquals(asList("onAdError 2 Ny", "onEvent 4 Ny", "onAdError 3 Ny"), game.calls);
    }
}
