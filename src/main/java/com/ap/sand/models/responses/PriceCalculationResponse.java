/*
 * Holds a price calculation reply: code and message plus distance, pertrip, price, quantity and
 * slab. Every value is a String that Gson copies from the matching JSON key, and no calculation
 * happens here.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceCalculationResponse {
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The numeric-looking values stay text, so a distance of 25.5 arrives as "25.5" and callers
     * must parse it before comparing or multiplying. A JSON object under any of these keys makes
     * Gson fail the whole parse.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("pertrip")
    @Expose
    private String pertrip;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("slab")
    @Expose
    private String slab;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPertrip() {
        return pertrip;
    }

    public void setPertrip(String pertrip) {
        this.pertrip = pertrip;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSlab() {
        return slab;
    }

    public void setSlab(String slab) {
        this.slab = slab;
    }

}
