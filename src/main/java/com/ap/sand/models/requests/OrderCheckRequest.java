/*
 * Carries a username and an FTYPE value as a Gson data object, each written under its annotated
 * JSON key. Neither is checked, and an unset one stays null.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCheckRequest {

    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("username")
    @Expose
    private String username;

    public String getFTYPE() {
        return fTYPE;
    }

    public String getUsername() {
        return username;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
