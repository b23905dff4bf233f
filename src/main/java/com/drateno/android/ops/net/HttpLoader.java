/*
 * Callers set the listener first and then call connect with the request.
 */
package com.drateno.android.ops.net;

/**
 * Sends one HTTP request and reports it to its listener.
 */
public interface HttpLoader {

    void connect(HttpRequestInfo requestInfo);

    void setListener(HttpRequestListener requestListener);
}
