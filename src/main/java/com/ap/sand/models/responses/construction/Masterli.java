/*
 * One entry of the construction type list carried by TypeOfConstructionResponse, with code, id and
 * name as Strings and remarks as an untyped Object.
 */
package com.ap.sand.models.responses.construction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Masterli {

    @SerializedName("CODE")
    @Expose
    private String cODE;
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("NAME")
    @Expose
    private String nAME;
    /**
     * Remarks are typed Object, so Gson fills the field with a String, Double, map or list
     * depending on the JSON, and toString gives different text for each type.
     */
    @SerializedName("REMARKS")
    @Expose
    private Object rEMARKS;

    public String getCODE() {
        return cODE;
    }

    public String getID() {
        return iD;
    }

    public String getNAME() {
        return nAME;
    }

    public Object getREMARKS() {
        return rEMARKS;
    }

    public void setCODE(String cODE) {
        this.cODE = cODE;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public void setNAME(String nAME) {
        this.nAME = nAME;
    }

    public void setREMARKS(Object rEMARKS) {
        this.rEMARKS = rEMARKS;
    }

}
