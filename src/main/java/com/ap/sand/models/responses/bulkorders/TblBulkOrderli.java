/*
 * Holds one order entry from a JSON response, each private field bound to an upper-case JSON key
 * through @SerializedName. Gson fills the fields directly by reflection, so the getters and
 * setters serve only app code, and a key missing from the JSON leaves its field null. Every field
 * carries @Expose, so the mapping is the same whether or not the Gson instance excludes fields
 * that lack that annotation. Numeric-looking values are spread across String, Integer, Double and
 * Object types, and that choice decides how callers must read each one.
 */
package com.ap.sand.models.responses.bulkorders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument
 * constructor and then sets each field by reflection, bypassing the setters.
 */
public class TblBulkOrderli {

    /**
     * The Integer, Double and String types here are all reference types, so a key absent from or
     * null in the JSON leaves the field null; unboxing a getter result such as getSno() into an
     * int then throws NullPointerException.
     */
    @SerializedName("SNO")
    @Expose
    private Integer sno;
    /**
     * Identifiers such as this one are String, so a numeric JSON id is kept as its decimal text
     * and compares as text, not as a number.
     */
    @SerializedName("ORDER_ID")
    @Expose
    private String orderId;
    @SerializedName("WORK_PROJECT_ID")
    @Expose
    private String workProjectId;
    @SerializedName("STOCKYARD_ID")
    @Expose
    private String stockyardId;
    @SerializedName("PROJECT_NAME")
    @Expose
    private String projectName;
    @SerializedName("REACH_NAME")
    @Expose
    private String reachName;
    /**
     * Quantities and several prices are declared as String, so Gson stores a JSON number here as
     * its text, for example 12.5 becomes "12.5", and callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("SAND_QUANTITY")
    @Expose
    private String sandQuantity;
    @SerializedName("USER_ID")
    @Expose
    private String userId;
    @SerializedName("USER_TYPE")
    @Expose
    private String userType;

    @SerializedName("ORDER_DATE")
    @Expose
    private String orderDate;
    /**
     * Double accepts both integral and fractional JSON numbers, so 450 and 450.75 both parse,
     * while non-numeric text makes parsing of the response fail.
     */
    @SerializedName("NET_PRICE")
    @Expose
    private Double netPrice;
    @SerializedName("NET_PRICE1")
    @Expose
    private Double netPrice1;
    /**
     * Integer fields reject a fractional JSON number such as 1.5, which makes parsing of the whole
     * response fail, so these keys must carry whole numbers.
     */
    @SerializedName("STATUS")
    @Expose
    private Integer status;
    //Delivery Address
    @SerializedName("DELIVERY_ADDRESS")
    @Expose
    private String deliveryAddress;
    @SerializedName("STOCKYARD_ADDRESS")
    @Expose
    private String stockyardAddress;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mobileNumber;
    @SerializedName("ALT_MOBILE")
    @Expose
    private String altMobile;
    @SerializedName("EXPECTED_DOD")
    @Expose
    private String expectedDod;
    @SerializedName("BULK_NO_OF_TRIPS")
    @Expose
    private String bulkNoOfTrips;
    @SerializedName("USER_NAME")
    @Expose
    private String userName;


    @SerializedName("SAND_PRICE")
    @Expose
    private String sandPrice;
    @SerializedName("TRANSPORT_PRICE")
    @Expose
    private String transportPrice;
    @SerializedName("VEHICLE_TYPE")
    @Expose
    private String vehicleType;
    @SerializedName("STOCKYARD_TYPE")
    @Expose
    private String stockyardType;
    @SerializedName("USER_ROLE")
    @Expose
    private Integer userRole;
    @SerializedName("DISPATCH_STATUS")
    @Expose
    private String dispatchStatus;
    @SerializedName("DISPATCH_DATE")
    @Expose
    private String dispatchDate;
    @SerializedName("DISPATCH_QTY")
    @Expose
    private String dispatchQty;
    @SerializedName("SERVICE_CHARGE")
    @Expose
    private String serviceCharge;
    /**
     * Coordinates are kept as String, so they must be parsed, for example with Double.parseDouble,
     * before use as a location; an empty or missing value makes that parse throw.
     */
    @SerializedName("DEL_LAT")
    @Expose
    private String delLat;
    @SerializedName("DEL_LONG")
    @Expose
    private String delLong;

    /**
     * As with the other Integer fields, a distance sent with a fractional part such as 3.2 cannot
     * be read into this field and fails the parse.
     */
    @SerializedName("DISTANCE")
    @Expose
    private Integer distance;

    @SerializedName("PAYMENT_STATUS")
    @Expose
    private Integer paymentStatus;


    @SerializedName("PAYMENT_STATUS_MESSAGE")
    @Expose
    private String paymentStatusMessage;

