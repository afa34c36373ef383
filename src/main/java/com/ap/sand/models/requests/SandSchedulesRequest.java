package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same key set as SandOrderScheduleRequest, kept as its own type. Every value is a String and a
 * null one is omitted under default Gson settings.
 */
public class SandSchedulesRequest {
    @SerializedName("F_ORDERID")
    @Expose
    private String fORDERID;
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
     * Misspelling an annotation string fails silently. Gson just writes the misspelled key and the
     * intended one never reaches the server.
     */
    @SerializedName("FCODE")
    @Expose
    private String fCODE;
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
     * The fCODE
     */
    public String getFCODE() {
        return fCODE;
    }

    /**
     *
     * @param fCODE
     * The FCODE
     */
    public void setFCODE(String fCODE) {
        this.fCODE = fCODE;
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
