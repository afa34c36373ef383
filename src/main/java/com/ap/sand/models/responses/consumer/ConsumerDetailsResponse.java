/*
 * Top-level wrapper for a consumer details lookup, holding a result code, a message and a list of
 * DailyRepDetsli rows parsed by Gson.
 */
package com.ap.sand.models.responses.consumer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsumerDetailsResponse {

    @SerializedName("DailyRepDetsli")
    @Expose
    private List<DailyRepDetsli> dailyRepDetsli = null;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The key is "Message" with a capital M, and Gson matches names case-sensitively, so a
     * lowercase "message" in the JSON would leave this field null.
     */
    @SerializedName("Message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public List<DailyRepDetsli> getDailyRepDetsli() {
        return dailyRepDetsli;
    }

    public String getMessage() {
        return message;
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

}
