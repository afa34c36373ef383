/*
 * Gathers the fields of a booking request as strings that travel two ways: Gson writes them to
 * JSON under each SerializedName key, and the Parcelable methods copy them between Android
 * components. writeToParcel writes every field in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so both lists must change together.
 * Callers build an instance with the no-argument constructor and fill it with setters. Gson reads
 * and writes the fields directly, so getter and setter names never affect the JSON.
 */
package com.ap.sand.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implementing Parcelable lets an instance be put into an Intent or Bundle; Android rebuilds it on
 * the receiving side through the static CREATOR field, which calls the Parcel constructor.
 */
public class GCOrderBookingRequest implements Parcelable {

    /**
     * Each annotation value is the exact key sent, and keys are case-sensitive; P_REPORT_TYPE and
     * P_ORDER_ID use a P_ prefix, while most later keys start with E_Sand_ or have no prefix.
     */
    @Expose
    @SerializedName("P_REPORT_TYPE")
    private String pREPORTTYPE;
    @Expose
    @SerializedName("P_ORDER_ID")
    private String pORDERID;
    /**
     * E_Sand_Stockyard_ID is a separate key from E_Stockyard_Name, E_Stockyard_Latitude and
     * E_Stockyard_Longitude declared later, so setting one never fills the others.
     */
    @Expose
    @SerializedName("E_Sand_Stockyard_ID")
    private String eSandStockyardID;
    @Expose
    @SerializedName("E_Sand_Purpose")
    private String eSandPurpose;
    @Expose
    @SerializedName("E_Sand_Vehicle_Number")
    private String eSandVehicleNumber;
    /**
     * The quantity and the money fields after it are kept as text, so Gson writes them as JSON
     * strings, not numbers, exactly as the caller supplied them, including any decimals or spaces.
     */
    @Expose
    @SerializedName("E_Sand_Quantity")
    private String eSandQuantity;
    /**
     * The key here is E_sand_Price with a lowercase s, unlike its neighbours; because the
     * annotation value is what goes on the wire, changing its case would change the key sent.
     */
    @Expose
    @SerializedName("E_sand_Price")
    private String eSandPrice;
    /**
     * CGST, SGST and the total are stored independently; nothing in this class works out the total
     * from the price and taxes or checks that they agree.
     */
    @Expose
    @SerializedName("E_Sand_CGST")
    private String eSandCGST;
    @Expose
    @SerializedName("E_Sand_SGST")
    private String eSandSGST;
    @Expose
    @SerializedName("E_Sand_Total_Amount")
    private String eSandTotalAmount;
    @Expose
    @SerializedName("E_Sand_Captuerby")
    private String eSandCaptuerby;
    /**
     * The capture fields hold plain strings; the latitude and longitude are neither parsed nor
     * range-checked here, so a malformed value is serialized and parcelled unchanged.
     */
    @Expose
    @SerializedName("E_Sand_IMENO_IP")
    private String eSandIMENOIP;
    @Expose
    @SerializedName("E_Sand_CAP_LAT")
    private String eSandCAPLAT;
    @Expose
    @SerializedName("E_Sand_CAP_LONG")
    private String eSandCAPLONG;
    /**
     * Two geo-address keys exist, E_Officer_CAP_GEOADDRESS here and E_Sand_CAP_GEOADDRESS further
     * down; they are distinct fields, each serialized and parcelled under its own name.
     */
    @Expose
    @SerializedName("E_Officer_CAP_GEOADDRESS")
    private String eOfficerCAPGEOADDRESS;
    /**
     * The work and construction fields from here on are free text; this class never compares
     * PERMIT_QUANTITY with REQUIRED_QUANTITY and never parses SIZE_OF_CONSTRUCTION.
     */
    @Expose
    @SerializedName("TYPE_OF_WORK")
    private String tYPEOFWORK;
    @Expose
    @SerializedName("TYPE_OF_CONSTRUCTION")
    private String tYPEOFCONSTRUCTION;
    /**
     * CERTIFICATE_PATH carries only the text of a path; this class reads and attaches no file
     * contents.
     */
    @Expose
    @SerializedName("CERTIFICATE_PATH")
    private String cERTIFICATEPATH;
    @Expose
    @SerializedName("SIZE_OF_CONSTRUCTION")
    private String sIZEOFCONSTRUCTION;
    @Expose
    @SerializedName("PERMIT_QUANTITY")
    private String pERMITQUANTITY;
    @Expose
    @SerializedName("REQUIRED_QUANTITY")
    private String rEQUIREDQUANTITY;
    /**
     * ADDRESS_FLAG and the address fields after it are set on their own; no field in this class is
     * filled or cleared because of another's value.
     */
    @Expose
    @SerializedName("ADDRESS_FLAG")
    private String aDDRESSFLAG;
    @Expose
    @SerializedName("FULL_NAME")
    private String fULLNAME;
    /**
     * DISTRICT_ID, RURAL_URBAN, MANDAL_ID and GP_WARD_ID hold ids as strings, so leading zeros or
     * other formatting pass through to the JSON and the Parcel unchanged.
     */
    @Expose
    @SerializedName("DISTRICT_ID")
    private String dISTRICTID;
    @Expose
    @SerializedName("RURAL_URBAN")
    private String rURALURBAN;
    @Expose
    @SerializedName("MANDAL_ID")
    private String mANDALID;
    @Expose
    @SerializedName("GP_WARD_ID")
    private String gPWARDID;
    @Expose
    @SerializedName("LANDMARK")
    private String lANDMARK;
    @Expose
    @SerializedName("ADDRESS")
    private String aDDRESS;
    @Expose
    @SerializedName("PINCODE")
    private String pINCODE;

