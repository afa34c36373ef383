/*
 * Holds the fields of one bulk order booking as plain Strings, so Gson can write the object to, or
 * read it from, a JSON object whose keys are the E_ names in the @SerializedName annotations.
 * Every field carries @Expose, so all of them stay in the JSON even when Gson is built to skip
 * fields without that annotation. Gson reads and writes the fields directly by reflection. The
 * getters and setters only let Java code fill and read the object, and they have no effect on the
 * key names.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies the public no-argument one that Gson uses when it
 * builds an instance from JSON; any key absent from the JSON leaves its field null.
 */
public class BulkOrderBookingRequest {
    /**
     * Keys match case-sensitively, so each wire name must stay exactly as written; renaming the
     * Java field does not change the JSON, but editing this string does.
     */
    @SerializedName("E_ADDRESS")
    @Expose
    private String eADDRESS;
    @SerializedName("E_CAP_GEOADDRESS")
    @Expose
    private String eCAPGEOADDRESS;
    /**
     * Both coordinate fields are Strings, so Gson writes them as quoted JSON strings: a value set
     * to "16.5" goes out as "E_CAP_LAT":"16.5" rather than as the number 16.5. This class does no
     * parsing or range check on either value.
     */
    @SerializedName("E_CAP_LAT")
    @Expose
    private String eCAPLAT;
    @SerializedName("E_CAP_LONG")
    @Expose
    private String eCAPLONG;
    @SerializedName("E_CERTIFICATE_UPLOAD")
    @Expose
    private String eCERTIFICATEUPLOAD;
    /**
     * Unlike most keys here, this one and E_Source are mixed case; Gson writes them exactly as
     * given, so they must not be upper-cased to match the others.
     */
    @SerializedName("E_Captuerby")
    @Expose
    private String eCaptuerby;
    @SerializedName("E_DISTRICT_ID")
    @Expose
    private String eDISTRICTID;
    @SerializedName("E_FULL_NAME")
    @Expose
    private String eFULLNAME;
    @SerializedName("E_GP_WARD_ID")
    @Expose
    private String eGPWARDID;
    @SerializedName("E_IMENO_IP")
    @Expose
    private String eIMENOIP;
    @SerializedName("E_LANDMARK")
    @Expose
    private String eLANDMARK;
    @SerializedName("E_MANDAL_ID")
    @Expose
    private String eMANDALID;
    /**
     * The permitted quantity is a String too, so no numeric limit or unit is enforced here; any
     * text, including an empty string, is stored and sent as is.
     */
    @SerializedName("E_MAX_PERMITTED_SAND_QTY")
    @Expose
    private String eMAXPERMITTEDSANDQTY;
    @SerializedName("E_PINCODE")
    @Expose
    private String ePINCODE;
    @SerializedName("E_REMARKS")
    @Expose
    private String eREMARKS;
    @SerializedName("E_RURAL_URBAN")
    @Expose
    private String eRURALURBAN;
    @SerializedName("E_SIZE_OF_CONSTRUCTION")
    @Expose
    private String eSIZEOFCONSTRUCTION;
    @SerializedName("E_Source")
    @Expose
    private String eSource;
    @SerializedName("E_TRANSACTION_ID")
    @Expose
    private String eTRANSACTIONID;
    @SerializedName("E_TYPE_OF_CONSTRUCTION")
    @Expose
    private String eTYPEOFCONSTRUCTION;
    @SerializedName("E_TYPE_OF_WORK")
    @Expose
    private String eTYPEOFWORK;
    @SerializedName("E_UPLOAD_SUPPORTING_DOC")
    @Expose
    private String eUPLOADSUPPORTINGDOC;
    @SerializedName("E_WORK_ORDER")
    @Expose
    private String eWORKORDER;

    /**
     * Getters return the stored reference unchanged, so a field that was never set returns null.
     */
    public String getEADDRESS() {
        return eADDRESS;
    }

    public String getECAPGEOADDRESS() {
        return eCAPGEOADDRESS;
    }

    public String getECAPLAT() {
        return eCAPLAT;
    }

    public String getECAPLONG() {
        return eCAPLONG;
    }

    public String getECERTIFICATEUPLOAD() {
        return eCERTIFICATEUPLOAD;
    }

    public String getECaptuerby() {
        return eCaptuerby;
    }

    public String getEDISTRICTID() {
        return eDISTRICTID;
    }

    public String getEFULLNAME() {
        return eFULLNAME;
    }

    public String getEGPWARDID() {
        return eGPWARDID;
    }

