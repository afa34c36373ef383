/*
 * Carries a single FTYPE string as a JSON request body; with default Gson settings the key is left
 * out while the field is still null.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentTimeRequest {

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
     * @param fTYPE
     * The FTYPE
     */
    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

}
