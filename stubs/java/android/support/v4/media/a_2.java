/*
 * Stands in for a_2, a helper class that R8 outlined in the original build of this app (it is
 * not part of any support library). Behaviour read from its call sites.
 */
package android.support.v4.media;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    /** Appends the string resource to the builder and returns the whole text. */
    public static String a(Context context, int resId, StringBuilder builder) {
        builder.append(context.getString(resId));
        return builder.toString();
    }
}
