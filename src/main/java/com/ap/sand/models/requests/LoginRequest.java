/*
 * Holds the values of one Gson-serialized request body, each under the E_-prefixed key in its
 * @SerializedName, with plain getters and setters and no validation. It carries the same ten keys
 * as GstDetailsRequest plus E_UID and E_OTP_IP_ADDRESS. Because the two are unrelated types,
 * values prepared for one can move to the other only by copying them field by field.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("E_type")
    @Expose
    private String eType;

    @SerializedName("E_OPT_MOBILE_NUMBER")
    @Expose
    private String eOPTMOBILENUMBER;
    /**
     * The field uid maps to the key E_UID; only the annotation string determines the name in the
     * JSON.
     */
    @SerializedName("E_UID")
    @Expose
    private String uid;
    @SerializedName("E_OTP_CAP_GEOADDRESS")
    @Expose
    private String eOTPCAPGEOADDRESS;

    @SerializedName("E_OTP_CAPTUERBY")
    @Expose
    private String eOTPCAPTUERBY;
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
    /**
     * The field keeps the key's own spelling, so its accessors are getE_OTP_IP_ADDRESS and
     * setE_OTP_IP_ADDRESS rather than following the camel-case pattern of the others.
     */
    @SerializedName("E_OTP_IP_ADDRESS")
    @Expose
    private String E_OTP_IP_ADDRESS;
    @SerializedName("E_OTP_IMENO_IP")
    @Expose
    private String eOTPIMENOIP;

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

    public String getE_OTP_IP_ADDRESS() {
        return E_OTP_IP_ADDRESS;
    }

    public String getUid() {
        return uid;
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

    /**
     * The lower-case e in the parameter name is what lets the unqualified assignment reach the
     * field. A parameter named exactly E_OTP_IP_ADDRESS would shadow the field, and the call would
     * change nothing.
     */
    public void setE_OTP_IP_ADDRESS(String e_OTP_IP_ADDRESS) {
        E_OTP_IP_ADDRESS = e_OTP_IP_ADDRESS;
    }

    /**
     * Stores the reference as given; passing null leaves E_UID out of Gson's default output.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }
}
