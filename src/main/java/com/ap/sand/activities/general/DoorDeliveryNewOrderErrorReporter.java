package com.ap.sand.activities.general;

import android.util.Log;

import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.SPSProgressDialog;

/**
 * Shows an error toast, dismisses the progress dialog and logs the error.
 */
public final class DoorDeliveryNewOrderErrorReporter {

    /**
     * Reads the message from activity's resources and shows it on context; errorResourceCode must
     * be a string resource id.
     */
    public static void reportError(GcDoorDeliveryNewOrder activity, int errorResourceCode,
                            GcDoorDeliveryNewOrder context,Throwable cause,String tag){
        HFAUtils.showToast(context, activity.getResources().getString(errorResourceCode));
        SPSProgressDialog.dismissProgressDialog();
        Log.e(tag, String.valueOf(cause.getMessage()), cause);      //log the error
    }
}
