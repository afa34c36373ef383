/*
 * Copies the four given strings onto the passed CommonDropDownInput, changing it in place, and
 * sets its username from the user ID stored in Preferences.
 */
package com.ap.sand.activities.bulk.private_orders;

import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.utils.Preferences;

public final class DropDownInputPopulator {
    public static void populateDropDownInput(CommonDropDownInput input, String longitude, String versionDate, String source, String cluster) {
        input.setLongitude(longitude);
        input.setVersiondate(versionDate);
        input.setSource(source);
        input.setCluster(cluster);
        input.setUsername(Preferences.getIns().getUserID());
    }
}
