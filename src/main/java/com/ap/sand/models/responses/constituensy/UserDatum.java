/*
 * Maps one constituency row, pairing a constituency code and name with a stockyard id and name,
 * all kept as Strings that Gson leaves null when their keys are missing.
 */
package com.ap.sand.models.responses.constituensy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDatum {

    @SerializedName("CONST_CODE")
    @Expose
    private String cONSTCODE;
    @SerializedName("CONST_NAME")
    @Expose
    private String cONSTNAME;
    /**
     * The id is read from GEN_STOCKYARD_ID, not STOCKYARD_ID, and keys match case-sensitively, so
     * JSON carrying only the other key leaves this field null.
     */
    @SerializedName("GEN_STOCKYARD_ID")
    @Expose
    private String gENSTOCKYARDID;
    @SerializedName("STOCKYARD_NAME")
    @Expose
    private String sTOCKYARDNAME;

    public String getCONSTCODE() {
        return cONSTCODE;
    }

    public String getCONSTNAME() {
        return cONSTNAME;
    }

    public String getGENSTOCKYARDID() {
        return gENSTOCKYARDID;
    }

    public String getSTOCKYARDNAME() {
        return sTOCKYARDNAME;
    }

    public void setCONSTCODE(String cONSTCODE) {
        this.cONSTCODE = cONSTCODE;
    }

    public void setCONSTNAME(String cONSTNAME) {
        this.cONSTNAME = cONSTNAME;
    }

    public void setGENSTOCKYARDID(String gENSTOCKYARDID) {
        this.gENSTOCKYARDID = gENSTOCKYARDID;
    }

    public void setSTOCKYARDNAME(String sTOCKYARDNAME) {
        this.sTOCKYARDNAME = sTOCKYARDNAME;
    }

}
