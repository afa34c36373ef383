/*
 * Holds a JSON response that Gson maps by key onto typed fields: several quantity values, a code,
 * a message and a total, read back through plain getters. Gson fills the fields directly by
 * reflection, so the setters only matter for code that builds or alters a response by hand. A
 * field whose key is absent from the JSON stays null.
 */
package com.ap.sand.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispatchedQuantityResponse {

    /**
     * The Double fields are boxed, so a missing or null key leaves null, and unboxing that getter
     * result to double throws NullPointerException.
     */
    @SerializedName("AVAILABLE_QUANTITY")
    @Expose
    private Double aVAILABLEQUANTITY;
    @SerializedName("CONSUMED_QUANTITY")
    @Expose
    private Double cONSUMEDQUANTITY;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("DISPATCH_QUANTITY")
    @Expose
    private Double dISPATCHQUANTITY;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("PERMIT_QUANTITY")
    @Expose
    private Double pERMITQUANTITY;
    @SerializedName("REQUIRED_QUANTITY")
    @Expose
    private Double rEQUIREDQUANTITY;
    /**
     * Unlike the other quantities this is a String; Gson turns a JSON number 12.5 into "12.5", so
     * callers must parse it themselves.
     */
    @SerializedName("TOTAL_QUANTITY")
    @Expose
    private String tOTALQUANTITY;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON: a number becomes Double, text a
     * String, an object a LinkedTreeMap, an array an ArrayList.
     */
    @SerializedName("Total")
    @Expose
    private Object total;

    public Double getAVAILABLEQUANTITY() {
        return aVAILABLEQUANTITY;
    }

    public Double getCONSUMEDQUANTITY() {
        return cONSUMEDQUANTITY;
    }

    public String getCode() {
        return code;
    }

    public Double getDISPATCHQUANTITY() {
        return dISPATCHQUANTITY;
    }

    public String getMessage() {
        return message;
    }

    public Double getPERMITQUANTITY() {
        return pERMITQUANTITY;
    }

    public Double getREQUIREDQUANTITY() {
        return rEQUIREDQUANTITY;
    }

    public String getTOTALQUANTITY() {
        return tOTALQUANTITY;
    }

    public Object getTotal() {
        return total;
    }

    public void setAVAILABLEQUANTITY(Double aVAILABLEQUANTITY) {
        this.aVAILABLEQUANTITY = aVAILABLEQUANTITY;
    }

    public void setCONSUMEDQUANTITY(Double cONSUMEDQUANTITY) {
        this.cONSUMEDQUANTITY = cONSUMEDQUANTITY;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDISPATCHQUANTITY(Double dISPATCHQUANTITY) {
        this.dISPATCHQUANTITY = dISPATCHQUANTITY;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPERMITQUANTITY(Double pERMITQUANTITY) {
        this.pERMITQUANTITY = pERMITQUANTITY;
    }

    public void setREQUIREDQUANTITY(Double rEQUIREDQUANTITY) {
        this.rEQUIREDQUANTITY = rEQUIREDQUANTITY;
    }

    public void setTOTALQUANTITY(String tOTALQUANTITY) {
        this.tOTALQUANTITY = tOTALQUANTITY;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

}
