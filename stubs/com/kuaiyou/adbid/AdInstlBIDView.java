package com.kuaiyou.adbid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.kuaiyou.interfaces.OnAdViewListener;

/**
 * Stand-in for the outside ad SDK's interstitial, not the SDK itself: one ad requested with the
 * key, shown as a plain full-screen view with a close control.
 */
public class AdInstlBIDView extends FrameLayout {
    private final String key;
    private OnAdViewListener listener;

    public AdInstlBIDView(Context context, String key, boolean bid) {
        super(context);
        this.key = key;
        setBackgroundColor(Color.rgb(0x43, 0xa0, 0x47));
        setOnClickListener(v -> listener.onAdClicked(this));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            listener.onAdClosedByUser();
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Answers the request: no key, no ad. */
    public void setOnAdInstlListener(OnAdViewListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(key)) {
            listener.onAdRecieveFailed(this, "no sdk key");
        } else {
            listener.onAdRecieved(this);
        }
    }

    public void showInstl(Activity activity) {
        activity.addContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listener.onAdDisplayed(this);
    }
}
