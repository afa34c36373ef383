/*
 * Holds one trip entry of three text fields from JSON: BULK_TRIP_DD, a status and its display
 * text.
 */
package com.ap.sand.models.responses.nooftrips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TripsList {

@SerializedName("BULK_TRIP_DD")
@Expose
private String bulkTripDd;
/**
 * Kept as a String, unlike the Double STATUS of DatesStockyardsli, so a JSON 1 reads here as "1".
 */
@SerializedName("STATUS")
@Expose
private String status;
@SerializedName("STATUS_TEXT")
@Expose
private String statusText;

public String getBulkTripDd() {
return bulkTripDd;
}

public String getStatus() {
return status;
}

public String getStatusText() {
return statusText;
}

public void setBulkTripDd(String bulkTripDd) {
this.bulkTripDd = bulkTripDd;
}

public void setStatus(String status) {
this.status = status;
}

public void setStatusText(String statusText) {
this.statusText = statusText;
}

}
