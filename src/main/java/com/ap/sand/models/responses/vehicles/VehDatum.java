/*
 * Holds one vehicle entry as String fields mapped by Gson from the keys in each @SerializedName.
 * The getters and setters pass values through unchanged, and missing keys stay null.
 */
package com.ap.sand.models.responses.vehicles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehDatum {

    /**
     * CAP_LAT and CAP_LONG arrive as strings, and converting them is left to callers:
     * Double.parseDouble("16.5") gives 16.5, but it throws NullPointerException on null and
     * NumberFormatException on an empty string.
     */
    @SerializedName("CAP_LAT")
    @Expose
    private String cAPLAT;
    @SerializedName("CAP_LONG")
    @Expose
    private String cAPLONG;
    @SerializedName("CUSTOMER_MOBILE")
    @Expose
    private String cUSTOMERMOBILE;
    @SerializedName("GEO_ADDRESS")
    @Expose
    private String gEOADDRESS;
    @SerializedName("GPS_STATUS")
    @Expose
    private String gPSSTATUS;
    @SerializedName("IMENO_IP")
    @Expose
    private String iMENOIP;
    @SerializedName("SOURCE")
    @Expose
    private String sOURCE;
    @SerializedName("TYPE_OF_VEHICLE")
    @Expose
    private String tYPEOFVEHICLE;
    @SerializedName("VEHICLE_CLASS")
    @Expose
    private String vEHICLECLASS;
    @SerializedName("VEHICLE_NO")
    @Expose
    private String vEHICLENO;
    /**
     * The keys vehicle_type and vehicle_weight are lowercase and matched exactly. They are
     * separate from TYPE_OF_VEHICLE and VEHICLE_CLASS, and this class does not relate them, so
     * each may be filled or null on its own.
     */
    @SerializedName("vehicle_type")
    @Expose
    private String vehicle_type;
    /**
     * Kept as a String even though Detail maps the same key to an Integer; Gson reads a JSON
     * number here as its text (10 becomes "10"), so it must be parsed before any arithmetic.
     */
    @SerializedName("vehicle_weight")
    @Expose
    private String vehicle_weight;

    public String getCAPLAT() {
        return cAPLAT;
    }

    public String getCAPLONG() {
        return cAPLONG;
    }

    public String getCUSTOMERMOBILE() {
        return cUSTOMERMOBILE;
    }

    public String getGEOADDRESS() {
        return gEOADDRESS;
    }

    public String getGPSSTATUS() {
        return gPSSTATUS;
    }

    public String getIMENOIP() {
        return iMENOIP;
    }

    public String getSOURCE() {
        return sOURCE;
    }

    public String getTYPEOFVEHICLE() {
        return tYPEOFVEHICLE;
    }

    public String getVEHICLECLASS() {
        return vEHICLECLASS;
    }

    public String getVEHICLENO() {
        return vEHICLENO;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getVehicle_weight() {
        return vehicle_weight;
    }

    public void setCAPLAT(String cAPLAT) {
        this.cAPLAT = cAPLAT;
    }

    public void setCAPLONG(String cAPLONG) {
        this.cAPLONG = cAPLONG;
    }

    public void setCUSTOMERMOBILE(String cUSTOMERMOBILE) {
        this.cUSTOMERMOBILE = cUSTOMERMOBILE;
    }

    public void setGEOADDRESS(String gEOADDRESS) {
        this.gEOADDRESS = gEOADDRESS;
    }

    public void setGPSSTATUS(String gPSSTATUS) {
        this.gPSSTATUS = gPSSTATUS;
    }

    public void setIMENOIP(String iMENOIP) {
        this.iMENOIP = iMENOIP;
    }

    public void setSOURCE(String sOURCE) {
        this.sOURCE = sOURCE;
    }

    public void setTYPEOFVEHICLE(String tYPEOFVEHICLE) {
        this.tYPEOFVEHICLE = tYPEOFVEHICLE;
    }

    public void setVEHICLECLASS(String vEHICLECLASS) {
        this.vEHICLECLASS = vEHICLECLASS;
    }

    public void setVEHICLENO(String vEHICLENO) {
        this.vEHICLENO = vEHICLENO;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public void setVehicle_weight(String vehicle_weight) {
        this.vehicle_weight = vehicle_weight;
    }

}