    @Expose
    @SerializedName("E_Sand_Source")
    private String eSandSource;
    @Expose
    @SerializedName("E_Sign")
    private String eSign;

    /**
     * Delivery and stockyard positions are kept as separate latitude and longitude strings; their
     * format is whatever the caller supplies.
     */
    @Expose
    @SerializedName("E_Delivery_Latitude")
    private String eDeliveryLatitude;
    @Expose
    @SerializedName("E_Delivery_Longitude")
    private String eDeliveryLongitude;


    @Expose
    @SerializedName("E_Stockyard_Latitude")
    private String eStockyardLatitude;
    @Expose
    @SerializedName("E_Stockyard_Longitude")
    private String eStockyardLongitude;

    /**
     * geoaddress, Distance, Distancetime and delverytime use keys in mixed case with no prefix;
     * the annotation values, not the field names, decide these keys.
     */
    @Expose
    @SerializedName("geoaddress")
    private String geoaddress;

    /**
     * The field Distance begins with an uppercase letter, so the setter's parameter of the same
     * name shadows it and the setter has to assign through this.
     */
    @Expose
    @SerializedName("Distance")
    private String Distance;

    @Expose
    @SerializedName("Distancetime")
    private String Distancetime;

    @Expose
    @SerializedName("delverytime")
    private String delverytime;


    /**
     * The field name here matches its JSON key letter for letter; its setter can assign without
     * this because the parameter differs in case.
     */
    @Expose
    @SerializedName("E_Sand_CAP_GEOADDRESS")
    private String E_Sand_CAP_GEOADDRESS;

    /**
     * eStockyardName is declared last, and it is also the last string written to and read from the
     * Parcel.
     */
    @Expose
    @SerializedName("E_Stockyard_Name")
    private String eStockyardName;
    /**
     *
     * @return
     * The pREPORTTYPE
     */
    public String getPREPORTTYPE() {
        // Getters return the stored reference as it is, which is null for any field never set;
        // Gson does not call them when serializing.
        return pREPORTTYPE;
    }

    /**
     *
     * @return
     * The pORDERID
     */
    public String getPORDERID() {
        return pORDERID;
    }

    /**
     *
     * @return
     * The eSandStockyardID
     */
    public String getESandStockyardID() {
        return eSandStockyardID;
    }

    /**
     *
     * @return
     * The eSandPurpose
     */
    public String getESandPurpose() {
        return eSandPurpose;
    }

    /**
     *
     * @return
     * The eSandVehicleNumber
     */
    public String getESandVehicleNumber() {
        return eSandVehicleNumber;
    }

    /**
     *
     * @return
     * The eSandQuantity
     */
    public String getESandQuantity() {
        return eSandQuantity;
    }

