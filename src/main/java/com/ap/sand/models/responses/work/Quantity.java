/*
 * Holds one quantity record mapped by Gson. SNO, DESCRIPTION, QUANTITY, QUANTITY_CODE and
 * QUANTITY_TYPE arrive as Strings, while the other eight keys go into Object fields whose runtime
 * type follows the JSON. The accessors pass values through unchanged, and absent keys leave fields
 * null.
 */
package com.ap.sand.models.responses.work;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Quantity {

    @SerializedName("SNO")
    @Expose
    private String sNO;
    @SerializedName("DESCRIPTION")
    @Expose
    private String dESCRIPTION;
    /**
     * The amount is a String, so a value like "25.5" must go through Double.parseDouble before
     * arithmetic; Gson also stores a JSON number 25.5 here as the text "25.5".
     */
    @SerializedName("QUANTITY")
    @Expose
    private String qUANTITY;
    @SerializedName("QUANTITY_CODE")
    @Expose
    private String qUANTITYCODE;
    @SerializedName("QUANTITY_TYPE")
    @Expose
    private String qUANTITYTYPE;
    /**
     * For these Object fields Gson picks the type from the JSON token: a string stays a String,
     * any number becomes a Double (1 becomes 1.0), true or false becomes a Boolean, an object
     * becomes a map and an array a list. So a numeric QUANTITY_ISACTIVE compared to
     * Integer.valueOf(1) with equals gives false.
     */
    @SerializedName("QUANTITY_SOURCE")
    @Expose
    private Object qUANTITYSOURCE;
    @SerializedName("QUANTITY_ISACTIVE")
    @Expose
    private Object qUANTITYISACTIVE;
    @SerializedName("QUANTITY_IMENO_IP")
    @Expose
    private Object qUANTITYIMENOIP;
    @SerializedName("QUANTITY_CAP_LAT")
    @Expose
    private Object qUANTITYCAPLAT;
    @SerializedName("QUANTITY_CAP_LONG")
    @Expose
    private Object qUANTITYCAPLONG;
    /**
     * The key must keep the spelling "QUANTITY_CAPTUERBY" for this field to be filled.
     */
    @SerializedName("QUANTITY_CAPTUERBY")
    @Expose
    private Object qUANTITYCAPTUERBY;
    @SerializedName("QUANTITY_CAP_GEOADDRESS")
    @Expose
    private Object qUANTITYCAPGEOADDRESS;
    /**
     * If this key holds a nested object or array, the Object field receives a Gson map or list
     * rather than a typed model, so callers must walk it by hand.
     */
    @SerializedName("APMDC_TBL_SAND_QUANTITY")
    @Expose
    private Object aPMDCTBLSANDQUANTITY;

    public Object getAPMDCTBLSANDQUANTITY() {
        return aPMDCTBLSANDQUANTITY;
    }

    public String getDESCRIPTION() {
        return dESCRIPTION;
    }

    public String getQUANTITY() {
        return qUANTITY;
    }

    public Object getQUANTITYCAPGEOADDRESS() {
        return qUANTITYCAPGEOADDRESS;
    }

    public Object getQUANTITYCAPLAT() {
        return qUANTITYCAPLAT;
    }

    public Object getQUANTITYCAPLONG() {
        return qUANTITYCAPLONG;
    }

    public Object getQUANTITYCAPTUERBY() {
        return qUANTITYCAPTUERBY;
    }

    public String getQUANTITYCODE() {
        return qUANTITYCODE;
    }

    public Object getQUANTITYIMENOIP() {
        return qUANTITYIMENOIP;
    }

    public Object getQUANTITYISACTIVE() {
        return qUANTITYISACTIVE;
    }

    public Object getQUANTITYSOURCE() {
        return qUANTITYSOURCE;
    }

    public String getQUANTITYTYPE() {
        return qUANTITYTYPE;
    }

    public String getSNO() {
        return sNO;
    }

    public void setAPMDCTBLSANDQUANTITY(Object aPMDCTBLSANDQUANTITY) {
        this.aPMDCTBLSANDQUANTITY = aPMDCTBLSANDQUANTITY;
    }

    public void setDESCRIPTION(String dESCRIPTION) {
        this.dESCRIPTION = dESCRIPTION;
    }

    public void setQUANTITY(String qUANTITY) {
        this.qUANTITY = qUANTITY;
    }

    public void setQUANTITYCAPGEOADDRESS(Object qUANTITYCAPGEOADDRESS) {
        this.qUANTITYCAPGEOADDRESS = qUANTITYCAPGEOADDRESS;
    }

    public void setQUANTITYCAPLAT(Object qUANTITYCAPLAT) {
        this.qUANTITYCAPLAT = qUANTITYCAPLAT;
    }

    public void setQUANTITYCAPLONG(Object qUANTITYCAPLONG) {
        this.qUANTITYCAPLONG = qUANTITYCAPLONG;
    }

    public void setQUANTITYCAPTUERBY(Object qUANTITYCAPTUERBY) {
        this.qUANTITYCAPTUERBY = qUANTITYCAPTUERBY;
    }

    public void setQUANTITYCODE(String qUANTITYCODE) {
        this.qUANTITYCODE = qUANTITYCODE;
    }

    public void setQUANTITYIMENOIP(Object qUANTITYIMENOIP) {
        this.qUANTITYIMENOIP = qUANTITYIMENOIP;
    }

    public void setQUANTITYISACTIVE(Object qUANTITYISACTIVE) {
        this.qUANTITYISACTIVE = qUANTITYISACTIVE;
    }

    public void setQUANTITYSOURCE(Object qUANTITYSOURCE) {
        this.qUANTITYSOURCE = qUANTITYSOURCE;
    }

    public void setQUANTITYTYPE(String qUANTITYTYPE) {
        this.qUANTITYTYPE = qUANTITYTYPE;
    }

    public void setSNO(String sNO) {
        this.sNO = sNO;
    }

}
