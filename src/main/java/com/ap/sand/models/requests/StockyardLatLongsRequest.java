package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockyardLatLongsRequest {
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("RDISTRICT")
    @Expose
    private String rDISTRICT;
    /**
     * The uppercase field name does not affect the JSON. Gson takes the key from the annotation.
     */
    @SerializedName("FDISTRICT")
    @Expose
    private String FDISTRICT;
    @SerializedName("SOURCE")
    @Expose
    private String SOURCE;
    @SerializedName("username")
    @Expose
    private String username;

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
        this.rDISTRICT = rDISTRICT;
    }



    /**
     *
     * @return
     * The fDISTRICT
     */
    public String getFDISTRICT() {
        return FDISTRICT;
    }

    /**
     *
     * @param fDISTRICT
     * The FDISTRICT
     */
    public void setFDISTRICT(String fDISTRICT) {
        // Java names are case-sensitive, so parameter fDISTRICT and field FDISTRICT are distinct.
        // The assignment works without "this.", but renaming the parameter to FDISTRICT would turn
        // it into a self-assignment.
        FDISTRICT = fDISTRICT;
    }

    /**
     *
     * @return
     * The sOURCE
     */
    public String getSOURCE() {
        return SOURCE;
    }

    /**
     *
     * @param sOURCE
     * The SOURCE
     */
    public void setSOURCE(String sOURCE) {
        // Parameter sOURCE differs from field SOURCE only in case, so the assignment reaches the
        // field. Renaming the parameter to SOURCE would leave the field unset.
        SOURCE = sOURCE;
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
