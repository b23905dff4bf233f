package com.drateno.advert.adnative;

import com.drateno.advert.AdvertAdapterBase;

/**
 * Base of the native-ad adapters.
 */
public abstract class AdNativeAdapterBase extends AdvertAdapterBase {
}