    /**
     *
     * @return
     * The eSandPrice
     */
    public String getESandPrice() {
        return eSandPrice;
    }

    /**
     *
     * @return
     * The eSandCGST
     */
    public String getESandCGST() {
        return eSandCGST;
    }

    /**
     *
     * @return
     * The eSandSGST
     */
    public String getESandSGST() {
        return eSandSGST;
    }

    /**
     *
     * @return
     * The eSandTotalAmount
     */
    public String getESandTotalAmount() {
        return eSandTotalAmount;
    }

    /**
     *
     * @return
     * The eSandCaptuerby
     */
    public String getESandCaptuerby() {
        return eSandCaptuerby;
    }

    /**
     *
     * @return
     * The eSandIMENOIP
     */
    public String getESandIMENOIP() {
        return eSandIMENOIP;
    }

    /**
     *
     * @return
     * The eSandCAPLAT
     */
    public String getESandCAPLAT() {
        return eSandCAPLAT;
    }

    /**
     *
     * @return
     * The eSandCAPLONG
     */
    public String getESandCAPLONG() {
        return eSandCAPLONG;
    }

    /**
     *
     * @return
     * The eOfficerCAPGEOADDRESS
     */
    public String getEOfficerCAPGEOADDRESS() {
        return eOfficerCAPGEOADDRESS;
    }

    /**
     *
     * @return
     * The tYPEOFWORK
     */
    public String getTYPEOFWORK() {
        return tYPEOFWORK;
    }

    /**
     *
     * @return
     * The tYPEOFCONSTRUCTION
     */
    public String getTYPEOFCONSTRUCTION() {
        return tYPEOFCONSTRUCTION;
    }

    /**
     *
     * @return
     * The cERTIFICATEPATH
     */
    public String getCERTIFICATEPATH() {
        return cERTIFICATEPATH;
    }

    /**
     *
     * @return
     * The sIZEOFCONSTRUCTION
     */
    public String getSIZEOFCONSTRUCTION() {
        return sIZEOFCONSTRUCTION;
    }

    /**
     *
     * @return
     * The pERMITQUANTITY
     */
    public String getPERMITQUANTITY() {
        return pERMITQUANTITY;
    }

    /**
     *
     * @return
     * The rEQUIREDQUANTITY
     */
    public String getREQUIREDQUANTITY() {
        return rEQUIREDQUANTITY;
    }

    /**
     *
     * @return
     * The aDDRESSFLAG
     */
    public String getADDRESSFLAG() {
        return aDDRESSFLAG;
    }

    /**
     *
     * @return
     * The fULLNAME
     */
    public String getFULLNAME() {
        return fULLNAME;
    }

    /**
     *
     * @return
     * The dISTRICTID
     */
    public String getDISTRICTID() {
        return dISTRICTID;
    }

    /**
     *
     * @return
     * The rURALURBAN
     */
    public String getRURALURBAN() {
        return rURALURBAN;
    }

    /**
     *
     * @return
     * The mANDALID
     */
    public String getMANDALID() {
        return mANDALID;
    }

    /**
     *
     * @return
     * The gPWARDID
     */
    public String getGPWARDID() {
        return gPWARDID;
    }

    /**
     *
     * @return
     * The lANDMARK
     */
    public String getLANDMARK() {
        return lANDMARK;
    }

    /**
     *
     * @return
     * The aDDRESS
     */
    public String getADDRESS() {
        return aDDRESS;
    }

    /**
     *
     * @return
     * The pINCODE
     */
    public String getPINCODE() {
        return pINCODE;
    }

    /**
     *
     * @return
     * The eSandSource
     */
    public String getESandSource() {
        return eSandSource;
    }

    /**
     *
     * @return
     * The eSign
     */
    public String getESign() {
        return eSign;
    }

    /**
     *
     * @return
     * The eDeliveryLatitude
     */
    public String geteDeliveryLatitude() {
        // The four coordinate getters use a lowercase e after get, unlike getESandSource above, so
        // callers must use this exact spelling.
        return eDeliveryLatitude;
    }

    /**
     *
     * @return
     * The eDeliveryLongitude
     */
    public String geteDeliveryLongitude() {
        return eDeliveryLongitude;
    }

