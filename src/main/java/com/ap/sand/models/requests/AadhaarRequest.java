/*
 * Request body with a single field, which Gson writes under the same E_OPT_MOBILE_NUMBER key that
 * AadhaarOtpRequest uses; it stays null if never set.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AadhaarRequest {

    @SerializedName("E_OPT_MOBILE_NUMBER")
    @Expose
    private String eOPTMOBILENUMBER;

    public String getEOPTMOBILENUMBER() {
        return eOPTMOBILENUMBER;
    }

    public void setEOPTMOBILENUMBER(String eOPTMOBILENUMBER) {
        this.eOPTMOBILENUMBER = eOPTMOBILENUMBER;
    }

}
