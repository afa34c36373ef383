package com.ap.sand.models.responses.verifyaadhaarotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyAadhaarOtpResponse {

    @SerializedName("code")
    @Expose
    private String code;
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
