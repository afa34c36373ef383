/*
 * Holds a work order record that Gson fills from JSON by its upper-case keys and that Android can
 * pass between components as a Parcelable. writeToParcel writes the ten String fields in a fixed
 * order and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two sequences must change together. The getters and setters are plain field access.
 */
package com.ap.sand.models.responses.govtorders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkOrderInfo implements Parcelable {

    @SerializedName("WORK_ID")
    @Expose
    private String wORKID;
    @SerializedName("CUSTOMER_NAME")
    @Expose
    private String cUSTOMERNAME;
    @SerializedName("CUSTOMER_MOBILE")
    @Expose
    private String cUSTOMERMOBILE;
    @SerializedName("ORDER_ID")
    @Expose
    private String oRDERID;
    @SerializedName("WORK_ORDER_ID")
    @Expose
    private String wORKORDERID;
    @SerializedName("WORK_NAME")
    @Expose
    private String wORKNAME;
    @SerializedName("DEPARTMENT")
    @Expose
    private String dEPARTMENT;
    @SerializedName("REQUIRED_QTY")
    @Expose
    private String rEQUIREDQTY;
    @SerializedName("PERMIT_QUANTITY")
    @Expose
    private String pERMITQUANTITY;
    @SerializedName("CREATED_DATE")
    @Expose
    private String cREATEDDATE;

    /**
     * Reads fields in exactly the order writeToParcel writes them; readString returns null where
     * writeString wrote null, so null fields survive the round trip. A new write placed before
     * dEPARTMENT without a matching read here would load the new value into dEPARTMENT and shift
     * each later field by one.
     */
    public WorkOrderInfo(Parcel in) {
        wORKID = in.readString();
        cUSTOMERNAME = in.readString();
        cUSTOMERMOBILE = in.readString();
        oRDERID = in.readString();
        wORKORDERID = in.readString();
        wORKNAME = in.readString();
        dEPARTMENT = in.readString();
        rEQUIREDQTY = in.readString();
        pERMITQUANTITY = in.readString();
        cREATEDDATE = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild instances from a
     * Parcel; createFromParcel hands the parcel to the constructor above.
     */
    public static final Creator<WorkOrderInfo> CREATOR = new Creator<WorkOrderInfo>() {
        @Override
        public WorkOrderInfo createFromParcel(Parcel in) {
            return new WorkOrderInfo(in);
        }

        @Override
        public WorkOrderInfo[] newArray(int size) {
            return new WorkOrderInfo[size];
        }
    };

    /**
     * Getters return the stored values unchanged, null for any key absent from the JSON or any
     * field never set.
     */
    public String getCREATEDDATE() {
        return cREATEDDATE;
    }

    public String getCUSTOMERMOBILE() {
        return cUSTOMERMOBILE;
    }

    public String getCUSTOMERNAME() {
        return cUSTOMERNAME;
    }

    public String getDEPARTMENT() {
        return dEPARTMENT;
    }

    public String getORDERID() {
        return oRDERID;
    }

    public String getPERMITQUANTITY() {
        return pERMITQUANTITY;
    }

    public String getREQUIREDQTY() {
        return rEQUIREDQTY;
    }

    public String getWORKID() {
        return wORKID;
    }

    public String getWORKNAME() {
        return wORKNAME;
    }

    public String getWORKORDERID() {
        return wORKORDERID;
    }

    public void setCREATEDDATE(String cREATEDDATE) {
        this.cREATEDDATE = cREATEDDATE;
    }

    public void setCUSTOMERMOBILE(String cUSTOMERMOBILE) {
        this.cUSTOMERMOBILE = cUSTOMERMOBILE;
    }

    public void setCUSTOMERNAME(String cUSTOMERNAME) {
        this.cUSTOMERNAME = cUSTOMERNAME;
    }

    public void setDEPARTMENT(String dEPARTMENT) {
        this.dEPARTMENT = dEPARTMENT;
    }

    public void setORDERID(String oRDERID) {
        this.oRDERID = oRDERID;
    }

    public void setPERMITQUANTITY(String pERMITQUANTITY) {
        this.pERMITQUANTITY = pERMITQUANTITY;
    }

    public void setREQUIREDQTY(String rEQUIREDQTY) {
        this.rEQUIREDQTY = rEQUIREDQTY;
    }

    public void setWORKID(String wORKID) {
        this.wORKID = wORKID;
    }

    public void setWORKNAME(String wORKNAME) {
        this.wORKNAME = wORKNAME;
    }

    public void setWORKORDERID(String wORKORDERID) {
        this.wORKORDERID = wORKORDERID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wORKID);
        dest.writeString(cUSTOMERNAME);
        dest.writeString(cUSTOMERMOBILE);
        dest.writeString(oRDERID);
        dest.writeString(wORKORDERID);
        dest.writeString(wORKNAME);
        dest.writeString(dEPARTMENT);
        dest.writeString(rEQUIREDQTY);
        dest.writeString(pERMITQUANTITY);
        dest.writeString(cREATEDDATE);
    }
}
