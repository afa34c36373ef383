/*
 * Describes one vehicle load-quantity option from a bulk vehicle response, with each field bound
 * by Gson to the JSON key in its @SerializedName. Only the serial number, description, quantity,
 * code and type have concrete types. The capture, source, remarks and active fields are typed
 * Object, so Gson stores whatever JSON value arrives. Absent keys leave fields null, and the
 * getters and setters only read and write these fields, with no checks.
 */
package com.ap.sand.models.responses.bulkvehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehcileQuantityLoad {

    /**
     * The serial number is a Double, so a JSON 1 is read as 1.0 and prints as "1.0" through
     * toString; convert it with intValue before showing it or comparing it with integers.
     */
    @SerializedName("SNO")
    @Expose
    private Double sNO;
    @SerializedName("DESCRIPTION")
    @Expose
    private String dESCRIPTION;
    @SerializedName("QUANTITY")
    @Expose
    private Double qUANTITY;
    /**
     * With an Object target, Gson's default handling turns a JSON string into a String, a number
     * into a Double, an object into a map and an array into a list, so callers must test the
     * runtime type before casting.
     */
    @SerializedName("QUANTITY_CAP_GEOADDRESS")
    @Expose
    private Object qUANTITYCAPGEOADDRESS;
    @SerializedName("QUANTITY_CAP_LAT")
    @Expose
    private Object qUANTITYCAPLAT;
    @SerializedName("QUANTITY_CAP_LONG")
    @Expose
    private Object qUANTITYCAPLONG;
    @SerializedName("QUANTITY_CAPTUERBY")
    @Expose
    private Object qUANTITYCAPTUERBY;
    /**
     * Like the serial number, the code is a Double, so a JSON 3 arrives as 3.0, and Integer 3 does
     * not equal Double 3.0 under equals; convert before comparing with integer codes.
     */
    @SerializedName("QUANTITY_CODE")
    @Expose
    private Double qUANTITYCODE;
    @SerializedName("QUANTITY_IMENO_IP")
    @Expose
    private Object qUANTITYIMENOIP;
    @SerializedName("QUANTITY_ISACTIVE")
    @Expose
    private Object qUANTITYISACTIVE;
    @SerializedName("QUANTITY_REMARKS")
    @Expose
    private Object qUANTITYREMARKS;
    @SerializedName("QUANTITY_SOURCE")
    @Expose
    private Object qUANTITYSOURCE;
    @SerializedName("QUANTITY_TYPE")
    @Expose
    private String qUANTITYTYPE;

    public String getDESCRIPTION() {
        return dESCRIPTION;
    }

    public Double getQUANTITY() {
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

    public Double getQUANTITYCODE() {
        return qUANTITYCODE;
    }

    public Object getQUANTITYIMENOIP() {
        return qUANTITYIMENOIP;
    }

    public Object getQUANTITYISACTIVE() {
        return qUANTITYISACTIVE;
    }

    public Object getQUANTITYREMARKS() {
        return qUANTITYREMARKS;
    }

    public Object getQUANTITYSOURCE() {
        return qUANTITYSOURCE;
    }

    public String getQUANTITYTYPE() {
        return qUANTITYTYPE;
    }

    public Double getSNO() {
        return sNO;
    }

    public void setDESCRIPTION(String dESCRIPTION) {
        this.dESCRIPTION = dESCRIPTION;
    }

    public void setQUANTITY(Double qUANTITY) {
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

    public void setQUANTITYCODE(Double qUANTITYCODE) {
        this.qUANTITYCODE = qUANTITYCODE;
    }

    public void setQUANTITYIMENOIP(Object qUANTITYIMENOIP) {
        this.qUANTITYIMENOIP = qUANTITYIMENOIP;
    }

    public void setQUANTITYISACTIVE(Object qUANTITYISACTIVE) {
        this.qUANTITYISACTIVE = qUANTITYISACTIVE;
    }

    public void setQUANTITYREMARKS(Object qUANTITYREMARKS) {
        this.qUANTITYREMARKS = qUANTITYREMARKS;
    }

    public void setQUANTITYSOURCE(Object qUANTITYSOURCE) {
        this.qUANTITYSOURCE = qUANTITYSOURCE;
    }

    public void setQUANTITYTYPE(String qUANTITYTYPE) {
        this.qUANTITYTYPE = qUANTITYTYPE;
    }

    public void setSNO(Double sNO) {
        this.sNO = sNO;
    }

}
