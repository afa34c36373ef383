/*
 * Holds a JSON reply that Gson parses: a nested object under "response" and two strings, matched
 * by their exact, case-sensitive key names. The getters and setters read and replace these fields
 * without checks.
 */
package com.ap.sand.models.responses.aadhaarotpresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AadhaarOtpResponse {

    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("txn")
    @Expose
    private String txn;
    /**
     * The key "UidMobno" must match the JSON's capitalisation exactly, or uidMobno stays null.
     */
    @SerializedName("UidMobno")
    @Expose
    private String uidMobno;

    public Response getResponse() {
        return response;
    }

    public String getTxn() {
        return txn;
    }

    public String getUidMobno() {
        return uidMobno;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setTxn(String txn) {
        this.txn = txn;
    }

    public void setUidMobno(String uidMobno) {
        this.uidMobno = uidMobno;
    }

}
