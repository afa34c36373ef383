/*
 * A request body that Gson maps to upper-case JSON keys and that can also be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor walk the same
 * eleven strings in the same order, and that shared order is the only thing that keeps the values
 * in their right fields. The districtName field is part of the parcel but has no JSON annotations,
 * so it travels between screens without being one of the declared JSON keys.
 */
package com.ap.sand.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewLocationRequest implements Parcelable{
    @SerializedName("P_TYPE") @Expose private String pTYPE;
    @SerializedName("P_DISTRICT") @Expose private String  pDISTRICT;
    @SerializedName("P_CAP_LAT") @Expose private String pCAPLAT;
    @SerializedName("P_CAP_LONG") @Expose private String pCAPLONG;
    @SerializedName("P_GEO_ADDRESS") @Expose private String pGEOADDRESS;
    @SerializedName("P_SOURCE") @Expose private String pSOURCE;
    @SerializedName("P_IMENO_IP") @Expose private String pIMENOIP;
    @SerializedName("P_CONSUMER_MOBILE") @Expose private String pCONSUMERMOBILE;
    @SerializedName("P_REMARKS") @Expose private String pREMARKS;
    @SerializedName("P_LANDMARK") @Expose private String pLANDMARK;

    private String districtName;

    /**
     * Android looks up a public static field with exactly the name CREATOR to rebuild this type
     * from a Parcel, so it must keep that name and modifiers.
     */
    public static final Creator<NewLocationRequest> CREATOR = new Creator<NewLocationRequest>() {
        @Override
        public NewLocationRequest createFromParcel(Parcel in) {
            return new NewLocationRequest(in);
        }

        @Override
        public NewLocationRequest[] newArray(int size) {
            return new NewLocationRequest[size];
        }
    };

    /**
     * Fields are read in the same order writeToParcel wrote them, with districtName third, between
     * pDISTRICT and pCAPLAT. Moving or adding a field on only one side shifts every later value,
     * so latitude would land in districtName.
     */
    public NewLocationRequest(Parcel in) {
        pTYPE = in.readString();
        pDISTRICT = in.readString();
        districtName = in.readString();
        pCAPLAT = in.readString();
        pCAPLONG = in.readString();
        pGEOADDRESS = in.readString();
        pSOURCE = in.readString();
        pIMENOIP = in.readString();
        pCONSUMERMOBILE = in.readString();
        pREMARKS = in.readString();
        pLANDMARK = in.readString();
    }

    /**
     * The empty constructor leaves every field null, for Gson or a caller to fill afterwards.
     */
    public NewLocationRequest() {

    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects, only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pTYPE);
        dest.writeString(pDISTRICT);
        dest.writeString(districtName);
        dest.writeString(pCAPLAT);
        dest.writeString(pCAPLONG);
        dest.writeString(pGEOADDRESS);
        dest.writeString(pSOURCE);
        dest.writeString(pIMENOIP);
        dest.writeString(pCONSUMERMOBILE);
        dest.writeString(pREMARKS);
        dest.writeString(pLANDMARK);

    }

    public String getDistrictName() {
        return districtName;
    }

    public String getPCAPLAT() {
        return pCAPLAT;
    }

    public String getPCAPLONG() {
        return pCAPLONG;
    }

    public String getPCONSUMERMOBILE() {
        return pCONSUMERMOBILE;
    }

    public String getPDISTRICT() {
        return pDISTRICT;
    }

    public String getPGEOADDRESS() {
        return pGEOADDRESS;
    }

    public String getPIMENOIP() {
        return pIMENOIP;
    }

    public String getPLANDMARK() {
        return pLANDMARK;
    }

    public String getPREMARKS() {
        return pREMARKS;
    }

    public String getPSOURCE() {
        return pSOURCE;
    }

    public String getPTYPE() {
        return pTYPE;
    }

    /**
     * Setters store any value, null included, without checking it.
     */
    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setPCAPLAT(String pCAPLAT) {
        this.pCAPLAT = pCAPLAT;
    }

    public void setPCAPLONG(String pCAPLONG) {
        this.pCAPLONG = pCAPLONG;
    }

    public void setPCONSUMERMOBILE(String pCONSUMERMOBILE) {
        this.pCONSUMERMOBILE = pCONSUMERMOBILE;
    }

    public void setPDISTRICT(String pDISTRICT) {
        this.pDISTRICT = pDISTRICT;
    }

    public void setPGEOADDRESS(String pGEOADDRESS) {
        this.pGEOADDRESS = pGEOADDRESS;
    }

    public void setPIMENOIP(String pIMENOIP) {
        this.pIMENOIP = pIMENOIP;
    }

    public void setPLANDMARK(String pLANDMARK) {
        this.pLANDMARK = pLANDMARK;
    }

    public void setPREMARKS(String pREMARKS) {
        this.pREMARKS = pREMARKS;
    }

    public void setPSOURCE(String pSOURCE) {
        this.pSOURCE = pSOURCE;
    }

    public void setPTYPE(String pTYPE) {
        this.pTYPE = pTYPE;
    }
}
