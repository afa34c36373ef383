/*
 * Mirrors BuildingDetail key for key, but its BuildingUse list holds BuildingUse_ entries, which
 * lead to FloorDetail_ rows, and OccupancyDetail uses this type for its buildings. Height and
 * margin values stay strings with no numeric check when Gson fills them.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildingDetail_ {

@SerializedName("BuildingHeight")
@Expose
private String buildingHeight;
@SerializedName("BuildingUse")
@Expose
private List<BuildingUse_> buildingUse = null;
@SerializedName("FrontMargin")
@Expose
private String frontMargin;
@SerializedName("Name")
@Expose
private String name;
@SerializedName("RearMargin")
@Expose
private String rearMargin;
@SerializedName("Side1Margin")
@Expose
private String side1Margin;
@SerializedName("Side2Margin")
@Expose
private String side2Margin;

public String getBuildingHeight() {
return buildingHeight;
}

public void setBuildingHeight(String buildingHeight) {
this.buildingHeight = buildingHeight;
}

public List<BuildingUse_> getBuildingUse() {
return buildingUse;
}

public void setBuildingUse(List<BuildingUse_> buildingUse) {
this.buildingUse = buildingUse;
}

public String getFrontMargin() {
return frontMargin;
}

public void setFrontMargin(String frontMargin) {
this.frontMargin = frontMargin;
}

public String getName() {
return name;
}

public void setName(String name) {
this.name = name;
}

public String getRearMargin() {
return rearMargin;
}

public void setRearMargin(String rearMargin) {
this.rearMargin = rearMargin;
}

public String getSide1Margin() {
return side1Margin;
}

public void setSide1Margin(String side1Margin) {
this.side1Margin = side1Margin;
}

public String getSide2Margin() {
return side2Margin;
}

public void setSide2Margin(String side2Margin) {
this.side2Margin = side2Margin;
}

}
