/*
 * Holds one building entry of a file record as Gson decodes it, filling each field from the JSON
 * key named in its SerializedName, with BuildingUse nesting a list of BuildingUse objects that
 * carry floor rows. Height and the four margins arrive as strings, so any arithmetic on them needs
 * parsing by the caller.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuildingDetail {

@SerializedName("BuildingHeight")
@Expose
private String buildingHeight;
@SerializedName("BuildingUse")
@Expose
private List<BuildingUse> buildingUse = null;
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

public List<BuildingUse> getBuildingUse() {
return buildingUse;
}

public void setBuildingUse(List<BuildingUse> buildingUse) {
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
