/*
 * Models one stockyard row inside a stock availability reply, filled by Gson from the keys named
 * in @SerializedName, with absent keys left null. Values that the JSON gives as numbers are typed
 * Double or Integer, and fields with an open JSON shape are typed Object. Object fields keep
 * whatever Gson builds for them. Rows have a natural order by stockyard extent through compareTo,
 * so a list like the one StockAvailabilityResponse holds can be sorted with Collections.sort. That
 * sort works only if every row in the list carries a non-null extent.
 */
package com.ap.sand.models.responses.stock_availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The natural order looks only at the whole-number part of STOCKYARD_EXTENT, and equals is not
 * overridden. A TreeSet or TreeMap therefore treats rows with extents 12.2 and 12.9 as the same
 * key and keeps just one of them.
 */
public class TblStockyardMasterPriceli  implements Comparable<TblStockyardMasterPriceli>{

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
     * Kept as text even though it holds a distance, so numeric comparison needs parsing first.
     * Only this row class has this key; the stockyard_latlongs row class does not.
     */
    @SerializedName("DISTANCE")
    @Expose
    private String dISTANCE;

    /**
     * The sort key for compareTo. Here it is a Double, while the same key on
     * StockAvailabilityResponse is a String.
     */
    @SerializedName("STOCKYARD_EXTENT")
    @Expose
    private Double sTOCKYARDEXTENT;

    @SerializedName("TotalAmount")
    @Expose
    private Double totalAmount;
    /**
     * Integer rather than Double, so Gson accepts a JSON value such as 12 or 12.0 here but rejects
     * 12.5 with a JsonSyntaxException. The same holds for the other Integer charge fields.
     */
    @SerializedName("ServiceCharge")
    @Expose
    private Integer serviceCharge;
    /**
     * Typed Object like the other ch_ fields. A JSON number here becomes a Double, a string stays
     * a String and null stays null, so cast only after an instanceof check.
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

    /**
     * MIN and MAX are kept as text. Compared as strings, "9" sorts after "10", so parse them
     * before any numeric comparison.
     */
    @SerializedName("MAX")
    @Expose
    private String mAX;

    @SerializedName("ch_SW")
    @Expose
    private Object chSW;
    @SerializedName("ch_RIPI")
    @Expose
    private Object chRIPI;


    @SerializedName("TransportCharge")
    @Expose
    private Integer transportCharge;

    @SerializedName("MIN")
    @Expose
    private String mIN;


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
     * Kept as Object, so no date parsing happens. A JSON string here stays a plain String.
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
    /**
     * Double here, while the response's SAND_PRICE is a String. The same JSON key therefore
     * decodes to different Java types at the two levels.
     */
    @SerializedName("SAND_PRICE")
    @Expose
    private Double sANDPRICE;
    @SerializedName("DRIVER_NAME")
    @Expose
    private Object dRIVERNAME;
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
     * Stays a String even if the JSON sends a number, because Gson keeps the number's text for
     * String fields.
     */
    @SerializedName("E_STOCKYARD_ID")
    @Expose
    private String eSTOCKYARDID;
    @SerializedName("SAND_TRANSACTION_ID")
    @Expose
    private Object sANDTRANSACTIONID;

    public Object getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(Object sTATUS) {
        this.sTATUS = sTATUS;
    }

    public Object getSANDORDERID() {
        return sANDORDERID;
    }

    public void setSANDORDERID(Object sANDORDERID) {
        this.sANDORDERID = sANDORDERID;
    }

    public Object getDRIVERMOBILENUMBER() {
        return dRIVERMOBILENUMBER;
    }

    public void setDRIVERMOBILENUMBER(Object dRIVERMOBILENUMBER) {
        this.dRIVERMOBILENUMBER = dRIVERMOBILENUMBER;
    }

    public Object getVECHILENO() {
        return vECHILENO;
    }

    public void setVECHILENO(Object vECHILENO) {
        this.vECHILENO = vECHILENO;
    }
    public String getMAX() {
        return mAX;
    }

    public void setMAX(String mAX) {
        this.mAX = mAX;
    }

    public String getMIN() {
        return mIN;
    }

    public void setMIN(String mIN) {
        this.mIN = mIN;
    }

    public String getDISTANCE() {
        return dISTANCE;
    }

    public void setDISTANCE(String dISTANCE) {
        this.dISTANCE = dISTANCE;
    }

    public Double getSTOCKYARDEXTENT() {
        return sTOCKYARDEXTENT;
    }

