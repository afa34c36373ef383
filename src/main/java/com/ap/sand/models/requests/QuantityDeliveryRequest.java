/*
 * Pairs a district value and a quantity, both strings, under the JSON keys FDISTRICT and QUANTY.
 * QUANTY matches the key in PrivateSandOrderRequest, and no numeric check is made here.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuantityDeliveryRequest {

    @SerializedName("FDISTRICT")
    @Expose
    private String fDISTRICT;
    @SerializedName("QUANTY")
    @Expose
    private String qUANTY;

    public String getFDISTRICT() {
        return fDISTRICT;
    }

    public String getQUANTY() {
        return qUANTY;
    }

    public void setFDISTRICT(String fDISTRICT) {
        this.fDISTRICT = fDISTRICT;
    }

    public void setQUANTY(String qUANTY) {
        this.qUANTY = qUANTY;
    }

}
