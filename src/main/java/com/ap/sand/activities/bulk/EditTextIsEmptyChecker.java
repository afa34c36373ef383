package com.ap.sand.activities.bulk;

import android.widget.EditText;

public final class EditTextIsEmptyChecker {
    /**
     * Returns the same result as EditTextEmptyChecker.isEmpty: only zero length counts.
     */
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }
}
