/*
 * Maps code, message and a Grivacegetli list whose elements are this package's two-field
 * Grivacegetli, not the five-field class of the grievances package.
 */
package com.ap.sand.models.responses.grievances_categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GrievanceCategoriesResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Uses the same capital-G key as the grievance list; null if absent.
     */
    @SerializedName("Grivacegetli")
    @Expose
    private List<Grivacegetli> grivacegetli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Grivacegetli> getGrivacegetli() {
        return grivacegetli;
    }
}
