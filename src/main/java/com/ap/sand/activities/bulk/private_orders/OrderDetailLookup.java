/*
 * Returns the entry at index in the details list of the activity's project details response, typed
 * as Object.
 */
package com.ap.sand.activities.bulk.private_orders;

public final class OrderDetailLookup {
    public static Object getDetailItem(PrivateProjectsSandOrderActvity activity, int index) {
        return PrivateProjectsSandOrderActvity.getProjectDetailsResponse(activity).getDetails().get(index);
    }
}
