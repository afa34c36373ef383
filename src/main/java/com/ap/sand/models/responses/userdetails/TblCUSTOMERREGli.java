/*
 * Holds one customer registration record as Gson reads it from JSON, with each field bound to a
 * fixed upper-case key and reached through plain getters and setters that neither check nor
 * convert values. Every value is kept as a String except the Integer field cR, so dates,
 * coordinates, numbers and status flags arrive and leave as text. The record can also pass between
 * Android components as a Parcelable. writeToParcel writes forty string fields and then cR, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The parcel
 * carries only the fields whose JSON keys begin with E_CUST, plus cR, so a copy rebuilt from a
 * parcel has every other field null.
 */
package com.ap.sand.models.responses.userdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Silences warnings about members that no code here calls; the fields themselves are filled by
 * Gson through reflection rather than by these setters.
 */
@SuppressWarnings("unused")
public class TblCUSTOMERREGli implements Parcelable
{

    /**
     * SerializedName gives the exact JSON key Gson matches to each field, so the Java name can
     * differ from the key. Expose matters only when the Gson instance is built to skip fields
     * without it. A key missing from the JSON leaves its field null. This field and the others
     * down to userid are not written to a parcel.
     */
    @SerializedName("ADDRESS")
    @Expose
    private String address;
    @SerializedName("ALT_MOBILE")
    @Expose
    private String altMobile;
    @SerializedName("APPROVE_REJ_STATUS")
    @Expose
    private String approveRejStatus;
    /**
     * Unlike its neighbours, this field keeps the upper-case key as its Java name, and its getter
     * and setter follow that spelling.
     */
    @SerializedName("BUILDING_ADDRESS")
    @Expose
    private String BUILDINGADDRESS;
    @SerializedName("CANCEL_CHEQUE_STATUS")
    @Expose
    private String cancelChequeStatus;
    @SerializedName("CANCEL_CHEQUE_URL")
    @Expose
    private String cancelChequeUrl;
    @SerializedName("COMPANY_CERT_STATUS")
    @Expose
    private String companyCertStatus;
    @SerializedName("COMPANY_INDIVIDUAL_CERT_URL")
    @Expose
    private String companyIndividualCertUrl;
    @SerializedName("COMPANY_INDIVIDUAL_NAME")
    @Expose
    private String companyIndividualName;
    /**
     * Kept as raw text; no date parsing or format check happens in this class.
     */
    @SerializedName("DOB")
    @Expose
    private String dob;

