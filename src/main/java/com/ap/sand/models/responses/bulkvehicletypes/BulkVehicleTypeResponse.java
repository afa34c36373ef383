/*
 * Maps code, message and a vehData list of VehDatum items, each exposed by a getter.
 */
package com.ap.sand.models.responses.bulkvehicletypes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkVehicleTypeResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when vehData is absent from the JSON; callers should check it before use.
     */
    @SerializedName("vehData")
    @Expose
    private List<VehDatum> vehData = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<VehDatum> getVehData() {
        return vehData;
    }
}
