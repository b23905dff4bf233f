package com.drateno.android.ops.net;

/**
 * Handed to each loader that it creates; the loader keeps nothing of it.
 */
public class HttpManage {
}