    @SerializedName("EMAIL")
    @Expose
    private String email;
    @SerializedName("GENDER")
    @Expose
    private String gender;
    @SerializedName("GST_NO")
    @Expose
    private String gstNo;
    @SerializedName("GST_STATUS")
    @Expose
    private String gstStatus;
    @SerializedName("GST_URL")
    @Expose
    private String gstUrl;
    /**
     * id, sno and userid are three separate keys and are stored separately; nothing here links or
     * compares them.
     */
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("LOGIN_STATUS")
    @Expose
    private String loginStatus;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mobileNumber;
    @SerializedName("OCCUPATION")
    @Expose
    private String occupation;
    @SerializedName("PAN_NO")
    @Expose
    private String panNo;
    @SerializedName("PAN_STATUS")
    @Expose
    private String panStatus;
    @SerializedName("PAN_URL")
    @Expose
    private String panUrl;
    @SerializedName("PASSWORDCHANGED")
    @Expose
    private String passwordchanged;
    @SerializedName("PROFILE_UPDATED")
    @Expose
    private String profileUpdated;
    @SerializedName("REG_DATE")
    @Expose
    private String regDate;
    @SerializedName("REJ_REASON")
    @Expose
    private String rejReason;
    @SerializedName("SNO")
    @Expose
    private String sno;
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    @SerializedName("STATUS_TEXT1")
    @Expose
    private String statusText1;
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("USER_ROLE")
    @Expose
    private String userRole;
    @SerializedName("USER_TYPE")
    @Expose
    private String userType;
    @SerializedName("USERID")
    @Expose
    private String userid;
    /**
     * From here down to eCUSTOMERREMARKS, each field is also written to and read from a parcel, in
     * the fixed order that writeToParcel and the Parcel constructor share rather than in
     * declaration order.
     */
    @SerializedName("E_CUSTOMER_ID")
    @Expose
    private String eCUSTOMERID;
    @SerializedName("E_CUSTOMER_TYPE")
    @Expose
    private String eCUSTOMERTYPE;
    @SerializedName("E_CUSTOMER_UID_NUM")
    @Expose
    private String eCUSTOMERUIDNUM;
    @SerializedName("E_CUSTOMER_NAME")
    @Expose
    private String eCUSTOMERNAME;
    @SerializedName("E_CUSTOMER_AGENCY_NAME")
    @Expose
    private String eCUSTOMERAGENCYNAME;
    /**
     * The JSON key must match the server's text character for character, so it is kept exactly as
     * spelled here even though it differs from the neighbouring E_CUSTOMER keys.
     */
    @SerializedName("E_CUSTEMER_DESIGNATION")
    @Expose
    private String eCUSTEMERDESIGNATION;
    @SerializedName("E_CUSTOMER_MOBILE")
    @Expose
    private String eCUSTOMERMOBILE;
    @SerializedName("E_CUSTOMER_MAIL_ID")
    @Expose
    private String eCUSTOMERMAILID;
    @SerializedName("E_CUSTOMER_PHOTO_PATH")
    @Expose
    private String eCUSTOMERPHOTOPATH;
    @SerializedName("E_CUSTOMER_DISTRICT_ID")
    @Expose
    private String eCUSTOMERDISTRICTID;
    @SerializedName("E_CUSTOMER_RURAL_URBAN")
    @Expose
    private String eCUSTOMERRURALURBAN;
    @SerializedName("E_CUSTOMER_MANDAL_ID")
    @Expose
    private String eCUSTOMERMANDALID;
    @SerializedName("E_CUSTOMER_GP_WARD_ID")
    @Expose
    private String eCUSTOMERGPWARDID;
    @SerializedName("E_CUSTOMER_LAND_MARK")
    @Expose
    private String eCUSTOMERLANDMARK;
    @SerializedName("E_CUSTOMER_ADDRESS")
    @Expose
    private String eCUSTOMERADDRESS;
    @SerializedName("E_CUSTOMER_PINCODE")
    @Expose
    private String eCUSTOMERPINCODE;
    @SerializedName("E_CUSTOMER_PAN_NUMBER")
    @Expose
    private String eCUSTOMERPANNUMBER;
    @SerializedName("E_CUSTOMER_NAME_PASSBOOK")
    @Expose
    private String eCUSTOMERNAMEPASSBOOK;
    @SerializedName("E_CUSTOMER_BANK_IFSCCODE")
    @Expose
    private String eCUSTOMERBANKIFSCCODE;
    @SerializedName("E_CUSTOMER_BANK_NAME")
    @Expose
    private String eCUSTOMERBANKNAME;
    @SerializedName("E_CUSTOMER_BANK_BRANCH_NAME")
    @Expose
    private String eCUSTOMERBANKBRANCHNAME;
    @SerializedName("E_CUSTOMER_BANK_ACCOUNT_NUMBER")
    @Expose
    private String eCUSTOMERBANKACCOUNTNUMBER;
    @SerializedName("E_CUSTOMER_BANK_ACCOUNT_TYPE")
    @Expose
    private String eCUSTOMERBANKACCOUNTTYPE;
    @SerializedName("E_CUSTOMER_GST_ID")
    @Expose
    private String eCUSTOMERGSTID;
    @SerializedName("E_CUSTOMER_REG_NUM")
    @Expose
    private String eCUSTOMERREGNUM;
    @SerializedName("E_CUSTOMER_PAN_IMG_PATH")
    @Expose
    private String eCUSTOMERPANIMGPATH;
    @SerializedName("E_CUSTOMER_REG_IMG_PATH")
    @Expose
    private String eCUSTOMERREGIMGPATH;
    @SerializedName("E_CUSTOMER_EMP_ID")
    @Expose
    private String eCUSTOMEREMPID;
    @SerializedName("E_CUSTOMER_EMP_IMG_PATH")
    @Expose
    private String eCUSTOMEREMPIMGPATH;
    @SerializedName("E_CUSTOMER_CAPTUERBY")
    @Expose
    private String eCUSTOMERCAPTUERBY;
    @SerializedName("E_CUSTOMER_SOURCE")
    @Expose
    private String eCUSTOMERSOURCE;
    @SerializedName("E_CUSTOMER_CAPTUERDATETIME")
    @Expose
    private String eCUSTOMERCAPTUERDATETIME;
    @SerializedName("E_CUSTOMER_LASTUPDATEDTIME")
    @Expose
    private String eCUSTOMERLASTUPDATEDTIME;
    @SerializedName("E_CUSTOMER_IMENO_IP")
    @Expose
    private String eCUSTOMERIMENOIP;
    /**
     * Latitude and longitude are held as strings, so any arithmetic on them needs parsing by the
     * caller, and an empty or malformed value will only fail there.
     */
    @SerializedName("E_CUSTOMER_CAP_LAT")
    @Expose
    private String eCUSTOMERCAPLAT;
    @SerializedName("E_CUSTOMER_CAP_LONG")
    @Expose
    private String eCUSTOMERCAPLONG;
    @SerializedName("E_CUSTOMER_CAP_GEOADDRESS")
    @Expose
    private String eCUSTOMERCAPGEOADDRESS;
    @SerializedName("E_CUSTOMER_ISACTIVE")
    @Expose
    private String eCUSTOMERISACTIVE;
    /**
     * Named with underscores, unlike the other E_CUSTOMER fields, which gives it the getter
     * getE_CUSTOMER_DISTRICT_NAME; renaming the field would change that accessor but not the JSON
     * key.
     */
    @SerializedName("E_CUSTOMER_DISTRICT_NAME")
    @Expose
    private String E_CUSTOMER_DISTRICT_NAME;
    /**
     * Boxed Integer rather than int, so a missing or null CR key stays null instead of becoming 0.
     * The parcel code relies on this, writing a marker byte to tell null apart from a real number.
     */
    @SerializedName("CR")
    @Expose
    private Integer cR;

