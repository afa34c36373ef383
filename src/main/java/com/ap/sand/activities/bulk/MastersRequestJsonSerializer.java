/*
 * Sets input38 through input40 on request, then returns the Gson JSON of jsonRequest. Those three
 * values appear in the JSON only when both arguments are the same object.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;
import com.google.gson.Gson;

public final class MastersRequestJsonSerializer {
    public static String serializeRequest(MastersRequest request, String input38, String input39, String input40, MastersRequest jsonRequest) {
        request.setInput38(input38);
        request.setInput39(input39);
        request.setInput40(input40);
        return new Gson().toJson(jsonRequest);
    }
}
