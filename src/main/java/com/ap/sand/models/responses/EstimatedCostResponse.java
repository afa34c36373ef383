/*
 * Maps a JSON object's code, message and price keys onto String fields read through getters. price
 * stays text, so any arithmetic needs the caller to parse it first.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstimatedCostResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("price")
    @Expose
    private String price;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }
}
