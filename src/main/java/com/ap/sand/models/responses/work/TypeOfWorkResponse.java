/*
 * Top-level response mapped by Gson, holding a code, a message and the Masterli items from the
 * "masterli" key.
 */
package com.ap.sand.models.responses.work;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TypeOfWorkResponse {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Starts null and stays null when "masterli" is absent or JSON null, so callers must check for
     * null before iterating; an empty JSON array gives an empty list.
     */
    @SerializedName("masterli")
    @Expose
    private List<Masterli> masterli = null;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public List<Masterli> getMasterli() {
        return masterli;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMasterli(List<Masterli> masterli) {
        this.masterli = masterli;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
