/*
 * Wraps a reply that Gson fills with a code, a message and the masterli array of Masterli entries.
 * The accessors only read or replace these fields.
 */
package com.ap.sand.models.responses.sqfts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SizeOfConstructionResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is absent and empty when the array is empty, so callers should check for
     * both.
     */
    @SerializedName("masterli")
    @Expose
    private List<Masterli> masterli = null;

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
