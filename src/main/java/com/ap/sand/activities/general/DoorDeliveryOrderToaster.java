/*
 * Fetches a string resource by id from the first activity, then shows it as a toast using the
 * second activity.
 */
package com.ap.sand.activities.general;

import com.ap.sand.utils.HFAUtils;

public final class DoorDeliveryOrderToaster {

    public static void showResourceToast(GcDoorDeliveryOrder_Old activity, int messageCode,
                                  GcDoorDeliveryOrder_Old doorDeliveryOrderActivity) {

        HFAUtils.showToast(doorDeliveryOrderActivity, activity.getResources().getString(messageCode));
    }
}
