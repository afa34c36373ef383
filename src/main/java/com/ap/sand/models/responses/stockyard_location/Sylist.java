/*
 * Holds one record of a JSON reply, filled in by Gson, which binds each field to the uppercase
 * JSON key named in its @SerializedName annotation. The class has no logic: it is a set of private
 * fields with a plain getter and setter for each, so whatever Gson reads is what callers get back.
 * Whole-number values are boxed Integer, and all other values are Strings, including coordinates,
 * price and distance, so callers must convert those themselves. The JSON keys come from the
 * annotations, not the field names, so renaming a field or its accessors does not change parsing,
 * but editing an annotation string does.
 */
package com.ap.sand.models.responses.stockyard_location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds the object with the default one and then sets fields
 * directly by reflection without calling the setters; every field starts null and stays null when
 * its key is missing or is JSON null, and unknown keys are skipped.
 */
public class Sylist {

    /**
     * Boxed so an absent key can be null; a quoted integer such as "12" still parses to 12, but a
     * fractional value such as 12.5 makes Gson throw and the whole reply fails to parse.
     */
    @SerializedName("STOCKYARD_ID")
    @Expose
    private Integer stockyardId;
    @SerializedName("STOCKYARD_NAME")
    @Expose
    private String stockyardName;
    @SerializedName("TYPE")
    @Expose
    private String TYPE;
    /**
     * The three balance fields are read independently; nothing in this class checks or keeps any
     * relation between available, booked and closed amounts.
     */
    @SerializedName("AVAILABLE_BAL")
    @Expose
    private Integer availableBal;
    @SerializedName("BOOKED_BAL")
    @Expose
    private Integer bookedBal;
    @SerializedName("CLOSED_BAL")
    @Expose
    private Integer closedBal;
    @SerializedName("ACTIVE_INACTIVE_STATUS")
    @Expose
    private String activeInactiveStatus;
    /**
     * Date-time values are kept as the raw JSON text; no format is checked here, so parsing them
     * is left to the caller.
     */
    @SerializedName("ACTIVE_DATETIME")
    @Expose
    private String activeDatetime;
    @SerializedName("ADDED_DATETIME")
    @Expose
    private String addedDatetime;
    @SerializedName("ADDED_BALANCE_STATUS")
    @Expose
    private Integer addedBalanceStatus;
    @SerializedName("ADDED_BALANCE")
    @Expose
    private Integer addedBalance;
    @SerializedName("ADDRESS")
    @Expose
    private String ADDRESS;
    @SerializedName("OPENING_BAL")
    @Expose
    private Integer openingBal;
    /**
     * Gson's String adapter also accepts a JSON number and keeps its text, so 16.5 arrives as
     * "16.5"; callers must parse it, and a null here makes Double.parseDouble throw.
     */
    @SerializedName("LATITUDE")
    @Expose
    private String latitude;
    @SerializedName("LONGITUDE")
    @Expose
    private String longitude;
    @SerializedName("SAND_PRICE_STATUS")
    @Expose
    private Integer sandPriceStatus;
    /**
     * Price is a String for the same reason as the coordinates; a JSON number such as 450 is
     * stored as "450".
     */
    @SerializedName("SAND_PRICE")
    @Expose
    private String sandPrice;
    @SerializedName("PRICE_FROM_DATE")
    @Expose
    private String priceFromDate;
    @SerializedName("PRICE_TO_DATE")
    @Expose
    private String priceToDate;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String MOBILE_NUMBER;
    @SerializedName("SNO")
    @Expose
    private Integer sno;
    @SerializedName("STATUS")
    @Expose
    private Integer status;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    @SerializedName("DISTRICT")
    @Expose
    private String district;
    /**
     * The field name repeats the JSON key literally, which is why its accessors are named
     * getDISTANCE_IN_KM and setDISTANCE_IN_KM.
     */
    @SerializedName("DISTANCE_IN_KM")
    @Expose
    private String DISTANCE_IN_KM;
    @SerializedName("STOCKYARD_LAT_LONG")
    @Expose
    private String STOCKYARD_LAT_LONG;
    @SerializedName("NAME")
    @Expose
    private String NAME;
    @SerializedName("REACH_TYPE")
    @Expose
    private String reachType;

