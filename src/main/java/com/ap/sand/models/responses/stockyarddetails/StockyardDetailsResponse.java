/*
 * Maps the top-level JSON object of a reply: a list of TblStockyardMasterPriceli rows plus code,
 * message and a few single values, all filled in by Gson through the annotated fields.
 */
package com.ap.sand.models.responses.stockyarddetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockyardDetailsResponse {

    /**
     * Stays null when the key is absent or null, while a JSON [] gives an empty list, so callers
     * must check for null before iterating.
     */
    @SerializedName("tbl_Stockyard_Master_priceli")
    @Expose
    private List<TblStockyardMasterPriceli> tblStockyardMasterPriceli = null;
    /**
     * Typed as Object, so the JSON value decides the runtime class: a number such as 250 becomes
     * the Double 250.0, and text stays a String.
     */
    @SerializedName("amount")
    @Expose
    private Object amount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("type")
    @Expose
    private Object type;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Also present in each row under the same key; the keys are in different classes, so Gson
     * raises no conflict.
     */
    @SerializedName("SAND_PRICE")
    @Expose
    private String sANDPRICE;
    @SerializedName("STOCKYARD_EXTENT")
    @Expose
    private String sTOCKYARDEXTENT;

    public Object getAmount() {
        return amount;
    }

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

    public Object getType() {
        return type;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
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

    public void setType(Object type) {
        this.type = type;
    }

}
