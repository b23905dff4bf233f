package com.afk.client.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Stand-in for the outside video ad SDK, not the SDK itself: a load needs an app id and a slot id,
 * and the video is a plain full-screen view with a close control that completes after its length.
 */
public class ADSDK {
    private static final int VIDEO_LENGTH_MS = 15000;
    private static final ADSDK INSTANCE = new ADSDK();
    private String appId;
    private String slotId;
    private AdEventListener listener;
    private boolean loaded;
    private long loads;
    private FrameLayout video;
    private Handler handler;
    private Runnable completion;
    private long startedAt;

    public static ADSDK getInstance() {
        return INSTANCE;
    }

    public ADSDK setDebug(boolean debug) {
        return this;
    }

    public void setLogSwitch(boolean logSwitch) {
    }

    /** Starts afresh with these ids and this listener. */
    public void init(Activity activity, String appId, String slotId, AdEventListener listener) {
        release(activity);
        this.appId = appId;
        this.slotId = slotId;
        this.listener = listener;
        loaded = false;
    }

    public void load(Activity activity) {
        loaded = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(slotId);
        if (loaded) {
            listener.onAdExist(true, ++loads);
            listener.onVideoCached(true);
        } else {
            listener.onAdExist(false, 0);
        }
    }

    public void showAdVideo(Activity activity) {
        if (!loaded) {
            listener.onVideoError("no video loaded");
            return;
        }
        loaded = false;
        video = new FrameLayout(activity);
        video.setBackgroundColor(Color.DKGRAY);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            long played = Math.min(SystemClock.uptimeMillis() - startedAt, VIDEO_LENGTH_MS);
            removeVideo();
            listener.onVideoClose((int) played);
        });
        video.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        startedAt = SystemClock.uptimeMillis();
        handler = new Handler(activity.getMainLooper());
        completion = () -> listener.onVideoCompletion(false);
        handler.postDelayed(completion, VIDEO_LENGTH_MS);
        listener.onVideoStart();
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    /** Takes any video off, drops its pending completion and the listener. */
    public void release(Activity activity) {
        removeVideo();
        listener = null;
    }

    private void removeVideo() {
        if (video != null) {
            ((ViewGroup) video.getParent()).removeView(video);
            handler.removeCallbacks(completion);
            video = null;
        }
    }
}
