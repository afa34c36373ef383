package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same six JSON keys as StockyarAlertRequest, but a separate type. A change to one key here is not
 * reflected there. Null fields are omitted under default Gson settings.
 */
public class StockyardDetailsRequest {
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("FRURAL_URBAN")
    @Expose
    private String fRURALURBAN;
    @SerializedName("FDISTRICT")
    @Expose
    private String fDISTRICT;
    @SerializedName("FMANDAL")
    @Expose
    private String fMANDAL;
    /**
     * The stockyard id is a String, so any leading zeros set by the caller reach the server
     * unchanged.
     */
    @SerializedName("FSTOCKYARDID")
    @Expose
    private String fSTOCKYARDID;
    @SerializedName("username")
    @Expose
    private String username;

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
     *
     * @return
     * The fRURALURBAN
     */
    public String getFRURALURBAN() {
        return fRURALURBAN;
    }

    /**
     *
     * @param fRURALURBAN
     * The FRURAL_URBAN
     */
    public void setFRURALURBAN(String fRURALURBAN) {
        this.fRURALURBAN = fRURALURBAN;
    }

    /**
     *
     * @return
     * The fDISTRICT
     */
    public String getFDISTRICT() {
        return fDISTRICT;
    }

    /**
     *
     * @param fDISTRICT
     * The FDISTRICT
     */
    public void setFDISTRICT(String fDISTRICT) {
        this.fDISTRICT = fDISTRICT;
    }

    /**
     *
     * @return
     * The fMANDAL
     */
    public String getFMANDAL() {
        return fMANDAL;
    }

    /**
     *
     * @param fMANDAL
     * The FMANDAL
     */
    public void setFMANDAL(String fMANDAL) {
        this.fMANDAL = fMANDAL;
    }

    /**
     *
     * @return
     * The fSTOCKYARDID
     */
    public String getFSTOCKYARDID() {
        return fSTOCKYARDID;
    }

    /**
     *
     * @param fSTOCKYARDID
     * The FSTOCKYARDID
     */
    public void setFSTOCKYARDID(String fSTOCKYARDID) {
        this.fSTOCKYARDID = fSTOCKYARDID;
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
