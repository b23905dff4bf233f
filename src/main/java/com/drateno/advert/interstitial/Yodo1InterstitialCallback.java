/*
 * AdCallbackRecorder implements this together with the native and video callbacks, so one object
 * can hear them all.
 */
package com.drateno.advert.interstitial;

/**
 * What the game hears of a interstitial ad: events and errors, each with the adapter's advert code.
 */
public interface Yodo1InterstitialCallback {

    void onEvent(int event, String advertCode);

    void onAdError(int code, String message, String advertCode);
}
