/*
 * Holds one stockyard row of a bulk stockyard price response. Gson fills each field from the upper
 * snake case JSON key named in its @SerializedName, and the setters let code build or change a row
 * by hand. Amounts arrive as Double and location values as String. Any key the JSON omits leaves
 * its field null, so any getter may return null.
 */
package com.ap.sand.models.responses.bulkstockyards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblStockyardMasterPriceli {

    /**
     * Boxed Double rather than double, so a missing or JSON null value stays null instead of
     * becoming 0.0; unboxing it in arithmetic then throws NullPointerException.
     */
    @SerializedName("SAND_PRICE")
    @Expose
    private Double sANDPRICE;
    @SerializedName("SAND_SOLD")
    @Expose
    private Double sANDSOLD;
    @SerializedName("SELLING_BAL")
    @Expose
    private Double sELLINGBAL;
    @SerializedName("STOCKYARD_EXTENT")
    @Expose
    private Double sTOCKYARDEXTENT;
    @SerializedName("STOCKYARD_ID")
    @Expose
    private String sTOCKYARDID;
    /**
     * Latitude and longitude are kept as the text the server sends, so any map or distance use
     * must parse them into numbers first.
     */
    @SerializedName("STOCKYARD_LAT")
    @Expose
    private String sTOCKYARDLAT;
    @SerializedName("STOCKYARD_LONG")
    @Expose
    private String sTOCKYARDLONG;
    @SerializedName("STOCKYARD_NAME")
    @Expose
    private String sTOCKYARDNAME;

    public Double getSANDPRICE() {
        return sANDPRICE;
    }

    public Double getSANDSOLD() {
        return sANDSOLD;
    }

    public Double getSELLINGBAL() {
        return sELLINGBAL;
    }

    public Double getSTOCKYARDEXTENT() {
        return sTOCKYARDEXTENT;
    }

    public String getSTOCKYARDID() {
        return sTOCKYARDID;
    }

    public String getSTOCKYARDLAT() {
        return sTOCKYARDLAT;
    }

    public String getSTOCKYARDLONG() {
        return sTOCKYARDLONG;
    }

    public String getSTOCKYARDNAME() {
        return sTOCKYARDNAME;
    }

    public void setSANDPRICE(Double sANDPRICE) {
        this.sANDPRICE = sANDPRICE;
    }

    public void setSANDSOLD(Double sANDSOLD) {
        this.sANDSOLD = sANDSOLD;
    }

    public void setSELLINGBAL(Double sELLINGBAL) {
        this.sELLINGBAL = sELLINGBAL;
    }

    public void setSTOCKYARDEXTENT(Double sTOCKYARDEXTENT) {
        this.sTOCKYARDEXTENT = sTOCKYARDEXTENT;
    }

    public void setSTOCKYARDID(String sTOCKYARDID) {
        this.sTOCKYARDID = sTOCKYARDID;
    }

    public void setSTOCKYARDLAT(String sTOCKYARDLAT) {
        this.sTOCKYARDLAT = sTOCKYARDLAT;
    }

    public void setSTOCKYARDLONG(String sTOCKYARDLONG) {
        this.sTOCKYARDLONG = sTOCKYARDLONG;
    }

    public void setSTOCKYARDNAME(String sTOCKYARDNAME) {
        this.sTOCKYARDNAME = sTOCKYARDNAME;
    }

}