    /**
     * Declared after cR but parcelled before it; the declaration order plays no part in the parcel
     * layout.
     */
    @SerializedName("E_CUSTOMER_REMARKS")
    @Expose
    private String eCUSTOMERREMARKS;

    /**
     * Rebuilds an instance from a parcel by reading values in exactly the order writeToParcel
     * wrote them. Parcel values carry no names, so if one read is added, dropped or moved without
     * the same change to the writes, every later field takes its neighbour's value and the closing
     * cR marker is read from the wrong bytes. Fields that are never written, such as address or
     * email, are left null here.
     */
    public TblCUSTOMERREGli(Parcel in) {
        // The first value written is eCUSTOMERID, so it is the first value read; readString gives
        // back null when null was written.
        eCUSTOMERID = in.readString();
        eCUSTOMERTYPE = in.readString();
        eCUSTOMERUIDNUM = in.readString();
        eCUSTOMERNAME = in.readString();
        eCUSTOMERAGENCYNAME = in.readString();
        eCUSTEMERDESIGNATION = in.readString();
        eCUSTOMERMOBILE = in.readString();
        eCUSTOMERMAILID = in.readString();
        eCUSTOMERPHOTOPATH = in.readString();
        eCUSTOMERDISTRICTID = in.readString();
        eCUSTOMERRURALURBAN = in.readString();
        eCUSTOMERMANDALID = in.readString();
        eCUSTOMERGPWARDID = in.readString();
        eCUSTOMERLANDMARK = in.readString();
        eCUSTOMERADDRESS = in.readString();
        eCUSTOMERPINCODE = in.readString();
        eCUSTOMERPANNUMBER = in.readString();
        eCUSTOMERNAMEPASSBOOK = in.readString();
        eCUSTOMERBANKIFSCCODE = in.readString();
        eCUSTOMERBANKNAME = in.readString();
        eCUSTOMERBANKBRANCHNAME = in.readString();
        eCUSTOMERBANKACCOUNTNUMBER = in.readString();
        eCUSTOMERBANKACCOUNTTYPE = in.readString();
        eCUSTOMERGSTID = in.readString();
        eCUSTOMERREGNUM = in.readString();
        eCUSTOMERPANIMGPATH = in.readString();
        eCUSTOMERREGIMGPATH = in.readString();
        eCUSTOMEREMPID = in.readString();
        eCUSTOMEREMPIMGPATH = in.readString();
        eCUSTOMERCAPTUERBY = in.readString();
        eCUSTOMERSOURCE = in.readString();
        eCUSTOMERCAPTUERDATETIME = in.readString();
        eCUSTOMERLASTUPDATEDTIME = in.readString();
        eCUSTOMERIMENOIP = in.readString();
        eCUSTOMERCAPLAT = in.readString();
        eCUSTOMERCAPLONG = in.readString();
        eCUSTOMERCAPGEOADDRESS = in.readString();
        eCUSTOMERISACTIVE = in.readString();
        // The district name comes after isactive and before remarks, matching the order in
        // writeToParcel.
        E_CUSTOMER_DISTRICT_NAME = in.readString();
        eCUSTOMERREMARKS = in.readString();
        // Reads the presence marker that writeToParcel put before cR. For example, cR of 7 was
        // written as byte 1 then int 7, so this test fails and the next read gives 7. A null cR
        // was written as byte 0 alone, so no int follows and none is read.
        if (in.readByte() == 0) {
            cR = null;
        } else {
            // readInt returns a primitive int, which is boxed into the Integer field.
            cR = in.readInt();
        }
    }

