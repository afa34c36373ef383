/*
 * Describes one row of the stockyard list that StockyardResponse carries. Gson binds each field to
 * the exact JSON key in its @SerializedName, so the keys here must match the incoming JSON
 * character for character, spelling and mixed case included, while the Java field and accessor
 * names play no part in the mapping. Charges and taxes are boxed Integers, price, extent and total
 * are boxed Doubles, and the remaining values are kept as Strings. The class computes nothing:
 * each getter returns its field as stored and each setter overwrites it.
 */
package com.ap.sand.models.responses.stockyards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblStockyardMasterPriceli {

    /**
     * Kept as a String, so any quantity arithmetic needs parsing by the caller; a key missing from
     * the JSON leaves it null.
     */
    @SerializedName("SAND_SOLD")
    @Expose
    private String SAND_SOLD;
    @SerializedName("SELLING_BAL")
    @Expose
    private String SELLING_BAL;
    /**
     * The key is matched exactly as written; changing it to another spelling would leave this
     * field null for the same JSON.
     */
    @SerializedName("CAPUTER_DATE")
    @Expose
    private String cAPUTERDATE;
    /**
     * Boxed Integer: an absent key or JSON null leaves it null, and unboxing that into an int
     * throws NullPointerException. A fractional JSON value such as 9.5 cannot be read into this
     * type and makes the whole parse fail.
     */
    @SerializedName("CGST")
    @Expose
    private Integer cGST;
    /**
     * The ch_ values are all Strings, so any numeric use of them needs parsing first.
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
     * Held as a String, which keeps any leading zeros or plus sign exactly as given, where a
     * numeric type would drop them.
     */
    @SerializedName("DRIVER_MOBILENUMBER")
    @Expose
    private String dRIVERMOBILENUMBER;
    @SerializedName("DRIVER_NAME")
    @Expose
    private String dRIVERNAME;
    @SerializedName("E_STOCKYARD_ID")
    @Expose
    private String eSTOCKYARDID;
    @SerializedName("E_Stockyard_Name")
    @Expose
    private String eStockyardName;
    /**
     * The same Integer rules as CGST apply to this and the other whole-number charges below: only
     * integral JSON values such as 50 parse, and a missing key yields null rather than 0.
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
    private String sANDORDERID;
    /**
     * Boxed Double, so a decimal such as 412.5 is kept; this differs from the String SAND_PRICE on
     * StockyardResponse even though both use the same key.
     */
    @SerializedName("SAND_PRICE")
    @Expose
    private Double sANDPRICE;
    @SerializedName("SAND_TRANSACTION_DATE")
    @Expose
    private String sANDTRANSACTIONDATE;
    @SerializedName("SAND_TRANSACTION_ID")
    @Expose
    private String sANDTRANSACTIONID;
    @SerializedName("SGST")
    @Expose
    private Integer sGST;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * Also a Double here, unlike the String field with the same key in StockyardResponse.
     */
    @SerializedName("STOCKYARD_EXTENT")
    @Expose
    private Double sTOCKYARDEXTENT;
    @SerializedName("ServiceCharge")
    @Expose
    private Integer serviceCharge;
    /**
     * Read as given in the JSON; the class does not derive it from the charges and taxes, so
     * nothing here keeps it consistent with them.
     */
    @SerializedName("TotalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("TransportCharge")
    @Expose
    private Integer transportCharge;
    @SerializedName("VECHILE_NO")
    @Expose
    private String vECHILENO;

    public String getCAPUTERDATE() {
        return cAPUTERDATE;
    }

    public Integer getCGST() {
        return cGST;
    }

    public String getChDMF2() {
        return chDMF2;
    }

    public String getChDMF98() {
        return chDMF98;
    }

    public String getChMERT() {
        return chMERT;
    }

    public String getChOTH() {
        return chOTH;
    }

    public String getChRIPI() {
        return chRIPI;
    }

    public String getChSW() {
        return chSW;
    }

    public String getDRIVERMOBILENUMBER() {
        return dRIVERMOBILENUMBER;
    }

    public String getDRIVERNAME() {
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

    public String getSANDORDERID() {
        return sANDORDERID;
    }

    public Double getSANDPRICE() {
        return sANDPRICE;
    }

    public String getSANDTRANSACTIONDATE() {
        return sANDTRANSACTIONDATE;
    }

    public String getSANDTRANSACTIONID() {
        return sANDTRANSACTIONID;
    }

    /**
     * The getter name follows the field's underscore name rather than the camel style of the
     * others; Gson ignores accessors, so renaming it would not change the mapping.
     */
    public String getSAND_SOLD() {
        return SAND_SOLD;
    }

    public String getSELLING_BAL() {
        return SELLING_BAL;
    }

    public Integer getSGST() {
        return sGST;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public Double getSTOCKYARDEXTENT() {
        return sTOCKYARDEXTENT;
    }

    public Integer getServiceCharge() {
        return serviceCharge;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Integer getTransportCharge() {
        return transportCharge;
    }

    public String getVECHILENO() {
        return vECHILENO;
    }

    public void setCAPUTERDATE(String cAPUTERDATE) {
        this.cAPUTERDATE = cAPUTERDATE;
    }

    public void setCGST(Integer cGST) {
        this.cGST = cGST;
    }

    public void setChDMF2(String chDMF2) {
        this.chDMF2 = chDMF2;
    }

    public void setChDMF98(String chDMF98) {
        this.chDMF98 = chDMF98;
    }

    public void setChMERT(String chMERT) {
        this.chMERT = chMERT;
    }

    public void setChOTH(String chOTH) {
        this.chOTH = chOTH;
    }

    public void setChRIPI(String chRIPI) {
        this.chRIPI = chRIPI;
    }

    public void setChSW(String chSW) {
        this.chSW = chSW;
    }

    public void setDRIVERMOBILENUMBER(String dRIVERMOBILENUMBER) {
        this.dRIVERMOBILENUMBER = dRIVERMOBILENUMBER;
    }

    public void setDRIVERNAME(String dRIVERNAME) {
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

    public void setSANDORDERID(String sANDORDERID) {
        this.sANDORDERID = sANDORDERID;
    }

    public void setSANDPRICE(Double sANDPRICE) {
        this.sANDPRICE = sANDPRICE;
    }

    public void setSANDTRANSACTIONDATE(String sANDTRANSACTIONDATE) {
        this.sANDTRANSACTIONDATE = sANDTRANSACTIONDATE;
    }

    public void setSANDTRANSACTIONID(String sANDTRANSACTIONID) {
        this.sANDTRANSACTIONID = sANDTRANSACTIONID;
    }

    public void setSAND_SOLD(String sAND_SOLD) {
        this.SAND_SOLD = sAND_SOLD;
    }

    public void setSELLING_BAL(String sELLING_BAL) {
        this.SELLING_BAL = sELLING_BAL;
    }

    public void setSGST(Integer sGST) {
        this.sGST = sGST;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public void setSTOCKYARDEXTENT(Double sTOCKYARDEXTENT) {
        this.sTOCKYARDEXTENT = sTOCKYARDEXTENT;
    }

    public void setServiceCharge(Integer serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransportCharge(Integer transportCharge) {
        this.transportCharge = transportCharge;
    }

    public void setVECHILENO(String vECHILENO) {
        this.vECHILENO = vECHILENO;
    }
}
