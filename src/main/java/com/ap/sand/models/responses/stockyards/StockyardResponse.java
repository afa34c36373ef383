/*
 * Carries a decoded stockyard reply: a code and message, two top-level values kept as text, and a
 * list of TblStockyardMasterPriceli rows. Gson fills the fields by the JSON keys given in
 * @SerializedName, and the accessors only read and write those fields.
 */
package com.ap.sand.models.responses.stockyards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockyardResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Held as a String here, while the row class reads the same key as a Double, so a caller must
     * parse this one itself.
     */
    @SerializedName("SAND_PRICE")
    @Expose
    private String sANDPRICE;
    @SerializedName("STOCKYARD_EXTENT")
    @Expose
    private String sTOCKYARDEXTENT;
    /**
     * Stays null, not empty, when the key is absent from the JSON.
     */
    @SerializedName("tbl_Stockyard_Master_priceli")
    @Expose
    private List<TblStockyardMasterPriceli> tblStockyardMasterPriceli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSANDPRICE() {
        return sANDPRICE;
    }

    public String getSTOCKYARDEXTENT() {
        return sTOCKYARDEXTENT;
    }

    public List<TblStockyardMasterPriceli> getTblStockyardMasterPriceli() {
        return tblStockyardMasterPriceli;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSANDPRICE(String sANDPRICE) {
        this.sANDPRICE = sANDPRICE;
    }

    public void setSTOCKYARDEXTENT(String sTOCKYARDEXTENT) {
        this.sTOCKYARDEXTENT = sTOCKYARDEXTENT;
    }

    public void setTblStockyardMasterPriceli(List<TblStockyardMasterPriceli> tblStockyardMasterPriceli) {
        this.tblStockyardMasterPriceli = tblStockyardMasterPriceli;
    }
}
