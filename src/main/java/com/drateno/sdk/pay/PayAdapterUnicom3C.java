package com.drateno.sdk.pay;

/**
 * The pay adapter class that a channel adapter binds; it holds no logic of its own.
 */
public class PayAdapterUnicom3C {
}
