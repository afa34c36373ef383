/*
 * Looks up the string for resourceId through source's resources and shows it as a toast using
 * context.
 */
package com.ap.sand.activities.bulk.private_orders;

import com.ap.sand.utils.HFAUtils;

public final class ResourceToastPresenter {
    public static void showResourceToast(PrivateProjectsSandOrderActvity source, int resourceId, PrivateProjectsSandOrderActvity context) {
        HFAUtils.showToast(context, source.getResources().getString(resourceId));
    }
}
