/*
 * Holds one bulk order schedule record as 30 String fields, filled by Gson from JSON keys named in
 * each @SerializedName and passed between Android components as a Parcelable. Gson writes the
 * fields directly, while the Parcel path runs through writeToParcel on the sending side and the
 * Parcel constructor, reached via CREATOR, on the receiving side. Both methods walk the same 30
 * fields in the same fixed order, and that shared order is the only thing that lets a parcelled
 * object come back intact. The getters and setters just read or replace single fields, with no
 * validation or conversion.
 */
package com.ap.sand.models.responses.sandordeschedules;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bulk Order Schedule Response.
 */
public class TblBulkOrderli implements Parcelable {
    /**
     * Android finds this static field by its exact name CREATOR when unparcelling, so it must stay
     * public, static and named this way, or reading a parcelled instance fails at runtime.
     */
    public static final Creator<TblBulkOrderli> CREATOR = new Creator<TblBulkOrderli>() {
        @Override
        public TblBulkOrderli createFromParcel(Parcel source) {
            // Hands the Parcel to the constructor, which reads from the Parcel's current position;
            // the caller must not have read any of this object's data already.
            return new TblBulkOrderli(source);
        }

        @Override
        public TblBulkOrderli[] newArray(int size) {
            // Returns an array of nulls of the requested length; the framework fills the slots
            // itself when unparcelling arrays or lists of this type.
            return new TblBulkOrderli[size];
        }
    };
    @SerializedName("ORDERID")
    @Expose
    private String orderId;
    @SerializedName("STOCKYARD_ID")
    @Expose
    private String stockyardId;
    @SerializedName("STOCKYARD_NAME")
    @Expose
    private String stockyardName;
    @SerializedName("ACTUAL_SAND_QTY")
    @Expose
    private String actualSandQty;
    @SerializedName("SCHEDULE_SAND_QTY")
    @Expose
    private String scheduleSandQty;
    @SerializedName("SCHEDULE_NUMBER")
    @Expose
    private String scheduleNumber;
    @SerializedName("USERNAME")
    @Expose
    private String username;
    @SerializedName("CAPTURE_BY")
    @Expose
    private String captureBy;
    @SerializedName("SOURCE")
    @Expose
    private String source;
    @SerializedName("CAPTUREDATETIME")
    @Expose
    private String captureDateTime;
    /**
     * The key spelling LASTUPDTEDTIME must match the incoming JSON exactly; if the annotation is
     * changed to another spelling, the field is silently left null instead of causing an error.
     */
    @SerializedName("LASTUPDTEDTIME")
    @Expose
    private String lastUpdatedTime;
    @SerializedName("IMENO_IP")
    @Expose
    private String imeNoIp;
    @SerializedName("DEST_LAT")
    @Expose
    private String destLat;
    @SerializedName("DEST_LONG")
    @Expose
    private String destLong;
    @SerializedName("GEO_ADDRESS")
    @Expose
    private String geoAddress;
    @SerializedName("IS_ACTIVE")
    @Expose
    private String isActive;
    @SerializedName("REMARKS")
    @Expose
    private String remarks;
    @SerializedName("BULK_STOCKORDER_ID")
    @Expose
    private String bulkStockOrderId;
    /**
     * Price per ton and sand price arrive as separate strings, and nothing here checks that they
     * agree with each other or with the quantities.
     */
    @SerializedName("PRICE_PER_TON")
    @Expose
    private String pricePerTon;
    @SerializedName("SAND_PRICE")
    @Expose
    private String sandPrice;
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("DENOMINATION_VALUE")
    @Expose
    private String denominationValue;
    @SerializedName("DENOMINATION_MULTIPLE")
    @Expose
    private String denominationMultiple;
    @SerializedName("SCHEDULE_FROMDATE")
    @Expose
    private String scheduleFromDate;
    @SerializedName("SCHEDULE_TODATE")
    @Expose
    private String scheduleToDate;
    @SerializedName("DOOR_DELIVERY")
    @Expose
    private String doorDelivery;
    @SerializedName("APPROVED_STATUS")
    @Expose
    private String approvedStatus;
    @SerializedName("DISTRICT_ID")
    @Expose
    private String districtId;
    @SerializedName("SOURCE_LAT")
    @Expose
    private String sourceLat;
    @SerializedName("SOURCE_LONG")
    @Expose
    private String sourceLong;

