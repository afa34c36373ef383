/*
 * Holds one floor row under a BuildingUse entry: height, name, number, parking and the built-up
 * and slab areas. Every value, numeric ones included, is a String, so sums across floors need
 * parsing first, and a blank or non-numeric value must be handled by the caller.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FloorDetail {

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
/**
 * TotalBUA arrives separately from ExistingBUA; nothing here checks that the two agree or derives
 * one from the other, and a missing key leaves null.
 */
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
