/*
 * Groups five string values that Gson maps to the keys DIstance, FCODE, FDISTRICT, FTYPE and
 * username. Values pass through the setters unchanged, with no parsing or validation.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuantityLoadRequest {

    /**
     * Gson matches the key DIstance exactly, so its mixed capitals must stay as written.
     */
    @SerializedName("DIstance")
    @Expose
    private String dIstance;
    @SerializedName("FCODE")
    @Expose
    private String fCODE;
    @SerializedName("FDISTRICT")
    @Expose
    private String FDISTRICT;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("username")
    @Expose
    private String username;

    public String getDIstance() {
        return dIstance;
    }

    public String getFCODE() {
        return fCODE;
    }

    public String getFDISTRICT() {
        return FDISTRICT;
    }

    public String getFTYPE() {
        return fTYPE;
    }

    public String getUsername() {
        return username;
    }

    public void setDIstance(String dIstance) {
        this.dIstance = dIstance;
    }

    public void setFCODE(String fCODE) {
        this.fCODE = fCODE;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the assignment reach
     * the field.
     */
    public void setFDISTRICT(String FDISTRICT) {
        this.FDISTRICT = FDISTRICT;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
