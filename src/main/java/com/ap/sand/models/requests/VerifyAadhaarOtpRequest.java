/*
 * Holds the values Gson writes as one JSON object to submit an Aadhaar number together with a
 * transaction id and an OTP value. It also carries capture details: source, who captured it,
 * latitude, longitude, geo address, a device or IP value and a mobile number. Callers set the
 * fields through the setters and serialize; nothing is validated or derived here. Every field is a
 * String, so the OTP and numbers travel as JSON strings.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyAadhaarOtpRequest
{
    @Expose
    @SerializedName("aadhaarno")
    private String aadhaarno;

    @Expose
    @SerializedName("TxnID")
    private String txnID;

    @Expose
    @SerializedName("OTPValue")
    private String oTPValue;

    /**
     * This field and E_OTP_CAPTUERBY are declared in capitals unlike the rest. Their setters
     * therefore take a parameter named value and assign without this., which is safe only while no
     * local name shadows the field.
     */
    @Expose
    @SerializedName("FTYPE")
    private String FTYPE;

    @Expose
    @SerializedName("E_OTP_SOURCE")
    private String eOTPSOURCE;

    /**
     * The key must be kept exactly as spelled, since the receiving side matches it character for
     * character.
     */
    @Expose
    @SerializedName("E_OTP_CAPTUERBY")
    private String E_OTP_CAPTUERBY;

    @Expose
    @SerializedName("E_OTP_CAP_LAT")
    private String eOTPCAPLAT;

    @Expose
    @SerializedName("E_OTP_CAP_LONG")
    private String eOTPCAPLONG;

    @Expose
    @SerializedName("E_OTP_CAP_GEOADDRESS")
    private String eOTPCAPGEOADDRESS;

    @Expose
    @SerializedName("E_OTP_IMENO_IP")
    private String eOTPIMENOIP;

    /**
     * The key is written with OPT rather than OTP; changing it would send a different key.
     */
    @Expose
    @SerializedName("E_OPT_MOBILE_NUMBER")
    private String eOPTMOBILENUMBER;

    public String getAadhaarno()
    {
        return aadhaarno;
    }

    public String getEOPTMOBILENUMBER()
    {
        return eOPTMOBILENUMBER;
    }

    public String getEOTPCAPGEOADDRESS()
    {
        return eOTPCAPGEOADDRESS;
    }

    public String getEOTPCAPLAT()
    {
        return eOTPCAPLAT;
    }

    public String getEOTPCAPLONG()
    {
        return eOTPCAPLONG;
    }

    public String getEOTPIMENOIP()
    {
        return eOTPIMENOIP;
    }

    public String getEOTPSOURCE()
    {
        return eOTPSOURCE;
    }

    public String getE_OTP_CAPTUERBY()
    {
        return E_OTP_CAPTUERBY;
    }

    public String getFTYPE()
    {
        return FTYPE;
    }

    public String getOTPValue()
    {
        return oTPValue;
    }

    public String getTxnID()
    {
        return txnID;
    }

    public void setAadhaarno(String aadhaarno)
    {
        this.aadhaarno = aadhaarno;
    }

    public void setEOPTMOBILENUMBER(String eOPTMOBILENUMBER)
    {
        this.eOPTMOBILENUMBER = eOPTMOBILENUMBER;
    }

    public void setEOTPCAPGEOADDRESS(String eOTPCAPGEOADDRESS)
    {
        this.eOTPCAPGEOADDRESS = eOTPCAPGEOADDRESS;
    }

    public void setEOTPCAPLAT(String eOTPCAPLAT)
    {
        this.eOTPCAPLAT = eOTPCAPLAT;
    }

    public void setEOTPCAPLONG(String eOTPCAPLONG)
    {
        this.eOTPCAPLONG = eOTPCAPLONG;
    }

    public void setEOTPIMENOIP(String eOTPIMENOIP)
    {
        this.eOTPIMENOIP = eOTPIMENOIP;
    }

    public void setEOTPSOURCE(String eOTPSOURCE)
    {
        this.eOTPSOURCE = eOTPSOURCE;
    }

    /**
     * The parameter is named value, so the bare field name on the left refers to the field.
     */
    public void setE_OTP_CAPTUERBY(String value)
    {
        E_OTP_CAPTUERBY = value;
    }

    public void setFTYPE(String value)
    {
        FTYPE = value;
    }

    public void setOTPValue(String oTPValue)
    {
        this.oTPValue = oTPValue;
    }

    public void setTxnID(String txnID)
    {
        this.txnID = txnID;
    }
}
