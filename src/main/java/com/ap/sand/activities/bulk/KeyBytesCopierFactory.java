/*
 * Copies a byte range between arrays, then wraps keyBytes as a SecretKeySpec for the named
 * algorithm.
 */
package com.ap.sand.activities.bulk;

import javax.crypto.spec.SecretKeySpec;

public final class KeyBytesCopierFactory {
    public static SecretKeySpec copyAndCreateKey(byte[] src, int srcPos, byte[] dest, int destPos, int length, byte[] keyBytes, String algorithm) {
        // The copy runs first, so a copy into keyBytes is included in the key.
        System.arraycopy(src, srcPos, dest, destPos, length);
        return new SecretKeySpec(keyBytes, algorithm);
    }
}
