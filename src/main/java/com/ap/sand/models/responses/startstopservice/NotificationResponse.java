/*
 * Holds one notification record that Gson builds from a flat JSON object with lowercase keys.
 * Every field is a String, including the timestamps, the ip, the active flags and the ten numbered
 * content slots, so no parsing or type checking happens here. Keys absent from the JSON leave
 * their fields null. The getters and setters simply read and overwrite the fields without
 * validation.
 */
package com.ap.sand.models.responses.startstopservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

    /**
     * Gson reads a JSON number or boolean under a String field as its text. A numeric code
     * therefore arrives as a string such as "200" and must be compared as text.
     */
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Timestamps stay in whatever text format the server sends, and converting them to dates is
     * left to the caller.
     */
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
    /**
     * commonmessage and message are separate keys, and each field is mapped only from its own
     * exact name.
     */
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
     * The ten content keys map one to one onto content1 through content10. A key beyond content10
     * in the JSON has no field and is dropped.
     */
    @SerializedName("content1")
    @Expose
    private String content1;
    @SerializedName("content2")
    @Expose
    private String content2;
    @SerializedName("content3")
    @Expose
    private String content3;
    @SerializedName("content4")
    @Expose
    private String content4;
    @SerializedName("content5")
    @Expose
    private String content5;
    @SerializedName("content6")
    @Expose
    private String content6;
    @SerializedName("content7")
    @Expose
    private String content7;
    @SerializedName("content8")
    @Expose
    private String content8;
    @SerializedName("content9")
    @Expose
    private String content9;
    @SerializedName("content10")
    @Expose
    private String content10;
    /**
     * mobactive and webactive are kept as raw text, so any flag test has to compare strings rather
     * than booleans.
     */
    @SerializedName("mobactive")
    @Expose
    private String mobactive;
    @SerializedName("webactive")
    @Expose
    private String webactive;
    /**
     * Because data is a String, a JSON string or number under this key parses, but a nested object
     * or array makes Gson throw when it reads this class.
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

    public String getContent1() {
        return content1;
    }

    /**
     * The accessors are ordered alphabetically, which puts content10 right after content1. The
     * field declarations above follow the numbering instead.
     */
    public String getContent10() {
        return content10;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public String getContent4() {
        return content4;
    }

    public String getContent5() {
        return content5;
    }

    public String getContent6() {
        return content6;
    }

    public String getContent7() {
        return content7;
    }

    public String getContent8() {
        return content8;
    }

    public String getContent9() {
        return content9;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommonmessage(String commonmessage) {
        this.commonmessage = commonmessage;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent10(String content10) {
        this.content10 = content10;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public void setContent4(String content4) {
        this.content4 = content4;
    }

    public void setContent5(String content5) {
        this.content5 = content5;
    }

    public void setContent6(String content6) {
        this.content6 = content6;
    }

    public void setContent7(String content7) {
        this.content7 = content7;
    }

    public void setContent8(String content8) {
        this.content8 = content8;
    }

    public void setContent9(String content9) {
        this.content9 = content9;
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
