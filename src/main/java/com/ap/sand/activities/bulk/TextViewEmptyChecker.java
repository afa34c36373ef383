/*
 * Reports whether a TextView shows no text. A single space counts as not empty.
 */
package com.ap.sand.activities.bulk;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewEmptyChecker {
    public static boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString());
    }
}
