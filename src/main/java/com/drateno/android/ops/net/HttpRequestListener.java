/*
 * In the loader tests onPreConnect comes first, then one of onPostConnect, onFailed or onCanceled.
 */
package com.drateno.android.ops.net;

/**
 * Hears how a request goes, on the main thread.
 */
public interface HttpRequestListener {

    void onPreConnect();

    void onPostConnect(int statusCode, byte[] data);

    void onFailed();

    void onCanceled();

    void onUpdate(NetProcessInfo info);
}