    @SerializedName("PAYMENT_INITIATE")
    @Expose
    private Integer paymentInitiate;

    @SerializedName("UNIQ_ID")
    @Expose
    private Integer uniqId;

    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;

    @SerializedName("PAYMENT_DATE")
    @Expose
    private String paymentDate;

    /**
     * Declared as Object, this field takes whatever JSON shape arrives: Gson yields a Double for
     * any number, a String for text, a Boolean, a List or a map for nested values, or null, so
     * callers must check the runtime type before casting.
     */
    @SerializedName("PAYMENT_CHARGE")
    @Expose
    private Object paymentCharge;

    /**
     * Handled like paymentCharge; an integral JSON value such as 5 arrives as the Double 5.0, so
     * casting it to Integer throws ClassCastException.
     */
    @SerializedName("ONLINE_PROCESS_PER_UNIT")
    @Expose
    private Object onlineProcessPerUnit;
    /**
     * Each getter returns the stored reference as is, so null means the key was absent or null in
     * the JSON, or a setter set it to null.
     */
    public String getAltMobile() {
        return altMobile;
    }

    public String getBulkNoOfTrips() {
        return bulkNoOfTrips;
    }

    public String getDelLat() {
        return delLat;
    }

    public String getDelLong() {
        return delLong;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDispatchDate() {
        return dispatchDate;
    }

    public String getDispatchQty() {
        return dispatchQty;
    }

    public String getDispatchStatus() {
        return dispatchStatus;
    }

    public Integer getDistance() {
        return distance;
    }

    public String getExpectedDod() {
        return expectedDod;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Double getNetPrice() {
        return netPrice;
    }

    public Double getNetPrice1() {
        return netPrice1;
    }

    public Object getOnlineProcessPerUnit() {
        return onlineProcessPerUnit;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public Object getPaymentCharge() {
        return paymentCharge;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public Integer getPaymentInitiate() {
        return paymentInitiate;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentStatusMessage() {
        return paymentStatusMessage;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getReachName() {
        return reachName;
    }

    public String getSandPrice() {
        return sandPrice;
    }

    public String getSandQuantity() {
        return sandQuantity;
    }

    public String getServiceCharge() {
        return serviceCharge;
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

    public String getStockyardAddress() {
        return stockyardAddress;
    }

    public String getStockyardId() {
        return stockyardId;
    }

    public String getStockyardType() {
        return stockyardType;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    public Integer getUniqId() {
        return uniqId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUserRole() {
        return userRole;
    }

    public String getUserType() {
        return userType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getWorkProjectId() {
        return workProjectId;
    }

    /**
     * Setters change only this in-memory object; serializing it again with Gson writes the new
     * values under the same upper-case keys.
     */
    public void setAltMobile(String altMobile) {
        this.altMobile = altMobile;
    }

    public void setBulkNoOfTrips(String bulkNoOfTrips) {
        this.bulkNoOfTrips = bulkNoOfTrips;
    }

    public void setDelLat(String delLat) {
        this.delLat = delLat;
    }

    public void setDelLong(String delLong) {
        this.delLong = delLong;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDispatchDate(String dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    public void setDispatchQty(String dispatchQty) {
        this.dispatchQty = dispatchQty;
    }

    public void setDispatchStatus(String dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setExpectedDod(String expectedDod) {
        this.expectedDod = expectedDod;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNetPrice(Double netPrice) {
        this.netPrice = netPrice;
    }

    public void setNetPrice1(Double netPrice1) {
        this.netPrice1 = netPrice1;
    }

    public void setOnlineProcessPerUnit(Object onlineProcessPerUnit) {
        this.onlineProcessPerUnit = onlineProcessPerUnit;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentCharge(Object paymentCharge) {
        this.paymentCharge = paymentCharge;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentInitiate(Integer paymentInitiate) {
        this.paymentInitiate = paymentInitiate;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentStatusMessage(String paymentStatusMessage) {
        this.paymentStatusMessage = paymentStatusMessage;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setReachName(String reachName) {
        this.reachName = reachName;
    }

    public void setSandPrice(String sandPrice) {
        this.sandPrice = sandPrice;
    }

    public void setSandQuantity(String sandQuantity) {
        this.sandQuantity = sandQuantity;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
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

    public void setStockyardAddress(String stockyardAddress) {
        this.stockyardAddress = stockyardAddress;
    }

    public void setStockyardId(String stockyardId) {
        this.stockyardId = stockyardId;
    }

    public void setStockyardType(String stockyardType) {
        this.stockyardType = stockyardType;
    }

    public void setTransportPrice(String transportPrice) {
        this.transportPrice = transportPrice;
    }

    public void setUniqId(Integer uniqId) {
        this.uniqId = uniqId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(Integer userRole) {
        this.userRole = userRole;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setWorkProjectId(String workProjectId) {
        this.workProjectId = workProjectId;
    }
}
