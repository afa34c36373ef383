/*
 * Carries one person's record from a consumer details response: name, address, birth date, gender,
 * district, mandal, secretariat, contact numbers, a status and a message. Every field is a String
 * bound by Gson to its upper snake case key. Each getter and setter reads or writes one field,
 * with no conversion or checks. A key absent from the JSON leaves its field null.
 */
package com.ap.sand.models.responses.consumer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyRepDetsli {

    @SerializedName("ADDRESS")
    @Expose
    private String aDDRESS;
    @SerializedName("CITIZEN_NAME")
    @Expose
    private String cITIZENNAME;
    /**
     * Codes are Strings, so a value like "05" keeps its leading zero, which a numeric type would
     * drop.
     */
    @SerializedName("DISTRICT_CODE")
    @Expose
    private String dISTRICTCODE;
    @SerializedName("DISTRICT_NAME")
    @Expose
    private String dISTRICTNAME;
    /**
     * The birth date stays as the raw text sent, so callers must parse it in the server's format
     * before doing any date arithmetic.
     */
    @SerializedName("DOB_DT")
    @Expose
    private String dOBDT;
    @SerializedName("DOOR_NO")
    @Expose
    private String dOORNO;
    @SerializedName("GENDER")
    @Expose
    private String gENDER;
    @SerializedName("GSWS_CODE")
    @Expose
    private String gSWSCODE;
    @SerializedName("HH_ID")
    @Expose
    private String hHID;
    @SerializedName("MANDAL_CODE")
    @Expose
    private String mANDALCODE;
    @SerializedName("MANDAL_NAME")
    @Expose
    private String mANDALNAME;
    /**
     * MOBILE and MOBILE_NUMBER are separate keys filled independently, so either one may be null
     * while the other holds a number.
     */
    @SerializedName("MOBILE")
    @Expose
    private String mOBILE;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mOBILENUMBER;
    /**
     * MSG and STATUS sit on each row, apart from the code and Message on ConsumerDetailsResponse,
     * so per-row text is read here and not from the wrapper.
     */
    @SerializedName("MSG")
    @Expose
    private String mSG;
    /**
     * The rural/urban flag is free text here; nothing in this class limits which values it may
     * hold.
     */
    @SerializedName("RURAL_URBAN_FLAG")
    @Expose
    private String rURALURBANFLAG;
    @SerializedName("SECRETARIAT_NAME")
    @Expose
    private String sECRETARIATNAME;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * UID_NUM is kept as a String, so leading zeros and the full length of a long digit string
     * survive exactly as sent, with no numeric overflow.
     */
    @SerializedName("UID_NUM")
    @Expose
    private String uIDNUM;

    public String getADDRESS() {
        return aDDRESS;
    }

    public String getCITIZENNAME() {
        return cITIZENNAME;
    }

    public String getDISTRICTCODE() {
        return dISTRICTCODE;
    }

    public String getDISTRICTNAME() {
        return dISTRICTNAME;
    }

    public String getDOBDT() {
        return dOBDT;
    }

    public String getDOORNO() {
        return dOORNO;
    }

    public String getGENDER() {
        return gENDER;
    }

    public String getGSWSCODE() {
        return gSWSCODE;
    }

    public String getHHID() {
        return hHID;
    }

    public String getMANDALCODE() {
        return mANDALCODE;
    }

    public String getMANDALNAME() {
        return mANDALNAME;
    }

    public String getMOBILE() {
        return mOBILE;
    }

    public String getMOBILENUMBER() {
        return mOBILENUMBER;
    }

    public String getMSG() {
        return mSG;
    }

    public String getRURALURBANFLAG() {
        return rURALURBANFLAG;
    }

    public String getSECRETARIATNAME() {
        return sECRETARIATNAME;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public String getUIDNUM() {
        return uIDNUM;
    }

    public void setADDRESS(String aDDRESS) {
        this.aDDRESS = aDDRESS;
    }

    public void setCITIZENNAME(String cITIZENNAME) {
        this.cITIZENNAME = cITIZENNAME;
    }

    public void setDISTRICTCODE(String dISTRICTCODE) {
        this.dISTRICTCODE = dISTRICTCODE;
    }

    public void setDISTRICTNAME(String dISTRICTNAME) {
        this.dISTRICTNAME = dISTRICTNAME;
    }

    public void setDOBDT(String dOBDT) {
        this.dOBDT = dOBDT;
    }

    public void setDOORNO(String dOORNO) {
        this.dOORNO = dOORNO;
    }

    public void setGENDER(String gENDER) {
        this.gENDER = gENDER;
    }

    public void setGSWSCODE(String gSWSCODE) {
        this.gSWSCODE = gSWSCODE;
    }

    public void setHHID(String hHID) {
        this.hHID = hHID;
    }

    public void setMANDALCODE(String mANDALCODE) {
        this.mANDALCODE = mANDALCODE;
    }

    public void setMANDALNAME(String mANDALNAME) {
        this.mANDALNAME = mANDALNAME;
    }

    public void setMOBILE(String mOBILE) {
        this.mOBILE = mOBILE;
    }

    public void setMOBILENUMBER(String mOBILENUMBER) {
        this.mOBILENUMBER = mOBILENUMBER;
    }

    public void setMSG(String mSG) {
        this.mSG = mSG;
    }

    public void setRURALURBANFLAG(String rURALURBANFLAG) {
        this.rURALURBANFLAG = rURALURBANFLAG;
    }

    public void setSECRETARIATNAME(String sECRETARIATNAME) {
        this.sECRETARIATNAME = sECRETARIATNAME;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public void setUIDNUM(String uIDNUM) {
        this.uIDNUM = uIDNUM;
    }

}
