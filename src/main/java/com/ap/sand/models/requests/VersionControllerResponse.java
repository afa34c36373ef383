/*
 * Holds a reply that Gson reads from JSON. The code and message fields are strings; id, url and
 * check are typed Object and take whatever JSON value arrives.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionControllerResponse
{
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * With Object fields, Gson picks the Java type from the JSON. For example, "id": 5 becomes a
     * Double 5.0, a string becomes a String and a nested object becomes a Map, so check the type
     * before casting.
     */
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("url")
    @Expose
    private Object url;
    @SerializedName("check")
    @Expose
    private Object check;

    public Object getCheck() {
        return check;
    }

    public void setCheck(Object check) {
        this.check = check;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }
}