    /**
     * Android looks up this public static final field named CREATOR to turn parcels back into
     * objects of this class. createFromParcel hands the parcel to the Parcel constructor, which
     * does all the reading.
     */
    public static final Creator<TblCUSTOMERREGli> CREATOR = new Creator<TblCUSTOMERREGli>() {
        @Override
        public TblCUSTOMERREGli createFromParcel(Parcel in) {
            return new TblCUSTOMERREGli(in);
        }

        @Override
        public TblCUSTOMERREGli[] newArray(int size) {
            return new TblCUSTOMERREGli[size];
        }
    };

    /**
     * Getters return the stored value as is, which can be null when the JSON lacked the key, and
     * is always null for a non-parcelled field on a copy rebuilt from a parcel.
     */
    public String getAddress() {
        return address;
    }

    public String getAltMobile() {
        return altMobile;
    }

    public String getApproveRejStatus() {
        return approveRejStatus;
    }

    public String getBUILDINGADDRESS() {
        return BUILDINGADDRESS;
    }

    public String getCancelChequeStatus() {
        return cancelChequeStatus;
    }

    public String getCancelChequeUrl() {
        return cancelChequeUrl;
    }

    public String getCompanyCertStatus() {
        return companyCertStatus;
    }

    public String getCompanyIndividualCertUrl() {
        return companyIndividualCertUrl;
    }

    public String getCompanyIndividualName() {
        return companyIndividualName;
    }

    public String getDob() {
        return dob;
    }

    /**
     * Accessor names follow the field names, so this one keeps the field's spelling and does not
     * match the pattern of the other E_CUSTOMER getters.
     */
    public String getECUSTEMERDESIGNATION() {
        return eCUSTEMERDESIGNATION;
    }

    public String getECUSTOMERADDRESS() {
        return eCUSTOMERADDRESS;
    }

    public String getECUSTOMERAGENCYNAME() {
        return eCUSTOMERAGENCYNAME;
    }

    public String getECUSTOMERBANKACCOUNTNUMBER() {
        return eCUSTOMERBANKACCOUNTNUMBER;
    }

    public String getECUSTOMERBANKACCOUNTTYPE() {
        return eCUSTOMERBANKACCOUNTTYPE;
    }

    public String getECUSTOMERBANKBRANCHNAME() {
        return eCUSTOMERBANKBRANCHNAME;
    }

    public String getECUSTOMERBANKIFSCCODE() {
        return eCUSTOMERBANKIFSCCODE;
    }

    public String getECUSTOMERBANKNAME() {
        return eCUSTOMERBANKNAME;
    }

    public String getECUSTOMERCAPGEOADDRESS() {
        return eCUSTOMERCAPGEOADDRESS;
    }

    public String getECUSTOMERCAPLAT() {
        return eCUSTOMERCAPLAT;
    }

    public String getECUSTOMERCAPLONG() {
        return eCUSTOMERCAPLONG;
    }

    public String getECUSTOMERCAPTUERBY() {
        return eCUSTOMERCAPTUERBY;
    }

    public String getECUSTOMERCAPTUERDATETIME() {
        return eCUSTOMERCAPTUERDATETIME;
    }

