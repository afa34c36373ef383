/*
 * Holds one master-list entry: code, id and name strings plus a remarks value. Gson fills all of
 * them from upper-case keys, and plain getters and setters expose them.
 */
package com.ap.sand.models.responses.sqfts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Masterli {

    @SerializedName("CODE")
    @Expose
    private String code;
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("NAME")
    @Expose
    private String name;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a string, a Double for any
     * number, a Boolean, a map, a list, or null.
     */
    @SerializedName("REMARKS")
    @Expose
    private Object remarks;

    public String getCODE() {
        return code;
    }

    public String getID() {
        return id;
    }

    public String getNAME() {
        return name;
    }

    public Object getREMARKS() {
        return remarks;
    }

    public void setCODE(String code) {
        this.code = code;
    }

    public void setID(String id) {
        this.id = id;
    }

    public void setNAME(String name) {
        this.name = name;
    }

    public void setREMARKS(Object remarks) {
        this.remarks = remarks;
    }
}
