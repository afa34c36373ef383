/*
 * Overwrites a CommonDropDownInput's geo address with the one held by the Preferences singleton.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.utils.Preferences;

public final class CommonDropDownInputGeoSetter {
    public static void setGeoAddress(CommonDropDownInput input) {
        input.setGeoaddress(Preferences.getIns().getGeoAddress());
    }
}
