/*
 * Carries three string values that Gson writes under the keys FTYPE, FCOUNT and username, set
 * through the accessors before serializing.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLoginAttemptsRequest
{
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    /**
     * The count is a String, so a value such as "3" is sent as the JSON string "3" rather than the
     * number 3, and nothing checks that it is numeric.
     */
    @SerializedName("FCOUNT")
    @Expose
    private String fCOUNT;
    @SerializedName("username")
    @Expose
    private String username;

    public String getFCOUNT()
    {
        return fCOUNT;
    }

    public String getFTYPE()
    {
        return fTYPE;
    }

    public String getUsername()
    {
        return username;
    }

    public void setFCOUNT(String fCOUNT)
    {
        this.fCOUNT = fCOUNT;
    }

    public void setFTYPE(String fTYPE)
    {
        this.fTYPE = fTYPE;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