    public String getECUSTOMERDISTRICTID() {
        return eCUSTOMERDISTRICTID;
    }

    public String getECUSTOMEREMPID() {
        return eCUSTOMEREMPID;
    }

    public String getECUSTOMEREMPIMGPATH() {
        return eCUSTOMEREMPIMGPATH;
    }

    public String getECUSTOMERGPWARDID() {
        return eCUSTOMERGPWARDID;
    }

    public String getECUSTOMERGSTID() {
        return eCUSTOMERGSTID;
    }

    public String getECUSTOMERID() {
        return eCUSTOMERID;
    }

    public String getECUSTOMERIMENOIP() {
        return eCUSTOMERIMENOIP;
    }

    public String getECUSTOMERISACTIVE() {
        return eCUSTOMERISACTIVE;
    }

    public String getECUSTOMERLANDMARK() {
        return eCUSTOMERLANDMARK;
    }

    public String getECUSTOMERLASTUPDATEDTIME() {
        return eCUSTOMERLASTUPDATEDTIME;
    }

    public String getECUSTOMERMAILID() {
        return eCUSTOMERMAILID;
    }

    public String getECUSTOMERMANDALID() {
        return eCUSTOMERMANDALID;
    }

    public String getECUSTOMERMOBILE() {
        return eCUSTOMERMOBILE;
    }

    public String getECUSTOMERNAME() {
        return eCUSTOMERNAME;
    }

    public String getECUSTOMERNAMEPASSBOOK() {
        return eCUSTOMERNAMEPASSBOOK;
    }

    public String getECUSTOMERPANIMGPATH() {
        return eCUSTOMERPANIMGPATH;
    }

    public String getECUSTOMERPANNUMBER() {
        return eCUSTOMERPANNUMBER;
    }

    public String getECUSTOMERPHOTOPATH() {
        return eCUSTOMERPHOTOPATH;
    }

    public String getECUSTOMERPINCODE() {
        return eCUSTOMERPINCODE;
    }

    public String getECUSTOMERREGIMGPATH() {
        return eCUSTOMERREGIMGPATH;
    }

    public String getECUSTOMERREGNUM() {
        return eCUSTOMERREGNUM;
    }

    public String getECUSTOMERREMARKS() {
        return eCUSTOMERREMARKS;
    }

    public String getECUSTOMERRURALURBAN() {
        return eCUSTOMERRURALURBAN;
    }

    public String getECUSTOMERSOURCE() {
        return eCUSTOMERSOURCE;
    }

    public String getECUSTOMERTYPE() {
        return eCUSTOMERTYPE;
    }

    public String getECUSTOMERUIDNUM() {
        return eCUSTOMERUIDNUM;
    }

    /**
     * This getter keeps the underscores of its field name, so callers cannot use the getECUSTOMER
     * naming pattern to find it.
     */
    public String getE_CUSTOMER_DISTRICT_NAME() {
        return E_CUSTOMER_DISTRICT_NAME;
    }

