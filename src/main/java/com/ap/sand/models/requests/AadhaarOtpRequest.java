/*
 * Builds a JSON request body: callers fill the seven string fields through setters, and Gson
 * writes each one under the key in its @SerializedName annotation. The Java names are squeezed
 * forms of those keys. Renaming a field leaves the JSON unchanged, while editing an annotation
 * changes what is sent.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AadhaarOtpRequest {

    /**
     * Gson omits null fields unless it was built with serializeNulls, so any field left unset is
     * simply absent from the request.
     */
    @SerializedName("aadhaarno")
    @Expose
    private String aadhaarno;
    @SerializedName("E_OPT_MOBILE_NUMBER")
    @Expose
    private String eOPTMOBILENUMBER;
    @SerializedName("E_OTP_CAP_GEOADDRESS")
    @Expose
    private String eOTPCAPGEOADDRESS;
    /**
     * The LAT and LONG values are strings, so they go out as quoted JSON text, e.g. "16.5" rather
     * than 16.5.
     */
    @SerializedName("E_OTP_CAP_LAT")
    @Expose
    private String eOTPCAPLAT;
    @SerializedName("E_OTP_CAP_LONG")
    @Expose
    private String eOTPCAPLONG;
    @SerializedName("E_OTP_IMENO_IP")
    @Expose
    private String eOTPIMENOIP;
    @SerializedName("E_OTP_SOURCE")
    @Expose
    private String eOTPSOURCE;

    public String getAadhaarno() {
        return aadhaarno;
    }

    public String getEOPTMOBILENUMBER() {
        return eOPTMOBILENUMBER;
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

    public String getEOTPIMENOIP() {
        return eOTPIMENOIP;
    }

    public String getEOTPSOURCE() {
        return eOTPSOURCE;
    }

    public void setAadhaarno(String aadhaarno) {
        this.aadhaarno = aadhaarno;
    }

    public void setEOPTMOBILENUMBER(String eOPTMOBILENUMBER) {
        this.eOPTMOBILENUMBER = eOPTMOBILENUMBER;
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

    public void setEOTPIMENOIP(String eOTPIMENOIP) {
        this.eOTPIMENOIP = eOTPIMENOIP;
    }

    public void setEOTPSOURCE(String eOTPSOURCE) {
        this.eOTPSOURCE = eOTPSOURCE;
    }
}
