/*
 * Holds a username, a type string and a district string, which Gson writes under username, FTYPE
 * and FDISTRICT. Its shape matches GrievanceCategoryRequest key for key, and its setters store any
 * value, null included, without checks.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrievancesRequest {
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("FTYPE")
    private String fTYPE;
    @Expose
    @SerializedName("FDISTRICT")
    private String fDISTRICT;

    public String getFDISTRICT() {
        return fDISTRICT;
    }

    public String getFTYPE() {
        return fTYPE;
    }

    public String getUsername() {
        return username;
    }

    public void setFDISTRICT(String fDISTRICT) {
        this.fDISTRICT = fDISTRICT;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
