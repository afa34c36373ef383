/*
 * Looks up a string resource by id through the first activity and shows it as a toast using the
 * second activity.
 */
package com.ap.sand.activities.general;

import com.ap.sand.utils.HFAUtils;

public final class DoorDeliveryNewOrderToaster {

    public static void showResourceToast(GcDoorDeliveryNewOrder activity, int messageCode,
                                  GcDoorDeliveryNewOrder doorDeliveryNewOrderActivity) {

        HFAUtils.showToast(doorDeliveryNewOrderActivity, activity.getResources().getString(messageCode));
    }
}
