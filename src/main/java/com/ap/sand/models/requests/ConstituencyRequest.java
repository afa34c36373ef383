/*
 * Holds eight String fields that Gson writes under the keys FDISTRICT, FMANDAL, FGPWARD,
 * FRURAL_URBAN, FTYPE, username, E_OTP_CAP_LAT and E_OTP_CAP_LONG. Every field is
 * @Expose-annotated and has one plain getter and one setter, so the object only carries a request
 * body.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConstituencyRequest {

    /**
     * These two keys hold Strings, so Gson writes them as quoted text such as "16.5", and nothing
     * here checks their format or range; an unset one is null and is dropped under Gson's
     * defaults.
     */
    @SerializedName("E_OTP_CAP_LAT")
    @Expose
    private String eOTPCAPLAT;
    @SerializedName("E_OTP_CAP_LONG")
    @Expose
    private String eOTPCAPLONG;
    @SerializedName("FDISTRICT")
    @Expose
    private String fDISTRICT;
    @SerializedName("FGPWARD")
    @Expose
    private String fGPWARD;
    @SerializedName("FMANDAL")
    @Expose
    private String fMANDAL;
    /**
     * The Java name drops the underscore but the key keeps it: the value is sent as FRURAL_URBAN,
     * so code that reads the raw JSON must use that spelling.
     */
    @SerializedName("FRURAL_URBAN")
    @Expose
    private String fRURALURBAN;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("username")
    @Expose
    private String username;

    public String getEOTPCAPLAT() {
        return eOTPCAPLAT;
    }

    public String getEOTPCAPLONG() {
        return eOTPCAPLONG;
    }

    public String getFDISTRICT() {
        return fDISTRICT;
    }

    public String getFGPWARD() {
        return fGPWARD;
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

    public void setEOTPCAPLAT(String eOTPCAPLAT) {
        this.eOTPCAPLAT = eOTPCAPLAT;
    }

    public void setEOTPCAPLONG(String eOTPCAPLONG) {
        this.eOTPCAPLONG = eOTPCAPLONG;
    }

    public void setFDISTRICT(String fDISTRICT) {
        this.fDISTRICT = fDISTRICT;
    }

    public void setFGPWARD(String fGPWARD) {
        this.fGPWARD = fGPWARD;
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