    /**
     *
     * @return
     * The eStockyardLatitude
     */
    public String geteStockyardLatitude() {
        return eStockyardLatitude;
    }

    /**
     *
     * @return
     * The eStockyardLongitude
     */
    public String geteStockyardLongitude() {
        return eStockyardLongitude;
    }

    /**
     *
     * @return
     * The geoaddress
     */
    public String getGeoaddress() {
        return geoaddress;
    }

    /**
     *
     * @return
     * The Distance
     */
    public String getDistance() {
        // Returns the uppercase Distance field; after a Parcel round trip it is null if null was
        // written.
        return Distance;
    }

    /**
     *
     * @return
     * The Distancetime
     */
    public String getDistancetime() {
        return Distancetime;
    }

    /**
     *
     * @return
     * The delverytime
     */
    public String getDelverytime() {
        return delverytime;
    }

    /**
     * Named after the field with its underscores, unlike the camel-case getters above.
     */
    public String getE_Sand_CAP_GEOADDRESS() {
        return E_Sand_CAP_GEOADDRESS;
    }

    public String geteStockyardName() {
        return eStockyardName;
    }

    /**
     *
     * @param pREPORTTYPE
     * The P_REPORT_TYPE
     */
    public void setPREPORTTYPE(String pREPORTTYPE) {
        // Setters store the given reference with no validation or trimming; a null clears the
        // value, and with default Gson settings the key is then left out of the JSON.
        this.pREPORTTYPE = pREPORTTYPE;
    }

    /**
     *
     * @param pORDERID
     * The P_ORDER_ID
     */
    public void setPORDERID(String pORDERID) {
        this.pORDERID = pORDERID;
    }

    /**
     *
     * @param eSandStockyardID
     * The E_Sand_Stockyard_ID
     */
    public void setESandStockyardID(String eSandStockyardID) {
        this.eSandStockyardID = eSandStockyardID;
    }

    /**
     *
     * @param eSandPurpose
     * The E_Sand_Purpose
     */
    public void setESandPurpose(String eSandPurpose) {
        this.eSandPurpose = eSandPurpose;
    }

    /**
     *
     * @param eSandVehicleNumber
     * The E_Sand_Vehicle_Number
     */
    public void setESandVehicleNumber(String eSandVehicleNumber) {
        this.eSandVehicleNumber = eSandVehicleNumber;
    }

    /**
     *
     * @param eSandQuantity
     * The E_Sand_Quantity
     */
    public void setESandQuantity(String eSandQuantity) {
        this.eSandQuantity = eSandQuantity;
    }

    /**
     *
     * @param eSandPrice
     * The E_sand_Price
     */
    public void setESandPrice(String eSandPrice) {
        // Sets the value sent under E_sand_Price, the one key in this group with a lowercase s.
        this.eSandPrice = eSandPrice;
    }

    /**
     *
     * @param eSandCGST
     * The E_Sand_CGST
     */
    public void setESandCGST(String eSandCGST) {
        this.eSandCGST = eSandCGST;
    }

    /**
     *
     * @param eSandSGST
     * The E_Sand_SGST
     */
    public void setESandSGST(String eSandSGST) {
        this.eSandSGST = eSandSGST;
    }

    /**
     *
     * @param eSandTotalAmount
     * The E_Sand_Total_Amount
     */
    public void setESandTotalAmount(String eSandTotalAmount) {
        // The total is stored as given; later changes to price, CGST or SGST do not update it.
        this.eSandTotalAmount = eSandTotalAmount;
    }

    /**
     *
     * @param eSandCaptuerby
     * The E_Sand_Captuerby
     */
    public void setESandCaptuerby(String eSandCaptuerby) {
        this.eSandCaptuerby = eSandCaptuerby;
    }

    /**
     *
     * @param eSandIMENOIP
     * The E_Sand_IMENO_IP
     */
    public void setESandIMENOIP(String eSandIMENOIP) {
        this.eSandIMENOIP = eSandIMENOIP;
    }

    /**
     *
     * @param eSandCAPLAT
     * The E_Sand_CAP_LAT
     */
    public void setESandCAPLAT(String eSandCAPLAT) {
        this.eSandCAPLAT = eSandCAPLAT;
    }

