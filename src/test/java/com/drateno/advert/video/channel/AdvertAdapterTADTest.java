/*
 * Tests the TAD video adapter's load, play, close and teardown on the main looper. It also checks
 * that the handler set up by onCreateApplication logs an uncaught exception and hands it on.
 */
package com.drateno.advert.video.channel;

import static com.drateno.advert.AdCallbackRecorder.tapClose;
import static com.drateno.advert.AdCallbackRecorder.topView;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.drateno.advert.AdCallbackRecorder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdvertAdapterTADTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final AdvertAdapterTAD adapter = new AdvertAdapterTAD();
    private final AdCallbackRecorder game = new AdCallbackRecorder();

    @Test
    public void loadsPlaysCompletesAndClosesVideo() {
        adapter.onCreateApplication(activity.getApplication());
        adapter.onCreate(activity);
        adapter.reloadVideoAdvert(activity, game);
        // After a reload that answered 1, the adapter reports itself loaded.
        assertTrue(adapter.videoAdvertIsLoaded(activity));

        adapter.showVideoAdvert(activity, game);
        // Fifteen seconds of main-looper time let the video reach onEvent 5 before the close tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // Closing gives onEvent 0, the last recorded call.
        tapClose(activity);

        assertEquals(asList("onReload 1 TAD", "onEvent 4 TAD", "onEvent 5 TAD", "onEvent 0 TAD"), game.calls);
    }

    @Test
    public void reportsShowBeforeLoadEmptyIdsAndDestroy() {
        adapter.onCreateApplication(activity.getApplication());
        adapter.onCreate(activity);
        // A show before any reload reports onAdError 2.
        adapter.showVideoAdvert(activity, game);
        adapter.reloadVideoAdvert(activity, game);
        adapter.showVideoAdvert(activity, game);
        // Pause and resume add no callback; after onDestroy, even 15 seconds of idling bring no
        // onEvent 5 or 0, and no view is left on top.
        adapter.onPause(activity);
        adapter.onResume(activity);
        adapter.onDestroy(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(topView(activity));

        // With appId set to an empty string, onCreate runs again, and the test expects the reload
        // to answer 2 and isLoaded to be false.
        AdConfigTad.appId = "";
        adapter.onCreate(activity);
        adapter.reloadVideoAdvert(activity, game);
        assertFalse(adapter.videoAdvertIsLoaded(activity));

        assertEquals(asList("onAdError 2 TAD", "onReload 1 TAD", "onEvent 4 TAD", "onReload 2 TAD"), game.calls);
    }

    @Test
    public void crashHandlerLogsAndHandsOnUncaughtException() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] handedOn = new Throwable[1];
        // A recording default handler is set before onCreateApplication, so that when
        // CrashHandler.init runs it keeps this one as the handler to pass exceptions to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
        try {
            adapter.onCreateApplication(activity.getApplication());
            RuntimeException crash = new RuntimeException("ad sdk crashed");
            // A plain thread that throws; nothing catches the exception, so the default handler
            // receives it.
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            // join waits for the thread to end, and the handler runs on that thread before it
            // ends, so handedOn is already set here.
            thread.join();

            assertSame(crash, handedOn[0]);
            // The log line carries ex.toString(), here java.lang.RuntimeException: ad sdk crashed,
            // so the message is found.
            assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("ad sdk crashed")));
        } finally {
            // Puts the earlier default handler back so that later tests run with it.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
