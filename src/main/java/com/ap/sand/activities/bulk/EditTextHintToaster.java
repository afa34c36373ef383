/*
 * Shows the EditText's hint as a toast. The field must have a hint set.
 */
package com.ap.sand.activities.bulk;

import android.widget.EditText;

import com.ap.sand.utils.HFAUtils;

public final class EditTextHintToaster {
    public static void showHintToast(EditText editText, BCRegisteredAddressActivity activity) {
        HFAUtils.showToast(activity, editText.getHint().toString());
    }
}
