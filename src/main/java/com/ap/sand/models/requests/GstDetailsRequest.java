/*
 * Holds one request body as nullable Strings that Gson writes under the keys given in the
 * @SerializedName annotations, not under the Java field names. Callers fill it through the
 * setters, and there is no constructor logic or validation. With Gson's default settings, a field
 * left null is left out of the JSON.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Its ten keys are the ones LoginRequest uses, minus E_UID and E_OTP_IP_ADDRESS.
 */
public class GstDetailsRequest {

    @SerializedName("E_type")
    @Expose
    private String eType;

    /**
     * The field name eOPTMOBILENUMBER and the key E_OPT_MOBILE_NUMBER differ. Only the annotation
     * string affects the wire format, so renaming the field is harmless but editing the string
     * changes the JSON key.
     */
    @SerializedName("E_OPT_MOBILE_NUMBER")
    @Expose
    private String eOPTMOBILENUMBER;

    @SerializedName("E_OTP_CAP_GEOADDRESS")
    @Expose
    private String eOTPCAPGEOADDRESS;

    @SerializedName("E_OTP_CAPTUERBY")
    @Expose
    private String eOTPCAPTUERBY;
    /**
     * Kept as a String, so setEOTPCAPLAT("16.5") produces "E_OTP_CAP_LAT":"16.5", a quoted value
     * rather than a JSON number.
     */
    @SerializedName("E_OTP_CAP_LAT")
    @Expose
    private String eOTPCAPLAT;
    @SerializedName("E_OTP_CAP_LONG")
    @Expose
    private String eOTPCAPLONG;
    @SerializedName("E_OTP_SOURCE")
    @Expose
    private String eOTPSOURCE;
    @SerializedName("E_OTP_browser")
    @Expose
    private String eOTPBrowser;
    @SerializedName("E_screen")
    @Expose
    private String eScreen;
    @SerializedName("E_OTP_IMENO_IP")
    @Expose
    private String eOTPIMENOIP;

    /**
     * Accessors only pass references through. Gson reads and writes the fields directly by
     * reflection, so renaming a getter or setter does not change the JSON.
     */
    public String getEOPTMOBILENUMBER() {
        return eOPTMOBILENUMBER;
    }

    public String getEOTPBrowser() {
        return eOTPBrowser;
    }

    public String getEOTPCAPGEOADDRESS() {
        return eOTPCAPGEOADDRESS;
    }

    public String getEOTPCAPLAT() {
        return eOTPCAPLAT;
    }

    public String getEOTPCAPLONG() {
        return eOTPCAPLONG;
    }

    public String getEOTPCAPTUERBY() {
        return eOTPCAPTUERBY;
    }

    public String getEOTPIMENOIP() {
        return eOTPIMENOIP;
    }

    public String getEOTPSOURCE() {
        return eOTPSOURCE;
    }

    public String getEScreen() {
        return eScreen;
    }

    public String getEType() {
        return eType;
    }

    public void setEOPTMOBILENUMBER(String eOPTMOBILENUMBER) {
        this.eOPTMOBILENUMBER = eOPTMOBILENUMBER;
    }

    public void setEOTPBrowser(String eOTPBrowser) {
        this.eOTPBrowser = eOTPBrowser;
    }

    public void setEOTPCAPGEOADDRESS(String eOTPCAPGEOADDRESS) {
        this.eOTPCAPGEOADDRESS = eOTPCAPGEOADDRESS;
    }

    public void setEOTPCAPLAT(String eOTPCAPLAT) {
        this.eOTPCAPLAT = eOTPCAPLAT;
    }

    public void setEOTPCAPLONG(String eOTPCAPLONG) {
        this.eOTPCAPLONG = eOTPCAPLONG;
    }

    public void setEOTPCAPTUERBY(String eOTPCAPTUERBY) {
        this.eOTPCAPTUERBY = eOTPCAPTUERBY;
    }

    public void setEOTPIMENOIP(String eOTPIMENOIP) {
        this.eOTPIMENOIP = eOTPIMENOIP;
    }

    public void setEOTPSOURCE(String eOTPSOURCE) {
        this.eOTPSOURCE = eOTPSOURCE;
    }

    public void setEScreen(String eScreen) {
        this.eScreen = eScreen;
    }

    public void setEType(String eType) {
        this.eType = eType;
    }
}
