/*
 * Holds one ID/CODE/NAME/REMARKS item mapped by Gson; TypeOfWorkResponse uses it as the element
 * type of its masterli list.
 */
package com.ap.sand.models.responses.work;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Masterli {

    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("CODE")
    @Expose
    private String cODE;
    @SerializedName("NAME")
    @Expose
    private String nAME;
    /**
     * Typed Object, so Gson keeps whatever JSON type REMARKS has: a String, a Double for numbers,
     * a map, a list or null. Check the type before casting.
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
