/*
 * Gathers the values Gson writes as one JSON object for a version check. It carries client keys,
 * location, version and version date, device id, two hsk-related values, an app name and a token.
 * Every field is a String set through plain accessors, with no validation or defaults. A field
 * left unset stays null and is omitted under Gson's default settings.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionCheckRequest
{

    /**
     * These two keys match the ones in UserDetailsRequest. Both classes must use identical strings
     * if the receiving side reads them the same way.
     */
    @SerializedName("_Client_hsk")
    @Expose
    private String clientHsk;

    @SerializedName("_Client_key_web_s3a2")
    @Expose
    private String clientkey;

    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("geoaddress")
    @Expose
    private String geoaddress;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("versiondate")
    @Expose
    private String versiondate;
    @SerializedName("Imeino")
    @Expose
    private String imeino;
    /**
     * The keys hskvalue and hsk are distinct, so setting one never fills the other.
     */
    @SerializedName("hskvalue")
    @Expose
    private String hskvalue;
    @SerializedName("hsk")
    @Expose
    private String hsk;
    @SerializedName("appname")
    @Expose
    private String appname;
    /**
     * Stored as given; this class never creates or refreshes the token.
     */
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * These accessors use a brace layout different from the rest but behave the same: each returns
     * or stores the field directly.
     */
    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getClientHsk() {
        return clientHsk;
    }

    public void setClientHsk(String clientHsk) {
        this.clientHsk = clientHsk;
    }

    public String getClientkey() {
        return clientkey;
    }

    public void setClientkey(String clientkey) {
        this.clientkey = clientkey;
    }

    public String getGeoaddress()
    {
        return geoaddress;
    }

    public void setGeoaddress(String geoaddress)
    {
        this.geoaddress = geoaddress;
    }

    public String getHsk()
    {
        return hsk;
    }

    public void setHsk(String hsk)
    {
        this.hsk = hsk;
    }

    public String getHskvalue()
    {
        return hskvalue;
    }

    public void setHskvalue(String hskvalue)
    {
        this.hskvalue = hskvalue;
    }

    public String getImeino()
    {
        return imeino;
    }

    public void setImeino(String imeino)
    {
        this.imeino = imeino;
    }

    public String getLat()
    {
        return lat;
    }

    public void setLat(String lat)
    {
        this.lat = lat;
    }

    public String getLng()
    {
        return lng;
    }

    public void setLng(String lng)
    {
        this.lng = lng;
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getVersiondate()
    {
        return versiondate;
    }

    public void setVersiondate(String versiondate)
    {
        this.versiondate = versiondate;
    }
}
