package com.drateno.android.ops.net;

/**
 * Checks a server's certificate; a loader keeps the one that it is given.
 */
public interface SSLVerifier {
}
