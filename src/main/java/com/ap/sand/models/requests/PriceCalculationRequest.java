/*
 * Carries seven string values for one JSON object through Gson: each field is bound to an
 * upper-case key by @SerializedName and marked @Expose. Callers set the fields in any order, and a
 * serializer reads the fields directly rather than through the accessors.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceCalculationRequest {

    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("P_CONSUMER_MOBILE")
    @Expose
    private String pCONSUMERMOBILE;
    @SerializedName("P_DISTRICT")
    @Expose
    private String pDISTRICT;
    @SerializedName("P_TYPE")
    @Expose
    private String pTYPE;
    /**
     * P_TRIPS, P_DISTANCE and P_QUANTITY are Strings, so a trip count of 3 goes out as "3", not 3;
     * this class does no parsing, range check or arithmetic on them.
     */
    @SerializedName("P_TRIPS")
    @Expose
    private String pTRIPS;
    @SerializedName("P_DISTANCE")
    @Expose
    private String pDISTANCE;
    @SerializedName("P_QUANTITY")
    @Expose
    private String pQUANTITY;


    public String getFTYPE() {
        return fTYPE;
    }

    public String getPCONSUMERMOBILE() {
        return pCONSUMERMOBILE;
    }

    public String getPDISTANCE() {
        return pDISTANCE;
    }

    public String getPDISTRICT() {
        return pDISTRICT;
    }

    public String getPQUANTITY() {
        return pQUANTITY;
    }

    public String getPTRIPS() {
        return pTRIPS;
    }

    public String getPTYPE() {
        return pTYPE;
    }

    /**
     * Setters keep the argument as given; a field that is never set stays null and, unless Gson is
     * built with serializeNulls, is missing from the JSON.
     */
    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public void setPCONSUMERMOBILE(String pCONSUMERMOBILE) {
        this.pCONSUMERMOBILE = pCONSUMERMOBILE;
    }

    public void setPDISTANCE(String pDISTANCE) {
        this.pDISTANCE = pDISTANCE;
    }

    public void setPDISTRICT(String pDISTRICT) {
        this.pDISTRICT = pDISTRICT;
    }

    public void setPQUANTITY(String pQUANTITY) {
        this.pQUANTITY = pQUANTITY;
    }

    public void setPTRIPS(String pTRIPS) {
        this.pTRIPS = pTRIPS;
    }

    public void setPTYPE(String pTYPE) {
        this.pTYPE = pTYPE;
    }
}
