/*
 * Sets input27 through input30 in order. This range overlaps the 26To29 and 30To33 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs27To30Setter {
    public static void setInputs27To30(MastersRequest request, String input27, String input28, String input29, String input30) {
        request.setInput27(input27);
        request.setInput28(input28);
        request.setInput29(input29);
        request.setInput30(input30);
    }
}
