package com.ap.sand.models.responses.gcbookingdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields are a mix of String and Integer. The Integer fields are boxed, so a missing key gives
 * null, and assigning that null to an int throws NullPointerException. If an Integer field
 * receives a fraction such as 2.5 or non-numeric text, Gson fails the whole parse with
 * JsonSyntaxException instead of leaving just that field empty.
 */
public class TblStockyardMasterPriceli {

    @SerializedName("ALT_MOBILE")
    @Expose
    private String altMobile;
    /**
     * The trip count is text. Parse it before using it as a loop bound or multiplier. A null or
     * empty value throws on parse.
     */
    @SerializedName("BULK_NO_OF_TRIPS")
    @Expose
    private String bulkNoOfTrips;
    /**
     * Latitude and longitude arrive as separate strings. Parse both before building a coordinate,
     * and treat the pair as unusable if either is null or empty. Double.parseDouble("") throws
     * NumberFormatException.
     */
    @SerializedName("DEL_LAT")
    @Expose
    private String delLat;
    @SerializedName("DEL_LONG")
    @Expose
    private String delLong;
    @SerializedName("DELIVERY_ADDRESS")
    @Expose
    private String deliveryAddress;
    /**
     * This and the other date fields are raw server text with no format applied. Comparing them as
     * strings orders them by their characters, not by time, unless the server's layout happens to
     * sort chronologically.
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
    /**
     * Like the price and quantity fields, this is text. Parse it before any comparison or sum.
     */
    @SerializedName("DISTANCE")
    @Expose
    private String distance;
    @SerializedName("EXPECTED_DOD")
    @Expose
    private String expectedDod;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mobileNumber;
    @SerializedName("ORDER_DATE")
    @Expose
    private String orderDate;
    /**
     * Upper-case here, while the order key in Secondorderli is lower-case "order_id". Each class
     * matches its own response, so the two annotations are not interchangeable.
     */
    @SerializedName("ORDER_ID")
    @Expose
    private String orderId;
    @SerializedName("PAYMENT_DATE")
    @Expose
    private String paymentDate;
    /**
     * Boxed Integer. Comparing two values with == compares references, which can fail outside the
     * cached range of -128 to 127. For example, two separately boxed 1000s are not ==. Use
     * equals() or unbox after a null check.
     */
    @SerializedName("PAYMENT_INITIATE")
    @Expose
    private Integer paymentInitiate;
    @SerializedName("PAYMENT_STATUS")
    @Expose
    private String paymentStatus;
    @SerializedName("PROJECT_NAME")
    @Expose
    private String projectName;
    @SerializedName("REACH_NAME")
    @Expose
    private String reachName;
    /**
     * SAND_PRICE, TRANSPORT_PRICE and SERVICE_CHARGE are strings. Joining them with +
     * concatenates, so "500" + "120" + "30" gives "50012030". Parsed first, the sum is 500 + 120 +
     * 30 = 650. Parse as BigDecimal or double depending on whether fractional amounts appear. A
     * null in any one makes the total unparseable.
     */
    @SerializedName("SAND_PRICE")
    @Expose
    private String sandPrice;
    /**
     * Text, like DISPATCH_QTY. Parse both before comparing dispatched against ordered quantity,
     * since "9" sorts after "10" as strings.
     */
    @SerializedName("SAND_QUANTITY")
    @Expose
    private String sandQuantity;
    @SerializedName("SERVICE_CHARGE")
    @Expose
    private String serviceCharge;
    /**
     * Boxed Integer. Null when the key is absent, so unboxing without a check throws
     * NullPointerException.
     */
    @SerializedName("SNO")
    @Expose
    private Integer sno;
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
    /**
     * Boxed Integer. When used as a key in maps or lookups, it relies on equals() and hashCode(),
     * which Integer provides by value.
     */
    @SerializedName("UNIQ_ID")
    @Expose
    private Integer uniqId;
    @SerializedName("USER_ID")
    @Expose
    private String userId;
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    /**
     * USER_ROLE is an Integer while USER_TYPE is a String. A switch on getUserRole() unboxes and
     * throws NullPointerException when the key was absent, so check for null first.
     */
    @SerializedName("USER_ROLE")
    @Expose
    private Integer userRole;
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
     *
     * @return
     * The altMobile
     */
    public String getAltMobile() {
        return altMobile;
    }

