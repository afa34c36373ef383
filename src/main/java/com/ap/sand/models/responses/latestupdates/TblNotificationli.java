/*
 * Holds one notification record as Gson fills it from JSON, each field bound to the key in its
 * @SerializedName. Only E_NOTIFICATION_NAME and E_NOTIFICATION_TYPE are typed String; the other
 * thirteen fields are Object, so they take whatever shape the JSON carries. Nothing is parsed,
 * checked or defaulted here: getters return the stored field, setters overwrite it, and a key
 * absent from the JSON leaves its field null.
 */
package com.ap.sand.models.responses.latestupdates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblNotificationli {

/**
 * For Object fields Gson's default adapter stores a JSON string as String, a number as Double, a
 * boolean as Boolean, an array as a List and an object as a Map, so check the runtime type before
 * casting.
 */
@SerializedName("E_BROWSER")
@Expose
private Object eBROWSER;
@SerializedName("E_CAPTUERBY")
@Expose
private Object eCAPTUERBY;
@SerializedName("E_NOTIFICATION_CAP_GEOADDRESS")
@Expose
private Object eNOTIFICATIONCAPGEOADDRESS;
/**
 * A JSON 16.5 is stored as Double 16.5, but "16.5" stays a String; casting one as the other throws
 * ClassCastException.
 */
@SerializedName("E_NOTIFICATION_CAP_LAT")
@Expose
private Object eNOTIFICATIONCAPLAT;
@SerializedName("E_NOTIFICATION_CAP_LONG")
@Expose
private Object eNOTIFICATIONCAPLONG;
@SerializedName("E_NOTIFICATION_CAPTUERDATETIME")
@Expose
private Object eNOTIFICATIONCAPTUERDATETIME;
@SerializedName("E_NOTIFICATION_IMENO_IP")
@Expose
private Object eNOTIFICATIONIMENOIP;
@SerializedName("E_NOTIFICATION_ISACTIVE")
@Expose
private Object eNOTIFICATIONISACTIVE;
@SerializedName("E_NOTIFICATION_LASTUPDATEDTIME")
@Expose
private Object eNOTIFICATIONLASTUPDATEDTIME;
/**
 * Gson's string adapter also turns a bare JSON number into its text, so 3 becomes "3", but a JSON
 * object or array under this key fails the parse.
 */
@SerializedName("E_NOTIFICATION_NAME")
@Expose
private String eNOTIFICATIONNAME;
@SerializedName("E_NOTIFICATION_REMARKS")
@Expose
private Object eNOTIFICATIONREMARKS;
@SerializedName("E_NOTIFICATION_TYPE")
@Expose
private String eNOTIFICATIONTYPE;
@SerializedName("E_NOTIFICATION_UPLOAD")
@Expose
private Object eNOTIFICATIONUPLOAD;
@SerializedName("E_SOURCE")
@Expose
private Object eSOURCE;
/**
 * A JSON 7 arrives as Double 7.0, whose toString is "7.0", so compare via intValue() rather than
 * by text.
 */
@SerializedName("E_Sno")
@Expose
private Object eSno;

public Object getEBROWSER() {
return eBROWSER;
}

public Object getECAPTUERBY() {
return eCAPTUERBY;
}

public Object getENOTIFICATIONCAPGEOADDRESS() {
return eNOTIFICATIONCAPGEOADDRESS;
}

public Object getENOTIFICATIONCAPLAT() {
return eNOTIFICATIONCAPLAT;
}

public Object getENOTIFICATIONCAPLONG() {
return eNOTIFICATIONCAPLONG;
}

public Object getENOTIFICATIONCAPTUERDATETIME() {
return eNOTIFICATIONCAPTUERDATETIME;
}

public Object getENOTIFICATIONIMENOIP() {
return eNOTIFICATIONIMENOIP;
}

public Object getENOTIFICATIONISACTIVE() {
return eNOTIFICATIONISACTIVE;
}

public Object getENOTIFICATIONLASTUPDATEDTIME() {
return eNOTIFICATIONLASTUPDATEDTIME;
}

public String getENOTIFICATIONNAME() {
return eNOTIFICATIONNAME;
}

public Object getENOTIFICATIONREMARKS() {
return eNOTIFICATIONREMARKS;
}

public String getENOTIFICATIONTYPE() {
return eNOTIFICATIONTYPE;
}

public Object getENOTIFICATIONUPLOAD() {
return eNOTIFICATIONUPLOAD;
}

public Object getESOURCE() {
return eSOURCE;
}

public Object getESno() {
return eSno;
}

public void setEBROWSER(Object eBROWSER) {
this.eBROWSER = eBROWSER;
}

public void setECAPTUERBY(Object eCAPTUERBY) {
this.eCAPTUERBY = eCAPTUERBY;
}

public void setENOTIFICATIONCAPGEOADDRESS(Object eNOTIFICATIONCAPGEOADDRESS) {
this.eNOTIFICATIONCAPGEOADDRESS = eNOTIFICATIONCAPGEOADDRESS;
}

public void setENOTIFICATIONCAPLAT(Object eNOTIFICATIONCAPLAT) {
this.eNOTIFICATIONCAPLAT = eNOTIFICATIONCAPLAT;
}

public void setENOTIFICATIONCAPLONG(Object eNOTIFICATIONCAPLONG) {
this.eNOTIFICATIONCAPLONG = eNOTIFICATIONCAPLONG;
}

public void setENOTIFICATIONCAPTUERDATETIME(Object eNOTIFICATIONCAPTUERDATETIME) {
this.eNOTIFICATIONCAPTUERDATETIME = eNOTIFICATIONCAPTUERDATETIME;
}

public void setENOTIFICATIONIMENOIP(Object eNOTIFICATIONIMENOIP) {
this.eNOTIFICATIONIMENOIP = eNOTIFICATIONIMENOIP;
}

public void setENOTIFICATIONISACTIVE(Object eNOTIFICATIONISACTIVE) {
this.eNOTIFICATIONISACTIVE = eNOTIFICATIONISACTIVE;
}

public void setENOTIFICATIONLASTUPDATEDTIME(Object eNOTIFICATIONLASTUPDATEDTIME) {
this.eNOTIFICATIONLASTUPDATEDTIME = eNOTIFICATIONLASTUPDATEDTIME;
}

public void setENOTIFICATIONNAME(String eNOTIFICATIONNAME) {
this.eNOTIFICATIONNAME = eNOTIFICATIONNAME;
}

public void setENOTIFICATIONREMARKS(Object eNOTIFICATIONREMARKS) {
this.eNOTIFICATIONREMARKS = eNOTIFICATIONREMARKS;
}

public void setENOTIFICATIONTYPE(String eNOTIFICATIONTYPE) {
this.eNOTIFICATIONTYPE = eNOTIFICATIONTYPE;
}

public void setENOTIFICATIONUPLOAD(Object eNOTIFICATIONUPLOAD) {
this.eNOTIFICATIONUPLOAD = eNOTIFICATIONUPLOAD;
}

public void setESOURCE(Object eSOURCE) {
this.eSOURCE = eSOURCE;
}

public void setESno(Object eSno) {
this.eSno = eSno;
}

}
