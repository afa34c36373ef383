package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other requests, every key here has a P_ prefix and there is no username key. Copying
 * a field from another class means renaming its key, not just its type.
 */
public class SavedLocationRequest {
    @SerializedName("P_ADD_NAME")
    @Expose
    private String pADDNAME;
    /**
     * Coordinates are Strings, so the caller fixes precision and format. Double.toString(17.385)
     * gives "17.385", but String.format("%.3f", 17.385) under a locale with a decimal comma gives
     * "17,385".
     */
    @SerializedName("P_CAP_LAT")
    @Expose
    private String pCAPLAT;
    @SerializedName("P_CAP_LONG")
    @Expose
    private String pCAPLONG;
    /**
     * Keeping the mobile number as a String preserves a leading zero or '+', which a numeric type
     * would drop.
     */
    @SerializedName("P_CONSUMER_MOBILE")
    @Expose
    private String pCONSUMERMOBILE;
    @SerializedName("P_DISTRICT")
    @Expose
    private String pDISTRICT;
    @SerializedName("P_GEO_ADDRESS")
    @Expose
    private String pGEOADDRESS;
    /**
     * The key is P_IMENO_IP, not IMEI_IP as in the order requests. It must not be aligned with
     * those classes.
     */
    @SerializedName("P_IMENO_IP")
    @Expose
    private String pIMENOIP;
    @SerializedName("P_LANDMARK")
    @Expose
    private String pLANDMARK;
    @SerializedName("P_REMARKS")
    @Expose
    private String pREMARKS;
    @SerializedName("P_SOURCE")
    @Expose
    private String pSOURCE;
    @SerializedName("P_TYPE")
    @Expose
    private String pTYPE;

    /**
     *
     * @return
     * The pADDNAME
     */
    public String getPADDNAME() {
        return pADDNAME;
    }

    /**
     *
     * @param pADDNAME
     * The P_ADD_NAME
     */
    public void setPADDNAME(String pADDNAME) {
        this.pADDNAME = pADDNAME;
    }

    /**
     *
     * @return
     * The pCAPLAT
     */
    public String getPCAPLAT() {
        return pCAPLAT;
    }

    /**
     *
     * @param pCAPLAT
     * The P_CAP_LAT
     */
    public void setPCAPLAT(String pCAPLAT) {
        this.pCAPLAT = pCAPLAT;
    }

    /**
     *
     * @return
     * The pCAPLONG
     */
    public String getPCAPLONG() {
        return pCAPLONG;
    }

    /**
     *
     * @param pCAPLONG
     * The P_CAP_LONG
     */
    public void setPCAPLONG(String pCAPLONG) {
        this.pCAPLONG = pCAPLONG;
    }

    /**
     *
     * @return
     * The pCONSUMERMOBILE
     */
    public String getPCONSUMERMOBILE() {
        return pCONSUMERMOBILE;
    }

    /**
     *
     * @param pCONSUMERMOBILE
     * The P_CONSUMER_MOBILE
     */
    public void setPCONSUMERMOBILE(String pCONSUMERMOBILE) {
        this.pCONSUMERMOBILE = pCONSUMERMOBILE;
    }

    /**
     *
     * @return
     * The pDISTRICT
     */
    public String getPDISTRICT() {
        return pDISTRICT;
    }

    /**
     *
     * @param pDISTRICT
     * The P_DISTRICT
     */
    public void setPDISTRICT(String pDISTRICT) {
        this.pDISTRICT = pDISTRICT;
    }

    /**
     *
     * @return
     * The pGEOADDRESS
     */
    public String getPGEOADDRESS() {
        return pGEOADDRESS;
    }

    /**
     *
     * @param pGEOADDRESS
     * The P_GEO_ADDRESS
     */
    public void setPGEOADDRESS(String pGEOADDRESS) {
        this.pGEOADDRESS = pGEOADDRESS;
    }

    /**
     *
     * @return
     * The pIMENOIP
     */
    public String getPIMENOIP() {
        return pIMENOIP;
    }

    /**
     *
     * @param pIMENOIP
     * The P_IMENO_IP
     */
    public void setPIMENOIP(String pIMENOIP) {
        this.pIMENOIP = pIMENOIP;
    }

    /**
     *
     * @return
     * The pLANDMARK
     */
    public String getPLANDMARK() {
        return pLANDMARK;
    }

    /**
     *
     * @param pLANDMARK
     * The P_LANDMARK
     */
    public void setPLANDMARK(String pLANDMARK) {
        this.pLANDMARK = pLANDMARK;
    }

    /**
     *
     * @return
     * The pREMARKS
     */
    public String getPREMARKS() {
        return pREMARKS;
    }

    /**
     *
     * @param pREMARKS
     * The P_REMARKS
     */
    public void setPREMARKS(String pREMARKS) {
        this.pREMARKS = pREMARKS;
    }

    /**
     *
     * @return
     * The pSOURCE
     */
    public String getPSOURCE() {
        return pSOURCE;
    }

    /**
     *
     * @param pSOURCE
     * The P_SOURCE
     */
    public void setPSOURCE(String pSOURCE) {
        this.pSOURCE = pSOURCE;
    }

    /**
     *
     * @return
     * The pTYPE
     */
    public String getPTYPE() {
        return pTYPE;
    }

    /**
     *
     * @param pTYPE
     * The P_TYPE
     */
    public void setPTYPE(String pTYPE) {
        this.pTYPE = pTYPE;
    }

}
