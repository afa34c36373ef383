/*
 * Maps one entry's STATUS_TEXT key onto statusText, exposed through a single getter.
 */
package com.ap.sand.models.responses.bulk.projectsubmit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;

    public String getStatusText() {
        return statusText;
    }
}
