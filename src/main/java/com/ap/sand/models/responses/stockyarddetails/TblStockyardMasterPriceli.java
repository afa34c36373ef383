/*
 * Holds one row of the tbl_Stockyard_Master_priceli list in StockyardDetailsResponse, filled in by
 * Gson from keys that are written exactly as they appear in each @SerializedName. Values are
 * stored as they arrive and only exposed through plain getters and setters: nothing here computes
 * totals, converts units or validates. Charge and tax values are Integer, prices and balances are
 * String, and fields whose JSON type is not fixed are Object. Callers therefore have to unbox,
 * parse or cast each value themselves and handle null for every key the reply leaves out.
 */
package com.ap.sand.models.responses.stockyarddetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson uses the default one and sets fields by reflection;
 * every field is null until the JSON supplies its key.
 */
public class TblStockyardMasterPriceli {

    /**
     * For Object fields Gson picks the runtime class from the JSON value: a string becomes String,
     * a number becomes Double (3 becomes 3.0), an object becomes a Map and an array becomes a
     * List, so casts must check the type first.
     */
    @SerializedName("CAPUTER_DATE")
    @Expose
    private Object cAPUTERDATE;
    /**
     * Integer fields accept whole numbers, or quoted ones such as "9"; a fractional value such as
     * 9.5 makes Gson throw and the whole reply fails to parse.
     */
    @SerializedName("CGST")
    @Expose
    private Integer cGST;
    /**
     * JSON key matching is case-sensitive, so these mixed-case keys must stay exactly as written
     * for the values to be bound.
     */
    @SerializedName("ch_DMF2")
    @Expose
    private Object chDMF2;
    @SerializedName("ch_DMF98")
    @Expose
    private Object chDMF98;
    @SerializedName("ch_MERT")
    @Expose
    private Object chMERT;
    @SerializedName("ch_OTH")
    @Expose
    private Object chOTH;
    @SerializedName("ch_RIPI")
    @Expose
    private Object chRIPI;
    @SerializedName("ch_SW")
    @Expose
    private Object chSW;
    @SerializedName("DRIVER_MOBILENUMBER")
    @Expose
    private Object dRIVERMOBILENUMBER;
    @SerializedName("DRIVER_NAME")
    @Expose
    private Object dRIVERNAME;
    /**
     * Kept as a String, so a numeric JSON value such as 7 is stored as "7"; comparing it with an
     * Integer id needs an explicit conversion.
     */
    @SerializedName("E_STOCKYARD_ID")
    @Expose
    private String eSTOCKYARDID;
    @SerializedName("E_Stockyard_Name")
    @Expose
    private String eStockyardName;
    /**
     * The charge and tax fields are independent values; no method in this class adds them up.
     */
    @SerializedName("LoadCharge")
    @Expose
    private Integer loadCharge;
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
     * Price, sold and balance values arrive as text; a JSON number such as 450 is kept as "450",
     * and parsing them is left to the caller.
     */
    @SerializedName("SAND_PRICE")
    @Expose
    private String sANDPRICE;
    @SerializedName("SAND_SOLD")
    @Expose
    private String sANDSOLD;
    @SerializedName("SAND_TRANSACTION_DATE")
    @Expose
    private Object sANDTRANSACTIONDATE;
    @SerializedName("SAND_TRANSACTION_ID")
    @Expose
    private Object sANDTRANSACTIONID;
    @SerializedName("SELLING_BAL")
    @Expose
    private String sELLINGBAL;
    @SerializedName("SGST")
    @Expose
    private Integer sGST;
    @SerializedName("STATUS")
    @Expose
    private Object sTATUS;
    @SerializedName("STOCKYARD_EXTENT")
    @Expose
    private String sTOCKYARDEXTENT;
    @SerializedName("ServiceCharge")
    @Expose
    private Integer serviceCharge;
    /**
     * Holds only what the JSON sends; it is not derived from the charge or tax fields, so it can
     * differ from their sum.
     */
    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("TransportCharge")
    @Expose
    private Integer transportCharge;
    /**
     * Gson matches this key character for character, so it must stay as spelled in the annotation
     * or the value will always be null.
     */
    @SerializedName("VECHILE_NO")
    @Expose
    private Object vECHILENO;

    /**
     * Getters hand back the stored value unchanged, so each may return null, and unboxing a null
     * Integer getter result throws NullPointerException.
     */
    public Object getCAPUTERDATE() {
        return cAPUTERDATE;
    }

    public Integer getCGST() {
        return cGST;
    }

    public Object getChDMF2() {
        return chDMF2;
    }

    public Object getChDMF98() {
        return chDMF98;
    }

    public Object getChMERT() {
        return chMERT;
    }

    public Object getChOTH() {
        return chOTH;
    }

    public Object getChRIPI() {
        return chRIPI;
    }

    public Object getChSW() {
        return chSW;
    }

