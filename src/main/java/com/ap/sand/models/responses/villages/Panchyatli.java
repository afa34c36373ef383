/*
 * Holds one entry of codes and names mapped by Gson from five JSON keys into String fields, with
 * accessors that pass values through unchanged; a missing key leaves its field null.
 */
package com.ap.sand.models.responses.villages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Panchyatli {

    /**
     * lgdcode, lgdname and LGD_PANCHAYAT_CODE are distinct keys, and nothing here copies one into
     * another, so a payload carrying only one of them leaves the others null.
     */
    @SerializedName("lgdcode")
    @Expose
    private String lgdcode;
    @SerializedName("lgdname")
    @Expose
    private String lgdname;
    @SerializedName("LGD_PANCHAYAT_CODE")
    @Expose
    private String LGD_PANCHAYAT_CODE;
    @SerializedName("PANCHAYATH_CODE")
    @Expose
    private String pANCHAYATHCODE;
    /**
     * The key is "PANCHAYAT_NAME" while the field and accessors use pANCHAYATHNAME; only the
     * annotation string controls matching.
     */
    @SerializedName("PANCHAYAT_NAME")
    @Expose
    private String pANCHAYATHNAME;

    public String getLGD_PANCHAYAT_CODE() {
        return LGD_PANCHAYAT_CODE;
    }

    public String getLgdcode() {
        return lgdcode;
    }

    public String getLgdname() {
        return lgdname;
    }

    public String getPANCHAYATHCODE() {
        return pANCHAYATHCODE;
    }

    public String getPANCHAYATHNAME() {
        return pANCHAYATHNAME;
    }

    public void setLGD_PANCHAYAT_CODE(String LGD_PANCHAYAT_CODE) {
        this.LGD_PANCHAYAT_CODE = LGD_PANCHAYAT_CODE;
    }

    public void setLgdcode(String lgdcode) {
        this.lgdcode = lgdcode;
    }

    public void setLgdname(String lgdname) {
        this.lgdname = lgdname;
    }

    public void setPANCHAYATHCODE(String pANCHAYATHCODE) {
        this.pANCHAYATHCODE = pANCHAYATHCODE;
    }

    public void setPANCHAYATHNAME(String pANCHAYATHNAME) {
        this.pANCHAYATHNAME = pANCHAYATHNAME;
    }

}