    /**
     *
     * @param altMobile
     * The ALT_MOBILE
     */
    public void setAltMobile(String altMobile) {
        this.altMobile = altMobile;
    }

    /**
     *
     * @return
     * The bulkNoOfTrips
     */
    public String getBulkNoOfTrips() {
        return bulkNoOfTrips;
    }

    /**
     *
     * @param bulkNoOfTrips
     * The BULK_NO_OF_TRIPS
     */
    public void setBulkNoOfTrips(String bulkNoOfTrips) {
        this.bulkNoOfTrips = bulkNoOfTrips;
    }

    /**
     *
     * @return
     * The delLat
     */
    public String getDelLat() {
        return delLat;
    }

    /**
     *
     * @param delLat
     * The DEL_LAT
     */
    public void setDelLat(String delLat) {
        this.delLat = delLat;
    }

    /**
     *
     * @return
     * The delLong
     */
    public String getDelLong() {
        return delLong;
    }

    /**
     *
     * @param delLong
     * The DEL_LONG
     */
    public void setDelLong(String delLong) {
        this.delLong = delLong;
    }

    /**
     *
     * @return
     * The deliveryAddress
     */
    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     *
     * @param deliveryAddress
     * The DELIVERY_ADDRESS
     */
    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     *
     * @return
     * The dispatchDate
     */
    public String getDispatchDate() {
        return dispatchDate;
    }

