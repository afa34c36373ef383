/*
 * Maps code, message and data from a JSON object onto three String fields. There is no list, so
 * any payload arrives as the data string.
 */
package com.ap.sand.models.responses.general.geoaddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoAddressResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
