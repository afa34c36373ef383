/*
 * Carries twenty string values for one JSON object through Gson: each private field is bound to a
 * key by @SerializedName and marked @Expose, and public getters and setters read and write the
 * fields with no checks or conversion. Callers fill the fields in any order before serialization.
 * Because Gson reads the fields directly, only the key strings shape the JSON.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivateOrderRequest {

    /**
     * The three id fields are Strings, so an id such as "0042" keeps its leading zeros in JSON;
     * nothing here checks that an id refers to anything.
     */
    @SerializedName("E_DISTRICT_ID")
    @Expose
    private String eDISTRICTID;
    @SerializedName("E_MANDAL_ID")
    @Expose
    private String eMANDALID;
    @SerializedName("E_GP_WARD_ID")
    @Expose
    private String eGPWARDID;
    /**
     * Stored as text with no length or digit check.
     */
    @SerializedName("E_PINCODE")
    @Expose
    private String ePINCODE;
    /**
     * E_Captuerby and E_Source use mixed case while the other keys are upper case; Gson matches
     * keys exactly, so these strings must stay as written for the receiving side to find them.
     */
    @SerializedName("E_Captuerby")
    @Expose
    private String eCaptuerby;
    @SerializedName("E_RURAL_URBAN")
    @Expose
    private String eRURALURBAN;
    @SerializedName("E_Source")
    @Expose
    private String eSource;
    /**
     * A quantity held as a String: "10" is sent as "10" rather than 10, and no numeric limit is
     * enforced here.
     */
    @SerializedName("E_MAX_PERMITTED_SAND_QTY")
    @Expose
    private String eMAXPERMITTEDSANDQTY;
    @SerializedName("E_TYPE_OF_CONSTRUCTION")
    @Expose
    private String eTYPEOFCONSTRUCTION;
    @SerializedName("E_SIZE_OF_CONSTRUCTION")
    @Expose
    private String eSIZEOFCONSTRUCTION;
    @SerializedName("E_WORK_ORDER")
    @Expose
    private String eWORKORDER;
    /**
     * E_WORK_ORDER, E_CERTIFICATE_UPLOAD and E_UPLOAD_SUPPORTING_DOC are plain Strings; the class
     * reads no files and encodes nothing, so whatever text the caller stores goes into the JSON
     * unchanged.
     */
    @SerializedName("E_CERTIFICATE_UPLOAD")
    @Expose
    private String eCERTIFICATEUPLOAD;
    @SerializedName("E_FULL_NAME")
    @Expose
    private String eFULLNAME;
    @SerializedName("E_UPLOAD_SUPPORTING_DOC")
    @Expose
    private String eUPLOADSUPPORTINGDOC;
    /**
     * E_CAP_LAT and E_CAP_LONG are text, so a coordinate such as "16.5" goes out as a quoted
     * string, not a JSON number.
     */
    @SerializedName("E_CAP_LAT")
    @Expose
    private String eCAPLAT;
    @SerializedName("E_CAP_LONG")
    @Expose
    private String eCAPLONG;
    @SerializedName("E_IMENO_IP")
    @Expose
    private String eIMENOIP;
    @SerializedName("E_CAP_GEOADDRESS")
    @Expose
    private String eCAPGEOADDRESS;
    @SerializedName("E_ADDRESS")
    @Expose
    private String eADDRESS;
    @SerializedName("E_LANDMARK")
    @Expose
    private String eLANDMARK;


    public String getEDISTRICTID() {
        return eDISTRICTID;
    }

    public String getEMANDALID() {
        return eMANDALID;
    }

    public String getEGPWARDID() {
        return eGPWARDID;
    }

    public String getEPINCODE() {
        return ePINCODE;
    }

    public String getERURALURBAN() {
        return eRURALURBAN;
    }

    public String getECaptuerby() {
        return eCaptuerby;
    }

    public String getESource() {
        return eSource;
    }

    public String getEMAXPERMITTEDSANDQTY() {
        return eMAXPERMITTEDSANDQTY;
    }

    public String getETYPEOFCONSTRUCTION() {
        return eTYPEOFCONSTRUCTION;
    }

    public String getESIZEOFCONSTRUCTION() {
        return eSIZEOFCONSTRUCTION;
    }

    public String getEWORKORDER() {
        return eWORKORDER;
    }

    public String getECERTIFICATEUPLOAD() {
        return eCERTIFICATEUPLOAD;
    }

    public String getEFULLNAME() {
        return eFULLNAME;
    }

    public String getEUPLOADSUPPORTINGDOC() {
        return eUPLOADSUPPORTINGDOC;
    }

    public String getECAPLAT() {
        return eCAPLAT;
    }

    public String getECAPLONG() {
        return eCAPLONG;
    }

    public String getEIMENOIP() {
        return eIMENOIP;
    }

    public String getECAPGEOADDRESS() {
        return eCAPGEOADDRESS;
    }

    public String getEADDRESS() {
        return eADDRESS;
    }

    public String getELANDMARK() {
        return eLANDMARK;
    }

    /**
     * Setters store their argument as given, including null or empty; a null field is left out of
     * Gson output unless serializeNulls is enabled, so an object built without some setter calls
     * simply lacks those keys.
     */
    public void setEDISTRICTID(String eDISTRICTID) {
        this.eDISTRICTID = eDISTRICTID;
    }

    public void setEMANDALID(String eMANDALID) {
        this.eMANDALID = eMANDALID;
    }

    public void setEGPWARDID(String eGPWARDID) {
        this.eGPWARDID = eGPWARDID;
    }

    public void setEPINCODE(String ePINCODE) {
        this.ePINCODE = ePINCODE;
    }

    public void setECaptuerby(String eCaptuerby) {
        this.eCaptuerby = eCaptuerby;
    }

    public void setERURALURBAN(String eRURALURBAN) {
        this.eRURALURBAN = eRURALURBAN;
    }

    public void setEMAXPERMITTEDSANDQTY(String eMAXPERMITTEDSANDQTY) {
        this.eMAXPERMITTEDSANDQTY = eMAXPERMITTEDSANDQTY;
    }

    public void setESource(String eSource) {
        this.eSource = eSource;
    }

    public void setETYPEOFCONSTRUCTION(String eTYPEOFCONSTRUCTION) {
        this.eTYPEOFCONSTRUCTION = eTYPEOFCONSTRUCTION;
    }

    public void setESIZEOFCONSTRUCTION(String eSIZEOFCONSTRUCTION) {
        this.eSIZEOFCONSTRUCTION = eSIZEOFCONSTRUCTION;
    }

    public void setEWORKORDER(String eWORKORDER) {
        this.eWORKORDER = eWORKORDER;
    }

    public void setECERTIFICATEUPLOAD(String eCERTIFICATEUPLOAD) {
        this.eCERTIFICATEUPLOAD = eCERTIFICATEUPLOAD;
    }

    public void setEFULLNAME(String eFULLNAME) {
        this.eFULLNAME = eFULLNAME;
    }

    public void setEUPLOADSUPPORTINGDOC(String eUPLOADSUPPORTINGDOC) {
        this.eUPLOADSUPPORTINGDOC = eUPLOADSUPPORTINGDOC;
    }

    public void setECAPLAT(String eCAPLAT) {
        this.eCAPLAT = eCAPLAT;
    }

    public void setECAPLONG(String eCAPLONG) {
        this.eCAPLONG = eCAPLONG;
    }

    public void setEIMENOIP(String eIMENOIP) {
        this.eIMENOIP = eIMENOIP;
    }

    public void setECAPGEOADDRESS(String eCAPGEOADDRESS) {
        this.eCAPGEOADDRESS = eCAPGEOADDRESS;
    }

    public void setEADDRESS(String eADDRESS) {
        this.eADDRESS = eADDRESS;
    }

    /**
     * Each setter writes only its own field, so no call depends on another having run first.
     */
    public void setELANDMARK(String eLANDMARK) {
        this.eLANDMARK = eLANDMARK;
    }
}
