/*
 * Maps a JSON reply with code, message and a userData array of UserDatum records onto fields with
 * getters.
 */
package com.ap.sand.models.responses.constituensy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConstituencyResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Remains null if the reply has no userData key.
     */
    @SerializedName("userData")
    @Expose
    private List<UserDatum> userData = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<UserDatum> getUserData() {
        return userData;
    }
}
