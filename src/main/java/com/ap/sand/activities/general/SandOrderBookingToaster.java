/*
 * Looks up a string resource by id through the first activity and shows it as a toast using the
 * second activity.
 */
package com.ap.sand.activities.general;

import com.ap.sand.utils.HFAUtils;

public final class SandOrderBookingToaster {

    public static void showResourceToast(GcSandOrderBooking activity, int messageCode,
                                  GcSandOrderBooking sandOrderBookingActivity) {

        HFAUtils.showToast(sandOrderBookingActivity, activity.getResources().getString(messageCode));
    }
}
