/*
 * Creates a new MastersRequest with its type id, appbrover and activity set, the same three fields
 * CommonDropDownInputFactory sets.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestFactory {
    public static MastersRequest create(String typeId, String appbrover, String activity) {
        MastersRequest request = new MastersRequest();
        request.setTypeid(typeId);
        request.setAppbrover(appbrover);
        request.setActivity(activity);
        return request;
    }
}
