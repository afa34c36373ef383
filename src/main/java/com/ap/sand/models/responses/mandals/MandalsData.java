/*
 * Maps code, message, data and a Mandalli array of Mandalli entries from JSON onto fields exposed
 * by getters.
 */
package com.ap.sand.models.responses.mandals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MandalsData {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * The key begins with a capital M; TripsData reads the same key into a different element type.
     */
    @SerializedName("Mandalli")
    @Expose
    private List<Mandalli> mandalli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public List<Mandalli> getMandalli() {
        return mandalli;
    }
}
