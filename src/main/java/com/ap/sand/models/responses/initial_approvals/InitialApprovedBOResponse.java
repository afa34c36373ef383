/*
 * Maps only code and message from JSON onto two String fields with getters; any other key in the
 * reply is ignored.
 */
package com.ap.sand.models.responses.initial_approvals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitialApprovedBOResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
