/*
 * Receives a JSON reply with code, message and Tag as Strings and with check, id and url as
 * untyped values, each exposed through a getter and setter.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentTimeResponse {
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives: a String, a Double for any number,
     * a Boolean, a List or a map. Callers must test the type before casting.
     */
    @SerializedName("check")
    @Expose
    private Object check;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The key is Tag with a capital T; a lower-case tag in the reply is not matched.
     */
    @SerializedName("Tag")
    @Expose
    private String Tag;
    @SerializedName("url")
    @Expose
    private Object url;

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

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }
}