    public void setSTOCKYARDEXTENT(Double sTOCKYARDEXTENT) {
        this.sTOCKYARDEXTENT = sTOCKYARDEXTENT;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(Integer serviceCharge) {
        this.serviceCharge = serviceCharge;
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

    public Integer getCGST() {
        return cGST;
    }

    public void setCGST(Integer cGST) {
        this.cGST = cGST;
    }

    public Integer getSGST() {
        return sGST;
    }

    public void setSGST(Integer sGST) {
        this.sGST = sGST;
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

    public Object getChSW() {
        return chSW;
    }

    public void setChSW(Object chSW) {
        this.chSW = chSW;
    }

    public Object getChRIPI() {
        return chRIPI;
    }

    public void setChRIPI(Object chRIPI) {
        this.chRIPI = chRIPI;
    }

    public Integer getTransportCharge() {
        return transportCharge;
    }

    public void setTransportCharge(Integer transportCharge) {
        this.transportCharge = transportCharge;
    }

    public Object getChOTH() {
        return chOTH;
    }

    public void setChOTH(Object chOTH) {
        this.chOTH = chOTH;
    }

    public Double getSELLINGBAL() {
        return sELLINGBAL;
    }

    public void setSELLINGBAL(Double sELLINGBAL) {
        this.sELLINGBAL = sELLINGBAL;
    }

    public Object getChMERT() {
        return chMERT;
    }

    public void setChMERT(Object chMERT) {
        this.chMERT = chMERT;
    }

    public Object getCAPUTERDATE() {
        return cAPUTERDATE;
    }

    public void setCAPUTERDATE(Object cAPUTERDATE) {
        this.cAPUTERDATE = cAPUTERDATE;
    }

    public String getEStockyardName() {
        return eStockyardName;
    }

    public void setEStockyardName(String eStockyardName) {
        this.eStockyardName = eStockyardName;
    }

    public Integer getRoadDamageCharge() {
        return roadDamageCharge;
    }

    public void setRoadDamageCharge(Integer roadDamageCharge) {
        this.roadDamageCharge = roadDamageCharge;
    }

    public Object getCOUNT() {
        return cOUNT;
    }

    public void setCOUNT(Object cOUNT) {
        this.cOUNT = cOUNT;
    }

    /**
     * Returns null, not zero, when the row had no SAND_PRICE. Unboxing the result straight into a
     * double then throws NullPointerException.
     */
    public Double getSANDPRICE() {
        return sANDPRICE;
    }

    public void setSANDPRICE(Double sANDPRICE) {
        this.sANDPRICE = sANDPRICE;
    }

    public Object getDRIVERNAME() {
        return dRIVERNAME;
    }

    public void setDRIVERNAME(Object dRIVERNAME) {
        this.dRIVERNAME = dRIVERNAME;
    }

    public Integer getLoadCharge() {
        return loadCharge;
    }

    public void setLoadCharge(Integer loadCharge) {
        this.loadCharge = loadCharge;
    }

    public Object getSANDTRANSACTIONDATE() {
        return sANDTRANSACTIONDATE;
    }

    public void setSANDTRANSACTIONDATE(Object sANDTRANSACTIONDATE) {
        this.sANDTRANSACTIONDATE = sANDTRANSACTIONDATE;
    }

    public Double getSANDSOLD() {
        return sANDSOLD;
    }

    public void setSANDSOLD(Double sANDSOLD) {
        this.sANDSOLD = sANDSOLD;
    }

    public String getESTOCKYARDID() {
        return eSTOCKYARDID;
    }

    public void setESTOCKYARDID(String eSTOCKYARDID) {
        this.eSTOCKYARDID = eSTOCKYARDID;
    }

    public Object getSANDTRANSACTIONID() {
        return sANDTRANSACTIONID;
    }

    public void setSANDTRANSACTIONID(Object sANDTRANSACTIONID) {
        this.sANDTRANSACTIONID = sANDTRANSACTIONID;
    }


    /**
     * Orders rows ascending by the integer part of STOCKYARD_EXTENT. With this row at 15.9 and the
     * other at 12.3, it returns 15 - 12 = 3, so this row sorts after. At 12.2 versus 12.9 it
     * returns 0, and a stable sort such as Collections.sort keeps those two rows in their existing
     * order.
     */
    @Override
    public int compareTo(TblStockyardMasterPriceli tblStockyardMasterPriceli) {
        // If either row's extent is null, intValue throws NullPointerException, which aborts the
        // whole sort.
        Double code = tblStockyardMasterPriceli.getSTOCKYARDEXTENT();
        return  this.getSTOCKYARDEXTENT().intValue() - code.intValue();
    }
}
