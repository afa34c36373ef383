/*
 * Sets input14 through input17 in order. This range overlaps the 11To14 and 15To18 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs14To17Setter {
    public static void setInputs14To17(MastersRequest request, String input14, String input15, String input16, String input17) {
        request.setInput14(input14);
        request.setInput15(input15);
        request.setInput16(input16);
        request.setInput17(input17);
    }
}
