/*
 * Overwrites a MastersRequest's geo address with the one currently stored in the Preferences
 * singleton.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.utils.Preferences;

public final class MastersRequestGeoSetter {
    public static void setGeoAddress(MastersRequest request) {
        request.setGeoaddress(Preferences.getIns().getGeoAddress());
    }
}
