/*
 * Tests whether an EditText's text begins with prefix. An empty prefix always matches.
 */
package com.ap.sand.activities.bulk;

import android.widget.EditText;

public final class EditTextPrefixChecker {
    public static boolean startsWith(EditText editText, String prefix) {
        return editText.getText().toString().startsWith(prefix);
    }
}
