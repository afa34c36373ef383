/*
 * Holds six string values that Gson maps to and from the JSON keys in their @SerializedName
 * annotations, through plain getters and setters with no validation. Every field is marked
 * @Expose, so Gson includes it even when it is set to exclude fields without that annotation.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SandOrderRequestCancellation {
    /**
     * "F_ORDERID" and "FTYPE" are the same keys that SandOrderNewScheduleRequest uses, so those
     * values can be copied between the two objects unchanged.
     */
    @SerializedName("F_ORDERID")
    @Expose
    private String fORDERID;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("IMEI_IP")
    @Expose
    private String iMEIIP;
    /**
     * P_ACT_STA is a free-form string here; this class puts no limit on which values are accepted.
     */
    @SerializedName("P_ACT_STA")
    @Expose
    private String pACTSTA;
    @SerializedName("SOURCE")
    @Expose
    private String sOURCE;
    @SerializedName("username")
    @Expose
    private String username;

    /**
     *
     * @return
     * The fORDERID
     */
    public String getFORDERID() {
        return fORDERID;
    }

    /**
     *
     * @param fORDERID
     * The F_ORDERID
     */
    public void setFORDERID(String fORDERID) {
        this.fORDERID = fORDERID;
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
     * These two accessors behave like the documented ones and read or write the value stored under
     * the "IMEI_IP" key.
     */
    public String getIMEIIP() {
        return iMEIIP;
    }

    public void setIMEIIP(String iMEIIP) {
        this.iMEIIP = iMEIIP;
    }

    /**
     *
     * @return
     * The pACTSTA
     */
    public String getPACTSTA() {
        return pACTSTA;
    }

    /**
     *
     * @param pACTSTA
     * The P_ACT_STA
     */
    public void setPACTSTA(String pACTSTA) {
        this.pACTSTA = pACTSTA;
    }

    /**
     *
     * @return
     * The sOURCE
     */
    public String getSOURCE() {
        return sOURCE;
    }

    /**
     *
     * @param sOURCE
     * The SOURCE
     */
    public void setSOURCE(String sOURCE) {
        this.sOURCE = sOURCE;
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
