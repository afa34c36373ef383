/*
 * Holds the reply that Gson builds from a flat JSON object with lowercase keys. It shares code,
 * the timestamps, ip, updatedby, the messages, the active flags and data with
 * NotificationResponse, but carries imgurl and imgurltype in place of the numbered content slots.
 * All fields are Strings, absent keys leave nulls, and the accessors read and replace the fields
 * without checks.
 */
package com.ap.sand.models.responses.startstopservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartStopServiceResponse {

    /**
     * A JSON number under code is read as its text, so callers must compare codes as strings.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("createddatetime")
    @Expose
    private String createddatetime;
    @SerializedName("lastupdatetime")
    @Expose
    private String lastupdatetime;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("updatedby")
    @Expose
    private String updatedby;
    @SerializedName("commonmessage")
    @Expose
    private String commonmessage;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * imgurl and imgurltype are stored as received. Nothing here checks that the URL is well
     * formed or that the type matches it.
     */
    @SerializedName("imgurl")
    @Expose
    private String imgurl;
    @SerializedName("imgurltype")
    @Expose
    private String imgurltype;
    /**
     * The active flags are text, not booleans, so any check must compare string values.
     */
    @SerializedName("mobactive")
    @Expose
    private String mobactive;
    @SerializedName("webactive")
    @Expose
    private String webactive;
    /**
     * A nested object or array under data would make Gson throw, because the field accepts only a
     * string or a primitive read as text.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public String getCode() {
        return code;
    }

    public String getCommonmessage() {
        return commonmessage;
    }

    public String getCreateddatetime() {
        return createddatetime;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getImgurltype() {
        return imgurltype;
    }

    public String getIp() {
        return ip;
    }

    public String getLastupdatetime() {
        return lastupdatetime;
    }

    public String getMessage() {
        return message;
    }

    public String getMobactive() {
        return mobactive;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedby() {
        return updatedby;
    }

    public String getWebactive() {
        return webactive;
    }

    /**
     * The setters assign without validation, so a value set here replaces whatever Gson parsed.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCommonmessage(String commonmessage) {
        this.commonmessage = commonmessage;
    }

    public void setCreateddatetime(String createddatetime) {
        this.createddatetime = createddatetime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setImgurltype(String imgurltype) {
        this.imgurltype = imgurltype;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLastupdatetime(String lastupdatetime) {
        this.lastupdatetime = lastupdatetime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobactive(String mobactive) {
        this.mobactive = mobactive;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedby(String updatedby) {
        this.updatedby = updatedby;
    }

    public void setWebactive(String webactive) {
        this.webactive = webactive;
    }
}