    /**
     *
     * @param dispatchDate
     * The DISPATCH_DATE
     */
    public void setDispatchDate(String dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    /**
     *
     * @return
     * The dispatchQty
     */
    public String getDispatchQty() {
        return dispatchQty;
    }

    /**
     *
     * @param dispatchQty
     * The DISPATCH_QTY
     */
    public void setDispatchQty(String dispatchQty) {
        this.dispatchQty = dispatchQty;
    }

    /**
     *
     * @return
     * The dispatchStatus
     */
    public String getDispatchStatus() {
        return dispatchStatus;
    }

    /**
     *
     * @param dispatchStatus
     * The DISPATCH_STATUS
     */
    public void setDispatchStatus(String dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    /**
     *
     * @return
     * The distance
     */
    public String getDistance() {
        return distance;
    }

    /**
     *
     * @param distance
     * The DISTANCE
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     *
     * @return
     * The expectedDod
     */
    public String getExpectedDod() {
        return expectedDod;
    }

    /**
     *
     * @param expectedDod
     * The EXPECTED_DOD
     */
    public void setExpectedDod(String expectedDod) {
        this.expectedDod = expectedDod;
    }

    /**
     *
     * @return
     * The mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     *
     * @param mobileNumber
     * The MOBILE_NUMBER
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     *
     * @return
     * The orderDate
     */
    public String getOrderDate() {
        return orderDate;
    }

    /**
     *
     * @param orderDate
     * The ORDER_DATE
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     *
     * @return
     * The orderId
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     *
     * @param orderId
     * The ORDER_ID
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     *
     * @return
     * The paymentDate
     */
    public String getPaymentDate() {
        return paymentDate;
    }

    /**
     *
     * @param paymentDate
     * The PAYMENT_DATE
     */
    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     *
     * @return
     * The paymentInitiate
     */
    public Integer getPaymentInitiate() {
        return paymentInitiate;
    }

    /**
     *
     * @param paymentInitiate
     * The PAYMENT_INITIATE
     */
    public void setPaymentInitiate(Integer paymentInitiate) {
        this.paymentInitiate = paymentInitiate;
    }

    /**
     *
     * @return
     * The paymentStatus
     */
    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     *
     * @param paymentStatus
     * The PAYMENT_STATUS
     */
    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     *
     * @return
     * The projectName
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     *
     * @param projectName
     * The PROJECT_NAME
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     *
     * @return
     * The reachName
     */
    public String getReachName() {
        return reachName;
    }

    /**
     *
     * @param reachName
     * The REACH_NAME
     */
    public void setReachName(String reachName) {
        this.reachName = reachName;
    }

    /**
     *
     * @return
     * The sandPrice
     */
    public String getSandPrice() {
        return sandPrice;
    }

    /**
     *
     * @param sandPrice
     * The SAND_PRICE
     */
    public void setSandPrice(String sandPrice) {
        this.sandPrice = sandPrice;
    }

    /**
     *
     * @return
     * The sandQuantity
     */
    public String getSandQuantity() {
        return sandQuantity;
    }

    /**
     *
     * @param sandQuantity
     * The SAND_QUANTITY
     */
    public void setSandQuantity(String sandQuantity) {
        this.sandQuantity = sandQuantity;
    }

    /**
     *
     * @return
     * The serviceCharge
     */
    public String getServiceCharge() {
        return serviceCharge;
    }

    /**
     *
     * @param serviceCharge
     * The SERVICE_CHARGE
     */
    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    /**
     *
     * @return
     * The sno
     */
    public Integer getSno() {
        return sno;
    }

    /**
     *
     * @param sno
     * The SNO
     */
    public void setSno(Integer sno) {
        this.sno = sno;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The STATUS
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The statusText
     */
    public String getStatusText() {
        return statusText;
    }

    /**
     *
     * @param statusText
     * The STATUS_TEXT
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     *
     * @return
     * The stockyardAddress
     */
    public String getStockyardAddress() {
        return stockyardAddress;
    }

    /**
     *
     * @param stockyardAddress
     * The STOCKYARD_ADDRESS
     */
    public void setStockyardAddress(String stockyardAddress) {
        this.stockyardAddress = stockyardAddress;
    }

    /**
     *
     * @return
     * The stockyardId
     */
    public String getStockyardId() {
        return stockyardId;
    }

    /**
     *
     * @param stockyardId
     * The STOCKYARD_ID
     */
    public void setStockyardId(String stockyardId) {
        this.stockyardId = stockyardId;
    }

    /**
     *
     * @return
     * The stockyardType
     */
    public String getStockyardType() {
        return stockyardType;
    }

    /**
     *
     * @param stockyardType
     * The STOCKYARD_TYPE
     */
    public void setStockyardType(String stockyardType) {
        this.stockyardType = stockyardType;
    }

    /**
     *
     * @return
     * The transportPrice
     */
    public String getTransportPrice() {
        return transportPrice;
    }

    /**
     *
     * @param transportPrice
     * The TRANSPORT_PRICE
     */
    public void setTransportPrice(String transportPrice) {
        this.transportPrice = transportPrice;
    }

    /**
     *
     * @return
     * The uniqId
     */
    public Integer getUniqId() {
        return uniqId;
    }

    /**
     *
     * @param uniqId
     * The UNIQ_ID
     */
    public void setUniqId(Integer uniqId) {
        this.uniqId = uniqId;
    }

    /**
     *
     * @return
     * The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     *
     * @param userId
     * The USER_ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     *
     * @return
     * The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     *
     * @param userName
     * The USER_NAME
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     *
     * @return
     * The userRole
     */
    public Integer getUserRole() {
        return userRole;
    }

    /**
     *
     * @param userRole
     * The USER_ROLE
     */
    public void setUserRole(Integer userRole) {
        this.userRole = userRole;
    }

    /**
     *
     * @return
     * The userType
     */
    public String getUserType() {
        return userType;
    }

    /**
     *
     * @param userType
     * The USER_TYPE
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     *
     * @return
     * The vehicleType
     */
    public String getVehicleType() {
        return vehicleType;
    }

    /**
     *
     * @param vehicleType
     * The VEHICLE_TYPE
     */
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     *
     * @return
     * The workProjectId
     */
    public String getWorkProjectId() {
        return workProjectId;
    }

    /**
     *
     * @param workProjectId
     * The WORK_PROJECT_ID
     */
    public void setWorkProjectId(String workProjectId) {
        this.workProjectId = workProjectId;
    }

}
