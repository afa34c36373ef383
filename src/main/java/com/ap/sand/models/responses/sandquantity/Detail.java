/*
 * Holds one detail record as four strings that Gson fills from the JSON keys vehicle_weight,
 * vehicle_weight_text, STATUS and STATUS_TEXT. The getters and setters read and replace those
 * fields directly, with no checks or conversion.
 */
package com.ap.sand.models.responses.sandquantity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    /**
     * The weight stays a String, so any arithmetic on it needs parsing by the caller. A missing
     * key leaves it null.
     */
    @SerializedName("vehicle_weight")
    @Expose
    private String vehicleWeight;
    @SerializedName("vehicle_weight_text")
    @Expose
    private String vehicleWeightText;
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getVehicleWeight() {
        return vehicleWeight;
    }

    public String getVehicleWeightText() {
        return vehicleWeightText;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setVehicleWeight(String vehicleWeight) {
        this.vehicleWeight = vehicleWeight;
    }

    public void setVehicleWeightText(String vehicleWeightText) {
        this.vehicleWeightText = vehicleWeightText;
    }
}
