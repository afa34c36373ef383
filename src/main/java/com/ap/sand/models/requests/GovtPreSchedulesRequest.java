/*
 * Holds an order id and a type string that Gson writes under F_ORDERID and FTYPE;
 * GovtScheduledOrdersRequest has exactly the same fields and keys, but the two remain separate
 * types.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GovtPreSchedulesRequest {
    @Expose
    @SerializedName("F_ORDERID")
    private String fORDERID;
    @Expose
    @SerializedName("FTYPE")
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
