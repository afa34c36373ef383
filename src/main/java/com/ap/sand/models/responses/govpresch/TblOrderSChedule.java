/*
 * Holds one schedule row that Gson maps from JSON keys carrying a p_ or P_ prefix, with plain
 * getters and setters over thirteen String fields. Dates, quantities and the price stay as
 * unparsed text, and no method checks that schedule dates or quantities agree with each other.
 */
package com.ap.sand.models.responses.govpresch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblOrderSChedule {

    @SerializedName("p_ACTUAL_SAND_QTY")
    @Expose
    private String pACTUALSANDQTY;
    @SerializedName("p_CAPTUREDATETIME")
    @Expose
    private String pCAPTUREDATETIME;
    @SerializedName("p_ORDERID")
    @Expose
    private String pORDERID;
    @SerializedName("p_PAYMETDATE")
    @Expose
    private String pPAYMETDATE;
    /**
     * Upper-case P_: a response that sends p_SAND_PRICE instead would leave this field null.
     */
    @SerializedName("P_SAND_PRICE")
    @Expose
    private String pSANDPRICE;
    /**
     * The from and to dates are separate strings with no format imposed, and nothing here ensures
     * the from date comes first.
     */
    @SerializedName("p_SCHEDULE_FROMDATE")
    @Expose
    private String pSCHEDULEFROMDATE;
    /**
     * Also upper-case P_, unlike the neighbouring schedule keys.
     */
    @SerializedName("P_SCHEDULE_NUMBER")
    @Expose
    private String pSCHEDULENUMBER;
    /**
     * Scheduled and actual quantities are independent strings; no code here relates one to the
     * other.
     */
    @SerializedName("p_SCHEDULE_SAND_QTY")
    @Expose
    private String pSCHEDULESANDQTY;
    @SerializedName("p_SCHEDULE_TODATE")
    @Expose
    private String pSCHEDULETODATE;
    @SerializedName("p_STATUS")
    @Expose
    private String pSTATUS;
    @SerializedName("p_STOCKYARD_ID")
    @Expose
    private String pSTOCKYARDID;
    @SerializedName("p_STOCKYARD_NAME")
    @Expose
    private String pSTOCKYARDNAME;
    @SerializedName("p_TA")
    @Expose
    private String pTA;

    /**
     * Accessor names repeat the field names with the leading p capitalised; Gson ignores them and
     * reads and writes the fields themselves.
     */
    public String getPACTUALSANDQTY() {
        return pACTUALSANDQTY;
    }

    public String getPCAPTUREDATETIME() {
        return pCAPTUREDATETIME;
    }

    public String getPORDERID() {
        return pORDERID;
    }

    public String getPPAYMETDATE() {
        return pPAYMETDATE;
    }

    public String getPSANDPRICE() {
        return pSANDPRICE;
    }

    public String getPSCHEDULEFROMDATE() {
        return pSCHEDULEFROMDATE;
    }

    public String getPSCHEDULENUMBER() {
        return pSCHEDULENUMBER;
    }

    public String getPSCHEDULESANDQTY() {
        return pSCHEDULESANDQTY;
    }

    public String getPSCHEDULETODATE() {
        return pSCHEDULETODATE;
    }

    public String getPSTATUS() {
        return pSTATUS;
    }

    public String getPSTOCKYARDID() {
        return pSTOCKYARDID;
    }

    public String getPSTOCKYARDNAME() {
        return pSTOCKYARDNAME;
    }

    public String getPTA() {
        return pTA;
    }

    /**
     * Setters store any value, null included, without checks.
     */
    public void setPACTUALSANDQTY(String pACTUALSANDQTY) {
        this.pACTUALSANDQTY = pACTUALSANDQTY;
    }

    public void setPCAPTUREDATETIME(String pCAPTUREDATETIME) {
        this.pCAPTUREDATETIME = pCAPTUREDATETIME;
    }

    public void setPORDERID(String pORDERID) {
        this.pORDERID = pORDERID;
    }

    public void setPPAYMETDATE(String pPAYMETDATE) {
        this.pPAYMETDATE = pPAYMETDATE;
    }

    public void setPSANDPRICE(String pSANDPRICE) {
        this.pSANDPRICE = pSANDPRICE;
    }

    public void setPSCHEDULEFROMDATE(String pSCHEDULEFROMDATE) {
        this.pSCHEDULEFROMDATE = pSCHEDULEFROMDATE;
    }

    public void setPSCHEDULENUMBER(String pSCHEDULENUMBER) {
        this.pSCHEDULENUMBER = pSCHEDULENUMBER;
    }

    public void setPSCHEDULESANDQTY(String pSCHEDULESANDQTY) {
        this.pSCHEDULESANDQTY = pSCHEDULESANDQTY;
    }

    public void setPSCHEDULETODATE(String pSCHEDULETODATE) {
        this.pSCHEDULETODATE = pSCHEDULETODATE;
    }

    public void setPSTATUS(String pSTATUS) {
        this.pSTATUS = pSTATUS;
    }

    public void setPSTOCKYARDID(String pSTOCKYARDID) {
        this.pSTOCKYARDID = pSTOCKYARDID;
    }

    public void setPSTOCKYARDNAME(String pSTOCKYARDNAME) {
        this.pSTOCKYARDNAME = pSTOCKYARDNAME;
    }

    public void setPTA(String pTA) {
        this.pTA = pTA;
    }
}
