/*
 * Wraps the top-level JSON object: Gson fills newDataSet from its "NewDataSet" key and leaves it
 * null when that key is missing.
 */
package com.ap.sand.models.responses.vehicle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleData {

    @SerializedName("NewDataSet")
    @Expose
    private NewDataSet newDataSet;

    public NewDataSet getNewDataSet() {
        return newDataSet;
    }

    public void setNewDataSet(NewDataSet newDataSet) {
        this.newDataSet = newDataSet;
    }

}
