/*
 * Holds the fields of a GST lookup reply as Gson reads them from JSON. Each private field is
 * filled from the key named in its @SerializedName, and the getters and setters read or replace
 * those values with no checks or conversion.
 */
package com.ap.sand.models.responses.gstDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GstDetailsResponse {

    /**
     * Key matching is exact and case-sensitive, so lower-case keys such as code and upper-case
     * ones such as ADDRESS both map only when spelled as shown.
     */
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("ADDRESS")
    @Expose
    private String aDDRESS;

    @SerializedName("LEGAL_NAME")
    @Expose
    private String lEGALNAME;

    @SerializedName("EMAIL")
    @Expose
    private String eMAIL;

    @SerializedName("MOBILE_NUM")
    @Expose
    private String mOBILENUM;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("GSTIN_ID")
    @Expose
    private String gSTINID;

    /**
     * Declared as Object, so Gson stores whatever JSON type arrives here, such as a String,
     * Double, Boolean, map, list or null; callers must check the type before casting.
     */
    @SerializedName("url")
    @Expose
    private Object url;


    public String getADDRESS() {
        return aDDRESS;
    }

    public String getCode() {
        return code;
    }

    public String getEMAIL() {
        return eMAIL;
    }

    public String getGSTINID() {
        return gSTINID;
    }

    public String getLEGALNAME() {
        return lEGALNAME;
    }

    public String getMOBILENUM() {
        return mOBILENUM;
    }

    public String getMessage() {
        return message;
    }

    public Object getUrl() {
        return url;
    }

    public void setADDRESS(String aDDRESS) {
        this.aDDRESS = aDDRESS;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEMAIL(String eMAIL) {
        this.eMAIL = eMAIL;
    }

    public void setGSTINID(String gSTINID) {
        this.gSTINID = gSTINID;
    }

    public void setLEGALNAME(String lEGALNAME) {
        this.lEGALNAME = lEGALNAME;
    }

    public void setMOBILENUM(String mOBILENUM) {
        this.mOBILENUM = mOBILENUM;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(Object url) {
        this.url = url;
    }
}
