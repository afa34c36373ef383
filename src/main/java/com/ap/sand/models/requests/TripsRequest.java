/*
 * Holds three strings sent under the JSON keys FDISTRICT, FTYPE and username through Gson's
 * @SerializedName. It uses the same keys as StockyardRequest except RDISTRICT, and nothing here
 * fills or checks the values.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripsRequest {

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
