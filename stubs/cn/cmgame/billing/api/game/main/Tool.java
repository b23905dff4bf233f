package cn.cmgame.billing.api.game.main;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Stand-in for the outside ad SDK's Tool, not the SDK itself: native and interval ads are plain
 * solid views on the activity's content, and every event comes from a call or a tap.
 */
public class Tool {
    private static final String NATIVE = "native";
    private static final String INTERVAL = "interval";
    /** The application on which adInit ran; another application starts unstarted. */
    private static Application started;
    private static Listener nativeListener;
    private static Listener intervalListener;

    public static void adInit(Activity activity) {
        started = activity.getApplication();
    }

    public static void adNativeInit(Activity activity, Listener listener) {
        nativeListener = listener;
        answerInit(activity, listener);
    }

    public static void adIntervalInit(Activity activity, Listener listener) {
        intervalListener = listener;
        answerInit(activity, listener);
    }

    public static void adNativeShow(Activity activity, float x, float y, float width, float height, boolean clickable, int type) {
        if (!isStarted(activity)) {
            nativeListener.onAdFailed("adInit has not run");
        } else if (width <= 0 || height <= 0) {
            nativeListener.onAdNoAd("no ad of " + width + "x" + height);
        } else {
            View ad = new View(activity);
            ad.setTag(NATIVE);
            ad.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
            ad.setX(x);
            ad.setY(y);
            ad.setOnClickListener(v -> nativeListener.onAdClick(NATIVE));
            activity.addContentView(ad, new ViewGroup.LayoutParams((int) width, (int) height));
            nativeListener.onAdPresent(NATIVE);
        }
    }

    public static void adNativeRemove(Activity activity) {
        View ad = activity.getWindow().getDecorView().findViewWithTag(NATIVE);
        if (ad != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
            nativeListener.onAdClosed(NATIVE);
        }
    }

    public static void adIntervalShow(Activity activity, int type) {
        if (!isStarted(activity)) {
            intervalListener.onAdFailed("adInit has not run");
        } else if (activity.getWindow().getDecorView().findViewWithTag(INTERVAL) != null) {
            intervalListener.onAdNoAd("an interval ad is on screen");
        } else {
            FrameLayout ad = new FrameLayout(activity);
            ad.setTag(INTERVAL);
            ad.setBackgroundColor(Color.rgb(0xfb, 0x8c, 0x00));
            ad.setOnClickListener(v -> intervalListener.onAdClick(INTERVAL));
            Button close = new Button(activity);
            close.setText("Close");
            close.setOnClickListener(v -> {
                ((ViewGroup) ad.getParent()).removeView(ad);
                intervalListener.onAdClosed(INTERVAL);
            });
            ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            intervalListener.onAdPresent(INTERVAL);
        }
    }

    private static void answerInit(Activity activity, Listener listener) {
        if (isStarted(activity)) {
            listener.onAdInitSucessed("ready");
        } else {
            listener.onAdInitFailed("adInit has not run");
        }
    }

    private static boolean isStarted(Activity activity) {
        return started != null && started == activity.getApplication();
    }
}
