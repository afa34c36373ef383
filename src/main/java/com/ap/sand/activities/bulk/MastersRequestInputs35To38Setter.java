/*
 * Sets input35 through input38 in order. input38 is also written by MastersRequestJsonSerializer,
 * so whichever call runs later wins.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs35To38Setter {
    public static void setInputs35To38(MastersRequest request, String input35, String input36, String input37, String input38) {
        request.setInput35(input35);
        request.setInput36(input36);
        request.setInput37(input37);
        request.setInput38(input38);
    }
}
