package com.ap.sand.activities.general;

import android.widget.TextView;

public final class HintStringAppender {

    /**
     * Appends the text view's hint, then the given text, to the builder.
     */
    public static void appendHint(TextView textView, StringBuilder builder, String text){
        // Unlike HintAppender, a null hint throws NullPointerException here, so the view must have
        // a hint set.
        builder.append(textView.getHint().toString());
        builder.append(text);
    }
}
