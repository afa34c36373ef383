/*
 * Holds the text values of a new sand order as a plain Gson data object. Each private String field
 * is tied by @SerializedName to one fixed JSON key. A caller fills the fields through the setters
 * before Gson writes them out, or Gson fills them directly when reading. Gson works on the fields
 * themselves, not on the getters and setters, so the accessors only serve Java callers. No field
 * is checked or converted: every value, coordinates and quantities included, travels as a string,
 * and a field that is never set stays null.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewSandOrderRequest {
    @SerializedName("P_CAP_GEO")
    @Expose
    private String pCAPGEO;
    /**
     * Coordinate values are kept as text, so no range or number format is enforced here, and
     * whatever string the caller sets is sent as it is.
     */
    @SerializedName("P_CAP_LAT")
    @Expose
    private String pCAPLAT;
    @SerializedName("P_CAP_LONG")
    @Expose
    private String pCAPLONG;
    @SerializedName("P_CAPTURED_BY")
    @Expose
    private String pCAPTUREDBY;
    @SerializedName("P_CITIZEN_NAME")
    @Expose
    private String pCITIZENNAME;
    @SerializedName("P_CONST_ID")
    @Expose
    private String pCONSTID;
    @SerializedName("P_CONSUMER_UID")
    @Expose
    private String pCONSUMERUID;

    @SerializedName("P_D_ALT_MOBILENO")
    @Expose
    private String pDALTMOBILENO;

    @SerializedName("P_DEL_DIST")
    @Expose
    private String pDELDIST;


    /**
     * The key is spelled P_DELIVER_LOCATON, and the receiving side can match it only in that exact
     * form. Changing its spelling in the annotation changes the JSON key that is sent.
     */
    @SerializedName("P_DELIVER_LOCATON")
    @Expose
    private String pDELIVERLOCATON;

    @SerializedName("P_DEL_LAT")
    @Expose
    private String pDELLAT;

    @SerializedName("P_DEL_LONG")
    @Expose
    private String pDELLONG;

    @SerializedName("P_DEL_MANDAL")
    @Expose
    private String pDELMANDAL;

    @SerializedName("P_DEL_WARD")
    @Expose
    private String pDELWARD;

    @SerializedName("P_DOB")
    @Expose
    private String pDOB;

    @SerializedName("P_DOOR_NO")
    @Expose
    private String pDOORNO;

    /**
     * Unlike most keys here, this one starts with a lowercase p. Since JSON keys are
     * case-sensitive, writing it as P_ESTIMATED_HOURS would produce a different key.
     */
    @SerializedName("p_ESTIMATED_HOURS")
    @Expose
    private String pESTIMATEDHOURS;


    @SerializedName("P_ESTIMATE_METERS")
    @Expose
    private String pESTIMATEMETERS;


    @SerializedName("P_GENDER")
    @Expose
    private String pGENDER;



    @SerializedName("P_GSWS_DIST")
    @Expose
    private String pGSWSDIST;


    @SerializedName("P_GSWS_MANDAL")
    @Expose
    private String pGSWSMANDAL;


    @SerializedName("P_GSWS_SEC")
    @Expose
    private String pGSWSSEC;


    @SerializedName("P_GSWS_TRXID")
    @Expose
    private String pGSWSTRXID;



    @SerializedName("P_HOUSEHOLD_ID")
    @Expose
    private String pHOUSEHOLDID;


    @SerializedName("P_IMENO_IP")
    @Expose
    private String pIMENOIP;

    @SerializedName("P_LANDMARK")
    @Expose
    private String pLANDMARK;


    @SerializedName("P_MOBILE_NUM")
    @Expose
    private String pMOBILENUM;


    @SerializedName("P_PINCODE")
    @Expose
    private String pPINCODE;

    /**
     * The quantity is held as a string, so a caller with a number must convert it first. For
     * example, 10 set as "10" is written as the JSON string "10", not as the number 10.
     */
    @SerializedName("P_PRESENT_REQUIRED_QUANTITY")
    @Expose
    private String pPRESENTREQUIREDQUANTITY;



    @SerializedName("P_RESIDENT_TYPE")
    @Expose
    private String pRESIDENTTYPE;


    @SerializedName("P_RURAL_URBAN")
    @Expose
    private String pRURALURBAN;

    @SerializedName("P_SIZE_OF_CONSTRUCTION")
    @Expose
    private String pSIZEOFCONSTRUCTION;




    @SerializedName("P_SOURCE")
    @Expose
    private String pSOURCE;


    @SerializedName("P_STOCKYARD_ID")
    @Expose
    private String pSTOCKYARDID;


    @SerializedName("P_TRANSACTION_ID")
    @Expose
    private String pTRANSACTIONID;


    @SerializedName("P_TYPE_OF_CONSTRUCTION")
    @Expose
    private String pTYPEOFCONSTRUCTION;

    @SerializedName("P_TYPE_OF_WORK")
    @Expose
    private String pTYPEOFWORK;

    /**
     * The key p_type is all lowercase and sits beside P_TYPE_OF_WORK and P_TYPE_OF_CONSTRUCTION.
     * Each of the three maps to its own field, so setting one never changes the others.
     */
    @SerializedName("p_type")
    @Expose
    private String pType;

    @SerializedName("P_USER_TYPE")
    @Expose
    private String pUSERTYPE;

    /**
     * This field is named in upper case like its key, unlike the other fields, and its accessors
     * follow that name as getP_DEL_RU and setP_DEL_RU.
     */
    @SerializedName("P_DEL_RU")
    @Expose
    private String P_DEL_RU;


    /**
     * Each getter returns the stored reference with no defaulting, so it returns null for a field
     * that was never set or that Gson did not find in the input.
     */
    public String getPCAPGEO() {
        return pCAPGEO;
    }

    public String getPCAPLAT() {
        return pCAPLAT;
    }

    public String getPCAPLONG() {
        return pCAPLONG;
    }

    public String getPCAPTUREDBY() {
        return pCAPTUREDBY;
    }

    public String getPCITIZENNAME() {
        return pCITIZENNAME;
    }

    public String getPCONSTID() {
        return pCONSTID;
    }

    public String getPCONSUMERUID() {
        return pCONSUMERUID;
    }

    public String getPDALTMOBILENO() {
        return pDALTMOBILENO;
    }

    public String getPDELDIST() {
        return pDELDIST;
    }

    public String getPDELIVERLOCATON() {
        return pDELIVERLOCATON;
    }

    public String getPDELLAT() {
        return pDELLAT;
    }

    public String getPDELLONG() {
        return pDELLONG;
    }

    public String getPDELMANDAL() {
        return pDELMANDAL;
    }

    public String getPDELWARD() {
        return pDELWARD;
    }

    public String getPDOB() {
        return pDOB;
    }

    public String getPDOORNO() {
        return pDOORNO;
    }

    public String getPESTIMATEDHOURS() {
        return pESTIMATEDHOURS;
    }

    public String getPESTIMATEMETERS() {
        return pESTIMATEMETERS;
    }

    public String getPGENDER() {
        return pGENDER;
    }

    public String getPGSWSDIST() {
        return pGSWSDIST;
    }

    public String getPGSWSMANDAL() {
        return pGSWSMANDAL;
    }

    public String getPGSWSSEC() {
        return pGSWSSEC;
    }

    public String getPGSWSTRXID() {
        return pGSWSTRXID;
    }

    public String getPHOUSEHOLDID() {
        return pHOUSEHOLDID;
    }

    public String getPIMENOIP() {
        return pIMENOIP;
    }

    public String getPLANDMARK() {
        return pLANDMARK;
    }

    public String getPMOBILENUM() {
        return pMOBILENUM;
    }

    public String getPPINCODE() {
        return pPINCODE;
    }

    public String getPPRESENTREQUIREDQUANTITY() {
        return pPRESENTREQUIREDQUANTITY;
    }

    public String getPRESIDENTTYPE() {
        return pRESIDENTTYPE;
    }

    public String getPRURALURBAN() {
        return pRURALURBAN;
    }

    public String getPSIZEOFCONSTRUCTION() {
        return pSIZEOFCONSTRUCTION;
    }

    public String getPSOURCE() {
        return pSOURCE;
    }

    public String getPSTOCKYARDID() {
        return pSTOCKYARDID;
    }

    public String getPTRANSACTIONID() {
        return pTRANSACTIONID;
    }

    public String getPTYPEOFCONSTRUCTION() {
        return pTYPEOFCONSTRUCTION;
    }

    public String getPTYPEOFWORK() {
        return pTYPEOFWORK;
    }

    public String getPType() {
        return pType;
    }

    public String getPUSERTYPE() {
        return pUSERTYPE;
    }

    public String getP_DEL_RU() {
        return P_DEL_RU;
    }

    /**
     * Each setter stores its argument unchanged and accepts null or an empty string. Under Gson's
     * default settings a null field is left out of the written JSON, while an empty string is
     * written as "".
     */
    public void setPCAPGEO(String pCAPGEO) {
        this.pCAPGEO = pCAPGEO;
    }

    public void setPCAPLAT(String pCAPLAT) {
        this.pCAPLAT = pCAPLAT;
    }

    public void setPCAPLONG(String pCAPLONG) {
        this.pCAPLONG = pCAPLONG;
    }

    public void setPCAPTUREDBY(String pCAPTUREDBY) {
        this.pCAPTUREDBY = pCAPTUREDBY;
    }

    public void setPCITIZENNAME(String pCITIZENNAME) {
        this.pCITIZENNAME = pCITIZENNAME;
    }

    public void setPCONSTID(String pCONSTID) {
        this.pCONSTID = pCONSTID;
    }

    public void setPCONSUMERUID(String pCONSUMERUID) {
        this.pCONSUMERUID = pCONSUMERUID;
    }

    public void setPDALTMOBILENO(String pDALTMOBILENO) {
        this.pDALTMOBILENO = pDALTMOBILENO;
    }

    public void setPDELDIST(String pDELDIST) {
        this.pDELDIST = pDELDIST;
    }

    public void setPDELIVERLOCATON(String pDELIVERLOCATON) {
        this.pDELIVERLOCATON = pDELIVERLOCATON;
    }

    public void setPDELLAT(String pDELLAT) {
        this.pDELLAT = pDELLAT;
    }

    public void setPDELLONG(String pDELLONG) {
        this.pDELLONG = pDELLONG;
    }

    public void setPDELMANDAL(String pDELMANDAL) {
        this.pDELMANDAL = pDELMANDAL;
    }

    public void setPDELWARD(String pDELWARD) {
        this.pDELWARD = pDELWARD;
    }

    public void setPDOB(String pDOB) {
        this.pDOB = pDOB;
    }

    public void setPDOORNO(String pDOORNO) {
        this.pDOORNO = pDOORNO;
    }

    public void setPESTIMATEDHOURS(String pESTIMATEDHOURS) {
        this.pESTIMATEDHOURS = pESTIMATEDHOURS;
    }

    public void setPESTIMATEMETERS(String pESTIMATEMETERS) {
        this.pESTIMATEMETERS = pESTIMATEMETERS;
    }

    public void setPGENDER(String pGENDER) {
        this.pGENDER = pGENDER;
    }

    public void setPGSWSDIST(String pGSWSDIST) {
        this.pGSWSDIST = pGSWSDIST;
    }

    public void setPGSWSMANDAL(String pGSWSMANDAL) {
        this.pGSWSMANDAL = pGSWSMANDAL;
    }

    public void setPGSWSSEC(String pGSWSSEC) {
        this.pGSWSSEC = pGSWSSEC;
    }

    public void setPGSWSTRXID(String pGSWSTRXID) {
        this.pGSWSTRXID = pGSWSTRXID;
    }

    public void setPHOUSEHOLDID(String pHOUSEHOLDID) {
        this.pHOUSEHOLDID = pHOUSEHOLDID;
    }

    public void setPIMENOIP(String pIMENOIP) {
        this.pIMENOIP = pIMENOIP;
    }

    public void setPLANDMARK(String pLANDMARK) {
        this.pLANDMARK = pLANDMARK;
    }

    public void setPMOBILENUM(String pMOBILENUM) {
        this.pMOBILENUM = pMOBILENUM;
    }

    public void setPPINCODE(String pPINCODE) {
        this.pPINCODE = pPINCODE;
    }

    public void setPPRESENTREQUIREDQUANTITY(String pPRESENTREQUIREDQUANTITY) {
        this.pPRESENTREQUIREDQUANTITY = pPRESENTREQUIREDQUANTITY;
    }

    public void setPRESIDENTTYPE(String pRESIDENTTYPE) {
        this.pRESIDENTTYPE = pRESIDENTTYPE;
    }

    public void setPRURALURBAN(String pRURALURBAN) {
        this.pRURALURBAN = pRURALURBAN;
    }

    public void setPSIZEOFCONSTRUCTION(String pSIZEOFCONSTRUCTION) {
        this.pSIZEOFCONSTRUCTION = pSIZEOFCONSTRUCTION;
    }

    public void setPSOURCE(String pSOURCE) {
        this.pSOURCE = pSOURCE;
    }

    public void setPSTOCKYARDID(String pSTOCKYARDID) {
        this.pSTOCKYARDID = pSTOCKYARDID;
    }

    public void setPTRANSACTIONID(String pTRANSACTIONID) {
        this.pTRANSACTIONID = pTRANSACTIONID;
    }

    public void setPTYPEOFCONSTRUCTION(String pTYPEOFCONSTRUCTION) {
        this.pTYPEOFCONSTRUCTION = pTYPEOFCONSTRUCTION;
    }

    public void setPTYPEOFWORK(String pTYPEOFWORK) {
        this.pTYPEOFWORK = pTYPEOFWORK;
    }

    public void setPType(String pType) {
        this.pType = pType;
    }

    public void setPUSERTYPE(String pUSERTYPE) {
        this.pUSERTYPE = pUSERTYPE;
    }

    /**
     * The parameter differs from the field only in the case of its first letter. Java names are
     * case-sensitive, so the bare assignment writes the field without needing this.
     */
    public void setP_DEL_RU(String p_DEL_RU) {
        P_DEL_RU = p_DEL_RU;
    }
}
