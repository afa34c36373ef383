/*
 * Maps code, message and a tblStockyardDispatchli array of TblStockyardDispatchli records onto
 * getter-backed fields.
 */
package com.ap.sand.models.responses.gcbookingsstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingStatusResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is absent, so callers must test it before looping;
     * getTblStockyardDispatchli returns the list itself.
     */
    @SerializedName("tblStockyardDispatchli")
    @Expose
    private List<TblStockyardDispatchli> tblStockyardDispatchli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TblStockyardDispatchli> getTblStockyardDispatchli() {
        return tblStockyardDispatchli;
    }
}
