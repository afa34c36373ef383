/*
 * Holds dashboard quantity figures: five typed as Double, three as untyped Object, plus a String
 * code. Gson fills each field by key and the class only stores the values, so any totals or
 * differences between quantities are left to callers.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDashboardResponse {

    /**
     * The boxed Double fields stay null when a key is missing or JSON null. Unboxing one into a
     * double then throws NullPointerException, so check for null first.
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
    /**
     * message is Object, so Gson stores a JSON string as a String, any number as a Double, and an
     * object or array as a map or list. Cast only after checking the type.
     */
    @SerializedName("message")
    @Expose
    private Object message;
    @SerializedName("PERMIT_QUANTITY")
    @Expose
    private Double pERMITQUANTITY;
    @SerializedName("REQUIRED_QUANTITY")
    @Expose
    private Double rEQUIREDQUANTITY;
    /**
     * TOTAL_QUANTITY and Total are distinct keys. Both are Object, so a numeric total arrives as a
     * Double; for example, 40 becomes 40.0.
     */
    @SerializedName("TOTAL_QUANTITY")
    @Expose
    private Object tOTALQUANTITY;
    @SerializedName("Total")
    @Expose
    private Object total;

    public Double getAVAILABLEQUANTITY() {
        return aVAILABLEQUANTITY;
    }

    public void setAVAILABLEQUANTITY(Double aVAILABLEQUANTITY) {
        this.aVAILABLEQUANTITY = aVAILABLEQUANTITY;
    }

    public Double getCONSUMEDQUANTITY() {
        return cONSUMEDQUANTITY;
    }

    public void setCONSUMEDQUANTITY(Double cONSUMEDQUANTITY) {
        this.cONSUMEDQUANTITY = cONSUMEDQUANTITY;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getDISPATCHQUANTITY() {
        return dISPATCHQUANTITY;
    }

    public void setDISPATCHQUANTITY(Double dISPATCHQUANTITY) {
        this.dISPATCHQUANTITY = dISPATCHQUANTITY;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Double getPERMITQUANTITY() {
        return pERMITQUANTITY;
    }

    public void setPERMITQUANTITY(Double pERMITQUANTITY) {
        this.pERMITQUANTITY = pERMITQUANTITY;
    }

    public Double getREQUIREDQUANTITY() {
        return rEQUIREDQUANTITY;
    }

    public void setREQUIREDQUANTITY(Double rEQUIREDQUANTITY) {
        this.rEQUIREDQUANTITY = rEQUIREDQUANTITY;
    }

    public Object getTOTALQUANTITY() {
        return tOTALQUANTITY;
    }

    public void setTOTALQUANTITY(Object tOTALQUANTITY) {
        this.tOTALQUANTITY = tOTALQUANTITY;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

}
