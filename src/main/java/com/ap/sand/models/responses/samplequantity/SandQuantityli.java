/*
 * Maps one JSON object with SandQuantity_CODE, SandQuantity_NAME and SandQuantity_Type keys onto
 * three string fields through Gson annotations.
 */
package com.ap.sand.models.responses.samplequantity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SandQuantityli {

@SerializedName("SandQuantity_CODE")
@Expose
private String sandQuantityCODE;
@SerializedName("SandQuantity_NAME")
@Expose
private String sandQuantityNAME;
@SerializedName("SandQuantity_Type")
@Expose
private String sandQuantityType;

public String getSandQuantityCODE() {
return sandQuantityCODE;
}

public void setSandQuantityCODE(String sandQuantityCODE) {
this.sandQuantityCODE = sandQuantityCODE;
}

public String getSandQuantityNAME() {
return sandQuantityNAME;
}

public void setSandQuantityNAME(String sandQuantityNAME) {
this.sandQuantityNAME = sandQuantityNAME;
}

public String getSandQuantityType() {
return sandQuantityType;
}

public void setSandQuantityType(String sandQuantityType) {
this.sandQuantityType = sandQuantityType;
}

}
