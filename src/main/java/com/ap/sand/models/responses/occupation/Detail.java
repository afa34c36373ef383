/*
 * Maps an entry's upper-case ID and NAME keys onto lower-case id and name fields through
 * @SerializedName, each read by a getter.
 */
package com.ap.sand.models.responses.occupation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("NAME")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
