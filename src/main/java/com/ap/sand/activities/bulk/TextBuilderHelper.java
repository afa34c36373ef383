/*
 * Replaces an EditText's text, then returns a new StringBuilder already holding prefix.
 */
package com.ap.sand.activities.bulk;

import android.widget.EditText;

public final class TextBuilderHelper {
    public static StringBuilder setTextAndAppend(EditText editText, String text, String prefix) {
        editText.setText(text);
        return new StringBuilder().append(prefix);
    }
}
