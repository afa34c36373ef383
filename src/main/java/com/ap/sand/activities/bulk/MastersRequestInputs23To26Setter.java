/*
 * Sets input23 through input26 in order. This range overlaps the 22To25 and 26To29 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs23To26Setter {
    public static void setInputs23To26(MastersRequest request, String input23, String input24, String input25, String input26) {
        request.setInput23(input23);
        request.setInput24(input24);
        request.setInput25(input25);
        request.setInput26(input26);
    }
}
