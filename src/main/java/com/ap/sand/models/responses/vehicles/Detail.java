/*
 * Holds one status-and-vehicle entry mapped by Gson; STATUS and vehicle_weight go into Integer
 * fields, the rest into Strings, and the accessors pass values through unchanged.
 */
package com.ap.sand.models.responses.vehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    /**
     * Boxed Integer, so a missing or JSON-null STATUS gives null, and an expression like
     * getStatus() == 1 then unboxes it and throws NullPointerException. A non-integer value such
     * as 1.5 makes Gson fail the whole parse.
     */
    @SerializedName("STATUS")
    @Expose
    private Integer status;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    @SerializedName("vehicle_weight")
    @Expose
    private Integer vehicleWeight;

    public Integer getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public Integer getVehicleWeight() {
        return vehicleWeight;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleWeight(Integer vehicleWeight) {
        this.vehicleWeight = vehicleWeight;
    }

}
