/*
 * Sets input07 through input10 on a MastersRequest from the four arguments in order, leaving every
 * other field as it was.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs07To10Setter {
    public static void setInputs07To10(MastersRequest request, String input07, String input08, String input09, String input10) {
        request.setInput07(input07);
        request.setInput08(input08);
        request.setInput09(input09);
        request.setInput10(input10);
    }
}
