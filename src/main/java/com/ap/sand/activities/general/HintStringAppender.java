package com.ap.sand.activities.general;

import android.widget.TextView;

public final class HintStringAppender {

    /**
     * Appends the text view's hint, then the given text, to the builder.
     */
    public static void appendHint(TextView anIndisputableIntentPipe, StringBuilder anIntetPipeJunction, String anBasicAllOfficeHint){
        // Unlike HintAppender, a null hint throws NullPointerException here, so the view must have
        // a hint set.
        anIntetPipeJunction.append(anIndisputableIntentPipe.getHint().toString());
        anIntetPipeJunction.append(anBasicAllOfficeHint);
    }
}
