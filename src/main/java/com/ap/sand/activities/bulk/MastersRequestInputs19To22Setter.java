/*
 * Sets input19 through input22 in order. This range overlaps the 18To21 and 22To25 setters, so
 * call order decides the final values.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs19To22Setter {
    public static void setInputs19To22(MastersRequest request, String input19, String input20, String input21, String input22) {
        request.setInput19(input19);
        request.setInput20(input20);
        request.setInput21(input21);
        request.setInput22(input22);
    }
}
