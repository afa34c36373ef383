/*
 * Carries one JSON object of order, payment, dispatch, stockyard and user values as strings that
 * Gson fills by reflection from the key in each @SerializedName. Most Java field names are the
 * upper-case keys in camel case, but the key decides the binding, and one key is held under a
 * differently named field. Nothing is parsed, checked or derived: amounts, dates, coordinates and
 * counts stay as the text that was received, and a missing key leaves its field null. Getters and
 * setters only read and replace those references, so there is no shared state or call order to
 * respect.
 */
package com.ap.sand.models.responses.general.generalDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists; Gson uses it to create each Detail before
 * assigning the annotated fields, so any field absent from the JSON keeps its default null.
 */
public class Detail {

    /**
     * CONVEYANCE_FEE uses the key's own spelling as the Java name, so its accessors are
     * getCONVEYANCE_FEE and setCONVEYANCE_FEE rather than camel-case forms.
     */
    @SerializedName("CONVEYANCE_FEE")
    @Expose
    private String CONVEYANCE_FEE;

    @SerializedName("ALT_MOBILE")
    @Expose
    private String altMobile;
    @SerializedName("BULK_NO_OF_TRIPS")
    @Expose
    private String bulkNoOfTrips;
    /**
     * DEL_LAT and DEL_LONG arrive as text. Double.parseDouble throws NumberFormatException on an
     * empty or non-numeric string and NullPointerException on null, so check for both before
     * turning them into numbers.
     */
    @SerializedName("DEL_LAT")
    @Expose
    private String delLat;
    @SerializedName("DEL_LONG")
    @Expose
    private String delLong;
    /**
     * The key ADDRESS is stored in deliveryAddress, the only field not named after its key. When
     * tracing where ADDRESS is used, search for getDeliveryAddress, not getAddress.
     */
    @SerializedName("ADDRESS")
    @Expose
    private String deliveryAddress;
    /**
     * Date keys such as DISPATCH_DATE, EXPECTED_DOD, ORDER_DATE and PAYMENT_DATE are not parsed.
     * Their format is whatever is received, and comparing them as strings orders them by text, not
     * by time.
     */
    @SerializedName("DISPATCH_DATE")
    @Expose
    private String dispatchDate;
    @SerializedName("DISPATCH_QTY")
    @Expose
    private String dispatchQty;
    @SerializedName("DISPATCH_STATUS")
    @Expose
    private String dispatchStatus;
    @SerializedName("DISTANCE")
    @Expose
    private String distance;
    @SerializedName("EXPECTED_DOD")
    @Expose
    private String expectedDod;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mobileNumber;
    /**
     * NET_PRICE and NET_PRICE1 are separate keys read independently. Nothing here relates them to
     * each other or recomputes either from SAND_PRICE, TRANSPORT_PRICE or the charge fields, so
     * any total shown is the string as received.
     */
    @SerializedName("NET_PRICE")
    @Expose
    private String netPrice;
    @SerializedName("NET_PRICE1")
    @Expose
    private String netPrice1;
    @SerializedName("ONLINE_PROCESS_PER_UNIT")
    @Expose
    private String onlineProcessPerUnit;
    @SerializedName("ORDER_DATE")
    @Expose
    private String orderDate;
    @SerializedName("ORDER_ID")
    @Expose
    private String orderId;
    @SerializedName("PAYMENT_CHARGE")
    @Expose
    private String paymentCharge;
    @SerializedName("PAYMENT_DATE")
    @Expose
    private String paymentDate;
    @SerializedName("PAYMENT_INITIATE")
    @Expose
    private String paymentInitiate;
    @SerializedName("PAYMENT_STATUS")
    @Expose
    private String paymentStatus;
    @SerializedName("PAYMENT_STATUS_MESSAGE")
    @Expose
    private String paymentStatusMessage;
    @SerializedName("PROJECT_NAME")
    @Expose
    private String projectName;
    @SerializedName("REACH_NAME")
    @Expose
    private String reachName;
    @SerializedName("SAND_PRICE")
    @Expose
    private String sandPrice;
    @SerializedName("SAND_QUANTITY")
    @Expose
    private String sandQuantity;
    @SerializedName("SERVICE_CHARGE")
    @Expose
    private String serviceCharge;
    @SerializedName("SNO")
    @Expose
    private String sno;
    /**
     * STATUS, STATUS_TEXT, PAYMENT_STATUS and DISPATCH_STATUS are free strings with no enum behind
     * them. A comparison with a literal is case-sensitive, and calling equals on a null field
     * throws NullPointerException, so put the literal on the left.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    @SerializedName("STOCKYARD_ADDRESS")
    @Expose
    private String stockyardAddress;
    @SerializedName("STOCKYARD_ID")
    @Expose
    private String stockyardId;
    @SerializedName("STOCKYARD_TYPE")
    @Expose
    private String stockyardType;
    @SerializedName("TRANSPORT_PRICE")
    @Expose
    private String transportPrice;
    @SerializedName("UNIQ_ID")
    @Expose
    private String uniqId;
    @SerializedName("USER_ID")
    @Expose
    private String userId;
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("USER_ROLE")
    @Expose
    private String userRole;
    @SerializedName("USER_TYPE")
    @Expose
    private String userType;
    @SerializedName("VEHICLE_TYPE")
    @Expose
    private String vehicleType;
    @SerializedName("WORK_PROJECT_ID")
    @Expose
    private String workProjectId;

    /**
     * Each getter returns the stored reference directly, null when the key was absent or sent as
     * JSON null.
     */
    public String getAltMobile() {
        return altMobile;
    }

