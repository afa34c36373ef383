/*
 * Maps one record's GRIEVANCEID, GRIEVANCENAME, GRIEVANCEREASON, GRIEVANCEDATE and STATUS keys
 * onto String fields, each exposed by a getter named after its key.
 */
package com.ap.sand.models.responses.grievances;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Grivacegetli {

    @SerializedName("GRIEVANCEID")
    @Expose
    private String gRIEVANCEID;
    @SerializedName("GRIEVANCENAME")
    @Expose
    private String gRIEVANCENAME;
    @SerializedName("GRIEVANCEREASON")
    @Expose
    private String gRIEVANCEREASON;
    /**
     * The date stays the raw JSON text. Parse it before comparing or sorting, since string order
     * need not match date order.
     */
    @SerializedName("GRIEVANCEDATE")
    @Expose
    private String gRIEVANCEDATE;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;

    public String getGRIEVANCEID() {
        return gRIEVANCEID;
    }

    public String getGRIEVANCENAME() {
        return gRIEVANCENAME;
    }

    public String getGRIEVANCEREASON() {
        return gRIEVANCEREASON;
    }

    public String getGRIEVANCEDATE() {
        return gRIEVANCEDATE;
    }

    public String getSTATUS() {
        return sTATUS;
    }
}
