/*
 * All ad adapters share one game activity, so the views each adapter adds stay in its content
 * while the next adapter runs. Each run records callbacks in its own AdCallbackRecorder and prints
 * them only after the adapter's calls return, or after idling for the video, so only callbacks
 * made by then appear.
 */
package com.drateno;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.drateno.advert.AdCallbackRecorder;
import com.drateno.advert.AdvertAdapterBase;
import com.drateno.advert.interstitial.AdInterstitialAdapterBase;
import com.drateno.advert.interstitial.channel.AdvertAdapterAdView;
import com.drateno.advert.video.channel.AdvertAdapterTAD;
import com.drateno.android.ops.net.AsyncApacheLoader;
import com.drateno.android.ops.net.AsyncApacheLoaderTest;
import com.drateno.android.ops.net.HttpManage;
import com.drateno.android.ops.net.HttpRequestInfo;
import com.drateno.android.ops.net.HttpRequestListener;
import com.drateno.android.ops.net.NetProcessInfo;
import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.channel.ChannelAdapterCT;
import com.drateno.sdk.channel.ChannelAdapterCU;
import com.drateno.sdk.game.Drateno4GameSplashActivity;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the host's part: starts the splash, drives each ad adapter as the game would, lists the
 * channel adapters and, given -Durl, sends one GET. Not a test: it prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Drateno4GameSplashActivity splash = Robolectric.setupActivity(Drateno4GameSplashActivity.class);
        // getNextStartedActivity gives the intent the splash started, or null if it started none;
        // the result is printed, not checked.
        System.out.println("splash hands on: " + shadowOf(splash).getNextStartedActivity());

        Activity game = Robolectric.setupActivity(Activity.class);
        // Fully qualified because the native and interstitial packages each have a class named
        // AdvertAdapterNy.
        com.drateno.advert.adnative.channel.AdvertAdapterNy nativeNy = new com.drateno.advert.adnative.channel.AdvertAdapterNy();
        nativeNy.onCreateApplication(game.getApplication());
        // Both Ny adapters need the outside SDK started, which the interstitial adapter's NyInit does.
        com.drateno.advert.interstitial.channel.AdvertAdapterNy.NyInit(game);
        // onCreate comes after NyInit; the native test shows that a show before NyInit reports
        // onAdError 2.
        nativeNy.onCreate(game);
        nativeNy.reloadNativeAdvert(game);
        AdCallbackRecorder nativeCalls = new AdCallbackRecorder();
        // The native test expects a 0 in place of 320 to report onEvent 3 instead of showing.
        nativeNy.showNativeAdvert(game, 0, 0, 320, 50, nativeCalls);
        print("Ny native", nativeCalls);

        // Runs after the NyInit call above; without that call its show would report onAdError 2.
        showInterstitial(game, new com.drateno.advert.interstitial.channel.AdvertAdapterNy(), "Ny interstitial");
        showInterstitial(game, new AdvertAdapterAdView(), "AdView interstitial");

        AdvertAdapterTAD tad = new AdvertAdapterTAD();
        start(game, tad);
        AdCallbackRecorder videoCalls = new AdCallbackRecorder();
        // One recorder takes both the reload answer and the show events, so they print as one list
        // in arrival order.
        tad.reloadVideoAdvert(game, videoCalls);
        tad.showVideoAdvert(game, videoCalls);
        // Idling the main looper for 15 seconds lets the delayed callbacks after the show run; the
        // TAD test expects onEvent 5 within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        print("TAD video", videoCalls);

        for (ChannelAdapterBase channel : new ChannelAdapterBase[] {new ChannelAdapterCT(), new ChannelAdapterCU()}) {
            System.out.println("channel " + channel.getChannelCode() + " sdk " + channel.getSDKVersion() + ": "
                    + channel.getBasicAdapterClass().getName() + ", " + channel.getPayAdapterClass().getName());
        }

        // Without -Durl the network step is skipped, so by default the run stays offline.
        String url = System.getProperty("url");
        if (url != null) {
            HttpRequestInfo get = new HttpRequestInfo();
            get.setUrl(new URL(url));
            AsyncApacheLoader loader = new AsyncApacheLoader(new HttpManage());
            List<String> heard = new ArrayList<String>();
            loader.setListener(new HttpRequestListener() {
                public void onPreConnect() {
                    heard.add("GET " + url);
                }

                public void onPostConnect(int statusCode, byte[] data) {
                    heard.add("status " + statusCode + ", " + data.length + " bytes");
                }

                public void onFailed() {
                    heard.add("failed");
                }

                public void onCanceled() {
                    heard.add("canceled");
                }

                // Progress is ignored, so only the start line and the outcome are recorded.
                public void onUpdate(NetProcessInfo info) {
                }
            });
            // The listener hears on the main thread, so nothing arrives until idleUntilDone runs
            // the main looper.
            loader.connect(get);
            // idleUntilDone polls every 10 ms until two lines are heard or about 10 seconds pass,
            // then returns what it has.
            AsyncApacheLoaderTest.idleUntilDone(heard).forEach(System.out::println);
        }
    }

    /**
     * The two lifecycle calls every adapter gets before a reload or show, in this order.
     */
    private static void start(Activity game, AdvertAdapterBase adapter) {
        adapter.onCreateApplication(game.getApplication());
        adapter.onCreate(game);
    }

    /**
     * Start, reload, then show with a fresh recorder, so each interstitial's lines stay separate.
     */
    private static void showInterstitial(Activity game, AdInterstitialAdapterBase adapter, String name) {
        start(game, adapter);
        adapter.reloadInterstitialAdvert(game);
        AdCallbackRecorder calls = new AdCallbackRecorder();
        adapter.showIntersititalAdvert(game, calls);
        print(name, calls);
    }

    private static void print(String name, AdCallbackRecorder calls) {
        // Prefixes each recorded call with the run's name, for example Ny native: onEvent 4 Ny.
        calls.calls.forEach(call -> System.out.println(name + ": " + call));
    }
}
