/*
 * Holds one district entry read from a JSON response by Gson, which fills each of the six String
 * fields from the key named in its @SerializedName and leaves a field null when that key is
 * absent. The getters and setters only read and write the fields, with no checks or conversion.
 */
package com.ap.sand.models.responses.districts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Masterlist {

    /**
     * Key matching is case-sensitive, so "DISTRICT" and "district_code" are separate keys; a
     * response using one naming style fills only its own fields and the others stay null.
     */
    @SerializedName("DISTRICT")
    @Expose
    private String DISTRICT;
    @SerializedName("district_code")
    @Expose
    private String districtCode;
    @SerializedName("district_name")
    @Expose
    private String districtName;
    @SerializedName("LGD_DISTRICT_CODE")
    @Expose
    private String LGD_DISTRICT_CODE;
    @SerializedName("lgdcode")
    @Expose
    private String lgdcode;
    @SerializedName("lgdname")
    @Expose
    private String lgdname;

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getLGD_DISTRICT_CODE() {
        return LGD_DISTRICT_CODE;
    }

    public String getLgdcode() {
        return lgdcode;
    }

    public String getLgdname() {
        return lgdname;
    }

    public void setDISTRICT(String DISTRICT) {
        this.DISTRICT = DISTRICT;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setLGD_DISTRICT_CODE(String LGD_DISTRICT_CODE) {
        this.LGD_DISTRICT_CODE = LGD_DISTRICT_CODE;
    }

    public void setLgdcode(String lgdcode) {
        this.lgdcode = lgdcode;
    }

    public void setLgdname(String lgdname) {
        this.lgdname = lgdname;
    }
}
