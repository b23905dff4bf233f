package com.drateno.sdk.basic;

/**
 * The basic adapter class that a channel adapter binds; it holds no logic of its own.
 */
public class BasicAdapterUnicom3C {
}
