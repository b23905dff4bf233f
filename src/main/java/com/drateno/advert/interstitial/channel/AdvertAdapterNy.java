/*
 * Routes interstitial requests to static Tool SDK calls. onCreate registers the listener for
 * interval adverts, and showIntersititalAdvert stores the callback and asks the SDK to show. There
 * is no preload step, so reload does nothing and the SDK's listener reports whether an ad
 * appeared. NyInit is a separate static entry that runs the SDK's general init.
 */
package com.drateno.advert.interstitial.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.cmgame.billing.api.game.main.Listener;
import cn.cmgame.billing.api.game.main.Tool;

import com.drateno.advert.interstitial.AdInterstitialAdapterBase;
import com.drateno.advert.interstitial.Yodo1InterstitialCallback;
import com.drateno.sdk.kit.YLog;

public class AdvertAdapterNy extends AdInterstitialAdapterBase {

	/**
	 * Null until the first show; listener events before then are dropped. Each show replaces it,
	 * so events go to the latest caller.
	 */
	private Yodo1InterstitialCallback intersititalCallback;
	private boolean isLoaded = false;

	public  void showIntersititalAdvert(Activity activity, Yodo1InterstitialCallback yodo1Callback) {
		this.intersititalCallback = yodo1Callback;
		YLog.i("展示插屏广告");
		// Shows without checking any load state; an unavailable ad comes back through onAdNoAd or
		// onAdFailed as an error.
		Tool.adIntervalShow(activity, 0);
	}

	public void reloadInterstitialAdvert(Activity activity) {}

	@Override
	public String getAdvertCode() {
		return "Ny";
	}

	@Override
	public void onCreateApplication(Application application) {}

	@Override
	public void onCreate(Activity activity) {
		YLog.i("Advert, Ny onCreate");
	    Tool.adIntervalInit(activity, listener);
	}

	@Override
	public void onStart(Activity activity) {}

	@Override
	public void onResume(Activity activity) {}

	@Override
	public void onPause(Activity activity) {}

	@Override
	public void onRestart(Activity activity) {}

	@Override
	public void onStop(Activity activity) {}

	@Override
	public void onDestroy(Activity activity) {}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {}


/**
 * Click sends onEvent 2, close sends 0 and present sends 4. Failures use onAdError, with code 2
 * for a failed ad and 3 for no ad, whereas the native adapter reports no-ad as onEvent 3.
 */
private Listener listener = new Listener() {

		@Override
		public void onAdClick(String message) {
			YLog.i("ny  onAdClick : " + message);
			 if(intersititalCallback != null) {
				 intersititalCallback.onEvent(2, getAdvertCode());
			 }
		}

		@Override
		public void onAdClosed(String message) {
			YLog.i("ny  onAdClosed : " + message);
			if(intersititalCallback != null) {
				 intersititalCallback.onEvent(0, getAdvertCode());
			 }
		}

		@Override
		public void onAdFailed(String message) {
			YLog.e("ny  onAdFailed : " + message);
			if(intersititalCallback != null) {
				 intersititalCallback.onAdError(2, "未成功预加载", getAdvertCode());
			 }
		}

		@Override
		public void onAdInitFailed(String message) {
			YLog.e("ny  onAdInitFailed : " + message);
		}

		@Override
		public void onAdInitSucessed(String message) {
			YLog.i("ny  onAdInitSucessed : " + message);
		}

		@Override
		public void onAdNoAd(String message) {
			YLog.e("ny  onAdNoAd");
			if(intersititalCallback != null) {
				 intersititalCallback.onAdError(3, "未成功预加载", getAdvertCode());
			}
		}

		@Override
		public void onAdPresent(String message) {
			YLog.i("ny  onAdPresent : " + message);
			if(intersititalCallback != null) {
				 intersititalCallback.onEvent(4, getAdvertCode());
			}
		}

	};


/**
 * Static, so it can run without an adapter instance and needs only an activity.
 */
public static void NyInit(Activity ac) {
   YLog.i("Ny init");
   Tool.adInit(ac);
}

}