    public String getEIMENOIP() {
        return eIMENOIP;
    }

    public String getELANDMARK() {
        return eLANDMARK;
    }

    public String getEMANDALID() {
        return eMANDALID;
    }

    public String getEMAXPERMITTEDSANDQTY() {
        return eMAXPERMITTEDSANDQTY;
    }

    public String getEPINCODE() {
        return ePINCODE;
    }

    public String getEREMARKS() {
        return eREMARKS;
    }

    public String getERURALURBAN() {
        return eRURALURBAN;
    }

    public String getESIZEOFCONSTRUCTION() {
        return eSIZEOFCONSTRUCTION;
    }

    public String getESource() {
        return eSource;
    }

    public String getETRANSACTIONID() {
        return eTRANSACTIONID;
    }

    public String getETYPEOFCONSTRUCTION() {
        return eTYPEOFCONSTRUCTION;
    }

    public String getETYPEOFWORK() {
        return eTYPEOFWORK;
    }

    public String getEUPLOADSUPPORTINGDOC() {
        return eUPLOADSUPPORTINGDOC;
    }

    public String getEWORKORDER() {
        return eWORKORDER;
    }

    /**
     * Setters store the argument without checks. Passing null clears the field, and under Gson's
     * default settings a null field is left out of the JSON rather than written as null.
     */
    public void setEADDRESS(String eADDRESS) {
        this.eADDRESS = eADDRESS;
    }

    public void setECAPGEOADDRESS(String eCAPGEOADDRESS) {
        this.eCAPGEOADDRESS = eCAPGEOADDRESS;
    }

    public void setECAPLAT(String eCAPLAT) {
        this.eCAPLAT = eCAPLAT;
    }

    public void setECAPLONG(String eCAPLONG) {
        this.eCAPLONG = eCAPLONG;
    }

    public void setECERTIFICATEUPLOAD(String eCERTIFICATEUPLOAD) {
        this.eCERTIFICATEUPLOAD = eCERTIFICATEUPLOAD;
    }

    public void setECaptuerby(String eCaptuerby) {
        this.eCaptuerby = eCaptuerby;
    }

    public void setEDISTRICTID(String eDISTRICTID) {
        this.eDISTRICTID = eDISTRICTID;
    }

    public void setEFULLNAME(String eFULLNAME) {
        this.eFULLNAME = eFULLNAME;
    }

    public void setEGPWARDID(String eGPWARDID) {
        this.eGPWARDID = eGPWARDID;
    }

    public void setEIMENOIP(String eIMENOIP) {
        this.eIMENOIP = eIMENOIP;
    }

    public void setELANDMARK(String eLANDMARK) {
        this.eLANDMARK = eLANDMARK;
    }

    public void setEMANDALID(String eMANDALID) {
        this.eMANDALID = eMANDALID;
    }

    public void setEMAXPERMITTEDSANDQTY(String eMAXPERMITTEDSANDQTY) {
        this.eMAXPERMITTEDSANDQTY = eMAXPERMITTEDSANDQTY;
    }

    public void setEPINCODE(String ePINCODE) {
        this.ePINCODE = ePINCODE;
    }

    public void setEREMARKS(String eREMARKS) {
        this.eREMARKS = eREMARKS;
    }

    public void setERURALURBAN(String eRURALURBAN) {
        this.eRURALURBAN = eRURALURBAN;
    }

    public void setESIZEOFCONSTRUCTION(String eSIZEOFCONSTRUCTION) {
        this.eSIZEOFCONSTRUCTION = eSIZEOFCONSTRUCTION;
    }

    public void setESource(String eSource) {
        this.eSource = eSource;
    }

    public void setETRANSACTIONID(String eTRANSACTIONID) {
        this.eTRANSACTIONID = eTRANSACTIONID;
    }

    public void setETYPEOFCONSTRUCTION(String eTYPEOFCONSTRUCTION) {
        this.eTYPEOFCONSTRUCTION = eTYPEOFCONSTRUCTION;
    }

    public void setETYPEOFWORK(String eTYPEOFWORK) {
        this.eTYPEOFWORK = eTYPEOFWORK;
    }

    public void setEUPLOADSUPPORTINGDOC(String eUPLOADSUPPORTINGDOC) {
        this.eUPLOADSUPPORTINGDOC = eUPLOADSUPPORTINGDOC;
    }

    public void setEWORKORDER(String eWORKORDER) {
        this.eWORKORDER = eWORKORDER;
    }
}
