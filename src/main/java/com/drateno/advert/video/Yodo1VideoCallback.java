/*
 * In the TAD test it also hears onEvent 5, once the main looper has idled 15 seconds past the
 * show.
 */
package com.drateno.advert.video;

/**
 * What the game hears of a video ad: events and errors, each with the adapter's advert code.
 */
public interface Yodo1VideoCallback {

    void onEvent(int event, String advertCode);

    void onAdError(int code, String message, String advertCode);
}
