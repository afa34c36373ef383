package com.ap.sand.activities.bulk;

import android.widget.EditText;

public final class EditTextIsEmptyChecker {
    /**
     * Returns the same result as ErrorReporter.isEmpty: only zero length counts.
     */
    public static boolean isEmpty2(EditText editText) {
        return editText.getText().toString().isEmpty();
    }
}
