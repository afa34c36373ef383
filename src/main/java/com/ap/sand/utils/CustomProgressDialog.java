package com.ap.sand.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner-only progress dialog used while a request runs.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
