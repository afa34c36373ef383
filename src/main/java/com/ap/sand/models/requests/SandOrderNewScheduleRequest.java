/*
 * Holds thirteen string values that Gson reads and writes under the JSON keys named in each
 * @SerializedName, with one plain getter and one plain setter per field. Nothing is validated or
 * converted, so null, empty or malformed values are stored and written as given. Every field
 * carries @Expose, so all of them still take part when Gson is built to skip fields without that
 * annotation.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SandOrderNewScheduleRequest {
    /**
     * Gson matches JSON keys exactly, including case, so "Denom_mul" and "Denomination" are
     * separate keys. Renaming a Java field is harmless, but editing an annotation changes the key
     * on the wire.
     */
    @SerializedName("Denom_mul")
    @Expose
    private String denomMul;
    @SerializedName("Denomination")
    @Expose
    private String denomination;
    @SerializedName("F_ORDERID")
    @Expose
    private String fORDERID;
    @SerializedName("FROMDATE")
    @Expose
    private String fROMDATE;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("flat")
    @Expose
    private String flat;
    @SerializedName("IMEI_IP")
    @Expose
    private String iMEIIP;
    @SerializedName("long")
    @Expose
    private String _long;
    /**
     * Quantity and date fields are plain strings, so no parsing or range check happens here.
     * Whatever text the caller sets is what Gson writes.
     */
    @SerializedName("QUANTY")
    @Expose
    private String qUANTY;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("SY_Pref1")
    @Expose
    private String sYPref1;
    @SerializedName("TODATE")
    @Expose
    private String tODATE;
    @SerializedName("username")
    @Expose
    private String username;

    public String getDenomMul() {
        return denomMul;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getFORDERID() {
        return fORDERID;
    }

    public String getFROMDATE() {
        return fROMDATE;
    }

    public String getFTYPE() {
        return fTYPE;
    }

    public String getFlat() {
        return flat;
    }

    public String getIMEIIP() {
        return iMEIIP;
    }

    public String getLong() {
        return _long;
    }

    public String getQUANTY() {
        return qUANTY;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSYPref1() {
        return sYPref1;
    }

    public String getTODATE() {
        return tODATE;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters overwrite the field without checks. A field never set stays null, and by default
     * Gson leaves null fields out of its JSON unless serializeNulls is enabled.
     */
    public void setDenomMul(String denomMul) {
        this.denomMul = denomMul;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public void setFORDERID(String fORDERID) {
        this.fORDERID = fORDERID;
    }

    public void setFROMDATE(String fROMDATE) {
        this.fROMDATE = fROMDATE;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setIMEIIP(String iMEIIP) {
        this.iMEIIP = iMEIIP;
    }

    public void setLong(String _long) {
        this._long = _long;
    }

    public void setQUANTY(String qUANTY) {
        this.qUANTY = qUANTY;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSYPref1(String sYPref1) {
        this.sYPref1 = sYPref1;
    }

    public void setTODATE(String tODATE) {
        this.tODATE = tODATE;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
