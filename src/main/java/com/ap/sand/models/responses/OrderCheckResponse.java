/*
 * Maps code, message, id and check from JSON onto String fields that have getters but no setters.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCheckResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Gson's String handling also accepts a JSON boolean or number here and stores it as its text
     * form.
     */
    @SerializedName("check")
    @Expose
    private String check;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getCheck() {
        return check;
    }
}
