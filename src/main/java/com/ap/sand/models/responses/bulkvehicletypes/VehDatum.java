/*
 * Holds one vehicle class entry from a vehicle type response: the class name as text and a wait
 * value as a boxed Integer, left null when its key is absent; a fractional number for that key
 * makes Gson fail the parse.
 */
package com.ap.sand.models.responses.bulkvehicletypes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehDatum {

    @SerializedName("VEHICLE_CLASS")
    @Expose
    private String vEHICLECLASS;
    @SerializedName("VEHICLE_CLASS_WAIT")
    @Expose
    private Integer vEHICLECLASSWAIT;

    public String getVEHICLECLASS() {
        return vEHICLECLASS;
    }

    public Integer getVEHICLECLASSWAIT() {
        return vEHICLECLASSWAIT;
    }

    public void setVEHICLECLASS(String vEHICLECLASS) {
        this.vEHICLECLASS = vEHICLECLASS;
    }

    public void setVEHICLECLASSWAIT(Integer vEHICLECLASSWAIT) {
        this.vEHICLECLASSWAIT = vEHICLECLASSWAIT;
    }

}
