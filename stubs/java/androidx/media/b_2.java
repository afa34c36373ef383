/*
 * Stands in for b_2, a helper class that R8 outlined in the original build of this app (it is
 * not part of androidx.media). Behaviour read from its call sites.
 */
package androidx.media;

import android.util.Log;

public final class b_2 {

    private b_2() {
    }

    /** Appends value and then suffix to the message and logs it (debug) under tag. */
    public static void a(StringBuilder message, String value, String suffix, String tag) {
        message.append(value).append(suffix);
        Log.d(tag, message.toString());
    }
}
