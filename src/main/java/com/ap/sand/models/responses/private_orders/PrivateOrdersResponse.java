/*
 * Maps just a code and a tblBulkOrderli array of this package's TblBulkOrderli records; there is
 * no message field.
 */
package com.ap.sand.models.responses.private_orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivateOrdersResponse {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Null when the key is absent.
     */
    @SerializedName("tblBulkOrderli")
    @Expose
    private List<TblBulkOrderli> tblBulkOrderli = null;

    public String getCode() {
        return code;
    }

    public List<TblBulkOrderli> getTblBulkOrderli() {
        return tblBulkOrderli;
    }
}
