/*
 * Holds one bulk-order record from a JSON response as plain strings, and lets that record be
 * passed between Android components through a Parcel. Gson fills the fields by reflection,
 * matching each field to the JSON key named in its @SerializedName. The Parcel constructor and
 * writeToParcel copy the same 37 strings in one fixed order, and CREATOR links them so the
 * platform can rebuild an instance. The getters and setters only read and write fields, with no
 * checks or conversion, so quantities, coordinates and dates stay as text and callers must parse
 * them. No state is shared between instances.
 */
package com.ap.sand.models.responses.private_orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblBulkOrderli implements Parcelable {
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
    /**
     * E_STATUS and the unprefixed STATUS further down are separate keys held in eSTATUS and
     * sTATUS. A response may carry both, and neither overwrites the other.
     */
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
     * The fields from here through COUNT use keys without the E_ prefix. In both Parcel methods
     * they come right after eTRANSACTIONID, so their position in that order matters as much as
     * their keys.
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
    /**
     * Counts and quantities like this one are kept as text. If the JSON sends a number, Gson's
     * String handling stores its string form, so any arithmetic needs a parse by the caller, which
     * must allow for null or non-numeric text.
     */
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
     * The three site fields come last in both Parcel methods, after cOUNT. A new field must go at
     * the same position in both the constructor and writeToParcel.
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
     * Rebuilds an instance by reading 37 strings in exactly the order writeToParcel wrote them. A
     * Parcel stores no field names, so a swapped or extra read moves every later value into the
     * wrong field. A null written with writeString comes back as null. This is the only
     * constructor, so Gson creates instances without running any constructor, and keys missing
     * from the JSON leave their fields null.
     */
    public TblBulkOrderli(Parcel in) {
        eCUSTOMERID = in.readString();
        eTYPEOFWORK = in.readString();
        eWORKORDER = in.readString();
        eCERTIFICATEUPLOAD = in.readString();
        eUPLOADSUPPORTINGDOC = in.readString();
        eTYPEOFCONSTRUCTION = in.readString();
        eSIZEOFCONSTRUCTION = in.readString();
        eMAXPERMITTEDSANDQTY = in.readString();
        eSTATUS = in.readString();
        eREMARKS = in.readString();
        eAPPROVEDBY = in.readString();
        eFULLNAME = in.readString();
        eDISTRICTID = in.readString();
        eRURALURBAN = in.readString();
        eMANDALID = in.readString();
        eGPWARDID = in.readString();
        eLANDMARK = in.readString();
        eADDRESS = in.readString();
        ePINCODE = in.readString();
        eCaptuerby = in.readString();
        eSource = in.readString();
        eIMENOIP = in.readString();
        eCAPLAT = in.readString();
        eCAPLONG = in.readString();
        eCAPGEOADDRESS = in.readString();
        eTRANSACTIONID = in.readString();
        sTATUS = in.readString();
        aPPROVEDDATE = in.readString();
        sCHEDULENUMBER = in.readString();
        sCHEDULESANDQTY = in.readString();
        nOOFSCHEDULE = in.readString();
        sUMSCHEDULESANDQTY = in.readString();
        dISPATCHSANDQTY = in.readString();
        cOUNT = in.readString();

        // These three reads match the three writes at the very end of writeToParcel.
        eSITELAT = in.readString();
        eSITELONG = in.readString();
        eSITEPHOTO = in.readString();
    }

    /**
     * Android looks up this object by the exact name CREATOR when unparcelling single objects,
     * lists or arrays of this type, so it must stay public, static and final.
     */
    public static final Creator<TblBulkOrderli> CREATOR = new Creator<TblBulkOrderli>() {
        @Override
        public TblBulkOrderli createFromParcel(Parcel in) {
            // Passes the parcel to the constructor, which reads the strings starting at the
            // parcel's current position.
            return new TblBulkOrderli(in);
        }

        @Override
        public TblBulkOrderli[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills the
            // slots afterwards.
            return new TblBulkOrderli[size];
        }
    };

    /**
     * Every getter and setter here reads or writes its field directly, with no trimming, null
     * check or copy. A setter can therefore store null in any field, and writeToParcel carries
     * that null across unchanged.
     */
    public String getECUSTOMERID() {
        return eCUSTOMERID;
    }

    public void setECUSTOMERID(String eCUSTOMERID) {
        this.eCUSTOMERID = eCUSTOMERID;
    }

    public String getETYPEOFWORK() {
        return eTYPEOFWORK;
    }

    public void setETYPEOFWORK(String eTYPEOFWORK) {
        this.eTYPEOFWORK = eTYPEOFWORK;
    }

    public String getEWORKORDER() {
        return eWORKORDER;
    }

    public void setEWORKORDER(String eWORKORDER) {
        this.eWORKORDER = eWORKORDER;
    }

    public String getECERTIFICATEUPLOAD() {
        return eCERTIFICATEUPLOAD;
    }

    public void setECERTIFICATEUPLOAD(String eCERTIFICATEUPLOAD) {
        this.eCERTIFICATEUPLOAD = eCERTIFICATEUPLOAD;
    }

    public String getEUPLOADSUPPORTINGDOC() {
        return eUPLOADSUPPORTINGDOC;
    }

    public void setEUPLOADSUPPORTINGDOC(String eUPLOADSUPPORTINGDOC) {
        this.eUPLOADSUPPORTINGDOC = eUPLOADSUPPORTINGDOC;
    }

    public String getETYPEOFCONSTRUCTION() {
        return eTYPEOFCONSTRUCTION;
    }

    public void setETYPEOFCONSTRUCTION(String eTYPEOFCONSTRUCTION) {
        this.eTYPEOFCONSTRUCTION = eTYPEOFCONSTRUCTION;
    }

    public String getESIZEOFCONSTRUCTION() {
        return eSIZEOFCONSTRUCTION;
    }

    public void setESIZEOFCONSTRUCTION(String eSIZEOFCONSTRUCTION) {
        this.eSIZEOFCONSTRUCTION = eSIZEOFCONSTRUCTION;
    }

    public String getEMAXPERMITTEDSANDQTY() {
        return eMAXPERMITTEDSANDQTY;
    }

    public void setEMAXPERMITTEDSANDQTY(String eMAXPERMITTEDSANDQTY) {
        this.eMAXPERMITTEDSANDQTY = eMAXPERMITTEDSANDQTY;
    }

    public String getESTATUS() {
        return eSTATUS;
    }

    public void setESTATUS(String eSTATUS) {
        this.eSTATUS = eSTATUS;
    }

    public String getEREMARKS() {
        return eREMARKS;
    }

    public void setEREMARKS(String eREMARKS) {
        this.eREMARKS = eREMARKS;
    }

    public String getEAPPROVEDBY() {
        return eAPPROVEDBY;
    }

    public void setEAPPROVEDBY(String eAPPROVEDBY) {
        this.eAPPROVEDBY = eAPPROVEDBY;
    }

    public String getEFULLNAME() {
        return eFULLNAME;
    }

    public void setEFULLNAME(String eFULLNAME) {
        this.eFULLNAME = eFULLNAME;
    }

    public String getEDISTRICTID() {
        return eDISTRICTID;
    }

    public void setEDISTRICTID(String eDISTRICTID) {
        this.eDISTRICTID = eDISTRICTID;
    }

    public String getERURALURBAN() {
        return eRURALURBAN;
    }

    public void setERURALURBAN(String eRURALURBAN) {
        this.eRURALURBAN = eRURALURBAN;
    }

    public String getEMANDALID() {
        return eMANDALID;
    }

    public void setEMANDALID(String eMANDALID) {
        this.eMANDALID = eMANDALID;
    }

    public String getEGPWARDID() {
        return eGPWARDID;
    }

    public void setEGPWARDID(String eGPWARDID) {
        this.eGPWARDID = eGPWARDID;
    }

    public String getELANDMARK() {
        return eLANDMARK;
    }

    public void setELANDMARK(String eLANDMARK) {
        this.eLANDMARK = eLANDMARK;
    }

    public String getEADDRESS() {
        return eADDRESS;
    }

    public void setEADDRESS(String eADDRESS) {
        this.eADDRESS = eADDRESS;
    }

    public String getEPINCODE() {
        return ePINCODE;
    }

    public void setEPINCODE(String ePINCODE) {
        this.ePINCODE = ePINCODE;
    }

    public String getECaptuerby() {
        return eCaptuerby;
    }

    public void setECaptuerby(String eCaptuerby) {
        this.eCaptuerby = eCaptuerby;
    }

    public String getESource() {
        return eSource;
    }

    public void setESource(String eSource) {
        this.eSource = eSource;
    }

    public String getEIMENOIP() {
        return eIMENOIP;
    }

    public void setEIMENOIP(String eIMENOIP) {
        this.eIMENOIP = eIMENOIP;
    }

    public String getECAPLAT() {
        return eCAPLAT;
    }

    public void setECAPLAT(String eCAPLAT) {
        this.eCAPLAT = eCAPLAT;
    }

    public String getECAPLONG() {
        return eCAPLONG;
    }

    public void setECAPLONG(String eCAPLONG) {
        this.eCAPLONG = eCAPLONG;
    }

    public String getECAPGEOADDRESS() {
        return eCAPGEOADDRESS;
    }

    public void setECAPGEOADDRESS(String eCAPGEOADDRESS) {
        this.eCAPGEOADDRESS = eCAPGEOADDRESS;
    }

    public String getETRANSACTIONID() {
        return eTRANSACTIONID;
    }

    public void setETRANSACTIONID(String eTRANSACTIONID) {
        this.eTRANSACTIONID = eTRANSACTIONID;
    }

    /**
     * Returns the unprefixed STATUS value; getESTATUS above returns the separate E_STATUS value.
     */
    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getAPPROVEDDATE() {
        return aPPROVEDDATE;
    }

    public void setAPPROVEDDATE(String aPPROVEDDATE) {
        this.aPPROVEDDATE = aPPROVEDDATE;
    }

    public String getSCHEDULENUMBER() {
        return sCHEDULENUMBER;
    }

    public void setSCHEDULENUMBER(String sCHEDULENUMBER) {
        this.sCHEDULENUMBER = sCHEDULENUMBER;
    }

    public String getSCHEDULESANDQTY() {
        return sCHEDULESANDQTY;
    }

    public void setSCHEDULESANDQTY(String sCHEDULESANDQTY) {
        this.sCHEDULESANDQTY = sCHEDULESANDQTY;
    }

    public String getNOOFSCHEDULE() {
        return nOOFSCHEDULE;
    }

    public void setNOOFSCHEDULE(String nOOFSCHEDULE) {
        this.nOOFSCHEDULE = nOOFSCHEDULE;
    }

    public String getSUMSCHEDULESANDQTY() {
        return sUMSCHEDULESANDQTY;
    }

    public void setSUMSCHEDULESANDQTY(String sUMSCHEDULESANDQTY) {
        this.sUMSCHEDULESANDQTY = sUMSCHEDULESANDQTY;
    }

    public String getDISPATCHSANDQTY() {
        return dISPATCHSANDQTY;
    }

    public void setDISPATCHSANDQTY(String dISPATCHSANDQTY) {
        this.dISPATCHSANDQTY = dISPATCHSANDQTY;
    }

    public String getCOUNT() {
        return cOUNT;
    }

    public void setCOUNT(String cOUNT) {
        this.cOUNT = cOUNT;
    }

    /**
     * Site coordinates are stored as text, just like the capture coordinates in eCAPLAT and
     * eCAPLONG, so converting to a number is left to the caller.
     */
    public String getESITELAT() {
        return eSITELAT;
    }

    public void setESITELAT(String eSITELAT) {
        this.eSITELAT = eSITELAT;
    }

    public String getESITELONG() {
        return eSITELONG;
    }

    public void setESITELONG(String eSITELONG) {
        this.eSITELONG = eSITELONG;
    }

    public String getESITEPHOTO() {
        return eSITEPHOTO;
    }

    public void setESITEPHOTO(String eSITEPHOTO) {
        this.eSITEPHOTO = eSITEPHOTO;
    }

    /**
     * Returns 0 because every field is written as a String and no file descriptor goes into the
     * parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 37 fields in the same fixed order the Parcel constructor reads them. The flags
     * argument is not used because no field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeString(sTATUS);
        dest.writeString(aPPROVEDDATE);
        dest.writeString(sCHEDULENUMBER);
        dest.writeString(sCHEDULESANDQTY);
        dest.writeString(nOOFSCHEDULE);
        dest.writeString(sUMSCHEDULESANDQTY);
        dest.writeString(dISPATCHSANDQTY);
        dest.writeString(cOUNT);

        // These three writes must stay last to match the final reads in the constructor. Inserting
        // a field before them without the same change there would shift the site coordinates and
        // photo into the wrong fields on the receiving side.
        dest.writeString(eSITELAT);
        dest.writeString(eSITELONG);
        dest.writeString(eSITEPHOTO);
    }
}
