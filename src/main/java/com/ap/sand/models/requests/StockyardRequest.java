/*
 * Carries four string values for one JSON object under the keys FDISTRICT, FTYPE, RDISTRICT and
 * username. Gson's @SerializedName maps the fields, whose names start with a lower-case letter, to
 * the upper-case keys. The class holds no logic beyond plain accessors.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockyardRequest {

    @SerializedName("FDISTRICT")
    @Expose
    private String fDISTRICT;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    /**
     * RDISTRICT is a separate key from FDISTRICT. Setting one leaves the other null, and a default
     * Gson leaves null fields out of its output.
     */
    @SerializedName("RDISTRICT")
    @Expose
    private String rDISTRICT;
    @SerializedName("username")
    @Expose
    private String username;

    public String getFDISTRICT() {
        return fDISTRICT;
    }

    public String getFTYPE() {
        return fTYPE;
    }

    public String getRDISTRICT() {
        return rDISTRICT;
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

    public void setRDISTRICT(String rDISTRICT) {
        this.rDISTRICT = rDISTRICT;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
