/*
 * Wraps one NUM value from a trips reply as a boxed Double, which is null when the key is absent.
 */
package com.ap.sand.models.responses.trips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DenomValue {
    @SerializedName("NUM")
    @Expose
    private Double nUM;

    public Double getNUM() {
        return nUM;
    }

    public void setNUM(Double nUM) {
        this.nUM = nUM;
    }

}
