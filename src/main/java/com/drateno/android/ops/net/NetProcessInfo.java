/*
 * The fields are public and mutable and are read straight off the object passed to onUpdate.
 */
package com.drateno.android.ops.net;

/**
 * Progress of a request, as the loader publishes it.
 */
public class NetProcessInfo {
    public int process;
    public int bytes2Upload;
    public int bytes2Download;
    public int downloadBytes;
}
