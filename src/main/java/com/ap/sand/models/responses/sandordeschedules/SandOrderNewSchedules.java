package com.ap.sand.models.responses.sandordeschedules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SandOrderNewSchedules {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("tblBulkOrderli")
    @Expose
    private List<TblBulkOrderli> tblBulkOrderli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TblBulkOrderli> getTblBulkOrderli() {
        return tblBulkOrderli;
    }
}
