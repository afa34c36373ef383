/*
 * Models one stockyard row in the location reply, decoded by Gson from the keys in
 * @SerializedName, with absent keys left null. It carries the same keys as the stock_availability
 * row class except DISTANCE, MIN and MAX. Unlike that class, it defines no natural order, so a
 * list of these needs an explicit Comparator to sort. Each get/set pair only reads or replaces its
 * field, with no validation or conversion.
 */
package com.ap.sand.models.responses.stockyard_latlongs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Neither equals nor hashCode is overridden. Two rows with identical values are therefore distinct
 * in a HashSet and under List.contains.
 */
public class TblStockyardMasterPriceli {
    @SerializedName("STATUS")
    @Expose
    private Object sTATUS;
    @SerializedName("SAND_ORDER_ID")
    @Expose
    private Object sANDORDERID;
    @SerializedName("DRIVER_MOBILENUMBER")
    @Expose
    private Object dRIVERMOBILENUMBER;
    @SerializedName("VECHILE_NO")
    @Expose
    private Object vECHILENO;
    /**
     * A Double in each row, against a String STOCKYARD_EXTENT at the top of
     * StockyardLatLongsResponse.
     */
    @SerializedName("STOCKYARD_EXTENT")
    @Expose
    private Double sTOCKYARDEXTENT;
    @SerializedName("TotalAmount")
    @Expose
    private Double totalAmount;
    /**
     * Integer-typed charges decode whole JSON numbers such as 40 or 40.0. A fractional value such
     * as 40.5 makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("ServiceCharge")
    @Expose
    private Integer serviceCharge;
    /**
     * The ch_ fields are typed Object. A JSON number here becomes a Double and a string stays a
     * String, so test the type before casting.
     */
    @SerializedName("ch_DMF2")
    @Expose
    private Object chDMF2;
    @SerializedName("ch_DMF98")
    @Expose
    private Object chDMF98;
    @SerializedName("CGST")
    @Expose
    private Integer cGST;
    @SerializedName("SGST")
    @Expose
    private Integer sGST;
    @SerializedName("RDCCGST")
    @Expose
    private Integer rDCCGST;
    @SerializedName("RDCSGST")
    @Expose
    private Integer rDCSGST;
    @SerializedName("ch_SW")
    @Expose
    private Object chSW;
    @SerializedName("ch_RIPI")
    @Expose
    private Object chRIPI;
    @SerializedName("TransportCharge")
    @Expose
    private Integer transportCharge;
    @SerializedName("ch_OTH")
    @Expose
    private Object chOTH;
    @SerializedName("SELLING_BAL")
    @Expose
    private Double sELLINGBAL;
    @SerializedName("ch_MERT")
    @Expose
    private Object chMERT;
    /**
     * Stays whatever raw value Gson builds; no date parsing is applied.
     */
    @SerializedName("CAPUTER_DATE")
    @Expose
    private Object cAPUTERDATE;
    @SerializedName("E_Stockyard_Name")
    @Expose
    private String eStockyardName;
    @SerializedName("RoadDamageCharge")
    @Expose
    private Integer roadDamageCharge;
    @SerializedName("COUNT")
    @Expose
    private Object cOUNT;
    @SerializedName("SAND_PRICE")
    @Expose
    private Double sANDPRICE;
    @SerializedName("LoadCharge")
    @Expose
    private Integer loadCharge;
    @SerializedName("SAND_TRANSACTION_DATE")
    @Expose
    private Object sANDTRANSACTIONDATE;
    @SerializedName("SAND_SOLD")
    @Expose
    private Double sANDSOLD;
    /**
     * A JSON number here is kept as its text, because the field is a String.
     */
    @SerializedName("E_STOCKYARD_ID")
    @Expose
    private String eSTOCKYARDID;
    @SerializedName("SAND_TRANSACTION_ID")
    @Expose
    private Object sANDTRANSACTIONID;
    /**
     * Declared last here but in the middle of the other row class. Gson matches fields by key, so
     * field order has no effect on decoding.
     */
    @SerializedName("DRIVER_NAME")
    @Expose
    private Object dRIVERNAME;

    public Object getCAPUTERDATE() {
        return cAPUTERDATE;
    }

    public void setCAPUTERDATE(Object cAPUTERDATE) {
        this.cAPUTERDATE = cAPUTERDATE;
    }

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

    public Object getChDMF2() {
        return chDMF2;
    }

    public void setChDMF2(Object chDMF2) {
        this.chDMF2 = chDMF2;
    }

    public Object getChDMF98() {
        return chDMF98;
    }

    public void setChDMF98(Object chDMF98) {
        this.chDMF98 = chDMF98;
    }

    public Object getChMERT() {
        return chMERT;
    }

    public void setChMERT(Object chMERT) {
        this.chMERT = chMERT;
    }

    public Object getChOTH() {
        return chOTH;
    }

    public void setChOTH(Object chOTH) {
        this.chOTH = chOTH;
    }

    public Object getChRIPI() {
        return chRIPI;
    }

    public void setChRIPI(Object chRIPI) {
        this.chRIPI = chRIPI;
    }

    public Object getChSW() {
        return chSW;
    }

    public void setChSW(Object chSW) {
        this.chSW = chSW;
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

    public String getESTOCKYARDID() {
        return eSTOCKYARDID;
    }

    public void setESTOCKYARDID(String eSTOCKYARDID) {
        this.eSTOCKYARDID = eSTOCKYARDID;
    }

    public String getEStockyardName() {
        return eStockyardName;
    }

    public void setEStockyardName(String eStockyardName) {
        this.eStockyardName = eStockyardName;
    }

    public Integer getLoadCharge() {
        return loadCharge;
    }

    public void setLoadCharge(Integer loadCharge) {
        this.loadCharge = loadCharge;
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

    /**
     * Null when the row had no SAND_PRICE, so unboxing the result directly into a double throws
     * NullPointerException.
     */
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

    /**
     * Can return null, so code that sorts or totals rows by extent must guard before unboxing.
     */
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

    /**
     * Returns TotalAmount exactly as decoded. Nothing here derives it from the charge fields, so
     * it need not equal their sum.
     */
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

    /**
     * Typed Object, so a vehicle number sent as a number becomes a Double and one sent as text
     * stays a String.
     */
    public Object getVECHILENO() {
        return vECHILENO;
    }

    public void setVECHILENO(Object vECHILENO) {
        this.vECHILENO = vECHILENO;
    }
}
