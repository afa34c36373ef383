package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;
import com.google.gson.Gson;

public final class MastersRequestInputs39To40JsonSerializer {
    public static String setInputsAndToJson(MastersRequest request, String input39, String input40, MastersRequest jsonRequest, String tag) {
        request.setInput39(input39);
        request.setInput40(input40);
        // Serializes jsonRequest, which can be a different object from request. The two inputs set
        // above appear in the JSON only when both are the same object. The JSON is not logged:
        // many of these requests carry the session's encryption key.
        return new Gson().toJson(jsonRequest);
    }
}
