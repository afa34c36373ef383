/*
 * Wraps three String values for Gson under the keys FDISTRICT, FTYPE and username, the same JSON
 * shape as BulkVehiclesRequest, so the two classes differ only as Java types. Unset fields stay
 * null and are left out under Gson's defaults.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BulkStockyardsRequest {


    @SerializedName("FDISTRICT")
    @Expose
    private String fDISTRICT;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("username")
    @Expose
    private String username;

    public String getFDISTRICT() {
        return fDISTRICT;
    }

    public String getFTYPE() {
        return fTYPE;
    }

    public String getUsername() {
        return username;
    }

    public void setFDISTRICT(String fDISTRICT) {
        this.fDISTRICT = fDISTRICT;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
