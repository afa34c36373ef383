/*
 * Receives a reply of three string fields that Gson fills from the keys Base64String, code and
 * message. Keys match case-sensitively, so Base64String must keep its capital B.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRCodeResponse {

    @SerializedName("Base64String")
    @Expose
    private String base64String;
    /**
     * code is a String, so a numeric code such as 200 in the JSON arrives here as the string
     * "200".
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;

    public String getBase64String() {
        return base64String;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setBase64String(String base64String) {
        this.base64String = base64String;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
