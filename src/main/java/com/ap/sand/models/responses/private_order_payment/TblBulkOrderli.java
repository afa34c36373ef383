/*
 * Holds one JSON object of a bulk-order listing as plain fields that Gson fills by matching each
 * @SerializedName key, and exposes them through getters and setters that neither check nor convert
 * anything. No method depends on another and no call order is needed. A key missing from the JSON
 * leaves its field null. String fields arrive exactly as text, while Object fields take whatever
 * JSON type the key carries, so readers must inspect the runtime type before use.
 */
package com.ap.sand.models.responses.private_order_payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblBulkOrderli {

    @SerializedName("APPROVED_DATE")
    @Expose
    private String aPPROVEDDATE;
    /**
     * Declared as Object, so Gson picks the type from the JSON: a number such as 3 arrives as the
     * Double 3.0, a quoted value as a String, and JSON null as null.
     */
    @SerializedName("COUNT")
    @Expose
    private Object cOUNT;
    /**
     * Quantities are kept as text, so arithmetic needs parsing first; a value like "12.5" must go
     * through Double.parseDouble, and a null or non-numeric string makes that call throw.
     */
    @SerializedName("DISPATCHSANDQTY")
    @Expose
    private String dISPATCHSANDQTY;
    @SerializedName("E_ADDRESS")
    @Expose
    private String eADDRESS;
    @SerializedName("E_APPROVED_BY")
    @Expose
    private Object eAPPROVEDBY;
    @SerializedName("E_CAP_GEOADDRESS")
    @Expose
    private Object eCAPGEOADDRESS;
    /**
     * Both capture coordinates are untyped, so one response may deliver them as Double numbers and
     * another as quoted strings; code reading them should handle both.
     */
    @SerializedName("E_CAP_LAT")
    @Expose
    private Object eCAPLAT;
    @SerializedName("E_CAP_LONG")
    @Expose
    private Object eCAPLONG;
    @SerializedName("E_CERTIFICATE_UPLOAD")
    @Expose
    private String eCERTIFICATEUPLOAD;
    @SerializedName("E_CUSTOMER_ID")
    @Expose
    private String eCUSTOMERID;
    /**
     * The serialized key is matched case-sensitively with this exact spelling, so editing the
     * annotation string stops the field from being filled, while renaming only the Java field does
     * not.
     */
    @SerializedName("E_Captuerby")
    @Expose
    private Object eCaptuerby;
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
    private Object eIMENOIP;
    @SerializedName("E_LANDMARK")
    @Expose
    private String eLANDMARK;
    @SerializedName("E_MANDAL_ID")
    @Expose
    private String eMANDALID;
    /**
     * Because this limit and the quantity fields are Strings, compareTo orders them by characters,
     * not value: "9" sorts after "10", so parse both before checking one against the other.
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
    @SerializedName("E_SITELAT")
    @Expose
    private Object eSITELAT;
    @SerializedName("E_SITELONG")
    @Expose
    private Object eSITELONG;
    @SerializedName("E_SITEPHOTO")
    @Expose
    private Object eSITEPHOTO;
    @SerializedName("E_SIZE_OF_CONSTRUCTION")
    @Expose
    private String eSIZEOFCONSTRUCTION;
    /**
     * E_STATUS and STATUS further down are separate JSON keys held in separate fields with
     * different declared types; neither is derived from the other.
     */
    @SerializedName("E_STATUS")
    @Expose
    private Object eSTATUS;
    @SerializedName("E_Source")
    @Expose
    private Object eSource;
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
    @SerializedName("NOOFSCHEDULE")
    @Expose
    private String nOOFSCHEDULE;
    /**
     * NOOFSCHEDULE is a String while SCHEDULE_NUMBER and SCHEDULE_SAND_QTY are Object, so each of
     * these needs its own handling when read.
     */
    @SerializedName("SCHEDULE_NUMBER")
    @Expose
    private Object sCHEDULENUMBER;
    @SerializedName("SCHEDULE_SAND_QTY")
    @Expose
    private Object sCHEDULESANDQTY;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * Stored as received; nothing here sums or checks it against SCHEDULE_SAND_QTY, so any
     * agreement between them rests on the sender.
     */
    @SerializedName("SUMSCHEDULE_SAND_QTY")
    @Expose
    private String sUMSCHEDULESANDQTY;

    public String getAPPROVEDDATE() {
        return aPPROVEDDATE;
    }

    /**
     * Returns the stored reference as is; test with instanceof before casting, since casting a
     * Double produced by Gson to String throws ClassCastException.
     */
    public Object getCOUNT() {
        return cOUNT;
    }

    public String getDISPATCHSANDQTY() {
        return dISPATCHSANDQTY;
    }

    public String getEADDRESS() {
        return eADDRESS;
    }

    public Object getEAPPROVEDBY() {
        return eAPPROVEDBY;
    }

    public Object getECAPGEOADDRESS() {
        return eCAPGEOADDRESS;
    }

    public Object getECAPLAT() {
        return eCAPLAT;
    }

    public Object getECAPLONG() {
        return eCAPLONG;
    }

    public String getECERTIFICATEUPLOAD() {
        return eCERTIFICATEUPLOAD;
    }

    public String getECUSTOMERID() {
        return eCUSTOMERID;
    }

    public Object getECaptuerby() {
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

    public Object getEIMENOIP() {
        return eIMENOIP;
    }

    public String getELANDMARK() {
        return eLANDMARK;
    }

    public String getEMANDALID() {
        return eMANDALID;
    }

    /**
     * Returns the raw text; null here means either the key was absent or it held JSON null, which
     * the field cannot tell apart.
     */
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

    public Object getESITELAT() {
        return eSITELAT;
    }

    public Object getESITELONG() {
        return eSITELONG;
    }

    public Object getESITEPHOTO() {
        return eSITEPHOTO;
    }

    public String getESIZEOFCONSTRUCTION() {
        return eSIZEOFCONSTRUCTION;
    }

    public Object getESTATUS() {
        return eSTATUS;
    }

    public Object getESource() {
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

    public String getNOOFSCHEDULE() {
        return nOOFSCHEDULE;
    }

    public Object getSCHEDULENUMBER() {
        return sCHEDULENUMBER;
    }

    public Object getSCHEDULESANDQTY() {
        return sCHEDULESANDQTY;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public String getSUMSCHEDULESANDQTY() {
        return sUMSCHEDULESANDQTY;
    }

    /**
     * Setters store the argument directly with no validation, so null and malformed values are
     * accepted; on serialization Gson writes whatever is held and omits null fields unless built
     * with serializeNulls.
     */
    public void setAPPROVEDDATE(String aPPROVEDDATE) {
        this.aPPROVEDDATE = aPPROVEDDATE;
    }

    /**
     * Any object can be stored here; Gson serializes it by its runtime type, so a Map becomes a
     * JSON object and a Double a JSON number.
     */
    public void setCOUNT(Object cOUNT) {
        this.cOUNT = cOUNT;
    }

    public void setDISPATCHSANDQTY(String dISPATCHSANDQTY) {
        this.dISPATCHSANDQTY = dISPATCHSANDQTY;
    }

    public void setEADDRESS(String eADDRESS) {
        this.eADDRESS = eADDRESS;
    }

    public void setEAPPROVEDBY(Object eAPPROVEDBY) {
        this.eAPPROVEDBY = eAPPROVEDBY;
    }

    public void setECAPGEOADDRESS(Object eCAPGEOADDRESS) {
        this.eCAPGEOADDRESS = eCAPGEOADDRESS;
    }

    public void setECAPLAT(Object eCAPLAT) {
        this.eCAPLAT = eCAPLAT;
    }

    public void setECAPLONG(Object eCAPLONG) {
        this.eCAPLONG = eCAPLONG;
    }

    public void setECERTIFICATEUPLOAD(String eCERTIFICATEUPLOAD) {
        this.eCERTIFICATEUPLOAD = eCERTIFICATEUPLOAD;
    }

    public void setECUSTOMERID(String eCUSTOMERID) {
        this.eCUSTOMERID = eCUSTOMERID;
    }

    public void setECaptuerby(Object eCaptuerby) {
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

    public void setEIMENOIP(Object eIMENOIP) {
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

    public void setESITELAT(Object eSITELAT) {
        this.eSITELAT = eSITELAT;
    }

    public void setESITELONG(Object eSITELONG) {
        this.eSITELONG = eSITELONG;
    }

    public void setESITEPHOTO(Object eSITEPHOTO) {
        this.eSITEPHOTO = eSITEPHOTO;
    }

    public void setESIZEOFCONSTRUCTION(String eSIZEOFCONSTRUCTION) {
        this.eSIZEOFCONSTRUCTION = eSIZEOFCONSTRUCTION;
    }

    public void setESTATUS(Object eSTATUS) {
        this.eSTATUS = eSTATUS;
    }

    public void setESource(Object eSource) {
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

    public void setNOOFSCHEDULE(String nOOFSCHEDULE) {
        this.nOOFSCHEDULE = nOOFSCHEDULE;
    }

    /**
     * Same untyped rule as COUNT: the value set here decides the JSON shape written out, so
     * passing a String yields a quoted value where a number may have been received.
     */
    public void setSCHEDULENUMBER(Object sCHEDULENUMBER) {
        this.sCHEDULENUMBER = sCHEDULENUMBER;
    }

    public void setSCHEDULESANDQTY(Object sCHEDULESANDQTY) {
        this.sCHEDULESANDQTY = sCHEDULESANDQTY;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public void setSUMSCHEDULESANDQTY(String sUMSCHEDULESANDQTY) {
        this.sUMSCHEDULESANDQTY = sUMSCHEDULESANDQTY;
    }

}
