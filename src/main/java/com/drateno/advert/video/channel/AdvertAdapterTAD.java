/*
 * Connects the ADSDK video SDK to the AdVideoAdapterBase lifecycle for the TAD channel.
 * onCreateApplication copies the app and slot ids from basic config into AdConfigTad, and onCreate
 * then hands them and the listener to ADSDK init, so that order is needed for the ids to reach the
 * SDK. reloadVideoAdvert keeps the reload callback and starts a load; the listener marks the ad
 * loaded and reports back through it. showVideoAdvert spends the loaded flag and keeps the play
 * callback, which the listener uses for start, completion, close and error events.
 */
package com.drateno.advert.video.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.afk.client.ads.ADSDK;
import com.afk.client.ads.AdEventListener;
import com.drateno.advert.video.AdVideoAdapterBase;
import com.drateno.advert.video.Yodo1VideoCallback;
import com.drateno.advert.video.Yodo1VideoReloadCallback;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1PropertiesUtils;

public class AdvertAdapterTAD extends AdVideoAdapterBase {
	private Yodo1VideoCallback callback;
	private Yodo1VideoReloadCallback reloadCallback;
	/**
	 * Set true by onAdExist(true) or onVideoCached(true) and cleared on every showVideoAdvert
	 * call, so each successful load allows one show.
	 */
	private boolean isLoaded = false;

	/**
	 * Set only when a completion arrives with isCacheStatus false; onLandingPageClose reads it to
	 * decide whether to send event 0, and show, close, error and landing page close all reset it.
	 */
	private boolean isSuccess = false;
	private AdEventListener listener = new AdEventListener() {
		@Override
		public void onAdExist(boolean isExist, long version_tag) {
			if (isExist) {
				isLoaded = true;
				if (reloadCallback!=null) {
					// The reload callback gets 1 when the SDK reports an ad and 2 (below) when it
					// does not; without a stored reload callback nothing is reported.
					reloadCallback.onReload(1, getAdvertCode());
				}
				YLog.i("tad,\u6709\u5e7f\u544a");
			} else {
				YLog.i("tad,\u6ca1\u6709\u5e7f\u544a");
				if (reloadCallback!=null) {
					reloadCallback.onReload(2, getAdvertCode());
				}
			}
		}

		@Override
		public void onDownloadStart() {

		}

		@Override
		public void onVideoCached(boolean isSucc) {
			if (isSucc) {
				isLoaded = true;
				YLog.i("tad,\u5df2\u7f13\u5b58\u5e7f\u544a\u89c6\u9891");
			} else {
				YLog.i("tad,\u7f13\u5b58\u5e7f\u544a\u89c6\u9891\u5931\u8d25");
			}
		}

		@Override
		public void onVideoStart() {
			YLog.i("tad,\u5f00\u59cb\u64ad\u653e");
			if (callback!=null) {
				callback.onEvent(4, getAdvertCode());
			}
		}

		@Override
		public void onVideoCompletion(boolean isCacheStatus) {
			YLog.i("tad,\u64ad\u653e\u5b8c\u6210");
			YLog.i("tad,\u5956\u52b1\u5df2\u53d1\u653e");
			if (!isCacheStatus) {
				isSuccess = true;
			}
			if (callback!=null) {
				callback.onEvent(5, getAdvertCode());
			}
		}

		@Override
		public void onVideoClose(int process) {
			// Integer division by 1000, so a progress of 4500 is logged as 4.
			YLog.i("tad,\u5173\u95ed\u5e7f\u544a\u89c6\u9891\uff0c\u5f53\u524d\u8fdb\u5ea6[" + (process / 1000) + "]\u79d2");
			// Because close already sends event 0 and clears the flag, a landing page close that
			// follows sends no second event 0.
			isSuccess = false;
			if (callback!=null) {
				callback.onEvent(0, getAdvertCode());
			}
		}

		@Override
		public void onVideoError(String error_msg) {
			YLog.i("tad,\u89c6\u9891\u64ad\u653e\u9519\u8bef\uff0c\u9519\u8bef\u4fe1\u606f[" + error_msg + "]");
			if (callback!=null) {
				callback.onAdError(0, error_msg, getAdvertCode());
			}
			isSuccess = false;
		}

		@Override
		public void onLandingPageClose(boolean isCacheStatus) {
			YLog.i("tad,\u843d\u5730\u9875\u5173\u95ed");
			// Event 0 goes out here only after a non-cached completion that no close or error has
			// yet cleared.
			if (isSuccess) {
				if (callback != null) {
					callback.onEvent(0, getAdvertCode());
				}
			}
			isSuccess = false;
		}

		@Override
		public void onNetRequestError(String error_msg) {

			YLog.i("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef\uff0c\u9519\u8bef\u4fe1\u606f[" + error_msg + "]");
		}
	};

	@Override
	public void showVideoAdvert(Activity activity, Yodo1VideoCallback callback) {
		this.callback = callback;
		isSuccess = false;
		if (isLoaded) {
			//显示
			ADSDK.getInstance().showAdVideo(activity);
		} else {
			// Reported through the callback passed in, with code 2, when nothing is loaded.
			callback.onAdError(2, "\u672a\u6210\u529f\u9884\u52a0\u8f7d", getAdvertCode());
		}
		//重新缓存
		isLoaded = false;
	}

	@Override
	public void reloadVideoAdvert(Activity activity, Yodo1VideoReloadCallback callback) {
		// onAdExist reports to this callback, so it must be stored before the load call below.
		this.reloadCallback = callback;
		//缓存
		ADSDK.getInstance().load(activity);
	}

	@Override
	public boolean videoAdvertIsLoaded(Activity activity) {
		return isLoaded;
	}

	@Override
	public String getAdvertCode() {
		return AdConfigTad.CHANNEL_CODE;
	}

	@Override
	public void onCreateApplication(Application application) {

		//初始化捕获异常拦截,捕获TAD异常奔溃
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(application);

		// These must be set before onCreate calls ADSDK init; otherwise init receives whatever
		// AdConfigTad holds at that time.
		AdConfigTad.adSlotId = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(AdConfigTad.KEY_SLOTID);
		AdConfigTad.appId = Yodo1PropertiesUtils.getInstance().getBasicConfigValue(AdConfigTad.KEY_APPID);
	}

	@Override
	public void onCreate(Activity activity) {
		//关闭调试模式,开启日志
		ADSDK.getInstance().setDebug(false).setLogSwitch(true);
		//初始化接口
		ADSDK.getInstance().init(activity,AdConfigTad.appId,AdConfigTad.adSlotId,listener);
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
		//请自行确保调用了该接口
		ADSDK.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		//请自行确保调用了该接口
		ADSDK.getInstance().onPause(activity);
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	/**
	 * Called on the activity's destroy; after release a fresh onCreate is needed before loading
	 * again.
	 */
	@Override
	public void onDestroy(Activity activity) {
		//销毁资源
		ADSDK.getInstance().release(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Activity activity, Intent data) {

	}
}
