/*
 * Holds one user log entry decoded by Gson, with every field a String bound to the exact JSON key
 * in its @SerializedName. The class only stores and returns values: its getters and setters do no
 * parsing, checking or conversion, so a key absent from the JSON simply leaves its field null.
 */
package com.ap.sand.models.responses.userloginresponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tbluserlogsli {
    @SerializedName("BROWSER")
    @Expose
    private String bROWSER;
    /**
     * Kept as raw text; no date parsing happens here, so the format is whatever the JSON carried.
     */
    @SerializedName("CAPTUERDATETIME")
    @Expose
    private String cAPTUERDATETIME;
    @SerializedName("GEOADDRESS")
    @Expose
    private String gEOADDRESS;
    @SerializedName("IP_IMENO")
    @Expose
    private String iPIMENO;
    /**
     * LAT and LOG_LONG are kept as Strings, so they hold whatever text the JSON gave and must be
     * parsed before any arithmetic.
     */
    @SerializedName("LAT")
    @Expose
    private String lAT;
    @SerializedName("LOG_LONG")
    @Expose
    private String lOGLONG;
    @SerializedName("REMARKS")
    @Expose
    private String rEMARKS;
    @SerializedName("SOURCE")
    @Expose
    private String sOURCE;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("USER_ID")
    @Expose
    private String uSERID;

    /**
     * Gson fills fields directly by reflection, so these accessors are not used during decoding,
     * and renaming one leaves the JSON mapping unchanged.
     */
    public String getBROWSER() {
        return bROWSER;
    }

    public String getCAPTUERDATETIME() {
        return cAPTUERDATETIME;
    }

    public String getGEOADDRESS() {
        return gEOADDRESS;
    }

    public String getIPIMENO() {
        return iPIMENO;
    }

    public String getLAT() {
        return lAT;
    }

    public String getLOGLONG() {
        return lOGLONG;
    }

    public String getREMARKS() {
        return rEMARKS;
    }

    public String getSOURCE() {
        return sOURCE;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public String getUSERID() {
        return uSERID;
    }

    public void setBROWSER(String bROWSER) {
        this.bROWSER = bROWSER;
    }

    public void setCAPTUERDATETIME(String cAPTUERDATETIME) {
        this.cAPTUERDATETIME = cAPTUERDATETIME;
    }

    public void setGEOADDRESS(String gEOADDRESS) {
        this.gEOADDRESS = gEOADDRESS;
    }

    public void setIPIMENO(String iPIMENO) {
        this.iPIMENO = iPIMENO;
    }

    public void setLAT(String lAT) {
        this.lAT = lAT;
    }

    public void setLOGLONG(String lOGLONG) {
        this.lOGLONG = lOGLONG;
    }

    public void setREMARKS(String rEMARKS) {
        this.rEMARKS = rEMARKS;
    }

    public void setSOURCE(String sOURCE) {
        this.sOURCE = sOURCE;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public void setUSERID(String uSERID) {
        this.uSERID = uSERID;
    }


}
