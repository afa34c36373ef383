/*
 * Maps code, message and a list of Price entries bound to the JSON key price.
 */
package com.ap.sand.models.responses.preference_hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HoursResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Unlike the String price of the cost reply, this key holds an array; it is null when absent.
     */
    @SerializedName("price")
    @Expose
    private List<Price> price = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Price> getPrice() {
        return price;
    }
}