    /**
     * Reads the 30 strings in exactly the order writeToParcel wrote them, since a Parcel stores
     * values by position and not by name. For example, if two fields are swapped here but not
     * there, stockyardId would receive the orderId text with no error raised. Any new field must
     * be added at the same position in both methods. A null written by writeString reads back as
     * null.
     */
    public TblBulkOrderli(Parcel in) {
        orderId = in.readString();
        stockyardId = in.readString();
        stockyardName = in.readString();
        actualSandQty = in.readString();
        scheduleSandQty = in.readString();
        scheduleNumber = in.readString();
        username = in.readString();
        captureBy = in.readString();
        source = in.readString();
        captureDateTime = in.readString();
        lastUpdatedTime = in.readString();
        imeNoIp = in.readString();
        destLat = in.readString();
        destLong = in.readString();
        geoAddress = in.readString();
        isActive = in.readString();
        remarks = in.readString();
        bulkStockOrderId = in.readString();
        pricePerTon = in.readString();
        sandPrice = in.readString();
        status = in.readString();
        denominationValue = in.readString();
        denominationMultiple = in.readString();
        scheduleFromDate = in.readString();
        scheduleToDate = in.readString();
        doorDelivery = in.readString();
        approvedStatus = in.readString();
        districtId = in.readString();
        sourceLat = in.readString();
        sourceLong = in.readString();
    }

    /**
     * Getter and setter names copy the uppercase JSON keys instead of the field names, so code
     * searching for actualSandQty accessors must use these names.
     */
    public String getACTUALSANDQTY() {
        return actualSandQty;
    }

    public void setACTUALSANDQTY(String actualSandQty) {
        this.actualSandQty = actualSandQty;
    }

    public String getAPPROVEDSTATUS() {
        return approvedStatus;
    }

    public void setAPPROVEDSTATUS(String approvedStatus) {
        this.approvedStatus = approvedStatus;
    }

    public String getBULKSTOCKORDERID() {
        return bulkStockOrderId;
    }

    public void setBULKSTOCKORDERID(String bulkStockOrderId) {
        this.bulkStockOrderId = bulkStockOrderId;
    }

    public String getCAPTUREBY() {
        return captureBy;
    }

    public void setCAPTUREBY(String captureBy) {
        this.captureBy = captureBy;
    }

    public String getCAPTUREDATETIME() {
        return captureDateTime;
    }

    public void setCAPTUREDATETIME(String captureDateTime) {
        this.captureDateTime = captureDateTime;
    }

    public String getDENOMINATIONMULTIPLE() {
        return denominationMultiple;
    }

    public void setDENOMINATIONMULTIPLE(String denominationMultiple) {
        this.denominationMultiple = denominationMultiple;
    }

    public String getDENOMINATIONVALUE() {
        return denominationValue;
    }

    public void setDENOMINATIONVALUE(String denominationValue) {
        this.denominationValue = denominationValue;
    }

    public String getDESTLAT() {
        return destLat;
    }

    public void setDESTLAT(String destLat) {
        this.destLat = destLat;
    }

    public String getDESTLONG() {
        return destLong;
    }

    public void setDESTLONG(String destLong) {
        this.destLong = destLong;
    }

    public String getDISTRICTID() {
        return districtId;
    }

    public void setDISTRICTID(String districtId) {
        this.districtId = districtId;
    }

    public String getDOORDELIVERY() {
        return doorDelivery;
    }

    public void setDOORDELIVERY(String doorDelivery) {
        this.doorDelivery = doorDelivery;
    }

    public String getGEOADDRESS() {
        return geoAddress;
    }

    public void setGEOADDRESS(String geoAddress) {
        this.geoAddress = geoAddress;
    }

    public String getIMENOIP() {
        return imeNoIp;
    }

    public void setIMENOIP(String imeNoIp) {
        this.imeNoIp = imeNoIp;
    }

    public String getISACTIVE() {
        return isActive;
    }

    public void setISACTIVE(String isActive) {
        this.isActive = isActive;
    }

