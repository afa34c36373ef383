/*
 * Holds a decoded trips reply: a code, a message and a list of DenomValue entries, each bound by
 * Gson to the JSON key in its @SerializedName.
 */
package com.ap.sand.models.responses.trips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripsResponse {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Stays null rather than empty when the JSON has no DenomValue key, so callers must check it
     * before iterating.
     */
    @SerializedName("DenomValue")
    @Expose
    private List<DenomValue> denomValue = null;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public List<DenomValue> getDenomValue() {
        return denomValue;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDenomValue(List<DenomValue> denomValue) {
        this.denomValue = denomValue;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
