/*
 * Carries a flat set of price, distance, quantity and status values that Gson reads from one JSON
 * object, each private field bound to an upper-case JSON key through @SerializedName. The public
 * getters and setters only read and write those fields, with no computing or checking. Every value
 * is kept as a String, so callers parse numbers themselves and get null for any key the JSON
 * lacked.
 */
package com.ap.sand.models.responses.general.submitfinalorderdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Details {

    @SerializedName("CONVENCE_FEE")
    @Expose
    private String convenceFee;
    @SerializedName("DISTANCE")
    @Expose
    private String distance;
    /**
     * DISTANCE1 is a separate key from DISTANCE; both are stored as received and nothing here
     * compares or combines them.
     */
    @SerializedName("DISTANCE1")
    @Expose
    private String distance1;
    @SerializedName("GOOGLE_DISTANCE")
    @Expose
    private String googleDistance;
    /**
     * No value here is derived from the others: NET_PRICE is not checked against SAND_PRICE,
     * TRANSPORT_PRICE or the fee fields, it is only whatever text the JSON held.
     */
    @SerializedName("NET_PRICE")
    @Expose
    private String netPrice;
    @SerializedName("OLD_PRICE")
    @Expose
    private String oldPrice;
    @SerializedName("ONLINE_PROCESS_PRICE")
    @Expose
    private String onlineProcessPrice;
    @SerializedName("PAYMENT_CHARGE")
    @Expose
    private String paymentCharge;
    @SerializedName("QUANTITY")
    @Expose
    private String quantity;
    @SerializedName("SAND_PRICE")
    @Expose
    private String sandPrice;
    /**
     * The _TEXT fields are held apart from their plain counterparts, so setting one leaves the
     * other as it was.
     */
    @SerializedName("SAND_PRICE_TEXT")
    @Expose
    private String sandPriceText;
    /**
     * Because the field is a String, a JSON number such as 1 is read as the text "1" and must be
     * compared as a string, not as an int.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    @SerializedName("TDS_AMOUNT")
    @Expose
    private String tdsAmount;
    @SerializedName("TRANSPORT_PRICE")
    @Expose
    private String transportPrice;
    @SerializedName("TRANSPORT_PRICE_TEXT")
    @Expose
    private String transportPriceText;

    public String getConvenceFee() {
        return convenceFee;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistance1() {
        return distance1;
    }

    public String getGoogleDistance() {
        return googleDistance;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getOnlineProcessPrice() {
        return onlineProcessPrice;
    }

    public String getPaymentCharge() {
        return paymentCharge;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSandPrice() {
        return sandPrice;
    }

    public String getSandPriceText() {
        return sandPriceText;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTdsAmount() {
        return tdsAmount;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    public String getTransportPriceText() {
        return transportPriceText;
    }

    /**
     * Setters accept any String, including null, without validation; with Gson's default settings
     * a null field is left out when the object is serialized.
     */
    public void setConvenceFee(String convenceFee) {
        this.convenceFee = convenceFee;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistance1(String distance1) {
        this.distance1 = distance1;
    }

    public void setGoogleDistance(String googleDistance) {
        this.googleDistance = googleDistance;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setOnlineProcessPrice(String onlineProcessPrice) {
        this.onlineProcessPrice = onlineProcessPrice;
    }

    public void setPaymentCharge(String paymentCharge) {
        this.paymentCharge = paymentCharge;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSandPrice(String sandPrice) {
        this.sandPrice = sandPrice;
    }

    public void setSandPriceText(String sandPriceText) {
        this.sandPriceText = sandPriceText;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTdsAmount(String tdsAmount) {
        this.tdsAmount = tdsAmount;
    }

    public void setTransportPrice(String transportPrice) {
        this.transportPrice = transportPrice;
    }

    public void setTransportPriceText(String transportPriceText) {
        this.transportPriceText = transportPriceText;
    }

}
