/*
 * Decodes and debug-logs one byte array, then decodes a second array and returns it.
 */
package com.ap.sand.activities.bulk;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public final class BytesDecoderLogger {
    /**
     * An unknown charset name throws, and if the first decode throws, nothing is logged.
     */
    public static String decodeAndLog(byte[] loggedBytes, String loggedCharset, String tag, byte[] bytes, String charset)
            throws UnsupportedEncodingException {
        Log.d(tag, new String(loggedBytes, loggedCharset));
        return new String(bytes, charset);
    }
}
