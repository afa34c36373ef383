/*
 * Top-level Gson model of a new sand order reply: a code, a list of DailyRepDetsli entries and a
 * message, each with a getter and setter.
 */
package com.ap.sand.models.responses.woverification.newsandorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewSandOrderResponse {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("DailyRepDetsli")
    @Expose
    private List<DailyRepDetsli> dailyRepDetsli = null;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * JSON keys are case sensitive, so "Message" and "message" fill separate fields; either is
     * null when the server omits that key.
     */
    @SerializedName("message")
    @Expose
    private String messagee;

    public String getCode() {
        return code;
    }

    public List<DailyRepDetsli> getDailyRepDetsli() {
        return dailyRepDetsli;
    }

    public String getMessage() {
        return message;
    }

    public String getMessagee() {
        return messagee;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDailyRepDetsli(List<DailyRepDetsli> dailyRepDetsli) {
        this.dailyRepDetsli = dailyRepDetsli;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessagee(String messagee) {
        this.messagee = messagee;
    }

}
