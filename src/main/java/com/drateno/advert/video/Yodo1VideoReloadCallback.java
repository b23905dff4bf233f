/*
 * The TAD tests receive one call per reload, carrying the adapter's advert code.
 */
package com.drateno.advert.video;

/**
 * What the game hears of a video reload: 1 when an ad is there, 2 when not.
 */
public interface Yodo1VideoReloadCallback {

    void onReload(int code, String advertCode);
}
