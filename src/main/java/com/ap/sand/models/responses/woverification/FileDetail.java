/*
 * Models one file record inside Details and links the rest of the tree: the building list, the
 * occupancy list, the document links and the owner and LTP blocks, each decoded by Gson from the
 * key in its SerializedName. Areas are boxed Doubles and the unit count a boxed Integer, so a
 * missing key yields null rather than zero, and unboxing such a getter into a primitive throws
 * NullPointerException. Dates, status and codes stay raw strings. Getters and setters only read
 * and write the fields, with no validation or copying.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FileDetail {

@SerializedName("BuildingDetails")
@Expose
private List<BuildingDetail> buildingDetails = null;
@SerializedName("BuiltupArea")
@Expose
private Double builtupArea;
@SerializedName("CaseType")
@Expose
private String caseType;
@SerializedName("DeveloperDetails")
@Expose
private Object developerDetails;
@SerializedName("District")
@Expose
private String district;
@SerializedName("DocumentLinks")
@Expose
private DocumentLinks documentLinks;
@SerializedName("DocumentToken")
@Expose
private String documentToken;
@SerializedName("FileNo")
@Expose
private String fileNo;
@SerializedName("LTPDetails")
@Expose
private LTPDetails lTPDetails;
@SerializedName("NetPlotArea")
@Expose
private Double netPlotArea;
@SerializedName("NoOfUnits")
@Expose
private Integer noOfUnits;
@SerializedName("OccupancyDetails")
@Expose
private List<OccupancyDetail> occupancyDetails = null;
@SerializedName("OwnerDetails")
@Expose
private OwnerDetails ownerDetails;
@SerializedName("ParkingArea")
@Expose
private Double parkingArea;
@SerializedName("PostVerificationStatus")
@Expose
private String postVerificationStatus;
@SerializedName("PreviousFileNo")
@Expose
private String previousFileNo;
@SerializedName("ProceedingIssuedDate")
@Expose
private String proceedingIssuedDate;
@SerializedName("ProceedingVerifiedDate")
@Expose
private String proceedingVerifiedDate;
@SerializedName("ProposedActivity")
@Expose
private String proposedActivity;
@SerializedName("ProposedUse")
@Expose
private String proposedUse;
@SerializedName("SiteAddress")
@Expose
private String siteAddress;
@SerializedName("SiteArea")
@Expose
private Double siteArea;
@SerializedName("StructuralEngineerDetails")
@Expose
private Object structuralEngineerDetails;
@SerializedName("SurveyNo")
@Expose
private String surveyNo;
@SerializedName("ULBCode")
@Expose
private String uLBCode;
@SerializedName("ULBName")
@Expose
private String uLBName;

public List<BuildingDetail> getBuildingDetails() {
return buildingDetails;
}

public void setBuildingDetails(List<BuildingDetail> buildingDetails) {
this.buildingDetails = buildingDetails;
}

public Double getBuiltupArea() {
return builtupArea;
}

public void setBuiltupArea(Double builtupArea) {
this.builtupArea = builtupArea;
}

public String getCaseType() {
return caseType;
}

public void setCaseType(String caseType) {
this.caseType = caseType;
}

public Object getDeveloperDetails() {
return developerDetails;
}

public void setDeveloperDetails(Object developerDetails) {
this.developerDetails = developerDetails;
}

public String getDistrict() {
return district;
}

public void setDistrict(String district) {
this.district = district;
}

public DocumentLinks getDocumentLinks() {
return documentLinks;
}

public void setDocumentLinks(DocumentLinks documentLinks) {
this.documentLinks = documentLinks;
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

public LTPDetails getLTPDetails() {
return lTPDetails;
}

public void setLTPDetails(LTPDetails lTPDetails) {
this.lTPDetails = lTPDetails;
}

public Double getNetPlotArea() {
return netPlotArea;
}

public void setNetPlotArea(Double netPlotArea) {
this.netPlotArea = netPlotArea;
}

public Integer getNoOfUnits() {
return noOfUnits;
}

public void setNoOfUnits(Integer noOfUnits) {
this.noOfUnits = noOfUnits;
}

public List<OccupancyDetail> getOccupancyDetails() {
return occupancyDetails;
}

public void setOccupancyDetails(List<OccupancyDetail> occupancyDetails) {
this.occupancyDetails = occupancyDetails;
}

public OwnerDetails getOwnerDetails() {
return ownerDetails;
}

public void setOwnerDetails(OwnerDetails ownerDetails) {
this.ownerDetails = ownerDetails;
}

public Double getParkingArea() {
return parkingArea;
}

public void setParkingArea(Double parkingArea) {
this.parkingArea = parkingArea;
}

public String getPostVerificationStatus() {
return postVerificationStatus;
}

public void setPostVerificationStatus(String postVerificationStatus) {
this.postVerificationStatus = postVerificationStatus;
}

public String getPreviousFileNo() {
return previousFileNo;
}

public void setPreviousFileNo(String previousFileNo) {
this.previousFileNo = previousFileNo;
}

public String getProceedingIssuedDate() {
return proceedingIssuedDate;
}

public void setProceedingIssuedDate(String proceedingIssuedDate) {
this.proceedingIssuedDate = proceedingIssuedDate;
}

public String getProceedingVerifiedDate() {
return proceedingVerifiedDate;
}

public void setProceedingVerifiedDate(String proceedingVerifiedDate) {
this.proceedingVerifiedDate = proceedingVerifiedDate;
}

public String getProposedActivity() {
return proposedActivity;
}

public void setProposedActivity(String proposedActivity) {
this.proposedActivity = proposedActivity;
}

public String getProposedUse() {
return proposedUse;
}

public void setProposedUse(String proposedUse) {
this.proposedUse = proposedUse;
}

public String getSiteAddress() {
return siteAddress;
}

public void setSiteAddress(String siteAddress) {
this.siteAddress = siteAddress;
}

public Double getSiteArea() {
return siteArea;
}

public void setSiteArea(Double siteArea) {
this.siteArea = siteArea;
}

public Object getStructuralEngineerDetails() {
return structuralEngineerDetails;
}

public void setStructuralEngineerDetails(Object structuralEngineerDetails) {
this.structuralEngineerDetails = structuralEngineerDetails;
}

public String getSurveyNo() {
return surveyNo;
}

public void setSurveyNo(String surveyNo) {
this.surveyNo = surveyNo;
}

public String getULBCode() {
return uLBCode;
}

public void setULBCode(String uLBCode) {
this.uLBCode = uLBCode;
}

public String getULBName() {
return uLBName;
}

public void setULBName(String uLBName) {
this.uLBName = uLBName;
}

}
