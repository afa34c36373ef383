/*
 * Holds one record of a sand order schedule response, filled from JSON by Gson. Each private field
 * is bound to an upper-case JSON key through its @SerializedName value, and each getter and setter
 * only reads or writes its one field. No field has an initial value and no method validates or
 * converts anything. A key that is missing from the payload, or that holds JSON null, leaves its
 * field null, and callers get that null back from the getter. Numeric values arrive as boxed
 * Double, while coordinates, several quantities and the date-like values stay as String for the
 * reader to parse.
 */
package com.ap.sand.models.responses.sandorderschedules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblBulkOrderli {
    @SerializedName("LANDMARK")
    @Expose
    private String lANDMARK;
    /**
     * The IDs are held as Double, so a JSON value of 12 becomes 12.0, and String.valueOf then
     * gives "12.0" rather than "12". Convert with intValue() or longValue() before using an ID as
     * a lookup key or in text.
     */
    @SerializedName("MANDAL_ID")
    @Expose
    private Double mANDALID;
    @SerializedName("DISTRICT_ID")
    @Expose
    private Double dISTRICTID;
    @SerializedName("PINCODE")
    @Expose
    private String pINCODE;
    @SerializedName("WORK_ORDER")
    @Expose
    private String wORKORDER;
    @SerializedName("UPLOAD_SUPPORTING_DOC")
    @Expose
    private String uPLOADSUPPORTINGDOC;
    /**
     * Site coordinates are kept as text, here and in SITE_LAT below. Parse them first, for example
     * with Double.parseDouble, which throws NumberFormatException on an empty or non-numeric
     * string.
     */
    @SerializedName("SITE_LONG")
    @Expose
    private String sITELONG;
    @SerializedName("ORDER_CAP_GEOADDRESS")
    @Expose
    private String oRDERCAPGEOADDRESS;
    @SerializedName("SIZE_OF_CONSTRUCTION")
    @Expose
    private Double sIZEOFCONSTRUCTION;
    /**
     * SCHEDULE_SAND_QTY is a String, while DISPATCHQTY and MAX_PERMITTED_SAND_QTY further down are
     * Double. Comparing them needs a parse step first: "10" must become 10.0 before it can be
     * checked against 12.0.
     */
    @SerializedName("SCHEDULE_SAND_QTY")
    @Expose
    private String sCHEDULESANDQTY;
    @SerializedName("SCHEDULE_NUMBER")
    @Expose
    private String sCHEDULENUMBER;
    @SerializedName("ORDER_REMARKS")
    @Expose
    private String oRDERREMARKS;
    /**
     * ORDER_ISACTIVE is a nullable Double. Writing getORDERISACTIVE() == 1 unboxes the value,
     * which throws NullPointerException when the key was absent, so test for null first.
     */
    @SerializedName("ORDER_ISACTIVE")
    @Expose
    private Double oRDERISACTIVE;
    /**
     * The ORDER_CAP_LAT, ORDER_CAP_LONG and ORDER_CAP_GEOADDRESS fields are separate values from
     * SITE_LAT and SITE_LONG, and all of them are text. Nothing here checks that a latitude and
     * longitude are both present.
     */
    @SerializedName("ORDER_CAP_LAT")
    @Expose
    private String oRDERCAPLAT;
    @SerializedName("ORDER_IMENO_IP")
    @Expose
    private String oRDERIMENOIP;
    @SerializedName("SITE_LAT")
    @Expose
    private String sITELAT;
    @SerializedName("ORDER_SOURCE")
    @Expose
    private String oRDERSOURCE;
    /**
     * NOOFSCHEDULE is a Double like the other counts, so 3 arrives as 3.0. Use intValue() before
     * using it as a loop bound or an index.
     */
    @SerializedName("NOOFSCHEDULE")
    @Expose
    private Double nOOFSCHEDULE;
    @SerializedName("ORDER_CAP_LONG")
    @Expose
    private String oRDERCAPLONG;
    /**
     * DATETIME, SCHEDULE_FROMDATE, SCHEDULE_TODATE and APPROVED_DATE are stored exactly as
     * received. No date format is enforced, so any parsing must handle whatever text the server
     * sends.
     */
    @SerializedName("DATETIME")
    @Expose
    private String dATETIME;
    @SerializedName("CUSTOMER_ID")
    @Expose
    private String cUSTOMERID;
    @SerializedName("DOOR_DELIVERY")
    @Expose
    private String dOORDELIVERY;
    @SerializedName("SCHEDULE_TODATE")
    @Expose
    private String sCHEDULETODATE;
    @SerializedName("TRANSACTION_ID")
    @Expose
    private String tRANSACTIONID;
    @SerializedName("SCHEDULE_FROMDATE")
    @Expose
    private String sCHEDULEFROMDATE;
    @SerializedName("TYPE_OF_CONSTRUCTION")
    @Expose
    private String tYPEOFCONSTRUCTION;
    @SerializedName("ADDRESS")
    @Expose
    private String aDDRESS;
    @SerializedName("FULL_NAME")
    @Expose
    private String fULLNAME;
    @SerializedName("GP_WARD_ID")
    @Expose
    private Double gPWARDID;
    @SerializedName("REMARKS")
    @Expose
    private String rEMARKS;
    @SerializedName("CERTIFICATE_UPLOAD")
    @Expose
    private String cERTIFICATEUPLOAD;
    @SerializedName("ORDER_ID")
    @Expose
    private String oRDERID;
    @SerializedName("CUSTOMER_GST_ID")
    @Expose
    private String cUSTOMERGSTID;
    @SerializedName("BULK_ADDRESS")
    @Expose
    private String bULKADDRESS;
    @SerializedName("STOCKYARD_PREFER1")
    @Expose
    private String sTOCKYARDPREFER1;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("APPROVED_DATE")
    @Expose
    private String aPPROVEDDATE;
    @SerializedName("RURAL_URBAN")
    @Expose
    private String rURALURBAN;
    /**
     * COUNT and AVAILABLE_SAND stay null when absent, so any arithmetic on them must null-check
     * before unboxing.
     */
    @SerializedName("COUNT")
    @Expose
    private Double cOUNT;
    @SerializedName("AVAILABLE_SAND")
    @Expose
    private Double aVAILABLESAND;
    @SerializedName("IMAGE_PATH")
    @Expose
    private String iMAGEPATH;
    /**
     * This Java field is named typeOfWork, unlike the others, but that does not affect binding.
     * Gson still reads TYPE_OF_WORK through the annotation, and the accessor pair is getTYPEOFWORK
     * and setTYPEOFWORK.
     */
    @SerializedName("TYPE_OF_WORK")
    @Expose
    private Double typeOfWork;
    @SerializedName("DENOMINATION_MULTIPLE")
    @Expose
    private String dENOMINATIONMULTIPLE;
    @SerializedName("APPROVED_STATUS")
    @Expose
    private String aPPROVEDSTATUS;
    @SerializedName("DENOMINATION_VALUE")
    @Expose
    private String dENOMINATIONVALUE;
    @SerializedName("DISPATCHQTY")
    @Expose
    private Double dISPATCHQTY;
    /**
     * SUMSCHEDULE_SAND_QTY is text even though it holds a total. Parse it before comparing it with
     * the Double MAX_PERMITTED_SAND_QTY that follows.
     */
    @SerializedName("SUMSCHEDULE_SAND_QTY")
    @Expose
    private String sUMSCHEDULESANDQTY;
    @SerializedName("MAX_PERMITTED_SAND_QTY")
    @Expose
    private Double mAXPERMITTEDSANDQTY;

    /**
     * Each getter returns the stored reference directly, with no default. A caller gets null for
     * any key the response left out or sent as JSON null.
     */
    public String getLANDMARK() {
        return lANDMARK;
    }

    public Double getMANDALID() {
        return mANDALID;
    }

    public Double getDISTRICTID() {
        return dISTRICTID;
    }

    public String getPINCODE() {
        return pINCODE;
    }

    public String getWORKORDER() {
        return wORKORDER;
    }

    public String getUPLOADSUPPORTINGDOC() {
        return uPLOADSUPPORTINGDOC;
    }

    public String getSITELONG() {
        return sITELONG;
    }

    public String getORDERCAPGEOADDRESS() {
        return oRDERCAPGEOADDRESS;
    }

    /**
     * SIZE_OF_CONSTRUCTION is the only Double among the construction details, since
     * TYPE_OF_CONSTRUCTION is text. Unboxing it to double when it is null throws.
     */
    public Double getSIZEOFCONSTRUCTION() {
        return sIZEOFCONSTRUCTION;
    }

    public String getSCHEDULESANDQTY() {
        return sCHEDULESANDQTY;
    }

    public String getSCHEDULENUMBER() {
        return sCHEDULENUMBER;
    }

    public String getORDERREMARKS() {
        return oRDERREMARKS;
    }

    public Double getORDERISACTIVE() {
        return oRDERISACTIVE;
    }

    public String getORDERCAPLAT() {
        return oRDERCAPLAT;
    }

    public String getORDERIMENOIP() {
        return oRDERIMENOIP;
    }

    public String getSITELAT() {
        return sITELAT;
    }

    public String getORDERSOURCE() {
        return oRDERSOURCE;
    }

    public Double getNOOFSCHEDULE() {
        return nOOFSCHEDULE;
    }

    public String getORDERCAPLONG() {
        return oRDERCAPLONG;
    }

    public String getDATETIME() {
        return dATETIME;
    }

    public String getCUSTOMERID() {
        return cUSTOMERID;
    }

    public String getDOORDELIVERY() {
        return dOORDELIVERY;
    }

    public String getSCHEDULETODATE() {
        return sCHEDULETODATE;
    }

    public String getTRANSACTIONID() {
        return tRANSACTIONID;
    }

    public String getSCHEDULEFROMDATE() {
        return sCHEDULEFROMDATE;
    }

    public String getTYPEOFCONSTRUCTION() {
        return tYPEOFCONSTRUCTION;
    }

    public String getADDRESS() {
        return aDDRESS;
    }

    public String getFULLNAME() {
        return fULLNAME;
    }

    public Double getGPWARDID() {
        return gPWARDID;
    }

    public String getREMARKS() {
        return rEMARKS;
    }

    public String getCERTIFICATEUPLOAD() {
        return cERTIFICATEUPLOAD;
    }

    public String getORDERID() {
        return oRDERID;
    }

    public String getCUSTOMERGSTID() {
        return cUSTOMERGSTID;
    }

    public String getBULKADDRESS() {
        return bULKADDRESS;
    }

    public String getSTOCKYARDPREFER1() {
        return sTOCKYARDPREFER1;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public String getAPPROVEDDATE() {
        return aPPROVEDDATE;
    }

    /**
     * RURAL_URBAN and STATUS are returned exactly as received. Any comparison against expected
     * values should allow for null, for example by calling equals on the constant rather than on
     * the returned value.
     */
    public String getRURALURBAN() {
        return rURALURBAN;
    }

    public Double getCOUNT() {
        return cOUNT;
    }

    public Double getAVAILABLESAND() {
        return aVAILABLESAND;
    }

    public String getIMAGEPATH() {
        return iMAGEPATH;
    }

    /**
     * The getter name matches the upper-case pattern of the others, even though the field it
     * returns is typeOfWork.
     */
    public Double getTYPEOFWORK() {
        return typeOfWork;
    }

    public String getDENOMINATIONMULTIPLE() {
        return dENOMINATIONMULTIPLE;
    }

    public String getAPPROVEDSTATUS() {
        return aPPROVEDSTATUS;
    }

    public String getDENOMINATIONVALUE() {
        return dENOMINATIONVALUE;
    }

    /**
     * getDISPATCHQTY and getMAXPERMITTEDSANDQTY both return nullable Double. A remaining-quantity
     * calculation such as 12.0 minus 4.0 giving 8.0 must first confirm that both values are
     * non-null.
     */
    public Double getDISPATCHQTY() {
        return dISPATCHQTY;
    }

    public String getSUMSCHEDULESANDQTY() {
        return sUMSCHEDULESANDQTY;
    }

    public Double getMAXPERMITTEDSANDQTY() {
        return mAXPERMITTEDSANDQTY;
    }

    /**
     * The setters assign without checks and accept null. Gson's reflective adapter writes the
     * fields directly during parsing, so these are only used by code that builds or changes a
     * record itself.
     */
    public void setLANDMARK(String lANDMARK) {
        this.lANDMARK = lANDMARK;
    }

    public void setMANDALID(Double mANDALID) {
        this.mANDALID = mANDALID;
    }

    public void setDISTRICTID(Double dISTRICTID) {
        this.dISTRICTID = dISTRICTID;
    }

    public void setPINCODE(String pINCODE) {
        this.pINCODE = pINCODE;
    }

    public void setWORKORDER(String wORKORDER) {
        this.wORKORDER = wORKORDER;
    }

    public void setUPLOADSUPPORTINGDOC(String uPLOADSUPPORTINGDOC) {
        this.uPLOADSUPPORTINGDOC = uPLOADSUPPORTINGDOC;
    }

    public void setSITELONG(String sITELONG) {
        this.sITELONG = sITELONG;
    }

    public void setORDERCAPGEOADDRESS(String oRDERCAPGEOADDRESS) {
        this.oRDERCAPGEOADDRESS = oRDERCAPGEOADDRESS;
    }

    public void setSIZEOFCONSTRUCTION(Double sIZEOFCONSTRUCTION) {
        this.sIZEOFCONSTRUCTION = sIZEOFCONSTRUCTION;
    }

    public void setSCHEDULESANDQTY(String sCHEDULESANDQTY) {
        this.sCHEDULESANDQTY = sCHEDULESANDQTY;
    }

    public void setSCHEDULENUMBER(String sCHEDULENUMBER) {
        this.sCHEDULENUMBER = sCHEDULENUMBER;
    }

    public void setORDERREMARKS(String oRDERREMARKS) {
        this.oRDERREMARKS = oRDERREMARKS;
    }

    public void setORDERISACTIVE(Double oRDERISACTIVE) {
        this.oRDERISACTIVE = oRDERISACTIVE;
    }

    public void setORDERCAPLAT(String oRDERCAPLAT) {
        this.oRDERCAPLAT = oRDERCAPLAT;
    }

    public void setORDERIMENOIP(String oRDERIMENOIP) {
        this.oRDERIMENOIP = oRDERIMENOIP;
    }

    public void setSITELAT(String sITELAT) {
        this.sITELAT = sITELAT;
    }

    public void setORDERSOURCE(String oRDERSOURCE) {
        this.oRDERSOURCE = oRDERSOURCE;
    }

    public void setNOOFSCHEDULE(Double nOOFSCHEDULE) {
        this.nOOFSCHEDULE = nOOFSCHEDULE;
    }

    public void setORDERCAPLONG(String oRDERCAPLONG) {
        this.oRDERCAPLONG = oRDERCAPLONG;
    }

    public void setDATETIME(String dATETIME) {
        this.dATETIME = dATETIME;
    }

    public void setCUSTOMERID(String cUSTOMERID) {
        this.cUSTOMERID = cUSTOMERID;
    }

    public void setDOORDELIVERY(String dOORDELIVERY) {
        this.dOORDELIVERY = dOORDELIVERY;
    }

    public void setSCHEDULETODATE(String sCHEDULETODATE) {
        this.sCHEDULETODATE = sCHEDULETODATE;
    }

    public void setTRANSACTIONID(String tRANSACTIONID) {
        this.tRANSACTIONID = tRANSACTIONID;
    }

    public void setSCHEDULEFROMDATE(String sCHEDULEFROMDATE) {
        this.sCHEDULEFROMDATE = sCHEDULEFROMDATE;
    }

    public void setTYPEOFCONSTRUCTION(String tYPEOFCONSTRUCTION) {
        this.tYPEOFCONSTRUCTION = tYPEOFCONSTRUCTION;
    }

    public void setADDRESS(String aDDRESS) {
        this.aDDRESS = aDDRESS;
    }

    public void setFULLNAME(String fULLNAME) {
        this.fULLNAME = fULLNAME;
    }

    public void setGPWARDID(Double gPWARDID) {
        this.gPWARDID = gPWARDID;
    }

    public void setREMARKS(String rEMARKS) {
        this.rEMARKS = rEMARKS;
    }

    public void setCERTIFICATEUPLOAD(String cERTIFICATEUPLOAD) {
        this.cERTIFICATEUPLOAD = cERTIFICATEUPLOAD;
    }

    /**
     * setORDERID replaces the order identifier on this instance only. Any copies of the record
     * already handed elsewhere keep their own value.
     */
    public void setORDERID(String oRDERID) {
        this.oRDERID = oRDERID;
    }

    public void setCUSTOMERGSTID(String cUSTOMERGSTID) {
        this.cUSTOMERGSTID = cUSTOMERGSTID;
    }

    public void setBULKADDRESS(String bULKADDRESS) {
        this.bULKADDRESS = bULKADDRESS;
    }

    public void setSTOCKYARDPREFER1(String sTOCKYARDPREFER1) {
        this.sTOCKYARDPREFER1 = sTOCKYARDPREFER1;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public void setAPPROVEDDATE(String aPPROVEDDATE) {
        this.aPPROVEDDATE = aPPROVEDDATE;
    }

    public void setRURALURBAN(String rURALURBAN) {
        this.rURALURBAN = rURALURBAN;
    }

    public void setCOUNT(Double cOUNT) {
        this.cOUNT = cOUNT;
    }

    public void setAVAILABLESAND(Double aVAILABLESAND) {
        this.aVAILABLESAND = aVAILABLESAND;
    }

    public void setIMAGEPATH(String iMAGEPATH) {
        this.iMAGEPATH = iMAGEPATH;
    }

    /**
     * This setter writes the typeOfWork field, so a change made here is serialised under the
     * TYPE_OF_WORK key.
     */
    public void setTYPEOFWORK(Double typeOfWork) {
        this.typeOfWork = typeOfWork;
    }

    public void setDENOMINATIONMULTIPLE(String dENOMINATIONMULTIPLE) {
        this.dENOMINATIONMULTIPLE = dENOMINATIONMULTIPLE;
    }

    public void setAPPROVEDSTATUS(String aPPROVEDSTATUS) {
        this.aPPROVEDSTATUS = aPPROVEDSTATUS;
    }

    public void setDENOMINATIONVALUE(String dENOMINATIONVALUE) {
        this.dENOMINATIONVALUE = dENOMINATIONVALUE;
    }

    public void setDISPATCHQTY(Double dISPATCHQTY) {
        this.dISPATCHQTY = dISPATCHQTY;
    }

    public void setSUMSCHEDULESANDQTY(String sUMSCHEDULESANDQTY) {
        this.sUMSCHEDULESANDQTY = sUMSCHEDULESANDQTY;
    }

    /**
     * This is the last of the setters. Like the rest, it stores the given Double reference
     * unchanged, including null.
     */
    public void setMAXPERMITTEDSANDQTY(Double mAXPERMITTEDSANDQTY) {
        this.mAXPERMITTEDSANDQTY = mAXPERMITTEDSANDQTY;
    }


}
