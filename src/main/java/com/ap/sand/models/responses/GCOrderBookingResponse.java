/*
 * Holds a JSON reply of code, message and three transaction values, tramount, trdate and trid, all
 * kept as Strings exactly as the server sends them.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GCOrderBookingResponse {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The amount is text, so a reply of 1250.50 arrives as "1250.50" and must be parsed before any
     * arithmetic. A missing key leaves it null.
     */
    @SerializedName("tramount")
    @Expose
    private String tramount;
    @SerializedName("trdate")
    @Expose
    private String trdate;
    @SerializedName("trid")
    @Expose
    private String trid;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTramount() {
        return tramount;
    }

    public void setTramount(String tramount) {
        this.tramount = tramount;
    }

    public String getTrdate() {
        return trdate;
    }

    public void setTrdate(String trdate) {
        this.trdate = trdate;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

}
