package com.afk.client.ads;

/**
 * Stand-in for the outside video ad SDK's listener: the callbacks that AdvertAdapterTAD overrides.
 */
public interface AdEventListener {

    void onAdExist(boolean isExist, long versionTag);

    void onDownloadStart();

    void onVideoCached(boolean isSucc);

    void onVideoStart();

    void onVideoCompletion(boolean isCacheStatus);

    void onVideoClose(int process);

    void onVideoError(String errorMsg);

    void onLandingPageClose(boolean isCacheStatus);

    void onNetRequestError(String errorMsg);
}
