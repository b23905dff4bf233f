/*
 * Every ad adapter gives the advert code that its callbacks carry and takes the host's application
 * and activity lifecycle calls. The native, interstitial and video bases add their own show and
 * reload calls on top of these.
 */
package com.drateno.advert;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * What every advert adapter shares: its advert code and the lifecycle calls that the game passes on.
 */
public abstract class AdvertAdapterBase {

    /**
     * The tests expect this code in every callback, for example Ny, AdView or TAD.
     */
    public abstract String getAdvertCode();

    public abstract void onCreateApplication(Application application);

    public abstract void onCreate(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Activity activity, Intent intent);
}
