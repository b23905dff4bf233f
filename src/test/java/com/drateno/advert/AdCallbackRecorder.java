/*
 * One recorder implements all four callback interfaces, so a single instance can be handed to a
 * reload and a show alike. calls keeps one string per callback in arrival order, and tests compare
 * the whole list. topView and tapClose find and tap the views that adapters add on top of the
 * activity content.
 */
package com.drateno.advert;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.drateno.advert.adnative.Yodo1NativeCallback;
import com.drateno.advert.interstitial.Yodo1InterstitialCallback;
import com.drateno.advert.video.Yodo1VideoCallback;
import com.drateno.advert.video.Yodo1VideoReloadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's side of the ad callbacks: records each one as "name code advertCode".
 */
public class AdCallbackRecorder implements Yodo1NativeCallback, Yodo1InterstitialCallback, Yodo1VideoCallback,
        Yodo1VideoReloadCallback {
    /**
     * Public and mutable so that tests can compare it directly with assertEquals.
     */
    public final List<String> calls = new ArrayList<String>();

    @Override
    public void onEvent(int event, String advertCode) {
        calls.add("onEvent " + event + " " + advertCode);
    }

    @Override
    public void onAdError(int code, String message, String advertCode) {
        // The message is left out, so assertions depend only on the code and the advert code.
        calls.add("onAdError " + code + " " + advertCode);
    }

    @Override
    public void onReload(int code, String advertCode) {
        calls.add("onReload " + code + " " + advertCode);
    }

    /** The view on top of the activity's content, where an ad shows, or null. */
    public static View topView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With an empty content view the index is -1, and getChildAt then returns null.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Taps the close control of the full-screen ad on top. */
    public static void tapClose(Activity activity) {
        ((ViewGroup) topView(activity)).getChildAt(0).performClick();
    }
}
