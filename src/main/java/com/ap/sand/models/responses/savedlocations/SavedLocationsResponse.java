/*
 * Wraps a saved-locations reply. Gson maps code, message and the DatesStockyardsli array into this
 * object, and the Parcelable methods let the whole reply, list included, travel in a Parcel.
 * writeList stores each element with its class name, and readArrayList uses the DatesStockyardsli
 * class loader to find that element's CREATOR when it rebuilds the list.
 */
package com.ap.sand.models.responses.savedlocations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedLocationsResponse implements Parcelable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null when the JSON omits the key, and writeList and readArrayList carry a null list
     * through a Parcel as null, so callers must check it before iterating.
     */
    @SerializedName("DatesStockyardsli")
    @Expose
    private List<DatesStockyardsli> datesStockyardsli = null;

    /**
     * Reads code, then message, then the locations list, the same order writeToParcel uses.
     */
    public SavedLocationsResponse(Parcel in) {
        code = in.readString();
        message = in.readString();
        datesStockyardsli = in.readArrayList(DatesStockyardsli.class.getClassLoader());
    }

    public static final Creator<SavedLocationsResponse> CREATOR = new Creator<SavedLocationsResponse>() {
        @Override
        public SavedLocationsResponse createFromParcel(Parcel in) {
            return new SavedLocationsResponse(in);
        }

        @Override
        public SavedLocationsResponse[] newArray(int size) {
            return new SavedLocationsResponse[size];
        }
    };

    public String getCode() {
        return code;
    }

    public List<DatesStockyardsli> getDatesStockyardsli() {
        return datesStockyardsli;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDatesStockyardsli(List<DatesStockyardsli> datesStockyardsli) {
        this.datesStockyardsli = datesStockyardsli;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        // Returns zero because the list elements hold only strings, so no file descriptors are
        // written.
        return 0;
    }

    /**
     * Writes code, then message, then the locations list. The Parcel constructor reads them back in
     * that order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(message);
        parcel.writeList(datesStockyardsli);
    }
}
