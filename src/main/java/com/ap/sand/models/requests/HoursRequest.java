/*
 * Two-field Gson request body sent as the keys P_TYPE and P_CONSUMER_MOBILE. Both are plain
 * nullable Strings set through setters, and under Gson's default settings a field left null is
 * omitted from the JSON.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HoursRequest {



    @SerializedName("P_TYPE")
    @Expose
    private String pTYPE;
    @SerializedName("P_CONSUMER_MOBILE")
    @Expose
    private String pCONSUMERMOBILE;

    public String getPCONSUMERMOBILE() {
        return pCONSUMERMOBILE;
    }

    public String getPTYPE() {
        return pTYPE;
    }

    public void setPCONSUMERMOBILE(String pCONSUMERMOBILE) {
        this.pCONSUMERMOBILE = pCONSUMERMOBILE;
    }

    public void setPTYPE(String pTYPE) {
        this.pTYPE = pTYPE;
    }
}
