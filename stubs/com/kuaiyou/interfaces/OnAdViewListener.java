package com.kuaiyou.interfaces;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the outside ad SDK's ad listener: the callbacks that AdvertAdapterAdView overrides.
 */
public interface OnAdViewListener {

    void onAdClicked(View view);

    void onAdClosedAd(View view);

    void onAdClosedByUser();

    void onAdDisplayed(View view);

    void onAdNotifyCustomCallback(ViewGroup view, int code, int type);

    void onAdRecieveFailed(View view, String message);

    void onAdRecieved(View view);

    void onAdSpreadPrepareClosed();
}
