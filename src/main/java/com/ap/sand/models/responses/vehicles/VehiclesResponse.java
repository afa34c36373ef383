package com.ap.sand.models.responses.vehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehiclesResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("vehData")
    @Expose
    private List<VehDatum> vehData = null;

    public String getCode() {
        return code;
    }

    public List<VehDatum> getVehData() {
        return vehData;
    }
}
