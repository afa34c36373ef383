/*
 * Holds five String values that Gson writes under the keys username, FTYPE, FRURAL_URBAN,
 * FDISTRICT and FMANDAL, with no validation. Unset fields stay null and are dropped from Gson's
 * default output. It shares the username and FTYPE keys with LatestUpdateRequest.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitialApprovedBORequest {


    /**
     * Gson matches keys by exact case, so this lower-case username key and the upper-case
     * F-prefixed keys must be kept exactly as written.
     */
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("FRURAL_URBAN")
    @Expose
    private String fRURALURBAN;
    @SerializedName("FDISTRICT")
    @Expose
    private String fDISTRICT;
    @SerializedName("FMANDAL")
    @Expose
    private String fMANDAL;

    public String getFDISTRICT() {
        return fDISTRICT;
    }

    public String getFMANDAL() {
        return fMANDAL;
    }

    public String getFRURALURBAN() {
        return fRURALURBAN;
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

    public void setFMANDAL(String fMANDAL) {
        this.fMANDAL = fMANDAL;
    }

    public void setFRURALURBAN(String fRURALURBAN) {
        this.fRURALURBAN = fRURALURBAN;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
