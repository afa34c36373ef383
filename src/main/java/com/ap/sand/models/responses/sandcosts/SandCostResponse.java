/*
 * Gson target for a sand cost reply: a code and message, several loosely typed top-level values,
 * and a list of TblStockyardMasterPriceli rows read from the tbl_Stockyard_Master_priceli array.
 * Keys are bound by @SerializedName, and the class adds no logic beyond getters and setters.
 */
package com.ap.sand.models.responses.sandcosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SandCostResponse {

/**
 * Declared as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double, a
 * string stays a String and an object becomes a map; callers must check the type before casting.
 */
@SerializedName("SAND_PRICE")
@Expose
private Object sANDPRICE;
@SerializedName("STOCKYARD_EXTENT")
@Expose
private Object sTOCKYARDEXTENT;
@SerializedName("STOCKYARD_LAT")
@Expose
private Object sTOCKYARDLAT;
@SerializedName("STOCKYARD_LONG")
@Expose
private Object sTOCKYARDLONG;
@SerializedName("amount")
@Expose
private Object amount;
@SerializedName("code")
@Expose
private String code;
@SerializedName("message")
@Expose
private String message;
@SerializedName("type")
@Expose
private Object type;
/**
 * Explicitly null, so if the array key is absent the getter returns null rather than an empty
 * list.
 */
@SerializedName("tbl_Stockyard_Master_priceli")
@Expose
private List<TblStockyardMasterPriceli> tblStockyardMasterPriceli = null;

public Object getSANDPRICE() {
return sANDPRICE;
}

public void setSANDPRICE(Object sANDPRICE) {
this.sANDPRICE = sANDPRICE;
}

public Object getSTOCKYARDEXTENT() {
return sTOCKYARDEXTENT;
}

public void setSTOCKYARDEXTENT(Object sTOCKYARDEXTENT) {
this.sTOCKYARDEXTENT = sTOCKYARDEXTENT;
}

public Object getSTOCKYARDLAT() {
return sTOCKYARDLAT;
}

public void setSTOCKYARDLAT(Object sTOCKYARDLAT) {
this.sTOCKYARDLAT = sTOCKYARDLAT;
}

public Object getSTOCKYARDLONG() {
return sTOCKYARDLONG;
}

public void setSTOCKYARDLONG(Object sTOCKYARDLONG) {
this.sTOCKYARDLONG = sTOCKYARDLONG;
}

public Object getAmount() {
return amount;
}

public void setAmount(Object amount) {
this.amount = amount;
}

public String getCode() {
return code;
}

public void setCode(String code) {
this.code = code;
}

public String getMessage() {
return message;
}

public void setMessage(String message) {
this.message = message;
}

public Object getType() {
return type;
}

public void setType(Object type) {
this.type = type;
}

public List<TblStockyardMasterPriceli> getTblStockyardMasterPriceli() {
return tblStockyardMasterPriceli;
}

public void setTblStockyardMasterPriceli(List<TblStockyardMasterPriceli> tblStockyardMasterPriceli) {
this.tblStockyardMasterPriceli = tblStockyardMasterPriceli;
}

}
