/*
 * Carries one record of vehicle details mapped by Gson from a JSON object: each private field is
 * filled from the key in its @SerializedName, and each getter and setter only reads or writes that
 * field with no checks or conversion. A key absent from the JSON leaves its field null, so every
 * getter can return null.
 */
package com.ap.sand.models.responses.vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Table {

    /**
     * The annotation string, not the Java field name, decides which JSON key Gson reads and
     * writes, so the field can be renamed but the string must match the key exactly, case
     * included.
     */
    @SerializedName("REGISTRATION_NO")
    @Expose
    private String rEGISTRATIONNO;
    @SerializedName("OWNERNAME")
    @Expose
    private String oWNERNAME;
    @SerializedName("FATHER_NAME")
    @Expose
    private String fATHERNAME;
    @SerializedName("MOBILE_NO")
    @Expose
    private String mOBILENO;
    /**
     * Matching is case-sensitive, so only the lowercase key "adress" fills this field.
     */
    @SerializedName("adress")
    @Expose
    private String adress;
    @SerializedName("COLOR")
    @Expose
    private String cOLOR;
    /**
     * Kept as a plain String with no parsing, so the value comes back exactly as it was sent.
     */
    @SerializedName("DATEOFREGN")
    @Expose
    private String dATEOFREGN;
    /**
     * Typed Object, so Gson stores whatever JSON type arrives: a string stays a String, a number
     * becomes a Double, an object becomes a map, and JSON null stays null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("FC_VALID_TO")
    @Expose
    private Object fCVALIDTO;
    @SerializedName("PER_VALID_TO")
    @Expose
    private Object pERVALIDTO;
    @SerializedName("ENGINENO")
    @Expose
    private String eNGINENO;
    @SerializedName("Chassis_No")
    @Expose
    private String chassisNo;
    /**
     * Kept as a String even when the JSON holds a number, which Gson reads as its text. For
     * example, 12000 arrives as "12000" and needs Integer.parseInt before any arithmetic, and a
     * non-numeric value throws NumberFormatException at that point.
     */
    @SerializedName("GVW")
    @Expose
    private String gVW;
    @SerializedName("FUEL")
    @Expose
    private String fUEL;
    @SerializedName("MAKERSCLASS")
    @Expose
    private String mAKERSCLASS;
    @SerializedName("MAKERNM")
    @Expose
    private String mAKERNM;
    @SerializedName("VHCL_CLS")
    @Expose
    private String vHCLCLS;
    @SerializedName("ULW")
    @Expose
    private String uLW;
    /**
     * The key is spelled "Vehcile_Type", and the field and accessors follow it; the annotation
     * string must keep that exact spelling for this field to be filled.
     */
    @SerializedName("Vehcile_Type")
    @Expose
    private String vehcileType;
    @SerializedName("Make_Yr")
    @Expose
    private String makeYr;

    public String getAdress() {
        return adress;
    }

    public String getCOLOR() {
        return cOLOR;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getDATEOFREGN() {
        return dATEOFREGN;
    }

    public String getENGINENO() {
        return eNGINENO;
    }

    public String getFATHERNAME() {
        return fATHERNAME;
    }

    public Object getFCVALIDTO() {
        return fCVALIDTO;
    }

    public String getFUEL() {
        return fUEL;
    }

    public String getGVW() {
        return gVW;
    }

    public String getMAKERNM() {
        return mAKERNM;
    }

    public String getMAKERSCLASS() {
        return mAKERSCLASS;
    }

    public String getMOBILENO() {
        return mOBILENO;
    }

    public String getMakeYr() {
        return makeYr;
    }

    public String getOWNERNAME() {
        return oWNERNAME;
    }

    public Object getPERVALIDTO() {
        return pERVALIDTO;
    }

    public String getREGISTRATIONNO() {
        return rEGISTRATIONNO;
    }

    public String getULW() {
        return uLW;
    }

    public String getVHCLCLS() {
        return vHCLCLS;
    }

    public String getVehcileType() {
        return vehcileType;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setCOLOR(String cOLOR) {
        this.cOLOR = cOLOR;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public void setDATEOFREGN(String dATEOFREGN) {
        this.dATEOFREGN = dATEOFREGN;
    }

    public void setENGINENO(String eNGINENO) {
        this.eNGINENO = eNGINENO;
    }

    public void setFATHERNAME(String fATHERNAME) {
        this.fATHERNAME = fATHERNAME;
    }

    public void setFCVALIDTO(Object fCVALIDTO) {
        this.fCVALIDTO = fCVALIDTO;
    }

    public void setFUEL(String fUEL) {
        this.fUEL = fUEL;
    }

    public void setGVW(String gVW) {
        this.gVW = gVW;
    }

    public void setMAKERNM(String mAKERNM) {
        this.mAKERNM = mAKERNM;
    }

    public void setMAKERSCLASS(String mAKERSCLASS) {
        this.mAKERSCLASS = mAKERSCLASS;
    }

    public void setMOBILENO(String mOBILENO) {
        this.mOBILENO = mOBILENO;
    }

    public void setMakeYr(String makeYr) {
        this.makeYr = makeYr;
    }

    public void setOWNERNAME(String oWNERNAME) {
        this.oWNERNAME = oWNERNAME;
    }

    public void setPERVALIDTO(Object pERVALIDTO) {
        this.pERVALIDTO = pERVALIDTO;
    }

    public void setREGISTRATIONNO(String rEGISTRATIONNO) {
        this.rEGISTRATIONNO = rEGISTRATIONNO;
    }

    public void setULW(String uLW) {
        this.uLW = uLW;
    }

    public void setVHCLCLS(String vHCLCLS) {
        this.vHCLCLS = vHCLCLS;
    }

    public void setVehcileType(String vehcileType) {
        this.vehcileType = vehcileType;
    }

}
