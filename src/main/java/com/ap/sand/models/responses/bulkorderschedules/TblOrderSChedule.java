/*
 * Holds one order schedule entry that Gson fills from JSON keys and that can be passed between
 * Android components as a Parcelable. All thirteen fields are Strings, written by writeToParcel
 * and read back by the Parcel constructor in one fixed order, and CREATOR is the hook Android uses
 * to call that constructor. With no no-argument constructor, Gson creates instances without
 * running any constructor, so fields whose keys it does not find stay null.
 */
package com.ap.sand.models.responses.bulkorderschedules;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TblOrderSChedule implements Parcelable {
    @Expose
    @SerializedName("p_ORDERID")
    private String pORDERID;
    @Expose
    @SerializedName("p_STOCKYARD_ID")
    private String pSTOCKYARDID;
    @Expose
    @SerializedName("p_STOCKYARD_NAME")
    private String pSTOCKYARDNAME;
    @Expose
    @SerializedName("p_TA")
    private String pTA;
    @Expose
    @SerializedName("p_PAYMETDATE")
    private String pPAYMETDATE;
    @Expose
    @SerializedName("p_ACTUAL_SAND_QTY")
    private String pACTUALSANDQTY;
    @Expose
    @SerializedName("p_SCHEDULE_SAND_QTY")
    private String pSCHEDULESANDQTY;
    @Expose
    @SerializedName("p_SCHEDULE_FROMDATE")
    private String pSCHEDULEFROMDATE;
    @Expose
    @SerializedName("p_SCHEDULE_TODATE")
    private String pSCHEDULETODATE;
    /**
     * JSON key matching is case-sensitive, so this key and P_SAND_PRICE must arrive with an
     * upper-case P while the rest use a lower-case p.
     */
    @Expose
    @SerializedName("P_SCHEDULE_NUMBER")
    private String pSCHEDULENUMBER;
    @Expose
    @SerializedName("p_STATUS")
    private String pSTATUS;
    @Expose
    @SerializedName("P_SAND_PRICE")
    private String pSANDPRICE;
    @Expose
    @SerializedName("p_CAPTUREDATETIME")
    private String pCAPTUREDATETIME;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * one read without the matching write shifts every later value into the wrong field.
     * readString gives back null where null was written.
     */
    public TblOrderSChedule(Parcel in) {
        pORDERID = in.readString();
        pSTOCKYARDID = in.readString();
        pSTOCKYARDNAME = in.readString();
        pTA = in.readString();
        pPAYMETDATE = in.readString();
        pACTUALSANDQTY = in.readString();
        pSCHEDULESANDQTY = in.readString();
        pSCHEDULEFROMDATE = in.readString();
        pSCHEDULETODATE = in.readString();
        pSCHEDULENUMBER = in.readString();
        pSTATUS = in.readString();
        pSANDPRICE = in.readString();
        pCAPTUREDATETIME = in.readString();
    }

    /**
     * Android looks up this static field by name when unparceling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<TblOrderSChedule> CREATOR = new Creator<TblOrderSChedule>() {
        @Override
        public TblOrderSChedule createFromParcel(Parcel in) {
            return new TblOrderSChedule(in);
        }

        @Override
        public TblOrderSChedule[] newArray(int size) {
            // Returns an array of the requested size with every slot starting null.
            return new TblOrderSChedule[size];
        }
    };

    public String getPACTUALSANDQTY() {
        return pACTUALSANDQTY;
    }

    public String getPCAPTUREDATETIME() {
        return pCAPTUREDATETIME;
    }

    public String getPORDERID() {
        return pORDERID;
    }

    public String getPPAYMETDATE() {
        return pPAYMETDATE;
    }

    public String getPSANDPRICE() {
        return pSANDPRICE;
    }

    public String getPSCHEDULEFROMDATE() {
        return pSCHEDULEFROMDATE;
    }

    public String getPSCHEDULENUMBER() {
        return pSCHEDULENUMBER;
    }

    public String getPSCHEDULESANDQTY() {
        return pSCHEDULESANDQTY;
    }

    public String getPSCHEDULETODATE() {
        return pSCHEDULETODATE;
    }

    public String getPSTATUS() {
        return pSTATUS;
    }

    public String getPSTOCKYARDID() {
        return pSTOCKYARDID;
    }

    public String getPSTOCKYARDNAME() {
        return pSTOCKYARDNAME;
    }

    public String getPTA() {
        return pTA;
    }

    public void setPACTUALSANDQTY(String pACTUALSANDQTY) {
        this.pACTUALSANDQTY = pACTUALSANDQTY;
    }

    public void setPCAPTUREDATETIME(String pCAPTUREDATETIME) {
        this.pCAPTUREDATETIME = pCAPTUREDATETIME;
    }

    public void setPORDERID(String pORDERID) {
        this.pORDERID = pORDERID;
    }

    public void setPPAYMETDATE(String pPAYMETDATE) {
        this.pPAYMETDATE = pPAYMETDATE;
    }

    public void setPSANDPRICE(String pSANDPRICE) {
        this.pSANDPRICE = pSANDPRICE;
    }

    public void setPSCHEDULEFROMDATE(String pSCHEDULEFROMDATE) {
        this.pSCHEDULEFROMDATE = pSCHEDULEFROMDATE;
    }

    public void setPSCHEDULENUMBER(String pSCHEDULENUMBER) {
        this.pSCHEDULENUMBER = pSCHEDULENUMBER;
    }

    public void setPSCHEDULESANDQTY(String pSCHEDULESANDQTY) {
        this.pSCHEDULESANDQTY = pSCHEDULESANDQTY;
    }

    public void setPSCHEDULETODATE(String pSCHEDULETODATE) {
        this.pSCHEDULETODATE = pSCHEDULETODATE;
    }

    public void setPSTATUS(String pSTATUS) {
        this.pSTATUS = pSTATUS;
    }

    public void setPSTOCKYARDID(String pSTOCKYARDID) {
        this.pSTOCKYARDID = pSTOCKYARDID;
    }

    public void setPSTOCKYARDNAME(String pSTOCKYARDNAME) {
        this.pSTOCKYARDNAME = pSTOCKYARDNAME;
    }

    public void setPTA(String pTA) {
        this.pTA = pTA;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors, which matches the fact that
        // only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pORDERID);
        dest.writeString(pSTOCKYARDID);
        dest.writeString(pSTOCKYARDNAME);
        dest.writeString(pTA);
        dest.writeString(pPAYMETDATE);
        dest.writeString(pACTUALSANDQTY);
        dest.writeString(pSCHEDULESANDQTY);
        dest.writeString(pSCHEDULEFROMDATE);
        dest.writeString(pSCHEDULETODATE);
        dest.writeString(pSCHEDULENUMBER);
        dest.writeString(pSTATUS);
        dest.writeString(pSANDPRICE);
        dest.writeString(pCAPTUREDATETIME);
    }


}
