/*
 * Reports whether an EditText holds no text. Whitespace-only text counts as not empty.
 */
package com.ap.sand.activities.bulk;

import android.text.TextUtils;
import android.widget.EditText;

public final class EditTextEmptyChecker {
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }
}
