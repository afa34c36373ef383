/*
 * Receives a JSON reply that pairs a code and message with one String per named key: APSAND,
 * ATTENDANCE, CONTRACTOR, INTERNAL, INTERNALCONTRACTOR, SSMS, TSP and VIGILANCE. Gson fills the
 * fields by key, and the class adds no logic of its own. Callers read code or message to judge the
 * reply, then fetch the value they need through its getter.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseUrlResponse {
    /**
     * A key absent from the reply leaves its field null, so every getter can return null and
     * callers must check before using the value.
     */
    @SerializedName("APSAND")
    @Expose
    private String aPSAND;
    @SerializedName("ATTENDANCE")
    @Expose
    private String aTTENDANCE;
    @SerializedName("CONTRACTOR")
    @Expose
    private String cONTRACTOR;
    /**
     * code and message use lower-case keys while the other entries use upper case. Gson matches
     * keys case-sensitively, so a reply that sends CODE would leave this field null.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("INTERNAL")
    @Expose
    private String iNTERNAL;
    @SerializedName("INTERNALCONTRACTOR")
    @Expose
    private String iNTERNALCONTRACTOR;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("SSMS")
    @Expose
    private String sSMS;
    @SerializedName("TSP")
    @Expose
    private String tSP;
    @SerializedName("VIGILANCE")
    @Expose
    private String vIGILANCE;

    public String getAPSAND() {
        return aPSAND;
    }

    public void setAPSAND(String aPSAND) {
        this.aPSAND = aPSAND;
    }

    public String getATTENDANCE() {
        return aTTENDANCE;
    }

    public void setATTENDANCE(String aTTENDANCE) {
        this.aTTENDANCE = aTTENDANCE;
    }

    public String getCONTRACTOR() {
        return cONTRACTOR;
    }

    public void setCONTRACTOR(String cONTRACTOR) {
        this.cONTRACTOR = cONTRACTOR;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getINTERNAL() {
        return iNTERNAL;
    }

    public void setINTERNAL(String iNTERNAL) {
        this.iNTERNAL = iNTERNAL;
    }

    public String getINTERNALCONTRACTOR() {
        return iNTERNALCONTRACTOR;
    }

    public void setINTERNALCONTRACTOR(String iNTERNALCONTRACTOR) {
        this.iNTERNALCONTRACTOR = iNTERNALCONTRACTOR;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSSMS() {
        return sSMS;
    }

    public void setSSMS(String sSMS) {
        this.sSMS = sSMS;
    }

    public String getTSP() {
        return tSP;
    }

    public void setTSP(String tSP) {
        this.tSP = tSP;
    }

    public String getVIGILANCE() {
        return vIGILANCE;
    }

    public void setVIGILANCE(String vIGILANCE) {
        this.vIGILANCE = vIGILANCE;
    }

}
