package com.ap.sand.models.responses.userdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetailsResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("tblCUSTOMERREGli")
    @Expose
    private List<TblCUSTOMERREGli> tblCUSTOMERREGli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public List<TblCUSTOMERREGli> getTblCUSTOMERREGli() {
        return tblCUSTOMERREGli;
    }
}
