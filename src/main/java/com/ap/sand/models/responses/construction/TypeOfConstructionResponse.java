/*
 * Top-level wrapper for a construction type lookup: a code and a message plus the list of Masterli
 * entries, each parsed by Gson from the matching lowercase keys.
 */
package com.ap.sand.models.responses.construction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TypeOfConstructionResponse {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The list stays null, not empty, when the key is missing, so callers must null-check it
     * before iterating.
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
