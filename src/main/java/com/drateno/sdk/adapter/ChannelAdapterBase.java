/*
 * Returns classes, not instances, so callers decide when and how to create the basic and pay
 * adapters.
 */
package com.drateno.sdk.adapter;

/**
 * Binds a channel code to its SDK version and to its basic and pay adapter classes.
 */
public abstract class ChannelAdapterBase {

    public abstract String getChannelCode();

    public abstract String getSDKVersion();

    public abstract Class<?> getBasicAdapterClass();

    public abstract Class<?> getPayAdapterClass();
}
