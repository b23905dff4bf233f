/*
 * Runs the AdView interstitial through its callbacks. @Before gives each test onCreateApplication
 * and onCreate, so every test starts from a created adapter.
 */
package com.drateno.advert.interstitial.channel;

import static com.drateno.advert.AdCallbackRecorder.tapClose;
import static com.drateno.advert.AdCallbackRecorder.topView;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.drateno.advert.AdCallbackRecorder;
import com.drateno.advert.plugin.adview.AdConfigAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertAdapterAdViewTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final AdvertAdapterAdView adapter = new AdvertAdapterAdView();
    private final AdCallbackRecorder game = new AdCallbackRecorder();

    @Before
    public void createApplication() {
        adapter.onCreateApplication(activity.getApplication());
        adapter.onCreate(activity);
    }

    @Test
    public void showsTapsAndClosesInterstitial() {
        // Checks SDK_KEY before the test relies on a reload giving an ad, because the other test
        // overwrites this static field.
        assertEquals("SAMPLE_ADVIEW_SDK_KEY", AdConfigAdView.SDK_KEY);
        // The reload comes before the show; without it, the show reports onAdError 2.
        adapter.reloadInterstitialAdvert(activity);

        adapter.showIntersititalAdvert(activity, game);
        // The click on the top view gives onEvent 2, and the tap on its close control gives
        // onEvent 0.
        topView(activity).performClick();
        tapClose(activity);

        assertEquals(asList("onEvent 4 AdView", "onEvent 2 AdView", "onEvent 0 AdView"), game.calls);
    }

    @Test
    public void reportsShowWithoutReceivedAd() {
        // A show before any reload reports onAdError 2.
        adapter.showIntersititalAdvert(activity, game);
        adapter.reloadInterstitialAdvert(activity);
        adapter.showIntersititalAdvert(activity, game);
        // A second show after the one loaded ad was shown reports onAdError 2 again, so one reload
        // serves one show.
        adapter.showIntersititalAdvert(activity, game);
        // With SDK_KEY set to an empty string, the test expects the reload to give no ad, so the
        // last show reports onAdError 2 as well.
        AdConfigAdView.SDK_KEY = "";
        adapter.reloadInterstitialAdvert(activity);
        adapter.showIntersititalAdvert(activity, game);

        assertEquals(asList("onAdError 2 AdView", "onEvent 4 AdView", "onAdError 2 AdView", "onAdError 2 AdView"),
                game.calls);
    }
}
