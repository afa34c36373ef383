/*
 * Holds one JSON record as plain strings that Gson fills by reflection and that callers read back
 * through getters. Each private field is bound to an upper-case JSON key by @SerializedName, so
 * the key decides what Gson reads and writes, not the Java field name. A key missing from the
 * payload leaves its field null. There is no logic or shared state: setters store the reference
 * they get and getters return it unchanged, so calls can come in any order.
 */
package com.ap.sand.models.responses.gcbookingsstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson creates each instance through the implicit no-argument
 * constructor and then sets the annotated fields.
 */
public class TblStockyardDispatchli {

    @SerializedName("OTP")
    @Expose
    private String OTP;
    @SerializedName("ADDRESS")
    @Expose
    private String aDDRESS;
    @SerializedName("CAP_GEOADDRESS")
    @Expose
    private String cAPGEOADDRESS;
    @SerializedName("CAP_LAT")
    @Expose
    private String cAPLAT;
    @SerializedName("CAP_LONG")
    @Expose
    private String cAPLONG;
    /**
     * The key string must match the payload exactly, spelling included, and the getter and setter
     * names copy it as written. Renaming the Java members is harmless, but editing this string
     * stops Gson from filling the field.
     */
    @SerializedName("CAPTUERDATETIME")
    @Expose
    private String cAPTUERDATETIME;
    @SerializedName("CAPTURED_BY")
    @Expose
    private String cAPTUREDBY;
    @SerializedName("CUSTOMER_MOBILE")
    @Expose
    private String cUSTOMERMOBILE;
    @SerializedName("CUSTOMER_NAME")
    @Expose
    private String cUSTOMERNAME;
    @SerializedName("DISTRICT")
    @Expose
    private String dISTRICT;
    @SerializedName("DRIVER_MOBILENUMBER")
    @Expose
    private String dRIVERMOBILENUMBER;
    @SerializedName("DRIVER_NAME")
    @Expose
    private String dRIVERNAME;
    @SerializedName("IMENO_IP")
    @Expose
    private String iMENOIP;
    @SerializedName("ORDER_ID")
    @Expose
    private String oRDERID;
    /**
     * Quantities and prices are also kept as String. Gson's String adapter accepts a JSON number
     * and stores its text, so 12.5 arrives as "12.5" and callers must parse it themselves.
     */
    @SerializedName("OUT_QUANTITY")
    @Expose
    private String oUTQUANTITY;
    @SerializedName("PERMIT_QUANTITY")
    @Expose
    private String pERMITQUANTITY;
    @SerializedName("SOURCE")
    @Expose
    private String sOURCE;
    @SerializedName("STOCKYARD_ID")
    @Expose
    private String sTOCKYARDID;
    @SerializedName("STOCKYARD_NAME")
    @Expose
    private String sTOCKYARDNAME;
    @SerializedName("TOTAL_PRICE")
    @Expose
    private String tOTALPRICE;
    @SerializedName("TRANSACTION_ID")
    @Expose
    private String tRANSACTIONID;
    @SerializedName("TRANSIT_ID")
    @Expose
    private String tRANSITID;
    @SerializedName("VEHICLE_NO")
    @Expose
    private String vEHICLENO;
    @SerializedName("VEHICLE_TYPE")
    @Expose
    private String vEHICLETYPE;

    /**
     * Each getter returns the stored reference as is, which is null whenever the key was missing
     * or sent as JSON null; no default or trimming is applied.
     */
    public String getADDRESS() {
        return aDDRESS;
    }

    public String getCAPGEOADDRESS() {
        return cAPGEOADDRESS;
    }

    public String getCAPLAT() {
        return cAPLAT;
    }

    public String getCAPLONG() {
        return cAPLONG;
    }

    public String getCAPTUERDATETIME() {
        return cAPTUERDATETIME;
    }

    public String getCAPTUREDBY() {
        return cAPTUREDBY;
    }

    public String getCUSTOMERMOBILE() {
        return cUSTOMERMOBILE;
    }

    public String getCUSTOMERNAME() {
        return cUSTOMERNAME;
    }

    public String getDISTRICT() {
        return dISTRICT;
    }

    public String getDRIVERMOBILENUMBER() {
        return dRIVERMOBILENUMBER;
    }

    public String getDRIVERNAME() {
        return dRIVERNAME;
    }

