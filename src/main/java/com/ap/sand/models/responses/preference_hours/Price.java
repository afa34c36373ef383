/*
 * Holds one JSON record with three string values, HOURS, SNO and TEXT, which Gson fills by key
 * name; getters return them unchanged and setters let code build or alter a record directly.
 */
package com.ap.sand.models.responses.preference_hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price {

    @SerializedName("HOURS")
    @Expose
    private String hOURS;
    @SerializedName("SNO")
    @Expose
    private String sNO;
    @SerializedName("TEXT")
    @Expose
    private String tEXT;

    public String getHOURS() {
        return hOURS;
    }

    public String getSNO() {
        return sNO;
    }

    public String getTEXT() {
        return tEXT;
    }

    public void setHOURS(String hOURS) {
        this.hOURS = hOURS;
    }

    public void setSNO(String sNO) {
        this.sNO = sNO;
    }

    public void setTEXT(String tEXT) {
        this.tEXT = tEXT;
    }

}
