/*
 * Carries an address record with its coordinates and location details, which Gson writes to JSON
 * under the P_ keys and which Android can pass between components as a Parcel. The Parcel
 * constructor and writeToParcel walk the same sixteen fields in the same order, and CREATOR
 * connects them for the platform. districtName travels in the parcel but has neither @Expose nor
 * @SerializedName, so a Gson built to require @Expose leaves it out of the JSON while it still
 * moves with the object inside the app.
 */
package com.ap.sand.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoAddressSaveRequest implements Parcelable {

    @Expose
    @SerializedName("P_TYPE")
    private String pTYPE;
    @Expose
    @SerializedName("P_DISTRICT")

    private String pDISTRICT;
    @Expose
    @SerializedName("P_CAP_LAT")

    private String pCAPLAT;
    @Expose
    @SerializedName("P_CAP_LONG")

    private String pCAPLONG;
    @Expose
    @SerializedName("P_GEO_ADDRESS")

    private String pGEOADDRESS;
    @Expose
    @SerializedName("P_SOURCE")

    private String pSOURCE;
    @Expose
    @SerializedName("P_IMENO_IP")

    private String pIMENOIP;
    @Expose
    @SerializedName("P_CONSUMER_MOBILE")

    private String pCONSUMERMOBILE;
    @Expose
    @SerializedName("P_REMARKS")

    private String pREMARKS;
    @Expose
    @SerializedName("P_LANDMARK")

    private String pLANDMARK;

    @Expose
    @SerializedName("P_Ruralurban")

    private String pRuralurban;

    @Expose
    @SerializedName("P_mandal")

    private String pMandal;

    @Expose
    @SerializedName("P_village")

    private String pVillage;

    @Expose
    @SerializedName("P_pincode")

    private String pPincode;
    @Expose
    @SerializedName("P_alt_mob")

    private String pAltMob;
    private String districtName;


    /**
     * Android looks up this static CREATOR by name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates, so every element of the
     * returned array starts as null.
     */
    public static final Creator<GeoAddressSaveRequest> CREATOR = new Creator<GeoAddressSaveRequest>() {
        @Override
        public GeoAddressSaveRequest createFromParcel(Parcel in) {
            return new GeoAddressSaveRequest(in);
        }

        @Override
        public GeoAddressSaveRequest[] newArray(int size) {
            return new GeoAddressSaveRequest[size];
        }
    };

    /**
     * Reads strings in exactly the order writeToParcel writes them, so both sides must change
     * together: if writeToParcel gained a string just before pMandal with no matching read,
     * pMandal would receive that new string and pVillage would receive the mandal.
     * Parcel.readString returns null for a value written as null, so unset fields stay null after
     * the round trip.
     */
    public GeoAddressSaveRequest(Parcel in) {
        pTYPE = in.readString();
        pDISTRICT = in.readString();
        pCAPLAT = in.readString();
        pCAPLONG = in.readString();
        pGEOADDRESS = in.readString();
        pSOURCE = in.readString();
        pIMENOIP = in.readString();
        pCONSUMERMOBILE = in.readString();
        pREMARKS = in.readString();
        pLANDMARK = in.readString();
        pRuralurban = in.readString();
        pMandal = in.readString();
        pVillage = in.readString();
        pPincode = in.readString();
        pAltMob = in.readString();
        districtName = in.readString();
    }

    /**
     * Leaves every field null; callers fill it through the setters, and Gson can use it when
     * building an instance from JSON.
     */
    public GeoAddressSaveRequest() {

    }

    public String getDistrictName() {
        return districtName;
    }

    /**
     * Accessors store and return values as given, with no checks; a value set after writeToParcel
     * has run does not change the Parcel that was already written.
     */
    public String getPAltMob() {
        return pAltMob;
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

    public String getPMandal() {
        return pMandal;
    }

    public String getPPincode() {
        return pPincode;
    }

    public String getPREMARKS() {
        return pREMARKS;
    }

    public String getPRuralurban() {
        return pRuralurban;
    }

    public String getPSOURCE() {
        return pSOURCE;
    }

    public String getPTYPE() {
        return pTYPE;
    }

    public String getPVillage() {
        return pVillage;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setPAltMob(String pAltMob) {
        this.pAltMob = pAltMob;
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

    public void setPMandal(String pMandal) {
        this.pMandal = pMandal;
    }

    public void setPPincode(String pPincode) {
        this.pPincode = pPincode;
    }

    public void setPREMARKS(String pREMARKS) {
        this.pREMARKS = pREMARKS;
    }

    public void setPRuralurban(String pRuralurban) {
        this.pRuralurban = pRuralurban;
    }

    public void setPSOURCE(String pSOURCE) {
        this.pSOURCE = pSOURCE;
    }

    public void setPTYPE(String pTYPE) {
        this.pTYPE = pTYPE;
    }

    public void setPVillage(String pVillage) {
        this.pVillage = pVillage;
    }

    /**
     * Returns 0 because only strings are written, and no file descriptors are placed in the
     * parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; every field, null or not, is written as exactly one string, which
     * keeps the read order in the Parcel constructor aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pTYPE);
        dest.writeString(pDISTRICT);
        dest.writeString(pCAPLAT);
        dest.writeString(pCAPLONG);
        dest.writeString(pGEOADDRESS);
        dest.writeString(pSOURCE);
        dest.writeString(pIMENOIP);
        dest.writeString(pCONSUMERMOBILE);
        dest.writeString(pREMARKS);
        dest.writeString(pLANDMARK);
        dest.writeString(pRuralurban);
        dest.writeString(pMandal);
        dest.writeString(pVillage);
        dest.writeString(pPincode);
        dest.writeString(pAltMob);
        dest.writeString(districtName);
    }
}
