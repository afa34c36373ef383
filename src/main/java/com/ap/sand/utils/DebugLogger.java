package com.ap.sand.utils;

import android.util.Log;

public final class DebugLogger {

    private DebugLogger() {
    }

    /** Appends value and then suffix to the message and logs it (debug) under tag. */
    public static void log(StringBuilder message, String value, String suffix, String tag) {
        message.append(value).append(suffix);
        Log.d(tag, message.toString());
    }
}
