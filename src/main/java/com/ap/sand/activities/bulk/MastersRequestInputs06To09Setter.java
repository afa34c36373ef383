/*
 * Sets inputs 06 through 09 of a MastersRequest in one call, passing each given string straight to
 * its setter.
 */
package com.ap.sand.activities.bulk;

import com.ap.sand.models.requests.MastersRequest;

public final class MastersRequestInputs06To09Setter {

  public static void setInputs06To09(MastersRequest masterRequest, String input06, String input07, String input08, String input09) {
    masterRequest.setInput06(input06);
    masterRequest.setInput07(input07);
    masterRequest.setInput08(input08);
    masterRequest.setInput09(input09);
  }
}
