/*
 * Carries a file number, a type code, a device or IP value and a mobile number. Gson writes them
 * under the keys in the annotations, and the accessors apply no checks.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WOVerificationRequest
{
    @SerializedName("FileNo")
    @Expose
    private String fileNo;

    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;

    /**
     * These two keys are spelled the same as the matching fields in VerifyAadhaarOtpRequest, OPT
     * included. Keep them identical if both requests are read alike.
     */
    @SerializedName("E_OTP_IMENO_IP")
    @Expose
    private String eOTPIMENOIP;

    @SerializedName("E_OPT_MOBILE_NUMBER")
    @Expose
    private String eOPTMOBILENUMBER;

    public String getEOPTMOBILENUMBER()
    {
        return eOPTMOBILENUMBER;
    }

    public String getEOTPIMENOIP()
    {
        return eOTPIMENOIP;
    }

    public String getFTYPE()
    {
        return fTYPE;
    }

    public String getFileNo()
    {
        return fileNo;
    }

    public void setEOPTMOBILENUMBER(String eOPTMOBILENUMBER)
    {
        this.eOPTMOBILENUMBER = eOPTMOBILENUMBER;
    }

    public void setEOTPIMENOIP(String eOTPIMENOIP)
    {
        this.eOTPIMENOIP = eOTPIMENOIP;
    }

    public void setFTYPE(String fTYPE)
    {
        this.fTYPE = fTYPE;
    }

    public void setFileNo(String fileNo)
    {
        this.fileNo = fileNo;
    }
}
