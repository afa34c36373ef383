/*
 * Holds one order record read from a JSON response by Gson, mapping each upper-case key such as
 * CUSTOMER_ID or STOCKYARD_NAME, plus the lower-case order_id, onto a private String field through
 * @SerializedName. Every value, including quantities, prices and the capture date-time, stays a
 * String exactly as received, so any arithmetic, comparison or date handling is left to the
 * caller. Keys missing from the response leave their fields null. The paired getters and setters
 * only read and write the fields and may be called in any order.
 */
package com.ap.sand.models.responses.existinguser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Secondorderli {

    @SerializedName("AVAILABLE_QUANTITY")
    @Expose
    private String aVAILABLEQUANTITY;
    /**
     * CAPTURE_DATETIME is kept as raw text with no format assumed here; callers that parse it must
     * know the format the response uses.
     */
    @SerializedName("CAPTURE_DATETIME")
    @Expose
    private String cAPTUREDATETIME;
    @SerializedName("CUSTOMER_ID")
    @Expose
    private String cUSTOMERID;
    @SerializedName("CUSTOMER_MOBILE")
    @Expose
    private String cUSTOMERMOBILE;
    @SerializedName("CUSTOMER_NAME")
    @Expose
    private String cUSTOMERNAME;
    @SerializedName("DISTRICT")
    @Expose
    private String dISTRICT;
    @SerializedName("DISTRICTID")
    @Expose
    private String dISTRICTID;
    @SerializedName("MANDAL_NAME")
    @Expose
    private String mANDALNAME;
    /**
     * The quantity fields are Strings, so comparing them as text gives wrong answers:
     * "9".compareTo("10") is positive, meaning "9" sorts after "10". Parse them, for example with
     * Integer.parseInt or new BigDecimal, before comparing one quantity with another, and expect a
     * NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("MAX_PERMITED_QUANTITY")
    @Expose
    private String mAXPERMITEDQUANTITY;
    /**
     * This key is lower-case unlike its neighbours; Gson matches names exactly, so a response
     * sending ORDER_ID would leave orderId null.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("PANCHAYAT_NAME")
    @Expose
    private String pANCHAYATNAME;
    @SerializedName("PAYMENT_STATUS")
    @Expose
    private String pAYMENTSTATUS;
    @SerializedName("PERMIT_QUANTITY")
    @Expose
    private String pERMITQUANTITY;
    @SerializedName("SIZE_OF_CONSTRUCTION")
    @Expose
    private String sIZEOFCONSTRUCTION;
    /**
     * STATUS and PAYMENT_STATUS are separate keys held in separate fields; setting one never
     * updates the other.
     */
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * STOCKYARD_ID and STOCKYARD_NAME are filled independently, so one can be null while the other
     * is set.
     */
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
    @SerializedName("TYPE_OF_CONSTRUCTION")
    @Expose
    private String tYPEOFCONSTRUCTION;
    @SerializedName("TYPE_OF_WORK")
    @Expose
    private String tYPEOFWORK;

    /**
     *
     * @return
     * The aVAILABLEQUANTITY
     */
    public String getAVAILABLEQUANTITY() {
        // Returns the stored reference as is, null when the key was missing or a setter was given
        // null.
        return aVAILABLEQUANTITY;
    }

    /**
     *
     * @param aVAILABLEQUANTITY
     * The AVAILABLE_QUANTITY
     */
    public void setAVAILABLEQUANTITY(String aVAILABLEQUANTITY) {
        // Like every setter in this class, it stores the argument unchanged with no null or format
        // check, overwriting whatever Gson read.
        this.aVAILABLEQUANTITY = aVAILABLEQUANTITY;
    }

    /**
     *
     * @return
     * The cAPTUREDATETIME
     */
    public String getCAPTUREDATETIME() {
        return cAPTUREDATETIME;
    }

    /**
     *
     * @param cAPTUREDATETIME
     * The CAPTURE_DATETIME
     */
    public void setCAPTUREDATETIME(String cAPTUREDATETIME) {
        this.cAPTUREDATETIME = cAPTUREDATETIME;
    }

    /**
     *
     * @return
     * The cUSTOMERID
     */
    public String getCUSTOMERID() {
        // CUSTOMER_ID is a String, so leading zeros or non-digit characters in the response
        // survive; converting it to a number would drop them.
        return cUSTOMERID;
    }

    /**
     *
     * @param cUSTOMERID
     * The CUSTOMER_ID
     */
    public void setCUSTOMERID(String cUSTOMERID) {
        this.cUSTOMERID = cUSTOMERID;
    }

    /**
     *
     * @return
     * The cUSTOMERMOBILE
     */
    public String getCUSTOMERMOBILE() {
        return cUSTOMERMOBILE;
    }

    /**
     *
     * @param cUSTOMERMOBILE
     * The CUSTOMER_MOBILE
     */
    public void setCUSTOMERMOBILE(String cUSTOMERMOBILE) {
        this.cUSTOMERMOBILE = cUSTOMERMOBILE;
    }

    /**
     *
     * @return
     * The cUSTOMERNAME
     */
    public String getCUSTOMERNAME() {
        return cUSTOMERNAME;
    }

    /**
     *
     * @param cUSTOMERNAME
     * The CUSTOMER_NAME
     */
    public void setCUSTOMERNAME(String cUSTOMERNAME) {
        this.cUSTOMERNAME = cUSTOMERNAME;
    }

    /**
     *
     * @return
     * The dISTRICT
     */
    public String getDISTRICT() {
        return dISTRICT;
    }

    /**
     *
     * @param dISTRICT
     * The DISTRICT
     */
    public void setDISTRICT(String dISTRICT) {
        this.dISTRICT = dISTRICT;
    }

    /**
     *
     * @return
     * The dISTRICTID
     */
    public String getDISTRICTID() {
        return dISTRICTID;
    }

    /**
     *
     * @param dISTRICTID
     * The DISTRICTID
     */
    public void setDISTRICTID(String dISTRICTID) {
        this.dISTRICTID = dISTRICTID;
    }

    /**
     *
     * @return
     * The mANDALNAME
     */
    public String getMANDALNAME() {
        return mANDALNAME;
    }

    /**
     *
     * @param mANDALNAME
     * The MANDAL_NAME
     */
    public void setMANDALNAME(String mANDALNAME) {
        this.mANDALNAME = mANDALNAME;
    }

    /**
     *
     * @return
     * The mAXPERMITEDQUANTITY
     */
    public String getMAXPERMITEDQUANTITY() {
        // Returns the raw text; a caller needing the numeric limit must parse it and handle null.
        return mAXPERMITEDQUANTITY;
    }

    /**
     *
     * @param mAXPERMITEDQUANTITY
     * The MAX_PERMITED_QUANTITY
     */
    public void setMAXPERMITEDQUANTITY(String mAXPERMITEDQUANTITY) {
        this.mAXPERMITEDQUANTITY = mAXPERMITEDQUANTITY;
    }

    /**
     *
     * @return
     * The orderId
     */
    public String getOrderId() {
        // Nothing here checks that the order id is non-null or unique across records.
        return orderId;
    }

    /**
     *
     * @param orderId
     * The order_id
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     *
     * @return
     * The pANCHAYATNAME
     */
    public String getPANCHAYATNAME() {
        return pANCHAYATNAME;
    }

    /**
     *
     * @param pANCHAYATNAME
     * The PANCHAYAT_NAME
     */
    public void setPANCHAYATNAME(String pANCHAYATNAME) {
        this.pANCHAYATNAME = pANCHAYATNAME;
    }

    /**
     *
     * @return
     * The pAYMENTSTATUS
     */
    public String getPAYMENTSTATUS() {
        return pAYMENTSTATUS;
    }

    /**
     *
     * @param pAYMENTSTATUS
     * The PAYMENT_STATUS
     */
    public void setPAYMENTSTATUS(String pAYMENTSTATUS) {
        this.pAYMENTSTATUS = pAYMENTSTATUS;
    }

    /**
     *
     * @return
     * The pERMITQUANTITY
     */
    public String getPERMITQUANTITY() {
        return pERMITQUANTITY;
    }

    /**
     *
     * @param pERMITQUANTITY
     * The PERMIT_QUANTITY
     */
    public void setPERMITQUANTITY(String pERMITQUANTITY) {
        this.pERMITQUANTITY = pERMITQUANTITY;
    }

    /**
     *
     * @return
     * The sIZEOFCONSTRUCTION
     */
    public String getSIZEOFCONSTRUCTION() {
        return sIZEOFCONSTRUCTION;
    }

    /**
     *
     * @param sIZEOFCONSTRUCTION
     * The SIZE_OF_CONSTRUCTION
     */
    public void setSIZEOFCONSTRUCTION(String sIZEOFCONSTRUCTION) {
        this.sIZEOFCONSTRUCTION = sIZEOFCONSTRUCTION;
    }

    /**
     *
     * @return
     * The sTATUS
     */
    public String getSTATUS() {
        return sTATUS;
    }

    /**
     *
     * @param sTATUS
     * The STATUS
     */
    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    /**
     *
     * @return
     * The sTOCKYARDID
     */
    public String getSTOCKYARDID() {
        return sTOCKYARDID;
    }

    /**
     *
     * @param sTOCKYARDID
     * The STOCKYARD_ID
     */
    public void setSTOCKYARDID(String sTOCKYARDID) {
        this.sTOCKYARDID = sTOCKYARDID;
    }

    /**
     *
     * @return
     * The sTOCKYARDNAME
     */
    public String getSTOCKYARDNAME() {
        return sTOCKYARDNAME;
    }

    /**
     *
     * @param sTOCKYARDNAME
     * The STOCKYARD_NAME
     */
    public void setSTOCKYARDNAME(String sTOCKYARDNAME) {
        this.sTOCKYARDNAME = sTOCKYARDNAME;
    }

    /**
     *
     * @return
     * The tOTALPRICE
     */
    public String getTOTALPRICE() {
        return tOTALPRICE;
    }

    /**
     *
     * @param tOTALPRICE
     * The TOTAL_PRICE
     */
    public void setTOTALPRICE(String tOTALPRICE) {
        this.tOTALPRICE = tOTALPRICE;
    }

    /**
     *
     * @return
     * The tRANSACTIONID
     */
    public String getTRANSACTIONID() {
        return tRANSACTIONID;
    }

    /**
     *
     * @param tRANSACTIONID
     * The TRANSACTION_ID
     */
    public void setTRANSACTIONID(String tRANSACTIONID) {
        this.tRANSACTIONID = tRANSACTIONID;
    }

    /**
     *
     * @return
     * The tYPEOFCONSTRUCTION
     */
    public String getTYPEOFCONSTRUCTION() {
        return tYPEOFCONSTRUCTION;
    }

    /**
     *
     * @param tYPEOFCONSTRUCTION
     * The TYPE_OF_CONSTRUCTION
     */
    public void setTYPEOFCONSTRUCTION(String tYPEOFCONSTRUCTION) {
        this.tYPEOFCONSTRUCTION = tYPEOFCONSTRUCTION;
    }

    /**
     *
     * @return
     * The tYPEOFWORK
     */
    public String getTYPEOFWORK() {
        return tYPEOFWORK;
    }

    /**
     *
     * @param tYPEOFWORK
     * The TYPE_OF_WORK
     */
    public void setTYPEOFWORK(String tYPEOFWORK) {
        // Adding a field means adding the @SerializedName key, the field and its getter and setter
        // together; Gson fills fields directly by reflection and never calls these methods.
        this.tYPEOFWORK = tYPEOFWORK;
    }

}