    public Object getDRIVERMOBILENUMBER() {
        return dRIVERMOBILENUMBER;
    }

    public Object getDRIVERNAME() {
        return dRIVERNAME;
    }

    public String getESTOCKYARDID() {
        return eSTOCKYARDID;
    }

    public String getEStockyardName() {
        return eStockyardName;
    }

    public Integer getLoadCharge() {
        return loadCharge;
    }

    public Integer getRDCCGST() {
        return rDCCGST;
    }

    public Integer getRDCSGST() {
        return rDCSGST;
    }

    public Integer getRoadDamageCharge() {
        return roadDamageCharge;
    }

    public Object getSANDORDERID() {
        return sANDORDERID;
    }

    public String getSANDPRICE() {
        return sANDPRICE;
    }

    public String getSANDSOLD() {
        return sANDSOLD;
    }

    public Object getSANDTRANSACTIONDATE() {
        return sANDTRANSACTIONDATE;
    }

    public Object getSANDTRANSACTIONID() {
        return sANDTRANSACTIONID;
    }

    public String getSELLINGBAL() {
        return sELLINGBAL;
    }

    public Integer getSGST() {
        return sGST;
    }

    public Object getSTATUS() {
        return sTATUS;
    }

    public String getSTOCKYARDEXTENT() {
        return sTOCKYARDEXTENT;
    }

    public Integer getServiceCharge() {
        return serviceCharge;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public Integer getTransportCharge() {
        return transportCharge;
    }

    public Object getVECHILENO() {
        return vECHILENO;
    }

    /**
     * Setters only assign and are not used by Gson during parsing, so validation placed here would
     * not apply to parsed rows.
     */
    public void setCAPUTERDATE(Object cAPUTERDATE) {
        this.cAPUTERDATE = cAPUTERDATE;
    }

    public void setCGST(Integer cGST) {
        this.cGST = cGST;
    }

    public void setChDMF2(Object chDMF2) {
        this.chDMF2 = chDMF2;
    }

    public void setChDMF98(Object chDMF98) {
        this.chDMF98 = chDMF98;
    }

    public void setChMERT(Object chMERT) {
        this.chMERT = chMERT;
    }

    public void setChOTH(Object chOTH) {
        this.chOTH = chOTH;
    }

    public void setChRIPI(Object chRIPI) {
        this.chRIPI = chRIPI;
    }

    public void setChSW(Object chSW) {
        this.chSW = chSW;
    }

    public void setDRIVERMOBILENUMBER(Object dRIVERMOBILENUMBER) {
        this.dRIVERMOBILENUMBER = dRIVERMOBILENUMBER;
    }

    public void setDRIVERNAME(Object dRIVERNAME) {
        this.dRIVERNAME = dRIVERNAME;
    }

    public void setESTOCKYARDID(String eSTOCKYARDID) {
        this.eSTOCKYARDID = eSTOCKYARDID;
    }

    public void setEStockyardName(String eStockyardName) {
        this.eStockyardName = eStockyardName;
    }

    public void setLoadCharge(Integer loadCharge) {
        this.loadCharge = loadCharge;
    }

    public void setRDCCGST(Integer rDCCGST) {
        this.rDCCGST = rDCCGST;
    }

    public void setRDCSGST(Integer rDCSGST) {
        this.rDCSGST = rDCSGST;
    }

    public void setRoadDamageCharge(Integer roadDamageCharge) {
        this.roadDamageCharge = roadDamageCharge;
    }

    public void setSANDORDERID(Object sANDORDERID) {
        this.sANDORDERID = sANDORDERID;
    }

    public void setSANDPRICE(String sANDPRICE) {
        this.sANDPRICE = sANDPRICE;
    }

    public void setSANDSOLD(String sANDSOLD) {
        this.sANDSOLD = sANDSOLD;
    }

    public void setSANDTRANSACTIONDATE(Object sANDTRANSACTIONDATE) {
        this.sANDTRANSACTIONDATE = sANDTRANSACTIONDATE;
    }

    public void setSANDTRANSACTIONID(Object sANDTRANSACTIONID) {
        this.sANDTRANSACTIONID = sANDTRANSACTIONID;
    }

    public void setSELLINGBAL(String sELLINGBAL) {
        this.sELLINGBAL = sELLINGBAL;
    }

    public void setSGST(Integer sGST) {
        this.sGST = sGST;
    }

    public void setSTATUS(Object sTATUS) {
        this.sTATUS = sTATUS;
    }

    public void setSTOCKYARDEXTENT(String sTOCKYARDEXTENT) {
        this.sTOCKYARDEXTENT = sTOCKYARDEXTENT;
    }

    public void setServiceCharge(Integer serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransportCharge(Integer transportCharge) {
        this.transportCharge = transportCharge;
    }

    public void setVECHILENO(Object vECHILENO) {
        this.vECHILENO = vECHILENO;
    }

}
