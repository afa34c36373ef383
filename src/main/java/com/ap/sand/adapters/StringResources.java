package com.ap.sand.adapters;

import android.content.Context;

public final class StringResources {

    // Appends the string resource to the builder and returns the builder's whole text
    public static String getResourceString(final Context context, final int resourceId, final StringBuilder builder) {
        // This mutates the caller's builder, which keeps the appended text afterwards.
        builder.append(context.getResources().getString(resourceId));
        return (builder.toString());
    }
}
