/*
 * Maps a code String and a workOrderInfo array of WorkOrderInfo records; no message field is read.
 */
package com.ap.sand.models.responses.govtorders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GovtOrdersResponse {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Left null if workOrderInfo is absent.
     */
    @SerializedName("workOrderInfo")
    @Expose
    private List<WorkOrderInfo> workOrderInfo = null;

    public String getCode() {
        return code;
    }

    public List<WorkOrderInfo> getWorkOrderInfo() {
        return workOrderInfo;
    }
}
