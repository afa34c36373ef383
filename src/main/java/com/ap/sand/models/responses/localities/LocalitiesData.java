/*
 * Wraps a locality lookup reply: a status, a reason text and a list of locality code and name
 * pairs held as Masterlist objects.
 */
package com.ap.sand.models.responses.localities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocalitiesData {

/**
 * Bound to the JSON key Mandalli, not masterlist; the list stays null when that key is absent, so
 * check before iterating.
 */
@SerializedName("Mandalli")
@Expose
private List<Masterlist> masterlist = null;
@SerializedName("Reason")
@Expose
private String reason;
@SerializedName("Status")
@Expose
private String status;

public List<Masterlist> getMasterlist() {
return masterlist;
}

public String getReason() {
return reason;
}

public String getStatus() {
return status;
}

public void setMasterlist(List<Masterlist> masterlist) {
this.masterlist = masterlist;
}

public void setReason(String reason) {
this.reason = reason;
}

public void setStatus(String status) {
this.status = status;
}

}
