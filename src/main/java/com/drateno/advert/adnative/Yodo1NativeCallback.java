/*
 * Given to the native adapter's show call; that ad's taps, removal and errors come back through
 * it.
 */
package com.drateno.advert.adnative;

/**
 * What the game hears of a native ad: events and errors, each with the adapter's advert code.
 */
public interface Yodo1NativeCallback {

    void onEvent(int event, String advertCode);

    void onAdError(int code, String message, String advertCode);
}
