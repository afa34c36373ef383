/*
 * Describes one occupancy entry of a file record, with its own file number, document token, dates,
 * status, owner block and a list of BuildingDetail_ buildings. It repeats several keys found on
 * FileDetail, namely FileNo, DocumentToken, BuildingDetails and OwnerDetails, but holds them in
 * its own fields and types, kept apart from the parent record's values.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OccupancyDetail {

@SerializedName("BuildingDetails")
@Expose
private List<BuildingDetail_> buildingDetails = null;
@SerializedName("CompletionDate")
@Expose
private String completionDate;
@SerializedName("DocumentToken")
@Expose
private String documentToken;
@SerializedName("FileNo")
@Expose
private String fileNo;
@SerializedName("IssuedDate")
@Expose
private String issuedDate;
@SerializedName("OwnerDetails")
@Expose
private OwnerDetails_ ownerDetails;
@SerializedName("Status")
@Expose
private String status;

public List<BuildingDetail_> getBuildingDetails() {
return buildingDetails;
}

public void setBuildingDetails(List<BuildingDetail_> buildingDetails) {
this.buildingDetails = buildingDetails;
}

public String getCompletionDate() {
return completionDate;
}

public void setCompletionDate(String completionDate) {
this.completionDate = completionDate;
}

public String getDocumentToken() {
return documentToken;
}

public void setDocumentToken(String documentToken) {
this.documentToken = documentToken;
}

public String getFileNo() {
return fileNo;
}

public void setFileNo(String fileNo) {
this.fileNo = fileNo;
}

public String getIssuedDate() {
return issuedDate;
}

public void setIssuedDate(String issuedDate) {
this.issuedDate = issuedDate;
}

public OwnerDetails_ getOwnerDetails() {
return ownerDetails;
}

public void setOwnerDetails(OwnerDetails_ ownerDetails) {
this.ownerDetails = ownerDetails;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

}
