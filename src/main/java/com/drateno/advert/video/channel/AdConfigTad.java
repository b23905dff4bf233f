/*
 * Holds the TAD channel code and config key names, plus static appId and adSlotId that
 * AdvertAdapterTAD fills from config and later passes to ADSDK init.
 */
package com.drateno.advert.video.channel;

public class AdConfigTad {
	public static final String CHANNEL_CODE = "TAD";
	// 应用ID
	public static final String KEY_APPID =  "ad_tad_appid";
	// 广告位ID
	public static final String KEY_SLOTID =  "ad_tad_adslotid";

	public static String appId = "";
	public static String adSlotId = "";

}
