/*
 * Maps code, message and a secondorderli array of Secondorderli entries onto fields read through
 * getters.
 */
package com.ap.sand.models.responses.existinguser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExistingConsumerDetailsResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null without the key; an empty array yields an empty list.
     */
    @SerializedName("secondorderli")
    @Expose
    private List<Secondorderli> secondorderli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Secondorderli> getSecondorderli() {
        return secondorderli;
    }
}
