/*
 * Request body of two strings that Gson writes under the keys FTYPE and username, the same names
 * PostDistrict has as field names.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingStatusRequest {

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
