/*
 * Same seven keys as FloorDetail, reached through BuildingUse_ under an occupancy record, so
 * occupancy floors and a file's own floors stay distinct types at compile time.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FloorDetail_ {

/**
 * Like every field here it is a String that Gson fills directly, so numeric text such as areas
 * must be parsed by callers, and a missing key leaves null.
 */
@SerializedName("ExistingBUA")
@Expose
private String existingBUA;
@SerializedName("FloorHeight")
@Expose
private String floorHeight;
@SerializedName("FloorName")
@Expose
private String floorName;
@SerializedName("FloorNumber")
@Expose
private String floorNumber;
@SerializedName("FloorParking")
@Expose
private String floorParking;
@SerializedName("SlabArea")
@Expose
private String slabArea;
@SerializedName("TotalBUA")
@Expose
private String totalBUA;

public String getExistingBUA() {
return existingBUA;
}

public void setExistingBUA(String existingBUA) {
this.existingBUA = existingBUA;
}

public String getFloorHeight() {
return floorHeight;
}

public void setFloorHeight(String floorHeight) {
this.floorHeight = floorHeight;
}

public String getFloorName() {
return floorName;
}

public void setFloorName(String floorName) {
this.floorName = floorName;
}

public String getFloorNumber() {
return floorNumber;
}

public void setFloorNumber(String floorNumber) {
this.floorNumber = floorNumber;
}

public String getFloorParking() {
return floorParking;
}

public void setFloorParking(String floorParking) {
this.floorParking = floorParking;
}

public String getSlabArea() {
return slabArea;
}

public void setSlabArea(String slabArea) {
this.slabArea = slabArea;
}

public String getTotalBUA() {
return totalBUA;
}

public void setTotalBUA(String totalBUA) {
this.totalBUA = totalBUA;
}

}
