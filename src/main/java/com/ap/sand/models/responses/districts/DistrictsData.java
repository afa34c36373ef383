/*
 * Maps code, message, data and a masterlist array of Masterlist entries. All scalars are Strings,
 * so a numeric code compares as text.
 */
package com.ap.sand.models.responses.districts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistrictsData {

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
     * Null when masterlist is missing; getMasterlist hands back this same list.
     */
    @SerializedName("masterlist")
    @Expose
    private List<Masterlist> masterlist = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public List<Masterlist> getMasterlist() {
        return masterlist;
    }
}