    /**
     *
     * @param eSandCAPLONG
     * The E_Sand_CAP_LONG
     */
    public void setESandCAPLONG(String eSandCAPLONG) {
        this.eSandCAPLONG = eSandCAPLONG;
    }

    /**
     *
     * @param eOfficerCAPGEOADDRESS
     * The E_Officer_CAP_GEOADDRESS
     */
    public void setEOfficerCAPGEOADDRESS(String eOfficerCAPGEOADDRESS) {
        this.eOfficerCAPGEOADDRESS = eOfficerCAPGEOADDRESS;
    }

    /**
     *
     * @param tYPEOFWORK
     * The TYPE_OF_WORK
     */
    public void setTYPEOFWORK(String tYPEOFWORK) {
        this.tYPEOFWORK = tYPEOFWORK;
    }

    /**
     *
     * @param tYPEOFCONSTRUCTION
     * The TYPE_OF_CONSTRUCTION
     */
    public void setTYPEOFCONSTRUCTION(String tYPEOFCONSTRUCTION) {
        this.tYPEOFCONSTRUCTION = tYPEOFCONSTRUCTION;
    }

    /**
     *
     * @param cERTIFICATEPATH
     * The CERTIFICATE_PATH
     */
    public void setCERTIFICATEPATH(String cERTIFICATEPATH) {
        this.cERTIFICATEPATH = cERTIFICATEPATH;
    }

    /**
     *
     * @param sIZEOFCONSTRUCTION
     * The SIZE_OF_CONSTRUCTION
     */
    public void setSIZEOFCONSTRUCTION(String sIZEOFCONSTRUCTION) {
        this.sIZEOFCONSTRUCTION = sIZEOFCONSTRUCTION;
    }

    /**
     *
     * @param pERMITQUANTITY
     * The PERMIT_QUANTITY
     */
    public void setPERMITQUANTITY(String pERMITQUANTITY) {
        this.pERMITQUANTITY = pERMITQUANTITY;
    }

    /**
     *
     * @param rEQUIREDQUANTITY
     * The REQUIRED_QUANTITY
     */
    public void setREQUIREDQUANTITY(String rEQUIREDQUANTITY) {
        this.rEQUIREDQUANTITY = rEQUIREDQUANTITY;
    }

    /**
     *
     * @param aDDRESSFLAG
     * The ADDRESS_FLAG
     */
    public void setADDRESSFLAG(String aDDRESSFLAG) {
        this.aDDRESSFLAG = aDDRESSFLAG;
    }

    /**
     *
     * @param fULLNAME
     * The FULL_NAME
     */
    public void setFULLNAME(String fULLNAME) {
        this.fULLNAME = fULLNAME;
    }

    /**
     *
     * @param dISTRICTID
     * The DISTRICT_ID
     */
    public void setDISTRICTID(String dISTRICTID) {
        this.dISTRICTID = dISTRICTID;
    }

    /**
     *
     * @param rURALURBAN
     * The RURAL_URBAN
     */
    public void setRURALURBAN(String rURALURBAN) {
        this.rURALURBAN = rURALURBAN;
    }

    /**
     *
     * @param mANDALID
     * The MANDAL_ID
     */
    public void setMANDALID(String mANDALID) {
        this.mANDALID = mANDALID;
    }

    /**
     *
     * @param gPWARDID
     * The GP_WARD_ID
     */
    public void setGPWARDID(String gPWARDID) {
        this.gPWARDID = gPWARDID;
    }

    /**
     *
     * @param lANDMARK
     * The LANDMARK
     */
    public void setLANDMARK(String lANDMARK) {
        this.lANDMARK = lANDMARK;
    }

    /**
     *
     * @param aDDRESS
     * The ADDRESS
     */
    public void setADDRESS(String aDDRESS) {
        this.aDDRESS = aDDRESS;
    }

    /**
     *
     * @param pINCODE
     * The PINCODE
     */
    public void setPINCODE(String pINCODE) {
        this.pINCODE = pINCODE;
    }

    /**
     *
     * @param eSandSource
     * The E_Sand_Source
     */
    public void setESandSource(String eSandSource) {
        this.eSandSource = eSandSource;
    }

    /**
     *
     * @param eSign
     * The E_Sign
     */
    public void setESign(String eSign) {
        this.eSign = eSign;
    }

