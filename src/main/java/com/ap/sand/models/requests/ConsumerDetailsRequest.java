/*
 * Holds the three strings of a JSON request body, and Gson writes each field under the key in its
 * SerializedName annotation. The setters fill the fields before the object is serialized.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumerDetailsRequest {

    /**
     * JSON keys are case-sensitive, so the lowercase aadhaarno key and the uppercase FTYPE and
     * SOURCE keys must keep their exact spelling.
     */
    @Expose
    @SerializedName("aadhaarno")
    private String aadhaarno;
    @Expose
    @SerializedName("FTYPE")
    private String fTYPE;
    @Expose
    @SerializedName("SOURCE")
    private String sOURCE;

    public String getAadhaarno() {
        return aadhaarno;
    }

    public String getFTYPE() {
        return fTYPE;
    }

    public String getSOURCE() {
        return sOURCE;
    }

    public void setAadhaarno(String aadhaarno) {
        this.aadhaarno = aadhaarno;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public void setSOURCE(String sOURCE) {
        this.sOURCE = sOURCE;
    }

}
