/*
 * Maps only code and a tblOrderSChedule list of TblOrderSChedule items; there is no message key.
 */
package com.ap.sand.models.responses.govpresch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GovPreSchResponse {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Null when the key is absent.
     */
    @SerializedName("tblOrderSChedule")
    @Expose
    private List<TblOrderSChedule> tblOrderSChedule = null;

    public String getCode() {
        return code;
    }

    public List<TblOrderSChedule> getTblOrderSChedule() {
        return tblOrderSChedule;
    }
}
