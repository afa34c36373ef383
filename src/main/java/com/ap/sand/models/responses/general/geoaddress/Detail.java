/*
 * Holds one record of a Gson-parsed JSON response: each field is filled from the upper-case key
 * named in its @SerializedName, and the getters and setters only read or write that field, with no
 * checks. Gson sets the fields directly by reflection, so a key missing from the JSON leaves its
 * boxed field null.
 */
package com.ap.sand.models.responses.general.geoaddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    /**
     * Prices, distances and the amount are Integer, so a JSON number with a fractional part, such
     * as 12.5, makes Gson fail the parse instead of rounding it; only quantity, a Double, accepts
     * such values.
     */
    @SerializedName("OLD_PRICE")
    @Expose
    private Integer oldPrice;
    @SerializedName("QUANTITY")
    @Expose
    private Double quantity;
    @SerializedName("PRICE")
    @Expose
    private Integer price;
    @SerializedName("DISTANCE1")
    @Expose
    private Integer distance1;
    @SerializedName("DISTANCE")
    @Expose
    private Integer distance;
    @SerializedName("TDS_AMOUNT")
    @Expose
    private Integer tdsAmount;
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;

    public Integer getDistance() {
        return distance;
    }

    public Integer getDistance1() {
        return distance1;
    }

    public Integer getOldPrice() {
        return oldPrice;
    }

    public Integer getPrice() {
        return price;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public Integer getTdsAmount() {
        return tdsAmount;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setDistance1(Integer distance1) {
        this.distance1 = distance1;
    }

    public void setOldPrice(Integer oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Setters do no validation, so a null passed in simply replaces the value; by default Gson
     * then leaves that field out when the object is serialized.
     */
    public void setTdsAmount(Integer tdsAmount) {
        this.tdsAmount = tdsAmount;
    }
}
