/*
 * Holds one vehicle number; with no Gson annotations, Gson would use the field name VehicleNo as
 * the JSON key.
 */
package com.ap.sand.models.requests;

public class VehicleInfoRequest {
    private String VehicleNo;

    public String getVehicleNo ()
    {
        return VehicleNo;
    }

    public void setVehicleNo (String VehicleNo)
    {
        this.VehicleNo = VehicleNo;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [VehicleNo = "+VehicleNo+"]";
    }
}
