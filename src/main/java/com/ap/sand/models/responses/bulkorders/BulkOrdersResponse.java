/*
 * Maps code, message and data Strings plus a tblBulkOrderli array of TblBulkOrderli records. The
 * getters expose each field without any transformation.
 */
package com.ap.sand.models.responses.bulkorders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkOrdersResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * Gson fills this from the key of the same name; it stays null when that key is absent.
     */
    @SerializedName("tblBulkOrderli")
    @Expose
    private List<TblBulkOrderli> tblBulkOrderli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public List<TblBulkOrderli> getTblBulkOrderli() {
        return tblBulkOrderli;
    }
}
