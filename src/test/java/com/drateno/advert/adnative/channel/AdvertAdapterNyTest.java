/*
 * Drives the native Ny adapter on a Robolectric activity and checks the exact callback list
 * against each step.
 */
package com.drateno.advert.adnative.channel;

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
    public void showsTapsAndRemovesNativeAd() {
        // NyInit from the interstitial adapter comes before onCreate here; the second test shows
        // that a show without it fails.
        com.drateno.advert.interstitial.channel.AdvertAdapterNy.NyInit(activity);
        adapter.onCreateApplication(activity.getApplication());
        adapter.onCreate(activity);

        adapter.showNativeAdvert(activity, 10, 20, 300, 100, game);
        // Clicks the view the show placed on top of the activity content; the test expects onEvent
        // 2 from this.
        topView(activity).performClick();
        adapter.removeNativeAdvert(activity);

        // Show, click and remove give 4, 2 and 0, in that order.
        assertEquals(asList("onEvent 4 Ny", "onEvent 2 Ny", "onEvent 0 Ny"), game.calls);
    }

    @Test
    public void reportsShowBeforeInitAndEmptySize() {
        // No NyInit and no onCreateApplication have run yet, and the test expects this first show
        // to report onAdError 2.
        adapter.onCreate(activity);
        adapter.showNativeAdvert(activity, 0, 0, 300, 100, game);
        com.drateno.advert.interstitial.channel.AdvertAdapterNy.NyInit(activity);
        // After NyInit, a show with a 0 in the size is answered with onEvent 3 rather than
        // onAdError.
        adapter.showNativeAdvert(activity, 0, 0, 0, 100, game);

        assertEquals(asList("onAdError 2 Ny", "onEvent 3 Ny"), game.calls);
    }
}
