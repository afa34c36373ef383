/*
 * Groups a message string, a code string and a list of CallcenterData entries; setters store
 * values unchecked, so an unset list reads back as null.
 */
package com.ap.sand.models.responses.registeraadhaar;

import java.util.List;

public class RegisterAadhaarResponse {
    private String message;

    private String code;

    /**
     * Named like its element type; in expressions the bare name means this field, not the class.
     */
    private List<CallcenterData> CallcenterData;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CallcenterData> getCallcenterData() {
        return this.CallcenterData;
    }

    public void setCallcenterData(List<CallcenterData> CallcenterData) {
        this.CallcenterData = CallcenterData;
    }
}
