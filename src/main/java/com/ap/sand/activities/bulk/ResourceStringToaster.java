/*
 * Reads a string resource through one activity's resources and shows it as a toast on the other
 * activity passed in.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.utils.HFAUtils;

public final class ResourceStringToaster {
    public static void showResourceToast(BCRegisteredAddressActivity activity, int resId, BCRegisteredAddressActivity toastContext) {
        HFAUtils.showToast(toastContext, activity.getResources().getString(resId));
    }
}
