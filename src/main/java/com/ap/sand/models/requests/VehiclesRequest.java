/*
 * Gathers the values that Gson writes as one JSON object for a vehicle request. Each field is sent
 * under the key in its @SerializedName, many of them uppercase or abbreviated unlike the Java
 * names. All values are strings, set through the plain accessors with no validation.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehiclesRequest
{
    /**
     * The key uses an underscore and capitals, unlike the camel-case field, so search by the
     * quoted string when tracing it.
     */
    @SerializedName("Gps_Status")
    @Expose
    private String gpsStatus;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    @SerializedName("Vehicleno")
    @Expose
    private String vehicleno;
    /**
     * The location fields flat, flong and fgeoaddres use an f prefix on the wire. Keep the quoted
     * keys spelled as written, since Gson matches them character for character.
     */
    @SerializedName("flat")
    @Expose
    private String flat;
    @SerializedName("flong")
    @Expose
    private String flong;
    @SerializedName("fgeoaddres")
    @Expose
    private String fgeoaddres;
    /**
     * Both this key and REQUESTIP below are all capitals, while the fields start with a lowercase
     * letter. Gson follows the annotation, so the field case is irrelevant to the JSON.
     */
    @SerializedName("SOURCE")
    @Expose
    private String sOURCE;
    @SerializedName("REQUESTIP")
    @Expose
    private String rEQUESTIP;
    /**
     * Sent as the key "E_version"; like every field here it stays null and is omitted under Gson's
     * defaults when never set.
     */
    @SerializedName("E_version")
    @Expose
    private String eVersion;
    @SerializedName("Vehicletype")
    @Expose
    private String vehicletype;

    public String getEVersion()
    {
        return eVersion;
    }

    public void setEVersion(String eVersion)
    {
        this.eVersion = eVersion;
    }

    public String getFTYPE()
    {
        return fTYPE;
    }

    public void setFTYPE(String fTYPE)
    {
        this.fTYPE = fTYPE;
    }

    public String getFgeoaddres()
    {
        return fgeoaddres;
    }

    public void setFgeoaddres(String fgeoaddres)
    {
        this.fgeoaddres = fgeoaddres;
    }

    public String getFlat()
    {
        return flat;
    }

    public void setFlat(String flat)
    {
        this.flat = flat;
    }

    public String getFlong()
    {
        return flong;
    }

    public void setFlong(String flong)
    {
        this.flong = flong;
    }

    public String getGpsStatus()
    {
        return gpsStatus;
    }

    public void setGpsStatus(String gpsStatus)
    {
        this.gpsStatus = gpsStatus;
    }

    public String getREQUESTIP()
    {
        return rEQUESTIP;
    }

    public void setREQUESTIP(String rEQUESTIP)
    {
        this.rEQUESTIP = rEQUESTIP;
    }

    public String getSOURCE()
    {
        return sOURCE;
    }

    public void setSOURCE(String sOURCE)
    {
        this.sOURCE = sOURCE;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getVehicleno()
    {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno)
    {
        this.vehicleno = vehicleno;
    }

    public String getVehicletype()
    {
        return vehicletype;
    }

    public void setVehicletype(String vehicletype)
    {
        this.vehicletype = vehicletype;
    }
}
