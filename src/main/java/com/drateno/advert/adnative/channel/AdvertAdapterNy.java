/*
 * Adapts native-advert requests onto static Tool SDK calls and relays the SDK's Listener callbacks
 * to the caller's callback. onCreate initializes the SDK with nativeListener. showNativeAdvert
 * stores the callback that the listener later reads, so events that arrive before any show are
 * dropped by the null checks. Removal is posted to the UI thread, while reload and most lifecycle
 * hooks do nothing.
 */
package com.drateno.advert.adnative.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.cmgame.billing.api.game.main.Listener;
import cn.cmgame.billing.api.game.main.Tool;

import com.drateno.advert.adnative.AdNativeAdapterBase;
import com.drateno.advert.adnative.Yodo1NativeCallback;
import com.drateno.sdk.kit.YLog;

public class AdvertAdapterNy extends AdNativeAdapterBase {

	/**
	 * Overwritten by each showNativeAdvert call, so SDK events go to the callback of the latest
	 * show; it stays null until the first show.
	 */
	Yodo1NativeCallback adNativecallback;

	public void showNativeAdvert(Activity activity, float x, float y, float width, float height, Yodo1NativeCallback adsListener) {
		this.adNativecallback = adsListener;
		YLog.i("Advert, Ny showNativeAdvert");
		// Position and size pass straight to the SDK with no range check here.
		Tool.adNativeShow(activity,  x, y, width, height,true, 5);
	}
	
	public void removeNativeAdvert(final Activity activity) {
		YLog.i("Advert, Ny removeNativeAdvert");
		// Posting to the UI thread lets callers remove from any thread; off the UI thread the
		// removal runs later, after this method has returned.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Tool.adNativeRemove(activity);
			}
		});
	}
	
	public void reloadNativeAdvert(final Activity activity) {
	}

	@Override
	public String getAdvertCode() {
		return "Ny";
	}

	@Override
	public void onCreateApplication(Application application) {
	}

	@Override
	public void onCreate(final Activity activity) {
		YLog.i("Advert, Ny onCreate adNativeInit");
		Tool.adNativeInit(activity, nativeListener);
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
	 * Maps SDK callbacks onto the caller's codes: click sends onEvent 2, close sends 0, no-ad
	 * sends 3 and present sends 4. A failure goes through onAdError, and init results are only
	 * logged.
	 */
	Listener nativeListener = new Listener() {
		 

		@Override
		public void onAdClick(String message) {
			YLog.i("Ny nativeAd onAdClick");
			if(adNativecallback != null) {
				adNativecallback.onEvent(2, getAdvertCode());
			}
		}

		@Override
		public void onAdClosed(String message)
		{
			 if(adNativecallback != null) {
			     adNativecallback.onEvent(0, getAdvertCode());
			 }
		}

		@Override
		public void onAdFailed(String message)
		{
			 YLog.i("Ny nativeAd onAdFailed");
			 if(adNativecallback != null) {
			     // Failure is reported through onAdError with code 2 and the same fixed message
			     // the interstitial adapters use when nothing was preloaded.
			     adNativecallback.onAdError(2, "未成功预加载", getAdvertCode());
			 }
		}

		@Override
		public void onAdInitFailed(String message)
		{
			YLog.i("Ny nativeAd InitFailed");
		}

		@Override
		public void onAdInitSucessed(String message)
		{
			YLog.i("Ny nativeAd initSuccess");
		}

		@Override
		public void onAdNoAd(String message) {
			YLog.i("Ny nativeAd onAdNoAd");
			 if(adNativecallback != null) {
			     adNativecallback.onEvent(3, getAdvertCode());
			 }
		}

		@Override
		public void onAdPresent(String message){
			YLog.i("Ny nativeAd onAdPresent");
			 if(adNativecallback != null) {
			     adNativecallback.onEvent(4, getAdvertCode());
			 }

		}
	};
	

}
