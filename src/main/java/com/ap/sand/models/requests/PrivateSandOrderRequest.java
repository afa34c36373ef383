/*
 * Holds the fields of a sand order request as plain strings. Each field is bound by
 * @SerializedName to the JSON key Gson reads or writes, so the Java field names never reach the
 * wire. Callers fill the object through the setters and hand it to Gson. Nothing here parses dates
 * or quantities or checks that fields are set.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivateSandOrderRequest {

    @SerializedName("F_ORDERID")
    @Expose
    private String fORDERID;
    @SerializedName("FROMDATE")
    @Expose
    private String fROMDATE;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("SY_Pref1")
    @Expose
    private String sYPref1;
    @SerializedName("SY_Pref2")
    @Expose
    private String sYPref2;
    @SerializedName("SY_Pref3")
    @Expose
    private String sYPref3;
    /**
     * FROMDATE and TODATE are free text, and no format or order between them is enforced here.
     */
    @SerializedName("TODATE")
    @Expose
    private String tODATE;
    /**
     * QUANTY is kept as a string, so a quantity such as 10 set here is written as the JSON string
     * "10" rather than a number.
     */
    @SerializedName("QUANTY")
    @Expose
    private String qUANTY;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("IMEI_IP")
    @Expose
    private String iMEIIP;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * long is a Java keyword, so the field is named _long and the annotation restores the JSON key
     * long.
     */
    @SerializedName("long")
    @Expose
    private String _long;
    @SerializedName("flat")
    @Expose
    private String flat;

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

    public String getSYPref2() {
        return sYPref2;
    }

    public String getSYPref3() {
        return sYPref3;
    }

    public String getTODATE() {
        return tODATE;
    }

    public String getUsername() {
        return username;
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

    public void setSYPref2(String sYPref2) {
        this.sYPref2 = sYPref2;
    }

    public void setSYPref3(String sYPref3) {
        this.sYPref3 = sYPref3;
    }

    public void setTODATE(String tODATE) {
        this.tODATE = tODATE;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
