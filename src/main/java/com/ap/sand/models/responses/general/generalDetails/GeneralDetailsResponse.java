/*
 * Maps code, message and data Strings and a Details array of this package's Detail class onto
 * fields that only getters expose.
 */
package com.ap.sand.models.responses.general.generalDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneralDetailsResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private String data;
    /**
     * An absent key leaves this null; when present, it holds the list Gson built.
     */
    @SerializedName("Details")
    @Expose
    private List<Detail> details = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public List<Detail> getDetails() {
        return details;
    }
}
