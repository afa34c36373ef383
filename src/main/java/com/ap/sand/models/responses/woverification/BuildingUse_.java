/*
 * Same two keys as BuildingUse, reached through BuildingDetail_, with FloorDetails decoded into
 * FloorDetail_ objects; the Object-typed BuildingUse_1 takes any JSON shape, and an absent key
 * leaves either field null.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildingUse_ {

@SerializedName("BuildingUse_1")
@Expose
private Object buildingUse1;
@SerializedName("FloorDetails")
@Expose
private List<FloorDetail_> floorDetails = null;

public Object getBuildingUse1() {
return buildingUse1;
}

public void setBuildingUse1(Object buildingUse1) {
this.buildingUse1 = buildingUse1;
}

public List<FloorDetail_> getFloorDetails() {
return floorDetails;
}

public void setFloorDetails(List<FloorDetail_> floorDetails) {
this.floorDetails = floorDetails;
}

}
