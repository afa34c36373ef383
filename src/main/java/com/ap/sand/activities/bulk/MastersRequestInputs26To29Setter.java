/*
 * Sets input26 through input29 in order. This range overlaps the 23To26 and 27To30 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs26To29Setter {
    public static void setInputs26To29(MastersRequest request, String input26, String input27, String input28, String input29) {
        request.setInput26(input26);
        request.setInput27(input27);
        request.setInput28(input28);
        request.setInput29(input29);
    }
}
