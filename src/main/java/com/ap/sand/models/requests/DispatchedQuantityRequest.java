/*
 * Wraps one FTYPE string for a JSON request; callers set it with setFTYPE, and Gson reads the
 * field itself, not the getter.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispatchedQuantityRequest {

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
