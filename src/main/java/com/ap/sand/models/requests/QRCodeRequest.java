/*
 * Wraps a single order id string that Gson writes under the JSON key F_ORDERID, the same key
 * PrivateSandOrderRequest uses.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRCodeRequest {

    @SerializedName("F_ORDERID")
    @Expose
    private String fORDERID;

    public String getFORDERID() {
        return fORDERID;
    }

    public void setFORDERID(String fORDERID) {
        this.fORDERID = fORDERID;
    }

}
