/*
 * Sets input31 through input34 in order. This range overlaps the 30To33 and 34To37 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs31To34Setter {
    public static void setInputs31To34(MastersRequest request, String input31, String input32, String input33, String input34) {
        request.setInput31(input31);
        request.setInput32(input32);
        request.setInput33(input33);
        request.setInput34(input34);
    }
}
