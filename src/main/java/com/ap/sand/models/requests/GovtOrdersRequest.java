/*
 * Wraps two strings that Gson writes as P_CAPTURED_BY and P_TYPE, set through plain setters with
 * no checks; fields left null are omitted under Gson's default settings.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GovtOrdersRequest {
    @Expose
    @SerializedName("P_CAPTURED_BY")
    private String pCAPTUREDBY;
    @Expose
    @SerializedName("P_TYPE")
    private String pTYPE;

    public String getPCAPTUREDBY() {
        return pCAPTUREDBY;
    }

    public String getPTYPE() {
        return pTYPE;
    }

    public void setPCAPTUREDBY(String pCAPTUREDBY) {
        this.pCAPTUREDBY = pCAPTUREDBY;
    }

    public void setPTYPE(String pTYPE) {
        this.pTYPE = pTYPE;
    }
}
