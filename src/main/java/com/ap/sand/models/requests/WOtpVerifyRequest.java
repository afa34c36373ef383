/*
 * Holds the body of an OTP verification request as eleven String fields, each bound to a fixed
 * JSON key, with a plain getter and setter for each field. Callers set the values and pass the
 * object to Gson, which writes every non-null field under its key. Nothing here checks or formats
 * the input. A field left unset stays null and, under Gson's default settings, is dropped from the
 * output.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WOtpVerifyRequest {
    /**
     * The JSON key is E_OPT_MOBILE_NUMBER exactly as written. The field and its accessors can be
     * renamed freely, but the annotation string must keep matching the server's key.
     */
    @SerializedName("E_OPT_MOBILE_NUMBER")
    @Expose
    private String eOPTMOBILENUMBER;
    @SerializedName("E_OTP")
    @Expose
    private String eOTP;
    @SerializedName("E_OTP_CAP_GEOADDRESS")
    @Expose
    private String eOTPCAPGEOADDRESS;
    /**
     * E_OTP_CAP_LAT and E_OTP_CAP_LONG are Strings, so whatever text the caller sets, for example
     * "16.50", goes out unchanged, with no rounding or range check.
     */
    @SerializedName("E_OTP_CAP_LAT")
    @Expose
    private String eOTPCAPLAT;
    @SerializedName("E_OTP_CAP_LONG")
    @Expose
    private String eOTPCAPLONG;
    @SerializedName("E_OTP_CAPTUERBY")
    @Expose
    private String eOTPCAPTUERBY;
    @SerializedName("E_OTP_IMENO_IP")
    @Expose
    private String eOTPIMENOIP;
    @SerializedName("E_OTP_SOURCE")
    @Expose
    private String eOTPSOURCE;
    /**
     * Gson matches keys case-sensitively, so E_screen and E_type must keep their lower-case
     * endings for the server to receive them.
     */
    @SerializedName("E_screen")
    @Expose
    private String eScreen;
    @SerializedName("E_type")
    @Expose
    private String eType;
    @SerializedName("OTYPE")
    @Expose
    private String oTYPE;

    public String getEOPTMOBILENUMBER() {
        return eOPTMOBILENUMBER;
    }

    public void setEOPTMOBILENUMBER(String eOPTMOBILENUMBER) {
        this.eOPTMOBILENUMBER = eOPTMOBILENUMBER;
    }

    public String getEOTP() {
        return eOTP;
    }

    public void setEOTP(String eOTP) {
        this.eOTP = eOTP;
    }

    public String getEOTPCAPGEOADDRESS() {
        return eOTPCAPGEOADDRESS;
    }

    public void setEOTPCAPGEOADDRESS(String eOTPCAPGEOADDRESS) {
        this.eOTPCAPGEOADDRESS = eOTPCAPGEOADDRESS;
    }

    public String getEOTPCAPLAT() {
        return eOTPCAPLAT;
    }

    public void setEOTPCAPLAT(String eOTPCAPLAT) {
        this.eOTPCAPLAT = eOTPCAPLAT;
    }

    public String getEOTPCAPLONG() {
        return eOTPCAPLONG;
    }

    public void setEOTPCAPLONG(String eOTPCAPLONG) {
        this.eOTPCAPLONG = eOTPCAPLONG;
    }

    public String getEOTPCAPTUERBY() {
        return eOTPCAPTUERBY;
    }

    public void setEOTPCAPTUERBY(String eOTPCAPTUERBY) {
        this.eOTPCAPTUERBY = eOTPCAPTUERBY;
    }

    public String getEOTPIMENOIP() {
        return eOTPIMENOIP;
    }

    public void setEOTPIMENOIP(String eOTPIMENOIP) {
        this.eOTPIMENOIP = eOTPIMENOIP;
    }

    public String getEOTPSOURCE() {
        return eOTPSOURCE;
    }

    public void setEOTPSOURCE(String eOTPSOURCE) {
        this.eOTPSOURCE = eOTPSOURCE;
    }

    public String getEScreen() {
        return eScreen;
    }

    public void setEScreen(String eScreen) {
        this.eScreen = eScreen;
    }

    public String getEType() {
        return eType;
    }

    public void setEType(String eType) {
        this.eType = eType;
    }

    public String getOTYPE() {
        return oTYPE;
    }

    public void setOTYPE(String oTYPE) {
        this.oTYPE = oTYPE;
    }

}
