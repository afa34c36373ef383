/*
 * Maps a JSON object's code and Reason keys onto two String fields.
 */
package com.ap.sand.models.responses.aadhaarotpresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The key starts with a capital R, and Gson matches it exactly.
     */
    @SerializedName("Reason")
    @Expose
    private String reason;

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
