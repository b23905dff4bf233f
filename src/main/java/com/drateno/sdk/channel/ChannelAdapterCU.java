/*
 * Describes channel "CU" through fixed overrides of the base adapter: its code, an SDK version
 * string, and which basic and pay adapter classes it pairs with.
 */
package com.drateno.sdk.channel;

import com.drateno.sdk.adapter.ChannelAdapterBase;
import com.drateno.sdk.basic.BasicAdapterUnicom3C;
import com.drateno.sdk.pay.PayAdapterUnicom3C;

public class ChannelAdapterCU extends ChannelAdapterBase {

    @Override
    public String getChannelCode() {
        return "CU";
    }

    @Override
    public String getSDKVersion() {
        return "4.1.3";
    }

    @Override
    public Class<?> getBasicAdapterClass() {
        return BasicAdapterUnicom3C.class;
    }

    /**
     * Returns the class object itself; no adapter instance is created here.
     */
    @Override
    public Class<?> getPayAdapterClass() {
        return PayAdapterUnicom3C.class;
    }

}
