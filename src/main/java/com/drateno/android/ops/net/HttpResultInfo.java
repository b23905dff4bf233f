/*
 * Built with its response code, then filled in with the status and body when an answer came.
 */
package com.drateno.android.ops.net;

/**
 * How a request ended: OK with the HTTP status and body, or ERROR when no answer came.
 */
public class HttpResultInfo {
    public static final int RESPONSECODE_OK = 0;
    public static final int RESPONSECODE_ERROR = 1;

    private final int responseCode;
    private int statusCode;
    private byte[] data;

    /**
     * Only the response code is set here; the status stays 0 and the data stays null until set,
     * which is what an ERROR result keeps.
     */
    public HttpResultInfo(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