    /**
     * Can return null, as when the CR key was absent or a parcel marker of 0 was read; unboxing
     * that null into an int throws a NullPointerException.
     */
    public Integer getCR() {
        return cR;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getGstNo() {
        return gstNo;
    }

    public String getGstStatus() {
        return gstStatus;
    }

    public String getGstUrl() {
        return gstUrl;
    }

    public String getId() {
        return id;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getPanNo() {
        return panNo;
    }

    public String getPanStatus() {
        return panStatus;
    }

    public String getPanUrl() {
        return panUrl;
    }

    public String getPasswordchanged() {
        return passwordchanged;
    }

    public String getProfileUpdated() {
        return profileUpdated;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRejReason() {
        return rejReason;
    }

    public String getSno() {
        return sno;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatusText1() {
        return statusText1;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Setters store the given value without checks, so null and empty strings are accepted. Values
     * set on fields outside the parcelled group are lost when the object is parcelled and rebuilt.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltMobile(String altMobile) {
        this.altMobile = altMobile;
    }

    public void setApproveRejStatus(String approveRejStatus) {
        this.approveRejStatus = approveRejStatus;
    }

    public void setBUILDINGADDRESS(String BUILDINGADDRESS) {
        this.BUILDINGADDRESS = BUILDINGADDRESS;
    }

    public void setCancelChequeStatus(String cancelChequeStatus) {
        this.cancelChequeStatus = cancelChequeStatus;
    }

    public void setCancelChequeUrl(String cancelChequeUrl) {
        this.cancelChequeUrl = cancelChequeUrl;
    }

    public void setCompanyCertStatus(String companyCertStatus) {
        this.companyCertStatus = companyCertStatus;
    }

    public void setCompanyIndividualCertUrl(String companyIndividualCertUrl) {
        this.companyIndividualCertUrl = companyIndividualCertUrl;
    }

    public void setCompanyIndividualName(String companyIndividualName) {
        this.companyIndividualName = companyIndividualName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setECUSTEMERDESIGNATION(String eCUSTEMERDESIGNATION) {
        this.eCUSTEMERDESIGNATION = eCUSTEMERDESIGNATION;
    }

    public void setECUSTOMERADDRESS(String eCUSTOMERADDRESS) {
        this.eCUSTOMERADDRESS = eCUSTOMERADDRESS;
    }

    public void setECUSTOMERAGENCYNAME(String eCUSTOMERAGENCYNAME) {
        this.eCUSTOMERAGENCYNAME = eCUSTOMERAGENCYNAME;
    }

    public void setECUSTOMERBANKACCOUNTNUMBER(String eCUSTOMERBANKACCOUNTNUMBER) {
        this.eCUSTOMERBANKACCOUNTNUMBER = eCUSTOMERBANKACCOUNTNUMBER;
    }

    public void setECUSTOMERBANKACCOUNTTYPE(String eCUSTOMERBANKACCOUNTTYPE) {
        this.eCUSTOMERBANKACCOUNTTYPE = eCUSTOMERBANKACCOUNTTYPE;
    }

    public void setECUSTOMERBANKBRANCHNAME(String eCUSTOMERBANKBRANCHNAME) {
        this.eCUSTOMERBANKBRANCHNAME = eCUSTOMERBANKBRANCHNAME;
    }

    public void setECUSTOMERBANKIFSCCODE(String eCUSTOMERBANKIFSCCODE) {
        this.eCUSTOMERBANKIFSCCODE = eCUSTOMERBANKIFSCCODE;
    }

    public void setECUSTOMERBANKNAME(String eCUSTOMERBANKNAME) {
        this.eCUSTOMERBANKNAME = eCUSTOMERBANKNAME;
    }

    public void setECUSTOMERCAPGEOADDRESS(String eCUSTOMERCAPGEOADDRESS) {
        this.eCUSTOMERCAPGEOADDRESS = eCUSTOMERCAPGEOADDRESS;
    }

    public void setECUSTOMERCAPLAT(String eCUSTOMERCAPLAT) {
        this.eCUSTOMERCAPLAT = eCUSTOMERCAPLAT;
    }

    public void setECUSTOMERCAPLONG(String eCUSTOMERCAPLONG) {
        this.eCUSTOMERCAPLONG = eCUSTOMERCAPLONG;
    }

    public void setECUSTOMERCAPTUERBY(String eCUSTOMERCAPTUERBY) {
        this.eCUSTOMERCAPTUERBY = eCUSTOMERCAPTUERBY;
    }

    public void setECUSTOMERCAPTUERDATETIME(String eCUSTOMERCAPTUERDATETIME) {
        this.eCUSTOMERCAPTUERDATETIME = eCUSTOMERCAPTUERDATETIME;
    }

    public void setECUSTOMERDISTRICTID(String eCUSTOMERDISTRICTID) {
        this.eCUSTOMERDISTRICTID = eCUSTOMERDISTRICTID;
    }

    public void setECUSTOMEREMPID(String eCUSTOMEREMPID) {
        this.eCUSTOMEREMPID = eCUSTOMEREMPID;
    }

    public void setECUSTOMEREMPIMGPATH(String eCUSTOMEREMPIMGPATH) {
        this.eCUSTOMEREMPIMGPATH = eCUSTOMEREMPIMGPATH;
    }

    public void setECUSTOMERGPWARDID(String eCUSTOMERGPWARDID) {
        this.eCUSTOMERGPWARDID = eCUSTOMERGPWARDID;
    }

    public void setECUSTOMERGSTID(String eCUSTOMERGSTID) {
        this.eCUSTOMERGSTID = eCUSTOMERGSTID;
    }

    /**
     * Changes to this and the other E_CUSTOMER fields survive parcelling, because writeToParcel
     * reads the current field values when it runs.
     */
    public void setECUSTOMERID(String eCUSTOMERID) {
        this.eCUSTOMERID = eCUSTOMERID;
    }

    public void setECUSTOMERIMENOIP(String eCUSTOMERIMENOIP) {
        this.eCUSTOMERIMENOIP = eCUSTOMERIMENOIP;
    }

    public void setECUSTOMERISACTIVE(String eCUSTOMERISACTIVE) {
        this.eCUSTOMERISACTIVE = eCUSTOMERISACTIVE;
    }

    public void setECUSTOMERLANDMARK(String eCUSTOMERLANDMARK) {
        this.eCUSTOMERLANDMARK = eCUSTOMERLANDMARK;
    }

    public void setECUSTOMERLASTUPDATEDTIME(String eCUSTOMERLASTUPDATEDTIME) {
        this.eCUSTOMERLASTUPDATEDTIME = eCUSTOMERLASTUPDATEDTIME;
    }

    public void setECUSTOMERMAILID(String eCUSTOMERMAILID) {
        this.eCUSTOMERMAILID = eCUSTOMERMAILID;
    }

    public void setECUSTOMERMANDALID(String eCUSTOMERMANDALID) {
        this.eCUSTOMERMANDALID = eCUSTOMERMANDALID;
    }

    public void setECUSTOMERMOBILE(String eCUSTOMERMOBILE) {
        this.eCUSTOMERMOBILE = eCUSTOMERMOBILE;
    }

    public void setECUSTOMERNAME(String eCUSTOMERNAME) {
        this.eCUSTOMERNAME = eCUSTOMERNAME;
    }

    public void setECUSTOMERNAMEPASSBOOK(String eCUSTOMERNAMEPASSBOOK) {
        this.eCUSTOMERNAMEPASSBOOK = eCUSTOMERNAMEPASSBOOK;
    }

    public void setECUSTOMERPANIMGPATH(String eCUSTOMERPANIMGPATH) {
        this.eCUSTOMERPANIMGPATH = eCUSTOMERPANIMGPATH;
    }

    public void setECUSTOMERPANNUMBER(String eCUSTOMERPANNUMBER) {
        this.eCUSTOMERPANNUMBER = eCUSTOMERPANNUMBER;
    }

    public void setECUSTOMERPHOTOPATH(String eCUSTOMERPHOTOPATH) {
        this.eCUSTOMERPHOTOPATH = eCUSTOMERPHOTOPATH;
    }

    public void setECUSTOMERPINCODE(String eCUSTOMERPINCODE) {
        this.eCUSTOMERPINCODE = eCUSTOMERPINCODE;
    }

    public void setECUSTOMERREGIMGPATH(String eCUSTOMERREGIMGPATH) {
        this.eCUSTOMERREGIMGPATH = eCUSTOMERREGIMGPATH;
    }

    public void setECUSTOMERREGNUM(String eCUSTOMERREGNUM) {
        this.eCUSTOMERREGNUM = eCUSTOMERREGNUM;
    }

    public void setECUSTOMERREMARKS(String eCUSTOMERREMARKS) {
        this.eCUSTOMERREMARKS = eCUSTOMERREMARKS;
    }

    public void setECUSTOMERRURALURBAN(String eCUSTOMERRURALURBAN) {
        this.eCUSTOMERRURALURBAN = eCUSTOMERRURALURBAN;
    }

    public void setECUSTOMERSOURCE(String eCUSTOMERSOURCE) {
        this.eCUSTOMERSOURCE = eCUSTOMERSOURCE;
    }

    public void setECUSTOMERTYPE(String eCUSTOMERTYPE) {
        this.eCUSTOMERTYPE = eCUSTOMERTYPE;
    }

    public void setECUSTOMERUIDNUM(String eCUSTOMERUIDNUM) {
        this.eCUSTOMERUIDNUM = eCUSTOMERUIDNUM;
    }

    /**
     * The lower-case parameter name differs from the upper-case field, so the explicit this
     * qualifier is what makes the assignment reach the field.
     */
    public void setE_CUSTOMER_DISTRICT_NAME(String e_CUSTOMER_DISTRICT_NAME) {
        this.E_CUSTOMER_DISTRICT_NAME = e_CUSTOMER_DISTRICT_NAME;
    }

    /**
     * Null is allowed and is written to a parcel as a marker byte of 0 with no int after it.
     */
    public void setCR(Integer cR) {
        this.cR = cR;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public void setGstStatus(String gstStatus) {
        this.gstStatus = gstStatus;
    }

    public void setGstUrl(String gstUrl) {
        this.gstUrl = gstUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public void setPanStatus(String panStatus) {
        this.panStatus = panStatus;
    }

    public void setPanUrl(String panUrl) {
        this.panUrl = panUrl;
    }

    public void setPasswordchanged(String passwordchanged) {
        this.passwordchanged = passwordchanged;
    }

    public void setProfileUpdated(String profileUpdated) {
        this.profileUpdated = profileUpdated;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setRejReason(String rejReason) {
        this.rejReason = rejReason;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStatusText1(String statusText1) {
        this.statusText1 = statusText1;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor, so the framework has no special
     * contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcelled fields in a fixed order that the Parcel constructor reads back one for
     * one; flags is not used. A field added to this class is only carried across a parcel if it is
     * added here and in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and records it, so a null field comes back as null rather than
        // as an empty string.
        dest.writeString(eCUSTOMERID);
        dest.writeString(eCUSTOMERTYPE);
        dest.writeString(eCUSTOMERUIDNUM);
        dest.writeString(eCUSTOMERNAME);
        dest.writeString(eCUSTOMERAGENCYNAME);
        dest.writeString(eCUSTEMERDESIGNATION);
        dest.writeString(eCUSTOMERMOBILE);
        dest.writeString(eCUSTOMERMAILID);
        dest.writeString(eCUSTOMERPHOTOPATH);
        dest.writeString(eCUSTOMERDISTRICTID);
        dest.writeString(eCUSTOMERRURALURBAN);
        dest.writeString(eCUSTOMERMANDALID);
        dest.writeString(eCUSTOMERGPWARDID);
        dest.writeString(eCUSTOMERLANDMARK);
        dest.writeString(eCUSTOMERADDRESS);
        dest.writeString(eCUSTOMERPINCODE);
        dest.writeString(eCUSTOMERPANNUMBER);
        dest.writeString(eCUSTOMERNAMEPASSBOOK);
        dest.writeString(eCUSTOMERBANKIFSCCODE);
        dest.writeString(eCUSTOMERBANKNAME);
        dest.writeString(eCUSTOMERBANKBRANCHNAME);
        dest.writeString(eCUSTOMERBANKACCOUNTNUMBER);
        dest.writeString(eCUSTOMERBANKACCOUNTTYPE);
        dest.writeString(eCUSTOMERGSTID);
        dest.writeString(eCUSTOMERREGNUM);
        dest.writeString(eCUSTOMERPANIMGPATH);
        dest.writeString(eCUSTOMERREGIMGPATH);
        dest.writeString(eCUSTOMEREMPID);
        dest.writeString(eCUSTOMEREMPIMGPATH);
        dest.writeString(eCUSTOMERCAPTUERBY);
        dest.writeString(eCUSTOMERSOURCE);
        dest.writeString(eCUSTOMERCAPTUERDATETIME);
        dest.writeString(eCUSTOMERLASTUPDATEDTIME);
        dest.writeString(eCUSTOMERIMENOIP);
        dest.writeString(eCUSTOMERCAPLAT);
        dest.writeString(eCUSTOMERCAPLONG);
        dest.writeString(eCUSTOMERCAPGEOADDRESS);
        dest.writeString(eCUSTOMERISACTIVE);
        // The district name is written between isactive and remarks; the constructor reads it from
        // that same position.
        dest.writeString(E_CUSTOMER_DISTRICT_NAME);
        // Remarks is the last string written, so it sits right before the cR marker that the
        // constructor reads next.
        dest.writeString(eCUSTOMERREMARKS);
        // A boxed Integer cannot go through writeInt when it is null, so a byte marks which case
        // follows: 0 means null with nothing after it, 1 means an int follows.
        if (cR == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unboxes cR for writeInt; this is only reached after the null test above, so the
            // unboxing cannot meet null.
            dest.writeInt(cR);
        }
    }
}
