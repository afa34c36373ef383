/*
 * Maps code, message and a vehcileQuantityLoad list of VehcileQuantityLoad entries from JSON.
 */
package com.ap.sand.models.responses.bulkvehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkVehiclesResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Gson matches this key letter for letter, so its spelling must stay exactly as the JSON sends
     * it; when the key is absent, the list is null.
     */
    @SerializedName("vehcileQuantityLoad")
    @Expose
    private List<VehcileQuantityLoad> vehcileQuantityLoad = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<VehcileQuantityLoad> getVehcileQuantityLoad() {
        return vehcileQuantityLoad;
    }
}
