/*
 * Sets input34 through input37 in order. This range overlaps the 31To34 and 35To38 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs34To37Setter {
    public static void setInputs34To37(MastersRequest request, String input34, String input35, String input36, String input37) {
        request.setInput34(input34);
        request.setInput35(input35);
        request.setInput36(input36);
        request.setInput37(input37);
    }
}
