/*
 * With no @SerializedName, Gson uses the field name REQUESTIP as the key, so renaming the field
 * changes the JSON.
 */
package com.ap.sand.models.requests;

public class TokenRequest {

    private String REQUESTIP;

    public String getREQUESTIP() {
        return REQUESTIP;
    }

    public void setREQUESTIP(String requestip) {
        this.REQUESTIP = requestip;
    }
}
