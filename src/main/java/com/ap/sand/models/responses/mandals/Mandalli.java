/*
 * Holds one mandal record from JSON as five separate strings; nothing here ties lgdcode,
 * LGD_MANDAL_CODE and MANDAL_CODE together, so each is whatever the server sent.
 */
package com.ap.sand.models.responses.mandals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mandalli {

@SerializedName("LGD_MANDAL_CODE")
@Expose
private String lGDMANDALCODE;
/**
 * Keys are case-sensitive: these two are lowercase in the JSON, and a key in any other case leaves
 * the field null.
 */
@SerializedName("lgdcode")
@Expose
private String lgdcode;
@SerializedName("lgdname")
@Expose
private String lgdname;
@SerializedName("MANDAL_CODE")
@Expose
private String mANDALCODE;
@SerializedName("MANDAL_NAME")
@Expose
private String mANDALNAME;

/**
 * Gson binds fields, not getters, so this method's underscored name has no effect on parsing.
 */
public String getLGD_MANDAL_CODE() {
return lGDMANDALCODE;
}

public String getLgdcode() {
return lgdcode;
}

public String getLgdname() {
return lgdname;
}

public String getMANDALCODE() {
return mANDALCODE;
}

public String getMANDALNAME() {
return mANDALNAME;
}

public void setLGD_MANDAL_CODE(String lGDMANDALCODE) {
this.lGDMANDALCODE = lGDMANDALCODE;
}

public void setLgdcode(String lgdcode) {
this.lgdcode = lgdcode;
}

public void setLgdname(String lgdname) {
this.lgdname = lgdname;
}

public void setMANDALCODE(String mANDALCODE) {
this.mANDALCODE = mANDALCODE;
}

public void setMANDALNAME(String mANDALNAME) {
this.mANDALNAME = mANDALNAME;
}

}
