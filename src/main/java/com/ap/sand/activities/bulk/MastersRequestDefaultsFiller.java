/*
 * Fills a MastersRequest with the geo address, IMEI, coordinates and user id from the Preferences
 * singleton, plus four values the caller gives.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.utils.Preferences;

public final class MastersRequestDefaultsFiller {
    /**
     * Fills the common request fields from the stored preferences and the given values.
     */
    public static void fillRequest(MastersRequest request, String hskValue, String versionDate, String source, String cluster) {
        request.setGeoaddress(Preferences.getIns().getGeoAddress());
        request.setRequestip(Preferences.getIns().getIMEI());
        request.setHskvalue(hskValue);
        request.setLatitude(Preferences.getIns().getLatitute());
        request.setLongitude(Preferences.getIns().getLongitude());
        request.setVersiondate(versionDate);
        request.setSource(source);
        request.setCluster(cluster);
        request.setUsername(Preferences.getIns().getUserID());
    }
}
