/*
 * Every message goes under the one tag, so filtering the log by that tag shows all SDK lines; i, d
 * and e map to the matching Log levels.
 */
package com.drateno.sdk.kit;

import android.util.Log;

/**
 * The SDK layer's log, written to android.util.Log under one tag.
 */
public class YLog {
    private static final String TAG = "drateno";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
