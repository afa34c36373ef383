/*
 * Serves as a general JSON reply holder: Gson fills whichever of its nine String keys appear, and
 * callers read the ones their call uses, such as code and message, through the getters. Keys
 * missing from a reply leave their fields null.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResponse {
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Typed String, so Gson turns a JSON number or boolean under data into text, but fails the
     * whole parse if data holds an object or array.
     */
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * Bound to the key Message with a capital M, which is separate from the lower-case message
     * below. Gson treats the two as different keys, so each is read into its own field, and
     * getMessagee returns only the capitalised one.
     */
    @SerializedName("Message")
    @Expose
    private String Messagee;
    @SerializedName("dbreferenceid")
    @Expose
    private String dbreferenceid;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("internalreference")
    @Expose
    private String internalreference;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("serviceresponse")
    @Expose
    private String serviceresponse;
    @SerializedName("url")
    @Expose
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDbreferenceid() {
        return dbreferenceid;
    }

    public void setDbreferenceid(String dbreferenceid) {
        this.dbreferenceid = dbreferenceid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInternalreference() {
        return internalreference;
    }

    public void setInternalreference(String internalreference) {
        this.internalreference = internalreference;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getServiceresponse() {
        return serviceresponse;
    }

    public void setServiceresponse(String serviceresponse) {
        this.serviceresponse = serviceresponse;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessagee() {
        return Messagee;
    }

    public void setMessagee(String messagee) {
        Messagee = messagee;
    }
}
