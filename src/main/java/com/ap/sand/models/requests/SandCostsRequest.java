/*
 * Holds the FDISTRICT, FTYPE, FSANDQUANTY and FSTOCKYARDID values plus a username as strings, for
 * Gson to write under those keys, with no validation, no constructor logic and no link between
 * fields.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SandCostsRequest {

    @SerializedName("FDISTRICT")
    @Expose
    private String fDISTRICT;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    /**
     * FSANDQUANTY is a string, so a quantity such as "10" or "10.5" is sent exactly as the caller
     * formatted it; no numeric check or unit conversion happens here.
     */
    @SerializedName("FSANDQUANTY")
    @Expose
    private String fSANDQUANTY;
    @SerializedName("FSTOCKYARDID")
    @Expose
    private String fSTOCKYARDID;
    @SerializedName("username")
    @Expose
    private String username;

    public String getFDISTRICT() {
        return fDISTRICT;
    }

    public String getFSANDQUANTY() {
        return fSANDQUANTY;
    }

    public String getFSTOCKYARDID() {
        return fSTOCKYARDID;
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

    public void setFSANDQUANTY(String fSANDQUANTY) {
        this.fSANDQUANTY = fSANDQUANTY;
    }

    public void setFSTOCKYARDID(String fSTOCKYARDID) {
        this.fSTOCKYARDID = fSTOCKYARDID;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
