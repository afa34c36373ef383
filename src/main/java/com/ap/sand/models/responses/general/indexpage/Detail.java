/*
 * Maps one entry's banner key onto a String field with a single getter.
 */
package com.ap.sand.models.responses.general.indexpage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("banner")
    @Expose
    private String banner;

    public String getBanner() {
        return banner;
    }
}
