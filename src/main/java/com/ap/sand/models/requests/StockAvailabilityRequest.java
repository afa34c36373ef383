/*
 * Holds four string values that Gson maps to the JSON keys "FDISTRICT", "FTYPE", "RDISTRICT" and
 * "username", through plain getters and setters. No checks are made, so any value, including null
 * or empty, is stored and written unchanged.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockAvailabilityRequest {
    /**
     * "FDISTRICT" and "RDISTRICT" are separate keys and are set separately. A caller that fills
     * only one of them leaves the other null, and Gson then omits it by default.
     */
    @SerializedName("FDISTRICT")
    @Expose
    private String fDISTRICT;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("RDISTRICT")
    @Expose
    private String rDISTRICT;
    @SerializedName("username")
    @Expose
    private String username;

    /**
     *
     * @return
     * The fDISTRICT
     */
    public String getFDISTRICT() {
        return fDISTRICT;
    }

    /**
     *
     * @param fDISTRICT
     * The FDISTRICT
     */
    public void setFDISTRICT(String fDISTRICT) {
        this.fDISTRICT = fDISTRICT;
    }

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

    /**
     *
     * @return
     * The rDISTRICT
     */
    public String getRDISTRICT() {
        return rDISTRICT;
    }

    /**
     *
     * @param rDISTRICT
     * The RDISTRICT
     */
    public void setRDISTRICT(String rDISTRICT) {
        // The setter does not validate or trim its argument, and it does not compare it with
        // fDISTRICT.
        this.rDISTRICT = rDISTRICT;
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
     * @param username
     * The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

}