    /**
     * Getters return the stored reference as is, so any of them may return null; unboxing a null
     * Integer, as in int n = getAvailableBal(), throws NullPointerException.
     */
    public String getADDRESS() {
        return ADDRESS;
    }

    public String getActiveDatetime() {
        return activeDatetime;
    }

    public String getActiveInactiveStatus() {
        return activeInactiveStatus;
    }

    public Integer getAddedBalance() {
        return addedBalance;
    }

    public Integer getAddedBalanceStatus() {
        return addedBalanceStatus;
    }

    public String getAddedDatetime() {
        return addedDatetime;
    }

    public Integer getAvailableBal() {
        return availableBal;
    }

    public Integer getBookedBal() {
        return bookedBal;
    }

    public Integer getClosedBal() {
        return closedBal;
    }

    public String getDISTANCE_IN_KM() {
        return DISTANCE_IN_KM;
    }

    public String getDistrict() {
        return district;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMOBILE_NUMBER() {
        return MOBILE_NUMBER;
    }

    public String getNAME() {
        return NAME;
    }

    public Integer getOpeningBal() {
        return openingBal;
    }

    public String getPriceFromDate() {
        return priceFromDate;
    }

    public String getPriceToDate() {
        return priceToDate;
    }

    public String getReachType() {
        return reachType;
    }

    public String getSTOCKYARD_LAT_LONG() {
        return STOCKYARD_LAT_LONG;
    }

    public String getSandPrice() {
        return sandPrice;
    }

    public Integer getSandPriceStatus() {
        return sandPriceStatus;
    }

    public Integer getSno() {
        return sno;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public Integer getStockyardId() {
        return stockyardId;
    }

    public String getStockyardName() {
        return stockyardName;
    }

    public String getTYPE() {
        return TYPE;
    }

    /**
     * Setters only assign; because Gson writes fields directly, any check added to a setter would
     * not run while a reply is parsed.
     */
    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setActiveDatetime(String activeDatetime) {
        this.activeDatetime = activeDatetime;
    }

    public void setActiveInactiveStatus(String activeInactiveStatus) {
        this.activeInactiveStatus = activeInactiveStatus;
    }

    public void setAddedBalance(Integer addedBalance) {
        this.addedBalance = addedBalance;
    }

    public void setAddedBalanceStatus(Integer addedBalanceStatus) {
        this.addedBalanceStatus = addedBalanceStatus;
    }

    public void setAddedDatetime(String addedDatetime) {
        this.addedDatetime = addedDatetime;
    }

    public void setAvailableBal(Integer availableBal) {
        this.availableBal = availableBal;
    }

    public void setBookedBal(Integer bookedBal) {
        this.bookedBal = bookedBal;
    }

    public void setClosedBal(Integer closedBal) {
        this.closedBal = closedBal;
    }

    public void setDISTANCE_IN_KM(String DISTANCE_IN_KM) {
        this.DISTANCE_IN_KM = DISTANCE_IN_KM;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMOBILE_NUMBER(String MOBILE_NUMBER) {
        this.MOBILE_NUMBER = MOBILE_NUMBER;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setOpeningBal(Integer openingBal) {
        this.openingBal = openingBal;
    }

    public void setPriceFromDate(String priceFromDate) {
        this.priceFromDate = priceFromDate;
    }

    public void setPriceToDate(String priceToDate) {
        this.priceToDate = priceToDate;
    }

    public void setReachType(String reachType) {
        this.reachType = reachType;
    }

    public void setSTOCKYARD_LAT_LONG(String STOCKYARD_LAT_LONG) {
        this.STOCKYARD_LAT_LONG = STOCKYARD_LAT_LONG;
    }

    public void setSandPrice(String sandPrice) {
        this.sandPrice = sandPrice;
    }

    public void setSandPriceStatus(Integer sandPriceStatus) {
        this.sandPriceStatus = sandPriceStatus;
    }

    public void setSno(Integer sno) {
        this.sno = sno;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStockyardId(Integer stockyardId) {
        this.stockyardId = stockyardId;
    }

    public void setStockyardName(String stockyardName) {
        this.stockyardName = stockyardName;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

}
