/*
 * Holds a username and an FTYPE string that Gson turns into a JSON request body with two keys;
 * callers set both through the setters before serializing.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExistingConsumerDetailsRequest {

    /**
     * Keys are matched by exact case, so username stays lowercase here while FTYPE stays
     * uppercase, whatever the field names are.
     */
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("FTYPE")
    private String fTYPE;

    /**
     *
     * @return
     * The fTYPE
     */
    public String getFTYPE() {
        return fTYPE;
    }

    /**
     *
     * @return
     * The username
     */
    public String getUsername() {
        return username;
    }

    /**
     *
     * @param fTYPE
     * The FTYPE
     */
    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    /**
     *
     * @param username
     * The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

}
