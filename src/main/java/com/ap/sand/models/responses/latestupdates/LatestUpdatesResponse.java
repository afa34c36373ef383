/*
 * Maps code, message and a tblNotificationli array of TblNotificationli entries, each read through
 * a getter.
 */
package com.ap.sand.models.responses.latestupdates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LatestUpdatesResponse {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is absent; getTblNotificationli returns this list itself, so edits by a
     * caller change it here too.
     */
    @SerializedName("tblNotificationli")
    @Expose
    private List<TblNotificationli> tblNotificationli = null;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<TblNotificationli> getTblNotificationli() {
        return tblNotificationli;
    }
}
