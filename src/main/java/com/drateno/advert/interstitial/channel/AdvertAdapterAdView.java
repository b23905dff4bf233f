/*
 * Wraps a bidding interstitial view, AdInstlBIDView, behind the interstitial adapter base.
 * onCreateApplication copies the SDK key from configuration into AdConfigAdView.SDK_KEY.
 * reloadInterstitialAdvert then builds a fresh view with that key and this listener, and the
 * listener's onAdRecieved marks it loaded. showIntersititalAdvert shows only when that flag is set
 * and clears it on every attempt, so each display needs a new reload.
 */
package com.drateno.advert.interstitial.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.kuaiyou.adbid.AdInstlBIDView;
import com.kuaiyou.interfaces.OnAdViewListener;
import com.drateno.advert.interstitial.AdInterstitialAdapterBase;
import com.drateno.advert.interstitial.Yodo1InterstitialCallback;
import com.drateno.advert.plugin.adview.AdConfigAdView;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

public class AdvertAdapterAdView extends AdInterstitialAdapterBase {

    private Yodo1InterstitialCallback yodo1Callback;
    /**
     * Replaced on every reload and null before the first one; it is shown only while isLoaded is
     * true, which only a reload followed by onAdRecieved can produce.
     */
    private AdInstlBIDView adInstlBIDView = null;
    /**
     * True only between onAdRecieved and the next show or reload, meaning the current view holds
     * an ad not yet shown.
     */
    private boolean isLoaded = false;
    private boolean calledOnDisplayAd = false;

    @Override
    public String getAdvertCode() {
        return AdConfigAdView.CHANNEL_CODE;
    }

    @Override
    public void showIntersititalAdvert(Activity activity, Yodo1InterstitialCallback call) {
        yodo1Callback = call;
        // For example, reload, then onAdRecieved, then show displays the ad; a second show without
        // another reload finds the flag cleared and reports the error instead.
        if (isLoaded) {
            adInstlBIDView.showInstl(activity);
        } else {
            yodo1Callback.onAdError(2, "未成功预加载", getAdvertCode());
        }
        isLoaded = false;
    }

    @Override
    public void reloadInterstitialAdvert(Activity activity) {
        // Reset before the new view exists so a flag left from the previous view cannot make an
        // unloaded view be shown.
        isLoaded = false;
        adInstlBIDView = new AdInstlBIDView(activity, AdConfigAdView.SDK_KEY, true);
        adInstlBIDView.setOnAdInstlListener(adViewListener);
    }

    @Override
    public void onCreateApplication(Application application) {
        // Must run before any reload, since the view reads SDK_KEY only when it is constructed.
        AdConfigAdView.SDK_KEY = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(AdConfigAdView.CONFIG_KEY_ADVIEW_INTERSTITIAL_ID);
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    /**
     * Click sends code 2, both close callbacks send 0 and display sends 4. Receive failures are
     * ignored, so a failed load simply leaves isLoaded false and the next show reports an error.
     */
    private OnAdViewListener adViewListener = new OnAdViewListener() {

        @Override
        public void onAdClicked(View view) {
            if (yodo1Callback != null) {
                yodo1Callback.onEvent(2, getAdvertCode());
            }
        }

        @Override
        public void onAdClosedAd(View view) {
            if (yodo1Callback != null) {
                yodo1Callback.onEvent(0, getAdvertCode());
            }
        }

        @Override
        public void onAdClosedByUser() {
            if (yodo1Callback != null) {
                yodo1Callback.onEvent(0, getAdvertCode());
            }
        }

        @Override
        public void onAdDisplayed(View view) {
            if (yodo1Callback != null) {
                yodo1Callback.onEvent(4, getAdvertCode());
            }
        }

        @Override
        public void onAdNotifyCustomCallback(ViewGroup view, int code, int type) {
        }

        @Override
        public void onAdRecieveFailed(View view, String message) {
        }

        @Override
        public void onAdRecieved(View view) {
            isLoaded = true;
        }

        @Override
        public void onAdSpreadPrepareClosed() {
        }
    };
}
