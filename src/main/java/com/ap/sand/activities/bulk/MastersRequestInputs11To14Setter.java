/*
 * Sets input11 through input14 in order. input14 is also written by the 14To17 setter, so
 * whichever call runs later wins.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs11To14Setter {
    public static void setInputs11To14(MastersRequest request, String input11, String input12, String input13, String input14) {
        request.setInput11(input11);
        request.setInput12(input12);
        request.setInput13(input13);
        request.setInput14(input14);
    }
}
