/*
 * Sets input15 through input18 in order. This range overlaps the 14To17 and 18To21 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs15To18Setter {
    public static void setInputs15To18(MastersRequest request, String input15, String input16, String input17, String input18) {
        request.setInput15(input15);
        request.setInput16(input16);
        request.setInput17(input17);
        request.setInput18(input18);
    }
}
