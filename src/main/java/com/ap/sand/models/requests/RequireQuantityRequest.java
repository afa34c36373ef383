/*
 * Carries the FDISTRICT, FMANDAL, FTYPE, FCODE and FRURAL_URBAN values plus a username as strings,
 * for Gson to write under exactly those keys. Callers create it with the implicit no-argument
 * constructor, setters store values as given (null included), and getters return them unchanged.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequireQuantityRequest {

    @SerializedName("FDISTRICT")
    @Expose
    private String fDISTRICT;
    @SerializedName("FMANDAL")
    @Expose
    private String fMANDAL;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("FCODE")
    @Expose
    private String fCODE;
    /**
     * The key FRURAL_URBAN has an underscore that the field fRURALURBAN and its accessors drop, so
     * searching for the accessor name will not find the JSON key.
     */
    @SerializedName("FRURAL_URBAN")
    @Expose
    private String fRURALURBAN;
    @SerializedName("username")
    @Expose
    private String username;

    public String getFCODE() {
        return fCODE;
    }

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

    public void setFCODE(String fCODE) {
        this.fCODE = fCODE;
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
