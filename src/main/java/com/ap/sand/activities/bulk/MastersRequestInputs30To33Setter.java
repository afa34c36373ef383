/*
 * Sets input30 through input33 in order. This range overlaps the 27To30 and 31To34 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs30To33Setter {
    public static void setInputs30To33(MastersRequest request, String input30, String input31, String input32, String input33) {
        request.setInput30(input30);
        request.setInput31(input31);
        request.setInput32(input32);
        request.setInput33(input33);
    }
}