    /**
     * The accessor keeps the same spelling as the JSON key, so renaming the field alone does not
     * change how callers reach it.
     */
    public String getLASTUPDTEDTIME() {
        return lastUpdatedTime;
    }

    public void setLASTUPDTEDTIME(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public String getORDERID() {
        return orderId;
    }

    public void setORDERID(String orderId) {
        this.orderId = orderId;
    }

    public String getPRICEPERTON() {
        return pricePerTon;
    }

    public void setPRICEPERTON(String pricePerTon) {
        this.pricePerTon = pricePerTon;
    }

    public String getREMARKS() {
        return remarks;
    }

    public void setREMARKS(String remarks) {
        this.remarks = remarks;
    }

    public String getSANDPRICE() {
        return sandPrice;
    }

    public void setSANDPRICE(String sandPrice) {
        this.sandPrice = sandPrice;
    }

    public String getSCHEDULEFROMDATE() {
        return scheduleFromDate;
    }

    public void setSCHEDULEFROMDATE(String scheduleFromDate) {
        this.scheduleFromDate = scheduleFromDate;
    }

    public String getSCHEDULENUMBER() {
        return scheduleNumber;
    }

    public void setSCHEDULENUMBER(String scheduleNumber) {
        this.scheduleNumber = scheduleNumber;
    }

    public String getSCHEDULESANDQTY() {
        return scheduleSandQty;
    }

    public void setSCHEDULESANDQTY(String scheduleSandQty) {
        this.scheduleSandQty = scheduleSandQty;
    }

    public String getSCHEDULETODATE() {
        return scheduleToDate;
    }

    public void setSCHEDULETODATE(String scheduleToDate) {
        this.scheduleToDate = scheduleToDate;
    }

    public String getSOURCE() {
        return source;
    }

    public void setSOURCE(String source) {
        this.source = source;
    }

    public String getSOURCELAT() {
        return sourceLat;
    }

    public void setSOURCELAT(String sourceLat) {
        this.sourceLat = sourceLat;
    }

    public String getSOURCELONG() {
        return sourceLong;
    }

    public void setSOURCELONG(String sourceLong) {
        this.sourceLong = sourceLong;
    }

    public String getSTATUS() {
        return status;
    }

    public void setSTATUS(String status) {
        this.status = status;
    }

    public String getSTOCKYARDID() {
        return stockyardId;
    }

    public void setSTOCKYARDID(String stockyardId) {
        this.stockyardId = stockyardId;
    }

    public String getSTOCKYARDNAME() {
        return stockyardName;
    }

    public void setSTOCKYARDNAME(String stockyardName) {
        this.stockyardName = stockyardName;
    }

    public String getUSERNAME() {
        return username;
    }

    public void setUSERNAME(String username) {
        this.username = username;
    }

    /**
     * Returns 0 because no field holds a file descriptor; every field is a plain String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, as String values need no special handling for return values
     * or shared writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing starts with orderId because the constructor reads orderId first; each
        // writeString here pairs with the readString at the same position there.
        dest.writeString(orderId);
        dest.writeString(stockyardId);
        dest.writeString(stockyardName);
        dest.writeString(actualSandQty);
        dest.writeString(scheduleSandQty);
        dest.writeString(scheduleNumber);
        dest.writeString(username);
        dest.writeString(captureBy);
        dest.writeString(source);
        dest.writeString(captureDateTime);
        dest.writeString(lastUpdatedTime);
        dest.writeString(imeNoIp);
        dest.writeString(destLat);
        dest.writeString(destLong);
        dest.writeString(geoAddress);
        dest.writeString(isActive);
        dest.writeString(remarks);
        dest.writeString(bulkStockOrderId);
        dest.writeString(pricePerTon);
        dest.writeString(sandPrice);
        dest.writeString(status);
        dest.writeString(denominationValue);
        dest.writeString(denominationMultiple);
        dest.writeString(scheduleFromDate);
        dest.writeString(scheduleToDate);
        dest.writeString(doorDelivery);
        dest.writeString(approvedStatus);
        dest.writeString(districtId);
        dest.writeString(sourceLat);
        // sourceLong is written last and read last; anything appended after it must be appended
        // after the final read in the constructor too, or the next object in the same Parcel would
        // start reading at the wrong position.
        dest.writeString(sourceLong);
    }
}
