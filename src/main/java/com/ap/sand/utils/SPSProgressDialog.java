/*
 * Keeps at most one loading dialog through a static field. Each show call first dismisses any
 * current dialog, then builds a non-cancelable dialog without background dimming. It shows the
 * dialog only while the activity is not finishing.
 */
package com.ap.sand.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class SPSProgressDialog {

    /**
     * Static, so it outlives the caller; it is dropped only after a successful dismiss.
     */
    private static CustomProgressDialog mProgressDialog = null;

    public static void dismissProgressDialog() {
        try {
            // If dismiss throws, the exception is printed and the field keeps the old dialog.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showProgressDialog(Activity activity) {
        SPSProgressDialog.dismissProgressDialog();
        mProgressDialog = new CustomProgressDialog(activity);
        mProgressDialog.setMessage("Loading");
        mProgressDialog.setCancelable(false);
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog at full brightness.
        mProgressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (!activity.isFinishing()){
            mProgressDialog.show();
        }

    }


    /**
     * Sets no message, unlike the Activity overload.
     */
    public static void showProgressDialog(Context context) {
        SPSProgressDialog.dismissProgressDialog();
        mProgressDialog = new CustomProgressDialog(context);
        mProgressDialog.setCancelable(false);
        mProgressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // The cast requires an Activity; any other Context throws ClassCastException.
        if (!((Activity)context).isFinishing()){
            mProgressDialog.show();
        }
    }


}
