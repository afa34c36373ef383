/*
 * Appends a text view's hint, then the given text, to the builder; a null hint adds "null".
 */
package com.ap.sand.activities.general;

import android.widget.TextView;

public final class HintAppender {

    public static void appendHint(TextView textView, StringBuilder stringBuilder, String hint){
        stringBuilder.append((Object) textView.getHint());
        stringBuilder.append(hint);
    }
}
