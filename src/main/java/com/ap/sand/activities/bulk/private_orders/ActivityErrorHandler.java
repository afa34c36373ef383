/*
 * Shows a toast with the string for resourceId, dismisses the shared progress dialog, then logs
 * the throwable's message as an error under tag.
 */
package com.ap.sand.activities.bulk.private_orders;

import android.util.Log;

import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.SPSProgressDialog;

public final class ActivityErrorHandler {
    public static void handleError(PrivateProjectsSandOrderActvity target, int resourceId, PrivateProjectsSandOrderActvity context, Throwable throwable, String tag) {
        String message = target.getResources().getString(resourceId);
        HFAUtils.showToast(context, message);
        SPSProgressDialog.dismissProgressDialog();
        // String.valueOf turns a null message into the text "null" before logging.
        Log.e(tag, String.valueOf(throwable.getMessage()));
    }
}