    /**
     *
     * @param eDeliveryLatitude
     * The E_Delivery_Latitude
     */
    public void seteDeliveryLatitude(String eDeliveryLatitude) {
        // The four coordinate setters keep the lowercase e after set, matching their getters.
        this.eDeliveryLatitude = eDeliveryLatitude;
    }

    /**
     *
     * @param eDeliveryLongitude
     * The E_Delivery_Longitude
     */
    public void seteDeliveryLongitude(String eDeliveryLongitude) {
        this.eDeliveryLongitude = eDeliveryLongitude;
    }

    /**
     *
     * @param eStockyardLatitude
     * The E_Stockyard_Latitude
     */
    public void seteStockyardLatitude(String eStockyardLatitude) {
        this.eStockyardLatitude = eStockyardLatitude;
    }

    /**
     *
     * @param eStockyardLongitude
     * The E_Stockyard_Longitude
     */
    public void seteStockyardLongitude(String eStockyardLongitude) {
        this.eStockyardLongitude = eStockyardLongitude;
    }

    /**
     *
     * @param geoaddress
     * The geoaddress
     */
    public void setGeoaddress(String geoaddress) {
        this.geoaddress = geoaddress;
    }

    /**
     *
     * @param Distance
     * The Distance
     */
    public void setDistance(String Distance) {
        // The parameter shadows the field of the same name, so this.Distance is required; a bare
        // Distance = Distance would only assign the parameter to itself and leave the field null.
        this.Distance = Distance;
    }

    /**
     *
     * @param Distancetime
     * The Distancetime
     */
    public void setDistancetime(String Distancetime) {
        this.Distancetime = Distancetime;
    }

    /**
     *
     * @param delverytime
     * The delverytime
     */
    public void setDelverytime(String delverytime) {
        this.delverytime = delverytime;
    }

    public void setE_Sand_CAP_GEOADDRESS(String e_Sand_CAP_GEOADDRESS) {
        // No this is needed because the parameter e_Sand_CAP_GEOADDRESS differs in case from the
        // field E_Sand_CAP_GEOADDRESS, and Java names are case-sensitive.
        E_Sand_CAP_GEOADDRESS = e_Sand_CAP_GEOADDRESS;
    }

    public void seteStockyardName(String eStockyardName) {
        // Sets the last field in parcel order; like the others, it is stored without checks.
        this.eStockyardName = eStockyardName;
    }



    /**
     * Android finds a public static field named CREATOR by reflection when reading this type from
     * a Parcel; renaming or removing it makes unparcelling fail.
     */
    public static final Parcelable.Creator<GCOrderBookingRequest> CREATOR = new Parcelable.Creator<GCOrderBookingRequest>() {
        @Override
        public GCOrderBookingRequest createFromParcel(Parcel source) {
            // Hands off to the Parcel constructor, which takes the strings in the order
            // writeToParcel produced them.
            return new GCOrderBookingRequest(source);
        }

        @Override
        public GCOrderBookingRequest[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; Android fills it when it
            // reads typed arrays of this class.
            return new GCOrderBookingRequest[size];
        }
    };

    /**
     * Declaring the Parcel constructor removes the implicit default one, so this empty constructor
     * is what allows plain construction followed by setters.
     */
    public GCOrderBookingRequest() {

    }

