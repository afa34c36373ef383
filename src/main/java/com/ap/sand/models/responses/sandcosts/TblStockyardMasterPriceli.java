/*
 * Gson mapping for one element of the tbl_Stockyard_Master_priceli array in SandCostResponse, with
 * one field per JSON key named by @SerializedName. Values pass through plain getters and setters
 * with no computation, so every charge and total is whatever the reply carried. Field types decide
 * how strictly each key is parsed: Object accepts any JSON type, Integer and Double demand
 * numbers, and String keeps the raw text.
 */
package com.ap.sand.models.responses.sandcosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblStockyardMasterPriceli {

@SerializedName("CAPUTER_DATE")
@Expose
private Object cAPUTERDATE;
/**
 * Integer fields take only whole numbers: a JSON value of 18 loads, but 18.5 makes Gson throw a
 * JsonSyntaxException and the whole reply fails to parse.
 */
@SerializedName("CGST")
@Expose
private Integer cGST;
@SerializedName("COUNT")
@Expose
private Object cOUNT;
/**
 * The ch_ values are Strings, so a numeric JSON value keeps its literal text: 12.50 is read as
 * "12.50", not shortened to 12.5 as a Double would be.
 */
@SerializedName("ch_DMF2")
@Expose
private String chDMF2;
@SerializedName("ch_DMF98")
@Expose
private String chDMF98;
@SerializedName("ch_MERT")
@Expose
private String chMERT;
@SerializedName("ch_OTH")
@Expose
private String chOTH;
@SerializedName("ch_RIPI")
@Expose
private String chRIPI;
@SerializedName("ch_SW")
@Expose
private String chSW;
/**
 * Double fields accept integers and fractions alike, so 40 loads as 40.0; like every boxed field
 * here it is null when the key is missing or null.
 */
@SerializedName("DEPO_TRANSPORT")
@Expose
private Double dEPOTRANSPORT;
@SerializedName("DISTANCE")
@Expose
private Object dISTANCE;
@SerializedName("DRIVER_MOBILENUMBER")
@Expose
private Object dRIVERMOBILENUMBER;
@SerializedName("DRIVER_NAME")
@Expose
private Object dRIVERNAME;
@SerializedName("E_STOCKYARD_ID")
@Expose
private Object eSTOCKYARDID;
@SerializedName("E_Stockyard_Name")
@Expose
private Object eStockyardName;
/**
 * Unboxing a missing charge throws: int c = getLoadCharge() fails with NullPointerException when
 * the reply had no LoadCharge key.
 */
@SerializedName("LoadCharge")
@Expose
private Integer loadCharge;
/**
 * Typed as Object like several keys here, so a number arrives as a Double even when whole, e.g. 5
 * reads back as 5.0.
 */
@SerializedName("MAX")
@Expose
private Object mAX;
@SerializedName("MIN")
@Expose
private Object mIN;
@SerializedName("RDCCGST")
@Expose
private Integer rDCCGST;
@SerializedName("RDCSGST")
@Expose
private Integer rDCSGST;
@SerializedName("RoadDamageCharge")
@Expose
private Integer roadDamageCharge;
@SerializedName("SAND_ORDER_ID")
@Expose
private Object sANDORDERID;
/**
 * SAND_PRICE and STOCKYARD_EXTENT repeat top-level keys of SandCostResponse, but here they are
 * Double, so a non-numeric value fails parsing instead of being kept as an Object.
 */
@SerializedName("SAND_PRICE")
@Expose
private Double sANDPRICE;
@SerializedName("SAND_SOLD")
@Expose
private Double sANDSOLD;
@SerializedName("SAND_TRANSACTION_DATE")
@Expose
private Object sANDTRANSACTIONDATE;
@SerializedName("SAND_TRANSACTION_ID")
@Expose
private Object sANDTRANSACTIONID;
@SerializedName("SELLING_BAL")
@Expose
private Double sELLINGBAL;
@SerializedName("SGST")
@Expose
private Integer sGST;
@SerializedName("STATUS")
@Expose
private Object sTATUS;
/**
 * Same key as the Object-typed top-level field; only numbers load here.
 */
@SerializedName("STOCKYARD_EXTENT")
@Expose
private Double sTOCKYARDEXTENT;
@SerializedName("ServiceCharge")
@Expose
private Integer serviceCharge;
/**
 * Read straight from the reply; nothing in this class sums the charge fields into it, so it is not
 * recomputed when a setter changes a charge.
 */
@SerializedName("TotalAmount")
@Expose
private Double totalAmount;
@SerializedName("TransportCharge")
@Expose
private Integer transportCharge;
/**
 * Bound to the key VECHILE_NO exactly as spelled; changing the annotation string to any other
 * spelling leaves this field null.
 */
@SerializedName("VECHILE_NO")
@Expose
private Object vECHILENO;

public Object getCAPUTERDATE() {
return cAPUTERDATE;
}

public void setCAPUTERDATE(Object cAPUTERDATE) {
this.cAPUTERDATE = cAPUTERDATE;
}

/**
 * Returns the boxed value, which may be null; compare with equals or null-check before arithmetic.
 */
public Integer getCGST() {
return cGST;
}

public void setCGST(Integer cGST) {
this.cGST = cGST;
}

public Object getCOUNT() {
return cOUNT;
}

public void setCOUNT(Object cOUNT) {
this.cOUNT = cOUNT;
}

public String getChDMF2() {
return chDMF2;
}

public void setChDMF2(String chDMF2) {
this.chDMF2 = chDMF2;
}

public String getChDMF98() {
return chDMF98;
}

public void setChDMF98(String chDMF98) {
this.chDMF98 = chDMF98;
}

public String getChMERT() {
return chMERT;
}

public void setChMERT(String chMERT) {
this.chMERT = chMERT;
}

public String getChOTH() {
return chOTH;
}

public void setChOTH(String chOTH) {
this.chOTH = chOTH;
}

public String getChRIPI() {
return chRIPI;
}

public void setChRIPI(String chRIPI) {
this.chRIPI = chRIPI;
}

public String getChSW() {
return chSW;
}

public void setChSW(String chSW) {
this.chSW = chSW;
}

public Double getDEPOTRANSPORT() {
return dEPOTRANSPORT;
}

public void setDEPOTRANSPORT(Double dEPOTRANSPORT) {
this.dEPOTRANSPORT = dEPOTRANSPORT;
}

public Object getDISTANCE() {
return dISTANCE;
}

public void setDISTANCE(Object dISTANCE) {
this.dISTANCE = dISTANCE;
}

public Object getDRIVERMOBILENUMBER() {
return dRIVERMOBILENUMBER;
}

public void setDRIVERMOBILENUMBER(Object dRIVERMOBILENUMBER) {
this.dRIVERMOBILENUMBER = dRIVERMOBILENUMBER;
}

public Object getDRIVERNAME() {
return dRIVERNAME;
}

public void setDRIVERNAME(Object dRIVERNAME) {
this.dRIVERNAME = dRIVERNAME;
}

public Object getESTOCKYARDID() {
return eSTOCKYARDID;
}

public void setESTOCKYARDID(Object eSTOCKYARDID) {
this.eSTOCKYARDID = eSTOCKYARDID;
}

public Object getEStockyardName() {
return eStockyardName;
}

public void setEStockyardName(Object eStockyardName) {
this.eStockyardName = eStockyardName;
}

public Integer getLoadCharge() {
return loadCharge;
}

public void setLoadCharge(Integer loadCharge) {
this.loadCharge = loadCharge;
}

public Object getMAX() {
return mAX;
}

public void setMAX(Object mAX) {
this.mAX = mAX;
}

public Object getMIN() {
return mIN;
}

public void setMIN(Object mIN) {
this.mIN = mIN;
}

public Integer getRDCCGST() {
return rDCCGST;
}

public void setRDCCGST(Integer rDCCGST) {
this.rDCCGST = rDCCGST;
}

public Integer getRDCSGST() {
return rDCSGST;
}

public void setRDCSGST(Integer rDCSGST) {
this.rDCSGST = rDCSGST;
}

public Integer getRoadDamageCharge() {
return roadDamageCharge;
}

public void setRoadDamageCharge(Integer roadDamageCharge) {
this.roadDamageCharge = roadDamageCharge;
}

public Object getSANDORDERID() {
return sANDORDERID;
}

public void setSANDORDERID(Object sANDORDERID) {
this.sANDORDERID = sANDORDERID;
}

public Double getSANDPRICE() {
return sANDPRICE;
}

public void setSANDPRICE(Double sANDPRICE) {
this.sANDPRICE = sANDPRICE;
}

public Double getSANDSOLD() {
return sANDSOLD;
}

public void setSANDSOLD(Double sANDSOLD) {
this.sANDSOLD = sANDSOLD;
}

public Object getSANDTRANSACTIONDATE() {
return sANDTRANSACTIONDATE;
}

public void setSANDTRANSACTIONDATE(Object sANDTRANSACTIONDATE) {
this.sANDTRANSACTIONDATE = sANDTRANSACTIONDATE;
}

public Object getSANDTRANSACTIONID() {
return sANDTRANSACTIONID;
}

public void setSANDTRANSACTIONID(Object sANDTRANSACTIONID) {
this.sANDTRANSACTIONID = sANDTRANSACTIONID;
}

public Double getSELLINGBAL() {
return sELLINGBAL;
}

public void setSELLINGBAL(Double sELLINGBAL) {
this.sELLINGBAL = sELLINGBAL;
}

public Integer getSGST() {
return sGST;
}

public void setSGST(Integer sGST) {
this.sGST = sGST;
}

public Object getSTATUS() {
return sTATUS;
}

public void setSTATUS(Object sTATUS) {
this.sTATUS = sTATUS;
}

public Double getSTOCKYARDEXTENT() {
return sTOCKYARDEXTENT;
}

public void setSTOCKYARDEXTENT(Double sTOCKYARDEXTENT) {
this.sTOCKYARDEXTENT = sTOCKYARDEXTENT;
}

public Integer getServiceCharge() {
return serviceCharge;
}

public void setServiceCharge(Integer serviceCharge) {
this.serviceCharge = serviceCharge;
}

public Double getTotalAmount() {
return totalAmount;
}

public void setTotalAmount(Double totalAmount) {
this.totalAmount = totalAmount;
}

public Integer getTransportCharge() {
return transportCharge;
}

public void setTransportCharge(Integer transportCharge) {
this.transportCharge = transportCharge;
}

public Object getVECHILENO() {
return vECHILENO;
}

/**
 * Takes any object, so a String, number or map can be stored; readers of getVECHILENO must handle
 * each type.
 */
public void setVECHILENO(Object vECHILENO) {
this.vECHILENO = vECHILENO;
}

}
