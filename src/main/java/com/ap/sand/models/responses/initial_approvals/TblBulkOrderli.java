/*
 * Carries one record that Gson fills from JSON and that Android can copy between components
 * through a Parcel. Every one of the thirty-seven fields is a String, including quantities,
 * coordinates and counts. Gson sets fields directly from their @SerializedName keys. The Parcel
 * path writes all fields in writeToParcel and reads them back in the Parcel constructor, by
 * position only. That shared order is the one rule that keeps both paths working.
 */
package com.ap.sand.models.responses.initial_approvals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblBulkOrderli implements Parcelable {

    /**
     * Android finds this object by the exact name CREATOR through reflection when unparcelling, so
     * it must stay public, static and named CREATOR, or reading a TblBulkOrderli from a Parcel or
     * Intent fails at runtime.
     */
    public final static Parcelable.Creator<TblBulkOrderli> CREATOR = new Creator<TblBulkOrderli>() {


        @Override
        public TblBulkOrderli createFromParcel(Parcel source) {
            // Delegates all reading to the Parcel constructor, so the field order lives in one
            // place on the read side.
            return new TblBulkOrderli(source);
        }

        @Override
        public TblBulkOrderli[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the framework
            // fills them afterwards.
            return (new TblBulkOrderli[size]);
        }

    }
            /**
             * Closes the CREATOR field declaration.
             */
            ;

    /**
     * All values are kept as text, even ones that read as numbers, such as the quantity and ID
     * fields. Any arithmetic or comparison on them needs parsing where they are used, and a null
     * or non-numeric string must be handled there.
     */
    @SerializedName("E_CUSTOMER_ID")
    @Expose
    private String eCUSTOMERID;
    @SerializedName("E_TYPE_OF_WORK")
    @Expose
    private String eTYPEOFWORK;
    @SerializedName("E_WORK_ORDER")
    @Expose
    private String eWORKORDER;
    @SerializedName("E_CERTIFICATE_UPLOAD")
    @Expose
    private String eCERTIFICATEUPLOAD;
    @SerializedName("E_UPLOAD_SUPPORTING_DOC")
    @Expose
    private String eUPLOADSUPPORTINGDOC;
    @SerializedName("E_TYPE_OF_CONSTRUCTION")
    @Expose
    private String eTYPEOFCONSTRUCTION;
    @SerializedName("E_SIZE_OF_CONSTRUCTION")
    @Expose
    private String eSIZEOFCONSTRUCTION;
    @SerializedName("E_MAX_PERMITTED_SAND_QTY")
    @Expose
    private String eMAXPERMITTEDSANDQTY;
    @SerializedName("E_STATUS")
    @Expose
    private String eSTATUS;
    @SerializedName("E_REMARKS")
    @Expose
    private String eREMARKS;
    @SerializedName("E_APPROVED_BY")
    @Expose
    private String eAPPROVEDBY;
    @SerializedName("E_FULL_NAME")
    @Expose
    private String eFULLNAME;
    @SerializedName("E_DISTRICT_ID")
    @Expose
    private String eDISTRICTID;
    @SerializedName("E_RURAL_URBAN")
    @Expose
    private String eRURALURBAN;
    @SerializedName("E_MANDAL_ID")
    @Expose
    private String eMANDALID;
    @SerializedName("E_GP_WARD_ID")
    @Expose
    private String eGPWARDID;
    @SerializedName("E_LANDMARK")
    @Expose
    private String eLANDMARK;
    @SerializedName("E_ADDRESS")
    @Expose
    private String eADDRESS;
    @SerializedName("E_PINCODE")
    @Expose
    private String ePINCODE;
    /**
     * The mixed-case keys E_Captuerby and E_Source must match the incoming JSON character for
     * character. Changing the annotation string, rather than the Java field name, is what changes
     * which key is read.
     */
    @SerializedName("E_Captuerby")
    @Expose
    private String eCaptuerby;
    @SerializedName("E_Source")
    @Expose
    private String eSource;
    @SerializedName("E_IMENO_IP")
    @Expose
    private String eIMENOIP;
    @SerializedName("E_CAP_LAT")
    @Expose
    private String eCAPLAT;
    @SerializedName("E_CAP_LONG")
    @Expose
    private String eCAPLONG;
    @SerializedName("E_CAP_GEOADDRESS")
    @Expose
    private String eCAPGEOADDRESS;
    @SerializedName("E_TRANSACTION_ID")
    @Expose
    private String eTRANSACTIONID;

    /**
     * STATUS is a separate key from E_STATUS above, so a reply can carry two different status
     * values and both are kept.
     */
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("APPROVED_DATE")
    @Expose
    private String aPPROVEDDATE;
    @SerializedName("SCHEDULE_NUMBER")
    @Expose
    private String sCHEDULENUMBER;
    @SerializedName("SCHEDULE_SAND_QTY")
    @Expose
    private String sCHEDULESANDQTY;
    @SerializedName("NOOFSCHEDULE")
    @Expose
    private String nOOFSCHEDULE;
    @SerializedName("SUMSCHEDULE_SAND_QTY")
    @Expose
    private String sUMSCHEDULESANDQTY;
    @SerializedName("DISPATCHSANDQTY")
    @Expose
    private String dISPATCHSANDQTY;
    @SerializedName("COUNT")
    @Expose
    private String cOUNT;
    /**
     * These three site fields are last in both writeToParcel and the Parcel constructor. A new
     * field can be appended after them on both sides without disturbing the existing positions.
     */
    @SerializedName("E_SITELAT")
    @Expose
    private String eSITELAT;
    @SerializedName("E_SITELONG")
    @Expose
    private String eSITELONG;
    @SerializedName("E_SITEPHOTO")
    @Expose
    private String eSITEPHOTO;

    /**
     * The only constructor takes a Parcel, so Gson cannot call it. Gson instead allocates
     * instances without running any constructor, and fields absent from the JSON stay null. Each
     * readString here takes the next string in sequence, matched to writeToParcel by position
     * alone. If one field is added, removed or moved on only one side, every later field gets its
     * neighbour's value, with no error.
     */
    public TblBulkOrderli(Parcel in) {
        this.eCUSTOMERID = in.readString();
        this.eTYPEOFWORK = in.readString();
        this.eWORKORDER = in.readString();
        this.eCERTIFICATEUPLOAD = in.readString();
        this.eUPLOADSUPPORTINGDOC = in.readString();
        this.eTYPEOFCONSTRUCTION = in.readString();
        this.eSIZEOFCONSTRUCTION = in.readString();
        this.eMAXPERMITTEDSANDQTY = in.readString();
        this.eSTATUS = in.readString();
        this.eREMARKS = in.readString();
        this.eAPPROVEDBY = in.readString();
        this.eFULLNAME = in.readString();
        this.eDISTRICTID = in.readString();
        this.eRURALURBAN = in.readString();
        this.eMANDALID = in.readString();
        this.eGPWARDID = in.readString();
        this.eLANDMARK = in.readString();
        this.eADDRESS = in.readString();
        this.ePINCODE = in.readString();
        this.eCaptuerby = in.readString();
        this.eSource = in.readString();
        this.eIMENOIP = in.readString();
        this.eCAPLAT = in.readString();
        this.eCAPLONG = in.readString();
        this.eCAPGEOADDRESS = in.readString();
        this.eTRANSACTIONID = in.readString();
        this.sTATUS = in.readString();
        this.aPPROVEDDATE = in.readString();
        this.sCHEDULENUMBER = in.readString();
        this.sCHEDULESANDQTY = in.readString();
        this.nOOFSCHEDULE = in.readString();
        this.sUMSCHEDULESANDQTY = in.readString();
        this.dISPATCHSANDQTY = in.readString();
        this.cOUNT = in.readString();
        this.eSITELAT = in.readString();
        this.eSITELONG = in.readString();
        // Last read, matching the last writeString in writeToParcel; reading past it would consume
        // data that belongs to whatever the caller wrote next.
        this.eSITEPHOTO = in.readString();
    }

    /**
     * The getters return the stored reference as is, which is null when the JSON lacked the key or
     * a null string was parcelled.
     */
    public String getAPPROVEDDATE() {
        return aPPROVEDDATE;
    }

    public String getCOUNT() {
        return cOUNT;
    }

    public String getDISPATCHSANDQTY() {
        return dISPATCHSANDQTY;
    }

    public String getEADDRESS() {
        return eADDRESS;
    }

    public String getEAPPROVEDBY() {
        return eAPPROVEDBY;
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

    public String getECUSTOMERID() {
        return eCUSTOMERID;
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

    public String getESITELAT() {
        return eSITELAT;
    }

    public String getESITELONG() {
        return eSITELONG;
    }

    public String getESITEPHOTO() {
        return eSITEPHOTO;
    }

    public String getESIZEOFCONSTRUCTION() {
        return eSIZEOFCONSTRUCTION;
    }

    public String getESTATUS() {
        return eSTATUS;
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

    public String getNOOFSCHEDULE() {
        return nOOFSCHEDULE;
    }

    public String getSCHEDULENUMBER() {
        return sCHEDULENUMBER;
    }

    public String getSCHEDULESANDQTY() {
        return sCHEDULESANDQTY;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public String getSUMSCHEDULESANDQTY() {
        return sUMSCHEDULESANDQTY;
    }

    /**
     * The setters store the given value with no trimming or format checks, and null is accepted. A
     * later writeToParcel carries whatever was set, null included.
     */
    public void setAPPROVEDDATE(String aPPROVEDDATE) {
        this.aPPROVEDDATE = aPPROVEDDATE;
    }

    public void setCOUNT(String cOUNT) {
        this.cOUNT = cOUNT;
    }

    public void setDISPATCHSANDQTY(String dISPATCHSANDQTY) {
        this.dISPATCHSANDQTY = dISPATCHSANDQTY;
    }

    public void setEADDRESS(String eADDRESS) {
        this.eADDRESS = eADDRESS;
    }

    public void setEAPPROVEDBY(String eAPPROVEDBY) {
        this.eAPPROVEDBY = eAPPROVEDBY;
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

    public void setECUSTOMERID(String eCUSTOMERID) {
        this.eCUSTOMERID = eCUSTOMERID;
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

    public void setESITELAT(String eSITELAT) {
        this.eSITELAT = eSITELAT;
    }

    public void setESITELONG(String eSITELONG) {
        this.eSITELONG = eSITELONG;
    }

    public void setESITEPHOTO(String eSITEPHOTO) {
        this.eSITEPHOTO = eSITEPHOTO;
    }

    public void setESIZEOFCONSTRUCTION(String eSIZEOFCONSTRUCTION) {
        this.eSIZEOFCONSTRUCTION = eSIZEOFCONSTRUCTION;
    }

    public void setESTATUS(String eSTATUS) {
        this.eSTATUS = eSTATUS;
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

    public void setNOOFSCHEDULE(String nOOFSCHEDULE) {
        this.nOOFSCHEDULE = nOOFSCHEDULE;
    }

    public void setSCHEDULENUMBER(String sCHEDULENUMBER) {
        this.sCHEDULENUMBER = sCHEDULENUMBER;
    }

    public void setSCHEDULESANDQTY(String sCHEDULESANDQTY) {
        this.sCHEDULESANDQTY = sCHEDULESANDQTY;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public void setSUMSCHEDULESANDQTY(String sUMSCHEDULESANDQTY) {
        this.sUMSCHEDULESANDQTY = sUMSCHEDULESANDQTY;
    }

    /**
     * Zero means none of the fields holds a file descriptor, which is true because every field is
     * a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, since only strings are written. writeString records null distinctly, so a
     * null field comes back as null rather than as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order from here on is the wire format: the Parcel constructor reads back in exactly this
        // sequence, starting with eCUSTOMERID.
        dest.writeString(eCUSTOMERID);
        dest.writeString(eTYPEOFWORK);
        dest.writeString(eWORKORDER);
        dest.writeString(eCERTIFICATEUPLOAD);
        dest.writeString(eUPLOADSUPPORTINGDOC);
        dest.writeString(eTYPEOFCONSTRUCTION);
        dest.writeString(eSIZEOFCONSTRUCTION);
        dest.writeString(eMAXPERMITTEDSANDQTY);
        dest.writeString(eSTATUS);
        dest.writeString(eREMARKS);
        dest.writeString(eAPPROVEDBY);
        dest.writeString(eFULLNAME);
        dest.writeString(eDISTRICTID);
        dest.writeString(eRURALURBAN);
        dest.writeString(eMANDALID);
        dest.writeString(eGPWARDID);
        dest.writeString(eLANDMARK);
        dest.writeString(eADDRESS);
        dest.writeString(ePINCODE);
        dest.writeString(eCaptuerby);
        dest.writeString(eSource);
        dest.writeString(eIMENOIP);
        dest.writeString(eCAPLAT);
        dest.writeString(eCAPLONG);
        dest.writeString(eCAPGEOADDRESS);
        dest.writeString(eTRANSACTIONID);
        // The fields without the E_ prefix follow after eTRANSACTIONID, in the same relative order
        // as the constructor.
        dest.writeString(sTATUS);
        dest.writeString(aPPROVEDDATE);
        dest.writeString(sCHEDULENUMBER);
        dest.writeString(sCHEDULESANDQTY);
        dest.writeString(nOOFSCHEDULE);
        dest.writeString(sUMSCHEDULESANDQTY);
        dest.writeString(dISPATCHSANDQTY);
        dest.writeString(cOUNT);
        dest.writeString(eSITELAT);
        dest.writeString(eSITELONG);
        // Final write; any new field must be added after this line and after the matching
        // readString in the constructor.
        dest.writeString(eSITEPHOTO);
    }

}
