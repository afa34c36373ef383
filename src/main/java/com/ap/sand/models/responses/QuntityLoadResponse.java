/*
 * Maps a JSON object with a code, a message and a list of Quantity items, each field read through
 * its getter.
 */
package com.ap.sand.models.responses;

import com.ap.sand.models.responses.work.Quantity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuntityLoadResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the key is absent, so check it before iterating.
     */
    @SerializedName("quantities")
    @Expose
    private List<Quantity> quantities = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Quantity> getQuantities() {
        return quantities;
    }
}
