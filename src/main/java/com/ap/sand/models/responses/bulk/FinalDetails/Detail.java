/*
 * Holds one record that Gson maps from a JSON object, with one field for each upper-case key.
 * Money and location values arrive in mixed types: some prices are strings, two totals are
 * Doubles, and two values are typed Object, so Gson keeps whatever JSON shape arrives. Each getter
 * returns its field and each setter stores its argument without checks or conversion, so callers
 * must parse any string values. Two other classes share the simple name Detail, so code that uses
 * more than one must fully qualify the rest.
 */
package com.ap.sand.models.responses.bulk.FinalDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("ALT_MOBILE")
    @Expose
    private String altMobile;
    @SerializedName("REACH_NAME")
    @Expose
    private String reachName;
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("USER_ID")
    @Expose
    private String userId;
    /**
     * Kept as a String, so a JSON number such as 350 becomes the text "350". Doing arithmetic with
     * it needs an explicit parse, which throws on empty or non-numeric text.
     */
    @SerializedName("SAND_PRICE")
    @Expose
    private String sandPrice;
    /**
     * Both coordinates sit in one string here, while the delivery point splits them into DEL_LAT
     * and DEL_LONG. Its inner format is not read anywhere in this class.
     */
    @SerializedName("STOCKYARD_LAT_LONG")
    @Expose
    private String stockyardLatLong;
    /**
     * Unlike the bulk and ProjectDetails Detail classes, STATUS is a String here. So 2 arrives as
     * "2" and is never compared as a number.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;
    /**
     * A boxed Integer, so a missing key yields null rather than 0.
     */
    @SerializedName("TRANSPORT_PRICE_STATUS")
    @Expose
    private Integer transportPriceStatus;
    /**
     * A Double, so a JSON value of 1500 reads as 1500.0, and a missing key leaves null.
     */
    @SerializedName("TOTAL_SAND_PRICE")
    @Expose
    private Double totalSandPrice;
    @SerializedName("STOCKYARD_TYPE")
    @Expose
    private String stockyardType;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    @SerializedName("ADDRESS")
    @Expose
    private String address;
    /**
     * Declared as Object, so under Gson's default settings a JSON number becomes a Double (120
     * gives 120.0), a string stays a String, an object becomes a Map, and null stays null. Callers
     * must check the runtime type before using it.
     */
    @SerializedName("TRANSPORT_PRICE")
    @Expose
    private Object transportPrice;
    /**
     * Longitude and latitude are held as text, so 16.5 arrives as "16.5". Converting them to
     * numbers is left to the caller.
     */
    @SerializedName("DEL_LONG")
    @Expose
    private String delLong;
    @SerializedName("SERVICE_CHARGE")
    @Expose
    private String serviceCharge;
    @SerializedName("DEL_LAT")
    @Expose
    private String delLat;
    @SerializedName("SAND_QUANTITY")
    @Expose
    private String sandQuantity;
    @SerializedName("STOCKYARD_ID")
    @Expose
    private String stockyardId;
    /**
     * Like totalSandPrice, this is a Double that is null when the key is absent.
     */
    @SerializedName("NET_PRICE")
    @Expose
    private Double netPrice;
    @SerializedName("VEHICLE_TYPE")
    @Expose
    private String vehicleType;
    @SerializedName("EXCEPTED_DOD")
    @Expose
    private String exceptedDod;
    /**
     * A null here throws NullPointerException when unboxed to int.
     */
    @SerializedName("SNO")
    @Expose
    private Integer sno;
    /**
     * Typed Object like transportPrice, so its runtime class follows the JSON value. A number
     * turns into a Double, so a long numeric id read this way can lose digits.
     */
    @SerializedName("TRANSACTION_ID")
    @Expose
    private Object transactionId;
    @SerializedName("ORDER_ID")
    @Expose
    private String orderId;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mobileNumber;
    @SerializedName("DISTANCE")
    @Expose
    private String distance;

    public String getAltMobile() {
        return altMobile;
    }

    public String getReachName() {
        return reachName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getSandPrice() {
        return sandPrice;
    }

    public String getStockyardLatLong() {
        return stockyardLatLong;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTransportPriceStatus() {
        return transportPriceStatus;
    }

    public Double getTotalSandPrice() {
        return totalSandPrice;
    }

    public String getStockyardType() {
        return stockyardType;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns whatever runtime type Gson produced for TRANSPORT_PRICE, so callers need instanceof
     * checks before casting.
     */
    public Object getTransportPrice() {
        return transportPrice;
    }

    public String getDelLong() {
        return delLong;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getDelLat() {
        return delLat;
    }

    public String getSandQuantity() {
        return sandQuantity;
    }

    public String getStockyardId() {
        return stockyardId;
    }

    public Double getNetPrice() {
        return netPrice;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getExceptedDod() {
        return exceptedDod;
    }

    public Integer getSno() {
        return sno;
    }

    public Object getTransactionId() {
        return transactionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getDistance() {
        return distance;
    }

    public void setAltMobile(String altMobile) {
        this.altMobile = altMobile;
    }

    public void setReachName(String reachName) {
        this.reachName = reachName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSandPrice(String sandPrice) {
        this.sandPrice = sandPrice;
    }

    public void setStockyardLatLong(String stockyardLatLong) {
        this.stockyardLatLong = stockyardLatLong;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransportPriceStatus(Integer transportPriceStatus) {
        this.transportPriceStatus = transportPriceStatus;
    }

    public void setTotalSandPrice(Double totalSandPrice) {
        this.totalSandPrice = totalSandPrice;
    }

    public void setStockyardType(String stockyardType) {
        this.stockyardType = stockyardType;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Accepts any object. When serialized, Gson writes it according to its runtime type, so a Map
     * becomes a JSON object and a String becomes a JSON string.
     */
    public void setTransportPrice(Object transportPrice) {
        this.transportPrice = transportPrice;
    }

    public void setDelLong(String delLong) {
        this.delLong = delLong;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setDelLat(String delLat) {
        this.delLat = delLat;
    }

    public void setSandQuantity(String sandQuantity) {
        this.sandQuantity = sandQuantity;
    }

    public void setStockyardId(String stockyardId) {
        this.stockyardId = stockyardId;
    }

    public void setNetPrice(Double netPrice) {
        this.netPrice = netPrice;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setExceptedDod(String exceptedDod) {
        this.exceptedDod = exceptedDod;
    }

    public void setSno(Integer sno) {
        this.sno = sno;
    }

    /**
     * Accepts any object, and its runtime type decides how Gson writes TRANSACTION_ID back out.
     */
    public void setTransactionId(Object transactionId) {
        this.transactionId = transactionId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Distance is stored as text, so any unit or number parsing is the caller's job.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }
}
