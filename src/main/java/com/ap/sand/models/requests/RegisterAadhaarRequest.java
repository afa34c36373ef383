/*
 * Holds eight string values with no Gson annotations. Under Gson's default naming, each field
 * name, such as E_OPT_MOBILE_NUMBER, becomes the JSON key, so renaming a field changes the wire
 * format.
 */
package com.ap.sand.models.requests;

public class RegisterAadhaarRequest {
    private String E_OPT_MOBILE_NUMBER;
    private String E_OTP_CAPTUERBY;
    private String E_OTP_CAP_GEOADDRESS;
    /**
     * Latitude and longitude are kept as strings, so no range or number format is checked here.
     */
    private String E_OTP_CAP_LAT;
    private String E_OTP_CAP_LONG;
    private String E_OTP_IMENO_IP;
    private String E_OTP_SOURCE;
    private String E_OTP_browser;

    public String getE_OPT_MOBILE_NUMBER() {
        return E_OPT_MOBILE_NUMBER;
    }

    public String getE_OTP_CAPTUERBY() {
        return E_OTP_CAPTUERBY;
    }

    public String getE_OTP_CAP_GEOADDRESS() {
        return E_OTP_CAP_GEOADDRESS;
    }

    public String getE_OTP_CAP_LAT() {
        return E_OTP_CAP_LAT;
    }

    public String getE_OTP_CAP_LONG() {
        return E_OTP_CAP_LONG;
    }

    public String getE_OTP_IMENO_IP() {
        return E_OTP_IMENO_IP;
    }

    public String getE_OTP_SOURCE() {
        return E_OTP_SOURCE;
    }

    public String getE_OTP_browser() {
        return E_OTP_browser;
    }

    public void setE_OPT_MOBILE_NUMBER(String e_OPT_MOBILE_NUMBER) {
        // The parameter name differs from the field only in case (e_ versus E_), so the field is
        // assigned directly without this.
        E_OPT_MOBILE_NUMBER = e_OPT_MOBILE_NUMBER;
    }

    public void setE_OTP_CAPTUERBY(String e_OTP_CAPTUERBY) {
        E_OTP_CAPTUERBY = e_OTP_CAPTUERBY;
    }

    public void setE_OTP_CAP_GEOADDRESS(String e_OTP_CAP_GEOADDRESS) {
        E_OTP_CAP_GEOADDRESS = e_OTP_CAP_GEOADDRESS;
    }

    public void setE_OTP_CAP_LAT(String e_OTP_CAP_LAT) {
        E_OTP_CAP_LAT = e_OTP_CAP_LAT;
    }

    public void setE_OTP_CAP_LONG(String e_OTP_CAP_LONG) {
        E_OTP_CAP_LONG = e_OTP_CAP_LONG;
    }

    public void setE_OTP_IMENO_IP(String e_OTP_IMENO_IP) {
        E_OTP_IMENO_IP = e_OTP_IMENO_IP;
    }

    public void setE_OTP_SOURCE(String e_OTP_SOURCE) {
        E_OTP_SOURCE = e_OTP_SOURCE;
    }

    public void setE_OTP_browser(String e_OTP_browser) {
        E_OTP_browser = e_OTP_browser;
    }
}
