/*
 * Bundles an ImagePath value with P_ORDER_ID, P_CAPTURE_BY, REQUESTIP, flat and flong values as
 * Strings for Gson, keyed by the @SerializedName strings. All six fields are @Expose-annotated and
 * have one plain getter and one setter each, so an unset field is null and is omitted under Gson's
 * defaults.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaptureImagesRequest {

    /**
     * flat and flong use lower-case keys, ImagePath is camel case, and the rest are upper case.
     * Gson matches keys case-sensitively, so each string must stay exactly as written, whatever
     * the Java field is called.
     */
    @SerializedName("flat")
    @Expose
    private String flat;
    @SerializedName("flong")
    @Expose
    private String flong;
    @SerializedName("ImagePath")
    @Expose
    private String imagePath;
    @SerializedName("P_CAPTURE_BY")
    @Expose
    private String pCAPTUREBY;
    @SerializedName("P_ORDER_ID")
    @Expose
    private String pORDERID;
    /**
     * The field rEQUESTIP is written under "REQUESTIP"; the annotation, not the field's odd
     * capitalisation, decides the key.
     */
    @SerializedName("REQUESTIP")
    @Expose
    private String rEQUESTIP;


    public String getFlat() {
        return flat;
    }

    public String getFlong() {
        return flong;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPCAPTUREBY() {
        return pCAPTUREBY;
    }

    public String getPORDERID() {
        return pORDERID;
    }

    public String getREQUESTIP() {
        return rEQUESTIP;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setFlong(String flong) {
        this.flong = flong;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPCAPTUREBY(String pCAPTUREBY) {
        this.pCAPTUREBY = pCAPTUREBY;
    }

    public void setPORDERID(String pORDERID) {
        this.pORDERID = pORDERID;
    }

    public void setREQUESTIP(String rEQUESTIP) {
        this.rEQUESTIP = rEQUESTIP;
    }
}
