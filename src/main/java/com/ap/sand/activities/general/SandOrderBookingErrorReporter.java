/*
 * Reports a failure in three steps: it shows a toast from a string resource, dismisses the shared
 * progress dialog, and logs the cause's message under the tag.
 */
package com.ap.sand.activities.general;

import android.util.Log;

import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.SPSProgressDialog;

public final class SandOrderBookingErrorReporter {

    public static void reportError(GcSandOrderBooking activity, int errorResourceCode,
                            GcSandOrderBooking context,Throwable cause,String tag){
        HFAUtils.showToast(context, activity.getResources().getString(errorResourceCode));
        SPSProgressDialog.dismissProgressDialog();
        // A null message logs as "null"; a null cause throws here, after the toast and dismissal.
        Log.e(tag, String.valueOf(cause.getMessage()));      //log the error
    }
}
