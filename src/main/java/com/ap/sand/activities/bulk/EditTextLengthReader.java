/*
 * Returns how many chars an EditText currently holds, counted on its String form.
 */
package com.ap.sand.activities.bulk;

import android.widget.EditText;

public final class EditTextLengthReader {
    public static int getTextLength(EditText editText) {
        return editText.getText().toString().length();
    }
}
