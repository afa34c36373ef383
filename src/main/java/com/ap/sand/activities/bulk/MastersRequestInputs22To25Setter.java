/*
 * Sets input22 through input25 in order. This range overlaps the 19To22 and 23To26 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs22To25Setter {
    public static void setInputs22To25(MastersRequest request, String input22, String input23, String input24, String input25) {
        request.setInput22(input22);
        request.setInput23(input23);
        request.setInput24(input24);
        request.setInput25(input25);
    }
}
