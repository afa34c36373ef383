/*
 * Holds one stock availability reply as Gson decodes it from JSON. Each field takes the value
 * under the key named in its @SerializedName, and a key missing from the JSON leaves its field
 * null. The top-level extent, coordinates and price arrive as text. The per-stockyard rows are
 * decoded into TblStockyardMasterPriceli objects, which can be ordered by extent.
 */
package com.ap.sand.models.responses.stock_availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockAvailabilityResponse {

    @SerializedName("STOCKYARD_EXTENT")
    @Expose
    private String sTOCKYARDEXTENT;

    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: a Double for any number, a
     * String for text, or a map for an object. Callers must check the runtime type before casting.
     */
    @SerializedName("type")
    @Expose
    private Object type;

    /**
     * This is null, not empty, when the JSON lacks the key or holds null, so callers must
     * null-check before iterating or sorting.
     */
    @SerializedName("tbl_Stockyard_Master_priceli")
    @Expose
    private List<TblStockyardMasterPriceli> tblStockyardMasterPriceli = null;

    @SerializedName("amount")
    @Expose
    private Object amount;

    @SerializedName("STOCKYARD_LONG")
    @Expose
    private String sTOCKYARDLONG;

    @SerializedName("SAND_PRICE")
    @Expose
    private String sANDPRICE;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("STOCKYARD_LAT")
    @Expose
    private String sTOCKYARDLAT;

    @SerializedName("message")
    @Expose
    private String message;

    public String getSTOCKYARDEXTENT() {
        return sTOCKYARDEXTENT;
    }

    public void setSTOCKYARDEXTENT(String sTOCKYARDEXTENT) {
        this.sTOCKYARDEXTENT = sTOCKYARDEXTENT;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so sorting or editing the result also changes this
     * response's list.
     */
    public List<TblStockyardMasterPriceli> getTblStockyardMasterPriceli() {
        return tblStockyardMasterPriceli;
    }

    public void setTblStockyardMasterPriceli(List<TblStockyardMasterPriceli> tblStockyardMasterPriceli) {
        this.tblStockyardMasterPriceli = tblStockyardMasterPriceli;
    }

    public Object getAmount() {
        return amount;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public String getSTOCKYARDLONG() {
        return sTOCKYARDLONG;
    }

    public void setSTOCKYARDLONG(String sTOCKYARDLONG) {
        this.sTOCKYARDLONG = sTOCKYARDLONG;
    }

    public String getSANDPRICE() {
        return sANDPRICE;
    }

    public void setSANDPRICE(String sANDPRICE) {
        this.sANDPRICE = sANDPRICE;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSTOCKYARDLAT() {
        return sTOCKYARDLAT;
    }

    public void setSTOCKYARDLAT(String sTOCKYARDLAT) {
        this.sTOCKYARDLAT = sTOCKYARDLAT;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
