package com.ap.sand.models.responses.stockyardalert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockyardAlertResaponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("type")
    @Expose
    private String type;

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
