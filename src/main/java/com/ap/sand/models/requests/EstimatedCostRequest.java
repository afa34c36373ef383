/*
 * Collects the six inputs of a cost request as strings, each written by Gson under the key in its
 * SerializedName annotation. Callers fill the fields through the setters and pass the object to
 * Gson, which reads and writes fields directly, so the getter and setter names never reach the
 * JSON. Mobile, distance, quantity, type, district and trips all stay text here, so any number
 * format is passed on exactly as the caller wrote it.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstimatedCostRequest {

    @Expose
    @SerializedName("P_CONSUMER_MOBILE")
    private String pCONSUMERMOBILE;
    @Expose
    @SerializedName("P_DISTANCE")
    private String pDISTANCE;
    @Expose
    @SerializedName("P_QUANTITY")
    private String pQUANTITY;
    @Expose
    @SerializedName("P_TYPE")
    private String pTYPE;
    /**
     * The field name P_DISTRICT plays no part in the JSON key; only the annotation value does, so
     * renaming the field leaves the request body unchanged.
     */
    @Expose
    @SerializedName("P_DISTRICT")
    private String P_DISTRICT;
    @Expose
    @SerializedName("P_TRIPS")
    private String P_TRIPS;
    /**
     *
     * @return
     * The pCONSUMERMOBILE
     */
    public String getPCONSUMERMOBILE() {
        return pCONSUMERMOBILE;
    }

    /**
     *
     * @return
     * The pDISTANCE
     */
    public String getPDISTANCE() {
        return pDISTANCE;
    }

    /**
     *
     * @return
     * The pQUANTITY
     */
    public String getPQUANTITY() {
        return pQUANTITY;
    }

    /**
     *
     * @return
     * The pTYPE
     */
    public String getPTYPE() {
        return pTYPE;
    }

    public String getP_DISTRICT() {
        return P_DISTRICT;
    }

    public String getP_TRIPS() {
        return P_TRIPS;
    }

    /**
     *
     * @param pCONSUMERMOBILE
     * The P_CONSUMER_MOBILE
     */
    public void setPCONSUMERMOBILE(String pCONSUMERMOBILE) {
        this.pCONSUMERMOBILE = pCONSUMERMOBILE;
    }

    /**
     *
     * @param pDISTANCE
     * The P_DISTANCE
     */
    public void setPDISTANCE(String pDISTANCE) {
        this.pDISTANCE = pDISTANCE;
    }

    /**
     *
     * @param pQUANTITY
     * The P_QUANTITY
     */
    public void setPQUANTITY(String pQUANTITY) {
        this.pQUANTITY = pQUANTITY;
    }

    /**
     *
     * @param pTYPE
     * The P_TYPE
     */
    public void setPTYPE(String pTYPE) {
        this.pTYPE = pTYPE;
    }

    /**
     * Stores the argument with no check; a null leaves the P_DISTRICT key out of the JSON under
     * default Gson settings, and the same holds for every setter here.
     */
    public void setP_DISTRICT(String p_DISTRICT) {
        this.P_DISTRICT = p_DISTRICT;
    }

    public void setP_TRIPS(String p_TRIPS) {
        this.P_TRIPS = p_TRIPS;
    }
}
