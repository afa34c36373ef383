/*
 * Carries an order value and a type code to Gson under the keys F_ORDERID and FTYPE, both as
 * Strings; a field left unset stays null and, under Gson's defaults, is omitted from the JSON.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BulkOrderSchedulesRequest {

    @SerializedName("F_ORDERID")
    @Expose
    private String fORDERID;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;


    public String getFORDERID() {
        return fORDERID;
    }

    public String getFTYPE() {
        return fTYPE;
    }

    public void setFORDERID(String fORDERID) {
        this.fORDERID = fORDERID;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }
}
