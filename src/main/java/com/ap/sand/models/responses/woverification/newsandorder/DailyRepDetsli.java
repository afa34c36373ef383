/*
 * Holds one entry of the DailyRepDetsli array that Gson reads from a new sand order reply: a
 * message, a numeric status and a transaction id, each mapped from its upper-case JSON key.
 */
package com.ap.sand.models.responses.woverification.newsandorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyRepDetsli {
    @SerializedName("MSG")
    @Expose
    private String mSG;
    @SerializedName("STATUS")
    @Expose
    private Double sTATUS;
    @SerializedName("TRANSACTION_ID")
    @Expose
    private String tRANSACTIONID;

    public String getMSG() {
        return mSG;
    }

    public Double getSTATUS() {
        return sTATUS;
    }

    public String getTRANSACTIONID() {
        return tRANSACTIONID;
    }

    public void setMSG(String mSG) {
        this.mSG = mSG;
    }

    public void setSTATUS(Double sTATUS) {
        this.sTATUS = sTATUS;
    }

    public void setTRANSACTIONID(String tRANSACTIONID) {
        this.tRANSACTIONID = tRANSACTIONID;
    }

}
