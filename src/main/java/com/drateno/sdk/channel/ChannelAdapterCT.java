/*
 * Describes channel "CT" through fixed overrides of the base adapter: its code, an SDK version
 * string, and which basic and pay adapter classes it pairs with.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapterTelecom3C;
import com.drateno.sdk.pay.PayAdapterTelecom3C;

public class ChannelAdapterCT extends ChannelAdapterBase {

    @Override
    public String getChannelCode() {
        return "CT";
    }

    @Override
    public String getSDKVersion() {
        return "4.2.7";
    }

    /**
     * Returns the class object itself; no adapter instance is created here.
     */
    @Override
    public Class<?> getBasicAdapterClass() {
        return BasicAdapterTelecom3C.class;
    }

    @Override
    public Class<?> getPayAdapterClass() {
        return PayAdapterTelecom3C.class;
    }

}
