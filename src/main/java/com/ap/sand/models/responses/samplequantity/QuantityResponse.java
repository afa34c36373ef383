/*
 * Maps code, message and a sandQuantityli array of SandQuantityli entries onto fields read through
 * getters.
 */
package com.ap.sand.models.responses.samplequantity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuantityResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Left null without the key; an empty array gives an empty, non-null list.
     */
    @SerializedName("sandQuantityli")
    @Expose
    private List<SandQuantityli> sandQuantityli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<SandQuantityli> getSandQuantityli() {
        return sandQuantityli;
    }
}
