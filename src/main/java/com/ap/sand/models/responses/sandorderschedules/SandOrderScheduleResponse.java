/*
 * Maps code, message and a tblBulkOrderli list. The element type is this package's TblBulkOrderli,
 * a different class from the same-named ones in other packages.
 */
package com.ap.sand.models.responses.sandorderschedules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SandOrderScheduleResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null if the key is missing.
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

    public List<TblBulkOrderli> getTblBulkOrderli() {
        return tblBulkOrderli;
    }
}
