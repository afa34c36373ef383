/*
 * Resolves a string resource id with the first activity's resources and passes the text to
 * HFAUtils.showToast with the second activity.
 */
package com.ap.sand.activities.common;

import android.content.res.Resources;

import com.ap.sand.utils.HFAUtils;

public final class ToastHelper
{
    public static void showStringToast(LoginActivity context, int stringResId, LoginActivity activity)
    {
        Resources resources = context.getResources();

        String message = resources.getString(stringResId);

        HFAUtils.showToast(activity, message);
    }
}
