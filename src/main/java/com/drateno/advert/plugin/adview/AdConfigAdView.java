/*
 * Holds the AdView channel code, the config key name for its SDK key, and a public writable static
 * SDK_KEY field.
 */
package com.drateno.advert.plugin.adview;

public class AdConfigAdView {
	public static final String CHANNEL_CODE = "AdView";
	// 应用ID

	public static final String CONFIG_KEY_ADVIEW_INTERSTITIAL_ID =  "ad_adview_sdk_key";

	public static String SDK_KEY = "";

}
