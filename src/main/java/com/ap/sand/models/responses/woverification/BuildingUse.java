/*
 * Pairs one building-use value with its floor rows; BuildingUse_1 is typed Object, so Gson fills
 * it with whatever JSON shape arrives, be it string, number, map or list.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildingUse {

@SerializedName("BuildingUse_1")
@Expose
private Object buildingUse1;
@SerializedName("FloorDetails")
@Expose
private List<FloorDetail> floorDetails = null;

public Object getBuildingUse1() {
return buildingUse1;
}

public void setBuildingUse1(Object buildingUse1) {
this.buildingUse1 = buildingUse1;
}

public List<FloorDetail> getFloorDetails() {
return floorDetails;
}

public void setFloorDetails(List<FloorDetail> floorDetails) {
this.floorDetails = floorDetails;
}

}
