/*
 * Gson builds this object from one JSON record whose keys cover an id, a name, a type,
 * coordinates, prices, charges, a distance, an expiry value and several status flags and texts.
 * Every value from the JSON is kept as a String, so numbers and coordinates come through unparsed,
 * and any arithmetic or comparison is up to the caller. One extra boolean, isSelected, holds a
 * selection state that is read through isSelected() and written through setSelected.
 */
package com.ap.sand.models.responses.general.nearby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("KM_BELOW_20_STATUS_TEXT")
    @Expose
    private String kmBelow20StatusText;
    @SerializedName("STOCK_YARD_ID")
    @Expose
    private String stockYardId;
    @SerializedName("NAME")
    @Expose
    private String name;
    /**
     * Prices and charges are strings, so arithmetic needs a parse such as Double.parseDouble,
     * which throws NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("TRANSPORT_PRICE")
    @Expose
    private String transportPrice;
    @SerializedName("SERVICE_CHARGE")
    @Expose
    private String serviceCharge;
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("PRICE")
    @Expose
    private String price;
    /**
     * Both coordinates arrive in one string, and this class never parses it, so splitting it into
     * latitude and longitude is left to the caller.
     */
    @SerializedName("STOCKYARD_LAT_LONG")
    @Expose
    private String stockyardLatLong;
    /**
     * Gson reads a JSON number sent for this key as its literal text, so 12.5 becomes "12.5".
     */
    @SerializedName("DISTANCE_IN_KM")
    @Expose
    private String distanceInKm;
    /**
     * KM_BELOW_20_STATUS and its _TEXT partner are separate strings, and this class does not
     * derive either one from DISTANCE_IN_KM.
     */
    @SerializedName("KM_BELOW_20_STATUS")
    @Expose
    private String kmBelow20Status;
    @SerializedName("TYPE")
    @Expose
    private String type;
    @SerializedName("REACH_DISPLAY_STATUS")
    @Expose
    private String reachDisplayStatus;
    @SerializedName("EXP_DATE")
    @Expose
    private String expDate;
    @SerializedName("isSelected")
    @Expose
    private boolean isSelected;
    @SerializedName("REACH_DISTANCE_STATUS")
    @Expose
    private String reachDistanceStatus;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;

    public String getDistanceInKm() {
        return distanceInKm;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getKmBelow20Status() {
        return kmBelow20Status;
    }

    public String getKmBelow20StatusText() {
        return kmBelow20StatusText;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getReachDisplayStatus() {
        return reachDisplayStatus;
    }

    public String getReachDistanceStatus() {
        return reachDistanceStatus;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStockYardId() {
        return stockYardId;
    }

    public String getStockyardLatLong() {
        return stockyardLatLong;
    }

    public String getTransportPrice() {
        return transportPrice;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDistanceInKm(String distanceInKm) {
        this.distanceInKm = distanceInKm;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setKmBelow20Status(String kmBelow20Status) {
        this.kmBelow20Status = kmBelow20Status;
    }

    public void setKmBelow20StatusText(String kmBelow20StatusText) {
        this.kmBelow20StatusText = kmBelow20StatusText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReachDisplayStatus(String reachDisplayStatus) {
        this.reachDisplayStatus = reachDisplayStatus;
    }

    public void setReachDistanceStatus(String reachDistanceStatus) {
        this.reachDistanceStatus = reachDistanceStatus;
    }

    /**
     * The accessors drop the is prefix on the setter side, so the state is written through
     * setSelected and read through isSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStockYardId(String stockYardId) {
        this.stockYardId = stockYardId;
    }

    public void setStockyardLatLong(String stockyardLatLong) {
        this.stockyardLatLong = stockyardLatLong;
    }

    public void setTransportPrice(String transportPrice) {
        this.transportPrice = transportPrice;
    }

    public void setType(String type) {
        this.type = type;
    }
}
