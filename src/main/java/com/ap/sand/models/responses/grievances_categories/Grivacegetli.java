/*
 * Maps an entry's GRIEVANCEID and GRIEVANCENAME keys onto two String fields. It shares its simple
 * name with grievances.Grivacegetli, so imports must pick the right package.
 */
package com.ap.sand.models.responses.grievances_categories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Grivacegetli {

    @SerializedName("GRIEVANCEID")
    @Expose
    private String gRIEVANCEID;
    @SerializedName("GRIEVANCENAME")
    @Expose
    private String gRIEVANCENAME;

    public String getGRIEVANCEID() {
        return gRIEVANCEID;
    }

    public String getGRIEVANCENAME() {
        return gRIEVANCENAME;
    }
}
