/*
 * Video adapters answer a reload through its own callback and a show through another, and callers
 * can ask videoAdvertIsLoaded first; after a TAD reload that answered 1, it is true.
 */
package com.drateno.advert.video;

import android.app.Activity;

import com.drateno.advert.AdvertAdapterBase;

/**
 * Base of the video adapters.
 */
public abstract class AdVideoAdapterBase extends AdvertAdapterBase {

    public abstract void showVideoAdvert(Activity activity, Yodo1VideoCallback callback);

    public abstract void reloadVideoAdvert(Activity activity, Yodo1VideoReloadCallback callback);

    public abstract boolean videoAdvertIsLoaded(Activity activity);
}
