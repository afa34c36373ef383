/*
 * Holds one order record read from JSON by Gson: user name, mobile numbers and address, the
 * stockyard, prices, quantity, vehicle type, payment and approval states and a trip count, each as
 * a String under the exact key in its @SerializedName. The class computes nothing; every getter
 * returns its field and every setter replaces it, so prices, distance and quantity stay text and
 * must be parsed before arithmetic. A key absent from the JSON leaves its field null, and since no
 * field has a default, callers should expect null for any of them.
 */
package com.ap.sand.models.responses.ordereddetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("ADDRESS")
    @Expose
    private String address;
    @SerializedName("ALT_MOBILE")
    @Expose
    private String altMobile;
    /**
     * Gson still binds this capitalised field through APPROVE_BY_DEPT; setApproveByDept assigns it
     * without this. because its parameter name differs in case.
     */
    @SerializedName("APPROVE_BY_DEPT")
    @Expose
    private String ApproveByDept;
    @SerializedName("APPROVE_BY_DEPT_TEXT")
    @Expose
    private String approveByDeptText;
    /**
     * Distance arrives as text; a JSON 12.5 is stored as "12.5", so parse it with
     * Double.parseDouble before comparing, and expect NumberFormatException on non-numeric text.
     */
    @SerializedName("DISTANCE")
    @Expose
    private String distance;
    @SerializedName("IS_ADDED_TO_CART")
    @Expose
    private String isAddedToCart;
    /**
     * Latitude and longitude share one String; this class does not split it, so any separator
     * handling is left to the caller.
     */
    @SerializedName("LAT_LONG")
    @Expose
    private String latLong;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mobileNumber;
    @SerializedName("ORDER_DATE")
    @Expose
    private String orderDate;
    @SerializedName("ORDER_ID")
    @Expose
    private String orderId;
    @SerializedName("ORDER_STATUS")
    @Expose
    private String orderStatus;
    @SerializedName("ORDER_TIME_STATUS")
    @Expose
    private String orderTimeStatus;
    @SerializedName("PAYMENT_STATUS")
    @Expose
    private String paymentStatus;
    @SerializedName("PAYMENT_STATUS_MESSAGE")
    @Expose
    private String paymentStatusMessage;
    @SerializedName("PAYMENT_TRANSACTION_ID")
    @Expose
    private String paymentTransactionId;
    /**
     * Prices and quantity are separate strings with no link enforced here: TOTAL_PRICE is never
     * recomputed from SAND_PRICE, SAND_PRICE2, TRANSPORT_PRICE or SAND_QUANTITY, so a sum taken on
     * the client may differ from it.
     */
    @SerializedName("SAND_PRICE")
    @Expose
    private String sandPrice;
    @SerializedName("SAND_PRICE2")
    @Expose
    private String sandPrice2;
    @SerializedName("SAND_QUANTITY")
    @Expose
    private String sandQuantity;
    /**
     * STATUS, STATUS_FOR_PROCESS, ORDER_STATUS and ORDER_TIME_STATUS are distinct keys each bound
     * to its own field; none is derived from another here.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("STATUS_FOR_PROCESS")
    @Expose
    private String statusForProcess;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    @SerializedName("STOCKYARD_ADDRESS")
    @Expose
    private String stockyardAddress;
    @SerializedName("STOCKYARD_NAME")
    @Expose
    private String stockyardName;
    @SerializedName("TOTAL_PRICE")
    @Expose
    private String totalPrice;
    @SerializedName("TRANSPORT_PRICE")
    @Expose
    private String transportPrice;
    @SerializedName("USER_ID")
    @Expose
    private String userId;
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("VEHICLE_TYPE")
    @Expose
    private String vehicleType;
    /**
     * Keys must match the JSON exactly, including ORDER_CHEK_MESSAGE as written; changing the
     * annotation's spelling would leave this field null on every parse, while renaming the Java
     * field is harmless.
     */
    @SerializedName("ORDER_CHEK_MESSAGE")
    @Expose
    private String orderChekMessage;
    /**
     * Trip count as text; a JSON 3 becomes "3", so Integer.parseInt is needed before counting, and
     * the value is null when the key is absent.
     */
    @SerializedName("BULK_NO_OF_TRIPS")
    @Expose
    private String BULK_NO_OF_TRIPS;

    public String getAddress() {
        return address;
    }

    public String getAltMobile() {
        return altMobile;
    }

    public String getApproveByDept() {
        return ApproveByDept;
    }

    public String getApproveByDeptText() {
        return approveByDeptText;
    }

    public String getDistance() {
        return distance;
    }

    public String getIsAddedToCart() {
        return isAddedToCart;
    }

    public String getLatLong() {
        return latLong;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTimeStatus() {
        return orderTimeStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentStatusMessage() {
        return paymentStatusMessage;
    }

    public String getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public String getSandPrice() {
        return sandPrice;
    }

    public String getSandPrice2() {
        return sandPrice2;
    }

    public String getSandQuantity() {
        return sandQuantity;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusForProcess() {
        return statusForProcess;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStockyardAddress() {
        return stockyardAddress;
    }

    public String getStockyardName() {
        return stockyardName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltMobile(String altMobile) {
        this.altMobile = altMobile;
    }

    public void setApproveByDept(String approveByDept) {
        ApproveByDept = approveByDept;
    }

    public void setApproveByDeptText(String approveByDeptText) {
        this.approveByDeptText = approveByDeptText;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIsAddedToCart(String isAddedToCart) {
        this.isAddedToCart = isAddedToCart;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTimeStatus(String orderTimeStatus) {
        this.orderTimeStatus = orderTimeStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentStatusMessage(String paymentStatusMessage) {
        this.paymentStatusMessage = paymentStatusMessage;
    }

    public void setPaymentTransactionId(String paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    public void setSandPrice(String sandPrice) {
        this.sandPrice = sandPrice;
    }

    public void setSandPrice2(String sandPrice2) {
        this.sandPrice2 = sandPrice2;
    }

    public void setSandQuantity(String sandQuantity) {
        this.sandQuantity = sandQuantity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusForProcess(String statusForProcess) {
        this.statusForProcess = statusForProcess;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStockyardAddress(String stockyardAddress) {
        this.stockyardAddress = stockyardAddress;
    }

    public void setStockyardName(String stockyardName) {
        this.stockyardName = stockyardName;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTransportPrice(String transportPrice) {
        this.transportPrice = transportPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * These last accessors sit after the setters but behave like the rest: plain reads and writes
     * of their field.
     */
    public String getOrderChekMessage() {
        return orderChekMessage;
    }

    public void setOrderChekMessage(String orderChekMessage) {
        this.orderChekMessage = orderChekMessage;
    }

    public String getBULK_NO_OF_TRIPS() {
        return BULK_NO_OF_TRIPS;
    }

    /**
     * Assigns without this. because the lowercase parameter name does not shadow the uppercase
     * field.
     */
    public void setBULK_NO_OF_TRIPS(String bulk_no_of_trips) {
        BULK_NO_OF_TRIPS = bulk_no_of_trips;
    }
}
