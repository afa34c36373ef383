/*
 * Carries one username that Gson writes under the JSON key "username"; call setUsername before
 * serializing.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDashboardRequest {

    @SerializedName("username")
    @Expose
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
