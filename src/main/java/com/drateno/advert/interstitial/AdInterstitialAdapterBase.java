/*
 * Interstitial adapters add reload and show, and show reports through its callback; for AdView, a
 * show with no reload before it reports onAdError 2.
 */
package com.drateno.advert.interstitial;

import android.app.Activity;

import com.drateno.advert.AdvertAdapterBase;

/**
 * Base of the interstitial adapters.
 */
public abstract class AdInterstitialAdapterBase extends AdvertAdapterBase {

    public abstract void showIntersititalAdvert(Activity activity, Yodo1InterstitialCallback callback);

    public abstract void reloadInterstitialAdvert(Activity activity);
}
