/*
 * Maps code, message and a list of TblStockyardMasterPriceli entries from JSON, read through
 * getters.
 */
package com.ap.sand.models.responses.bulkstockyards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkStockyardsResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("tbl_Stockyard_Master_priceli")
    @Expose
    private List<TblStockyardMasterPriceli> tblStockyardMasterPriceli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TblStockyardMasterPriceli> getTblStockyardMasterPriceli() {
        return tblStockyardMasterPriceli;
    }
}