    /**
     * Reads one string per field in exactly the sequence writeToParcel writes them; if the first
     * read were removed, pORDERID would get the value written for pREPORTTYPE, and every later
     * field would shift by one slot.
     */
    public GCOrderBookingRequest(Parcel in) {
        // readString gives null wherever writeToParcel wrote a null, so fields left unset stay
        // null after the round trip.
        this.pREPORTTYPE = in.readString();
        this.pORDERID = in.readString();
        this.eSandStockyardID = in.readString();
        this.eSandPurpose = in.readString();
        this.eSandVehicleNumber = in.readString();
        this.eSandQuantity = in.readString();
        this.eSandPrice = in.readString();
        this.eSandCGST = in.readString();
        this.eSandSGST = in.readString();
        this.eSandTotalAmount = in.readString();
        this.eSandCaptuerby = in.readString();
        this.eSandIMENOIP = in.readString();
        this.eSandCAPLAT = in.readString();
        this.eSandCAPLONG = in.readString();
        this.eOfficerCAPGEOADDRESS = in.readString();
        this.tYPEOFWORK = in.readString();
        this.tYPEOFCONSTRUCTION = in.readString();
        this.cERTIFICATEPATH = in.readString();
        this.sIZEOFCONSTRUCTION = in.readString();
        this.pERMITQUANTITY = in.readString();
        this.rEQUIREDQUANTITY = in.readString();
        this.aDDRESSFLAG = in.readString();
        this.fULLNAME = in.readString();
        this.dISTRICTID = in.readString();
        this.rURALURBAN = in.readString();
        this.mANDALID = in.readString();
        this.gPWARDID = in.readString();
        this.lANDMARK = in.readString();
        this.aDDRESS = in.readString();
        this.pINCODE = in.readString();
        // To add a field, put its read at the matching position here and its write at the same
        // position in writeToParcel; a mismatch shifts every value after it.
        this.eSandSource = in.readString();
        this.eSign = in.readString();
        this.eDeliveryLatitude = in.readString();
        this.eDeliveryLongitude = in.readString();
        this.eStockyardLatitude = in.readString();
        this.eStockyardLongitude = in.readString();
        this.geoaddress = in.readString();
        this.Distance = in.readString();
        this.Distancetime = in.readString();
        this.delverytime = in.readString();
        // This read must stay second to last, in step with the second-to-last write below.
        this.E_Sand_CAP_GEOADDRESS = in.readString();
        // The final read matches the final write, so the constructor takes exactly as many strings
        // as were written.
        this.eStockyardName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only strings and no file descriptors, so the
        // CONTENTS_FILE_DESCRIPTOR bit is not set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is unused; each field goes through writeString, which also records nulls so the
        // reader can restore them in the same slot.
        dest.writeString(this.pREPORTTYPE);
        dest.writeString(this.pORDERID);
        dest.writeString(this.eSandStockyardID);
        dest.writeString(this.eSandPurpose);
        dest.writeString(this.eSandVehicleNumber);
        dest.writeString(this.eSandQuantity);
        dest.writeString(this.eSandPrice);
        dest.writeString(this.eSandCGST);
        dest.writeString(this.eSandSGST);
        dest.writeString(this.eSandTotalAmount);
        dest.writeString(this.eSandCaptuerby);
        dest.writeString(this.eSandIMENOIP);
        dest.writeString(this.eSandCAPLAT);
        dest.writeString(this.eSandCAPLONG);
        dest.writeString(this.eOfficerCAPGEOADDRESS);
        dest.writeString(this.tYPEOFWORK);
        dest.writeString(this.tYPEOFCONSTRUCTION);
        dest.writeString(this.cERTIFICATEPATH);
        dest.writeString(this.sIZEOFCONSTRUCTION);
        // The quantity fields are written as text into the same slots the constructor reads them
        // from, so they come back exactly as set.
        dest.writeString(this.pERMITQUANTITY);
        dest.writeString(this.rEQUIREDQUANTITY);
        dest.writeString(this.aDDRESSFLAG);
        dest.writeString(this.fULLNAME);
        dest.writeString(this.dISTRICTID);
        dest.writeString(this.rURALURBAN);
        dest.writeString(this.mANDALID);
        dest.writeString(this.gPWARDID);
        dest.writeString(this.lANDMARK);
        dest.writeString(this.aDDRESS);
        dest.writeString(this.pINCODE);
        dest.writeString(this.eSandSource);
        dest.writeString(this.eSign);
        dest.writeString(this.eDeliveryLatitude);
        dest.writeString(this.eDeliveryLongitude);
        dest.writeString(this.eStockyardLatitude);
        dest.writeString(this.eStockyardLongitude);
        dest.writeString(this.geoaddress);
        dest.writeString(this.Distance);
        dest.writeString(this.Distancetime);
        dest.writeString(this.delverytime);
        dest.writeString(this.E_Sand_CAP_GEOADDRESS);
        // Written last to match the last read in the Parcel constructor; any field added after it
        // needs a read placed after eStockyardName as well.
        dest.writeString(this.eStockyardName);
    }
}
