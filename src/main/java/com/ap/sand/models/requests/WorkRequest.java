/*
 * Carries three String values, username, FTYPE and FCODE, for Gson to write as a JSON request
 * body; it only stores what the setters receive.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkRequest {

    /**
     * Fields that are never set stay null, and Gson's default settings leave them out of the JSON.
     */
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("FTYPE")
    private String fTYPE;
    @Expose
    @SerializedName("FCODE")
    private String fCODE;

    public String getFCODE() {
        return fCODE;
    }

    public void setFCODE(String fCODE) {
        this.fCODE = fCODE;
    }

    public String getFTYPE() {
        return fTYPE;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
