/*
 * Holds ten strings for one order request, each written by Gson under the key in its
 * @SerializedName. Values such as the quantity and the from and to dates are plain text, so their
 * format and any range check are left to the caller. Each accessor only stores or returns its own
 * field.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GovtSandOrderRequest {
    @Expose
    @SerializedName("F_ORDERID")
    private String fORDERID;
    @Expose
    @SerializedName("E_OTP_CAPTUERBY")
    private String eOTPCAPTUERBY;
    @Expose
    @SerializedName("long")
    private String _long;
    @Expose
    @SerializedName("flat")
    private String flat;
    /**
     * The quantity is kept as a String, so Gson writes it quoted; for example, "5" becomes
     * "FSchQUANTY":"5". Nothing rejects non-numeric text.
     */
    @Expose
    @SerializedName("FSchQUANTY")
    private String fSchQUANTY;
    /**
     * FROMDATE and TODATE are free text; nothing checks their format or that the from date comes
     * before the to date.
     */
    @Expose
    @SerializedName("FROMDATE")
    private String fROMDATE;
    @Expose
    @SerializedName("TODATE")
    private String tODATE;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("FTYPE")
    private String fTYPE;
    @Expose
    @SerializedName("IMEI_IP")
    private String iMEIIP;

    public String getEOTPCAPTUERBY() {
        return eOTPCAPTUERBY;
    }

    public String getFORDERID() {
        return fORDERID;
    }

    public String getFROMDATE() {
        return fROMDATE;
    }

    public String getFSchQUANTY() {
        return fSchQUANTY;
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

    public String getRemarks() {
        return remarks;
    }

    public String getTODATE() {
        return tODATE;
    }

    public void setEOTPCAPTUERBY(String eOTPCAPTUERBY) {
        this.eOTPCAPTUERBY = eOTPCAPTUERBY;
    }

    public void setFORDERID(String fORDERID) {
        this.fORDERID = fORDERID;
    }

    public void setFROMDATE(String fROMDATE) {
        this.fROMDATE = fROMDATE;
    }

    public void setFSchQUANTY(String fSchQUANTY) {
        this.fSchQUANTY = fSchQUANTY;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTODATE(String tODATE) {
        this.tODATE = tODATE;
    }
}
