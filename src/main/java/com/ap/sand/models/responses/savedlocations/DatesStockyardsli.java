/*
 * Carries one saved location record and passes it between Android components as a Parcelable. Gson
 * fills it from upper-case JSON keys, or the full constructor does. writeToParcel flattens the
 * eight strings in a fixed order, and CREATOR rebuilds the object through the Parcel constructor,
 * which reads them back in that same order. The getters and setters only read and replace fields,
 * and nothing validates or converts the coordinate or date text.
 */
package com.ap.sand.models.responses.savedlocations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatesStockyardsli implements Parcelable {

    @SerializedName("ADDRESS_NAME")
    @Expose
    private String addressName;
    @SerializedName("DISTRICT")
    @Expose
    private String district;
    /**
     * Kept as text exactly as received, as capLong below is, so any numeric use needs parsing by
     * the caller.
     */
    @SerializedName("CAP_LAT")
    @Expose
    private String capLat;
    @SerializedName("CAP_LONG")
    @Expose
    private String capLong;
    @SerializedName("GEO_ADDRESS")
    @Expose
    private String geoAddress;
    @SerializedName("LANDMARK")
    @Expose
    private String landmark;
    @SerializedName("CAPTURED_DATE")
    @Expose
    private String capturedDate;
    @SerializedName("DISTRICT_NAME")
    @Expose
    private String districtName;

    /**
     * Reads the eight strings in the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method but not the other shifts every later value into the wrong
     * field. A null written by writeString comes back as null.
     */
    public DatesStockyardsli(Parcel in) {
        addressName = in.readString();
        district = in.readString();
        capLat = in.readString();
        capLong = in.readString();
        geoAddress = in.readString();
        landmark = in.readString();
        capturedDate = in.readString();
        districtName = in.readString();
    }

    public DatesStockyardsli(String addressName, String district, String capLat, String capLong, String geoAddress, String landmark, String capturedDate, String districtName) {
        this.addressName = addressName;
        this.district = district;
        this.capLat = capLat;
        this.capLong = capLong;
        this.geoAddress = geoAddress;
        this.landmark = landmark;
        this.capturedDate = capturedDate;
        this.districtName = districtName;
    }

    /**
     * Android uses this static field to recreate instances from a Parcel. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<DatesStockyardsli> CREATOR = new Creator<DatesStockyardsli>() {
        @Override
        public DatesStockyardsli createFromParcel(Parcel in) {
            return new DatesStockyardsli(in);
        }

        @Override
        public DatesStockyardsli[] newArray(int size) {
            return new DatesStockyardsli[size];
        }
    };

    public String getADDRESSNAME() {
        return addressName;
    }

    public String getCAPLAT() {
        return capLat;
    }

    public String getCAPLONG() {
        return capLong;
    }

    public String getCAPTUREDDATE() {
        return capturedDate;
    }

    public String getDISTRICT() {
        return district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getGEOADDRESS() {
        return geoAddress;
    }

    public String getLANDMARK() {
        return landmark;
    }

    public void setADDRESSNAME(String addressName) {
        this.addressName = addressName;
    }

    public void setCAPLAT(String capLat) {
        this.capLat = capLat;
    }

    public void setCAPLONG(String capLong) {
        this.capLong = capLong;
    }

    public void setCAPTUREDDATE(String capturedDate) {
        this.capturedDate = capturedDate;
    }

    public void setDISTRICT(String district) {
        this.district = district;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setGEOADDRESS(String geoAddress) {
        this.geoAddress = geoAddress;
    }

    public void setLANDMARK(String landmark) {
        this.landmark = landmark;
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(addressName);
        parcel.writeString(district);
        parcel.writeString(capLat);
        parcel.writeString(capLong);
        parcel.writeString(geoAddress);
        parcel.writeString(landmark);
        parcel.writeString(capturedDate);
        parcel.writeString(districtName);

    }
}
