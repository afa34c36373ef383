/*
 * Maps one project record from a JSON object through Gson, with one field for each upper-case key.
 * It covers every key in the bulk Detail class with the same types, plus location,
 * administrative-area and registration fields. Missing keys leave their fields null, including the
 * boxed Integer ids. Each getter and setter only reads or writes its field, so validation and
 * conversion of the many string values fall to callers.
 */
package com.ap.sand.models.responses.bulk.ProjectDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("SIZE_OF_CONSTRUCTION")
    @Expose
    private String sizeOfConstruction;
    @SerializedName("TYPE_OF_WORK")
    @Expose
    private String typeOfWork;
    /**
     * Integer here, while activeStatus below is a String. A JSON string such as "3" still parses
     * to 3, but a non-numeric one makes Gson throw.
     */
    @SerializedName("STATUS")
    @Expose
    private Integer status;
    @SerializedName("WORK_PROJECT_ID")
    @Expose
    private String workProjectId;
    @SerializedName("TOT_SAND_QTY")
    @Expose
    private Integer totSandQty;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    /**
     * Numeric ids are boxed, so an absent key yields null. Unboxing that null to int throws
     * NullPointerException.
     */
    @SerializedName("DISTRICT_ID")
    @Expose
    private Integer districtId;
    /**
     * Both coordinates share one string, and this class never splits or checks it.
     */
    @SerializedName("LAT_LONG")
    @Expose
    private String latLong;
    @SerializedName("SNO")
    @Expose
    private Integer sno;
    /**
     * Typed Object, so under Gson's default settings its runtime class follows the JSON: a string
     * stays a String, a number becomes a Double, an object becomes a Map, and an array becomes a
     * List. JSON null leaves it null.
     */
    @SerializedName("WORKORDER_DOC")
    @Expose
    private Object workorderDoc;
    /**
     * Kept as text, separate from the Integer STATUS field, and nothing here relates the two.
     */
    @SerializedName("ACTIVE_STATUS")
    @Expose
    private String activeStatus;
    @SerializedName("MANDAL_ID")
    @Expose
    private Integer mandalId;
    @SerializedName("MANDAL_NAME")
    @Expose
    private String mandalName;
    /**
     * A String, so a JSON number 123456 is stored as "123456". Callers comparing pincodes must
     * compare text, not numbers.
     */
    @SerializedName("PINCODE")
    @Expose
    private String pincode;
    @SerializedName("PANCHAYAT_NAME")
    @Expose
    private String panchayatName;
    @SerializedName("PROJECT_NAME")
    @Expose
    private String projectName;
    /**
     * Stored exactly as received, with no format check.
     */
    @SerializedName("RERA_NO")
    @Expose
    private String reraNo;
    @SerializedName("BULK_USERID")
    @Expose
    private String bulkUserid;
    @SerializedName("STREET_NAME")
    @Expose
    private String streetName;
    @SerializedName("DISTRICT")
    @Expose
    private String district;
    @SerializedName("ADDRESS")
    @Expose
    private String address;
    /**
     * Another boxed id that is null when the key is missing.
     */
    @SerializedName("GP_WARD_ID")
    @Expose
    private Integer gpWardId;
    @SerializedName("LANDMARK")
    @Expose
    private String landmark;
    /**
     * Two keys hold related text, and nothing here keeps them consistent with each other.
     */
    @SerializedName("RURAL_URBAN")
    @Expose
    private String ruralUrban;
    @SerializedName("RURAL_URBAN_FLAG")
    @Expose
    private String ruralUrbanFlag;
    @SerializedName("GEO_ADDRESS")
    @Expose
    private String geoAddress;
    /**
     * Left as a raw string and never parsed into a date, so any date format must be handled by the
     * caller.
     */
    @SerializedName("INSERTED_DATE")
    @Expose
    private String insertedDate;

    public String getSizeOfConstruction() {
        return sizeOfConstruction;
    }

    public String getTypeOfWork() {
        return typeOfWork;
    }

    public Integer getStatus() {
        return status;
    }

    public String getWorkProjectId() {
        return workProjectId;
    }

    public Integer getTotSandQty() {
        return totSandQty;
    }

    public String getStatusText() {
        return statusText;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public String getLatLong() {
        return latLong;
    }

    public Integer getSno() {
        return sno;
    }

    /**
     * Returns whatever runtime type Gson produced for WORKORDER_DOC, so callers must check with
     * instanceof before casting.
     */
    public Object getWorkorderDoc() {
        return workorderDoc;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public Integer getMandalId() {
        return mandalId;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getPincode() {
        return pincode;
    }

    public String getPanchayatName() {
        return panchayatName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getReraNo() {
        return reraNo;
    }

    public String getBulkUserid() {
        return bulkUserid;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public Integer getGpWardId() {
        return gpWardId;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getRuralUrban() {
        return ruralUrban;
    }

    public String getRuralUrbanFlag() {
        return ruralUrbanFlag;
    }

    public String getGeoAddress() {
        return geoAddress;
    }

    public String getInsertedDate() {
        return insertedDate;
    }

    public void setSizeOfConstruction(String sizeOfConstruction) {
        this.sizeOfConstruction = sizeOfConstruction;
    }

    public void setTypeOfWork(String typeOfWork) {
        this.typeOfWork = typeOfWork;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setWorkProjectId(String workProjectId) {
        this.workProjectId = workProjectId;
    }

    public void setTotSandQty(Integer totSandQty) {
        this.totSandQty = totSandQty;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setSno(Integer sno) {
        this.sno = sno;
    }

    /**
     * Any object is accepted. Gson serializes it by its runtime type and, under its default
     * settings, leaves a null value out of the output.
     */
    public void setWorkorderDoc(Object workorderDoc) {
        this.workorderDoc = workorderDoc;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setMandalId(Integer mandalId) {
        this.mandalId = mandalId;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setPanchayatName(String panchayatName) {
        this.panchayatName = panchayatName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReraNo(String reraNo) {
        this.reraNo = reraNo;
    }

    public void setBulkUserid(String bulkUserid) {
        this.bulkUserid = bulkUserid;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setGpWardId(Integer gpWardId) {
        this.gpWardId = gpWardId;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setRuralUrban(String ruralUrban) {
        this.ruralUrban = ruralUrban;
    }

    public void setRuralUrbanFlag(String ruralUrbanFlag) {
        this.ruralUrbanFlag = ruralUrbanFlag;
    }

    public void setGeoAddress(String geoAddress) {
        this.geoAddress = geoAddress;
    }

    /**
     * Stores the text unchanged, and an empty or null value is accepted.
     */
    public void setInsertedDate(String insertedDate) {
        this.insertedDate = insertedDate;
    }
}
