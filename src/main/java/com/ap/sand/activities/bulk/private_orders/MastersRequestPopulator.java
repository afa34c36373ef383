/*
 * Copies the four given strings onto the passed MastersRequest, changing it in place, and sets its
 * username from the user ID stored in Preferences.
 */
package com.ap.sand.activities.bulk.private_orders;

import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.utils.Preferences;

public final class MastersRequestPopulator {
    public static void populateMastersRequest(MastersRequest request, String longitude, String versionDate, String source, String cluster) {
        request.setLongitude(longitude);
        request.setVersiondate(versionDate);
        request.setSource(source);
        request.setCluster(cluster);
        request.setUsername(Preferences.getIns().getUserID());
    }
}
