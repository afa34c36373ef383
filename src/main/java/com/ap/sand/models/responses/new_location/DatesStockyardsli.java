/*
 * Holds one numeric STATUS; a JSON 1 arrives as Double 1.0, so compare it numerically, not as
 * text.
 */
package com.ap.sand.models.responses.new_location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatesStockyardsli {

@SerializedName("STATUS")
@Expose
private Double sTATUS;

public Double getSTATUS() {
return sTATUS;
}

public void setSTATUS(Double sTATUS) {
this.sTATUS = sTATUS;
}

}
