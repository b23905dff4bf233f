/*
 * Checks that the CT and CU channel adapters report their channel code, SDK version and fully
 * qualified basic and pay adapter class names, and that each adapter class can be built through a
 * public no-argument constructor.
 */
package com.drateno.sdk.channel;

import static org.junit.Assert.assertEquals;

import com.drateno.sdk.adapter.ChannelAdapterBase;

import org.junit.Test;

public class ChannelAdapterTest {

    @Test
    public void bindsEachChannelToItsVersionAndAdapters() throws Exception {
        assertBinding(new ChannelAdapterCT(), "CT", "4.2.7", "com.drateno.sdk.basic.BasicAdapterTelecom3C",
                "com.drateno.sdk.pay.PayAdapterTelecom3C");
        assertBinding(new ChannelAdapterCU(), "CU", "4.1.3", "com.drateno.sdk.basic.BasicAdapterUnicom3C",
                "com.drateno.sdk.pay.PayAdapterUnicom3C");
    }

    private static void assertBinding(ChannelAdapterBase channel, String code, String version, String basic,
            String pay) throws Exception {
        assertEquals(code, channel.getChannelCode());
        assertEquals(version, channel.getSDKVersion());
        assertEquals(basic, channel.getBasicAdapterClass().getName());
        assertEquals(pay, channel.getPayAdapterClass().getName());
        // Reflective construction fails the test with an exception when an adapter class has no
        // public no-argument constructor, is abstract, or its constructor throws.
        channel.getBasicAdapterClass().getConstructor().newInstance();
        channel.getPayAdapterClass().getConstructor().newInstance();
    }
}