    public String getIMENOIP() {
        return iMENOIP;
    }

    public String getORDERID() {
        return oRDERID;
    }

    /**
     * Only OTP keeps an upper-case field name, unlike the other fields. Gson binds through the
     * annotation, so both styles read their keys the same way.
     */
    public String getOTP() {
        return OTP;
    }

    public String getOUTQUANTITY() {
        return oUTQUANTITY;
    }

    public String getPERMITQUANTITY() {
        return pERMITQUANTITY;
    }

    public String getSOURCE() {
        return sOURCE;
    }

    public String getSTOCKYARDID() {
        return sTOCKYARDID;
    }

    public String getSTOCKYARDNAME() {
        return sTOCKYARDNAME;
    }

    public String getTOTALPRICE() {
        return tOTALPRICE;
    }

    public String getTRANSACTIONID() {
        return tRANSACTIONID;
    }

    public String getTRANSITID() {
        return tRANSITID;
    }

    public String getVEHICLENO() {
        return vEHICLENO;
    }

    public String getVEHICLETYPE() {
        return vEHICLETYPE;
    }

    /**
     * Setters overwrite without checks. With default settings, Gson leaves a field set to null out
     * of the output when it serializes the object.
     */
    public void setADDRESS(String aDDRESS) {
        this.aDDRESS = aDDRESS;
    }

    public void setCAPGEOADDRESS(String cAPGEOADDRESS) {
        this.cAPGEOADDRESS = cAPGEOADDRESS;
    }

    public void setCAPLAT(String cAPLAT) {
        this.cAPLAT = cAPLAT;
    }

    public void setCAPLONG(String cAPLONG) {
        this.cAPLONG = cAPLONG;
    }

    public void setCAPTUERDATETIME(String cAPTUERDATETIME) {
        this.cAPTUERDATETIME = cAPTUERDATETIME;
    }

    public void setCAPTUREDBY(String cAPTUREDBY) {
        this.cAPTUREDBY = cAPTUREDBY;
    }

    public void setCUSTOMERMOBILE(String cUSTOMERMOBILE) {
        this.cUSTOMERMOBILE = cUSTOMERMOBILE;
    }

    public void setCUSTOMERNAME(String cUSTOMERNAME) {
        this.cUSTOMERNAME = cUSTOMERNAME;
    }

    public void setDISTRICT(String dISTRICT) {
        this.dISTRICT = dISTRICT;
    }

    public void setDRIVERMOBILENUMBER(String dRIVERMOBILENUMBER) {
        this.dRIVERMOBILENUMBER = dRIVERMOBILENUMBER;
    }

    public void setDRIVERNAME(String dRIVERNAME) {
        this.dRIVERNAME = dRIVERNAME;
    }

    public void setIMENOIP(String iMENOIP) {
        this.iMENOIP = iMENOIP;
    }

    public void setORDERID(String oRDERID) {
        this.oRDERID = oRDERID;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setOUTQUANTITY(String oUTQUANTITY) {
        this.oUTQUANTITY = oUTQUANTITY;
    }

    public void setPERMITQUANTITY(String pERMITQUANTITY) {
        this.pERMITQUANTITY = pERMITQUANTITY;
    }

    public void setSOURCE(String sOURCE) {
        this.sOURCE = sOURCE;
    }

    public void setSTOCKYARDID(String sTOCKYARDID) {
        this.sTOCKYARDID = sTOCKYARDID;
    }

    public void setSTOCKYARDNAME(String sTOCKYARDNAME) {
        this.sTOCKYARDNAME = sTOCKYARDNAME;
    }

    public void setTOTALPRICE(String tOTALPRICE) {
        this.tOTALPRICE = tOTALPRICE;
    }

    public void setTRANSACTIONID(String tRANSACTIONID) {
        this.tRANSACTIONID = tRANSACTIONID;
    }

    public void setTRANSITID(String tRANSITID) {
        this.tRANSITID = tRANSITID;
    }

    public void setVEHICLENO(String vEHICLENO) {
        this.vEHICLENO = vEHICLENO;
    }

    /**
     * VEHICLE_TYPE is the last mapped key; a new key follows the same pattern of annotated field
     * plus getter and setter.
     */
    public void setVEHICLETYPE(String vEHICLETYPE) {
        this.vEHICLETYPE = vEHICLETYPE;
    }
}
