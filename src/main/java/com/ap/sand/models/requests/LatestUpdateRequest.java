/*
 * Gson request body carrying only FTYPE and username, the same two keys InitialApprovedBORequest
 * uses, without its FRURAL_URBAN, FDISTRICT and FMANDAL keys.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatestUpdateRequest {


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
