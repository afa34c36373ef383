/*
 * Receives a version check reply of ten String values, including code, message, url, token, hsk,
 * Capchid and imgurl, read and written through plain getters and setters.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.SerializedName;

public class VersionCheckResponse {
    @SerializedName("code")
    public String code;
    @SerializedName("data")
    public String data;
    @SerializedName("message")
    public String message;
    @SerializedName("url")
    public String url;
    @SerializedName("id")
    public String id;
    @SerializedName("check")
    public String check;
    @SerializedName("token")
    public String token;
    @SerializedName("hsk")
    public String hsk;
    /**
     * The key is Capchid with a capital C; a reply that uses capchid in lower case is not matched,
     * and the field stays null.
     */
    @SerializedName("Capchid")
    public String capchid;
    @SerializedName("imgurl")
    public String imgurl;

    public String getCapchid() {
        return capchid;
    }

    public String getCheck() {
        return check;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getHsk() {
        return hsk;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setCapchid(String capchid) {
        this.capchid = capchid;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHsk(String hsk) {
        this.hsk = hsk;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
