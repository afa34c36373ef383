/*
 * Holds nine string values, all under JSON keys prefixed P_, which Gson maps through
 * @SerializedName onto field names such as pGRIEVANCECODE. Callers fill the object with the
 * setters before serialising. The class adds no defaults, checks or derived values, so any field
 * left unset stays null, and Gson's default settings leave it out of the JSON.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterGrievanceRequest {

    @SerializedName("P_CAPTURE_BY")
    @Expose
    private String pCAPTUREBY;
    /**
     * P_CAP_LANG and P_CAP_LAT are plain strings, so a value like 16.5 set here is sent as the
     * JSON string "16.5" with no range check.
     */
    @SerializedName("P_CAP_LANG")
    @Expose
    private String pCAPLANG;
    @SerializedName("P_CAP_LAT")
    @Expose
    private String pCAPLAT;
    @SerializedName("P_GRIEVANCE_CODE")
    @Expose
    private String pGRIEVANCECODE;
    /**
     * The grievance date is free text, and no date format is imposed or checked here.
     */
    @SerializedName("P_GRIEVANCE_DATE")
    @Expose
    private String pGRIEVANCEDATE;
    @SerializedName("P_GRIEVANCE_REASON")
    @Expose
    private String pGRIEVANCEREASON;
    @SerializedName("P_IMENO_IP")
    @Expose
    private String pIMENOIP;
    @SerializedName("P_SOURCE")
    @Expose
    private String pSOURCE;
    /**
     * P_UPLOAD_PATH stores only a path string, and no file is read or checked to exist.
     */
    @SerializedName("P_UPLOAD_PATH")
    @Expose
    private String pUPLOADPATH;

    public String getPCAPLANG() {
        return pCAPLANG;
    }

    public String getPCAPLAT() {
        return pCAPLAT;
    }

    public String getPCAPTUREBY() {
        return pCAPTUREBY;
    }

    public String getPGRIEVANCECODE() {
        return pGRIEVANCECODE;
    }

    public String getPGRIEVANCEDATE() {
        return pGRIEVANCEDATE;
    }

    public String getPGRIEVANCEREASON() {
        return pGRIEVANCEREASON;
    }

    public String getPIMENOIP() {
        return pIMENOIP;
    }

    public String getPSOURCE() {
        return pSOURCE;
    }

    public String getPUPLOADPATH() {
        return pUPLOADPATH;
    }

    public void setPCAPLANG(String pCAPLANG) {
        this.pCAPLANG = pCAPLANG;
    }

    public void setPCAPLAT(String pCAPLAT) {
        this.pCAPLAT = pCAPLAT;
    }

    public void setPCAPTUREBY(String pCAPTUREBY) {
        this.pCAPTUREBY = pCAPTUREBY;
    }

    public void setPGRIEVANCECODE(String pGRIEVANCECODE) {
        this.pGRIEVANCECODE = pGRIEVANCECODE;
    }

    public void setPGRIEVANCEDATE(String pGRIEVANCEDATE) {
        this.pGRIEVANCEDATE = pGRIEVANCEDATE;
    }

    public void setPGRIEVANCEREASON(String pGRIEVANCEREASON) {
        this.pGRIEVANCEREASON = pGRIEVANCEREASON;
    }

    public void setPIMENOIP(String pIMENOIP) {
        this.pIMENOIP = pIMENOIP;
    }

    public void setPSOURCE(String pSOURCE) {
        this.pSOURCE = pSOURCE;
    }

    public void setPUPLOADPATH(String pUPLOADPATH) {
        this.pUPLOADPATH = pUPLOADPATH;
    }

}
