/*
 * Maps one vehicle entry with an ID, a VEHICLE_CLASS name and a numeric VEHICLE_CLASS_WAIT value.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleMaster {
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("VEHICLE_CLASS")
    @Expose
    private String vEHICLECLASS;
    /**
     * Primitive double, so a missing or null VEHICLE_CLASS_WAIT leaves 0.0 instead of null, unlike
     * the Integer ID, which stays null. Callers cannot tell a real 0 from an absent value.
     */
    @SerializedName("VEHICLE_CLASS_WAIT")
    @Expose
    private double vEHICLECLASSWAIT;

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public String getVEHICLECLASS() {
        return vEHICLECLASS;
    }

    public void setVEHICLECLASS(String vEHICLECLASS) {
        this.vEHICLECLASS = vEHICLECLASS;
    }

    public double getVEHICLECLASSWAIT() {
        return vEHICLECLASSWAIT;
    }

    public void setVEHICLECLASSWAIT(double vEHICLECLASSWAIT) {
        this.vEHICLECLASSWAIT = vEHICLECLASSWAIT;
    }

}