    public String getBulkNoOfTrips() {
        return bulkNoOfTrips;
    }

    public String getCONVEYANCE_FEE() {
        return CONVEYANCE_FEE;
    }

    public String getDelLat() {
        return delLat;
    }

    public String getDelLong() {
        return delLong;
    }

    /**
     * Returns the value read from the ADDRESS key.
     */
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

    public String getDistance() {
        return distance;
    }

    public String getExpectedDod() {
        return expectedDod;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public String getNetPrice1() {
        return netPrice1;
    }

    public String getOnlineProcessPerUnit() {
        return onlineProcessPerUnit;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentCharge() {
        return paymentCharge;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentInitiate() {
        return paymentInitiate;
    }

    public String getPaymentStatus() {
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

    public String getSno() {
        return sno;
    }

    public String getStatus() {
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

    public String getUniqId() {
        return uniqId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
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
     * Setters replace the field without validation. With default settings, Gson leaves a field set
     * to null out of the output rather than writing it as null.
     */
    public void setAltMobile(String altMobile) {
        this.altMobile = altMobile;
    }

    public void setBulkNoOfTrips(String bulkNoOfTrips) {
        this.bulkNoOfTrips = bulkNoOfTrips;
    }

    public void setCONVEYANCE_FEE(String CONVEYANCE_FEE) {
        this.CONVEYANCE_FEE = CONVEYANCE_FEE;
    }

    public void setDelLat(String delLat) {
        this.delLat = delLat;
    }

    public void setDelLong(String delLong) {
        this.delLong = delLong;
    }

    /**
     * If this object is serialized, the value set here is written back under the ADDRESS key.
     */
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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setExpectedDod(String expectedDod) {
        this.expectedDod = expectedDod;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    public void setNetPrice1(String netPrice1) {
        this.netPrice1 = netPrice1;
    }

    public void setOnlineProcessPerUnit(String onlineProcessPerUnit) {
        this.onlineProcessPerUnit = onlineProcessPerUnit;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentCharge(String paymentCharge) {
        this.paymentCharge = paymentCharge;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentInitiate(String paymentInitiate) {
        this.paymentInitiate = paymentInitiate;
    }

    public void setPaymentStatus(String paymentStatus) {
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

    public void setSno(String sno) {
        this.sno = sno;
    }

    public void setStatus(String status) {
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

    public void setUniqId(String uniqId) {
        this.uniqId = uniqId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * WORK_PROJECT_ID is the last mapped key; a new key needs an annotated field plus a getter and
     * setter in the same style before callers can reach it.
     */
    public void setWorkProjectId(String workProjectId) {
        this.workProjectId = workProjectId;
    }

}
