/*
 * Sets input18 through input21 in order. This range overlaps the 15To18 and 19To22 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs18To21Setter {
    public static void setInputs18To21(MastersRequest request, String input18, String input19, String input20, String input21) {
        request.setInput18(input18);
        request.setInput19(input19);
        request.setInput20(input20);
        request.setInput21(input21);
    }
}
