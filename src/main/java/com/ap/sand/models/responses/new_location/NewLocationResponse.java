/*
 * Wraps a reply carrying a code, a message and a list of DatesStockyardsli status entries, each
 * filled by Gson from the key named in its annotation.
 */
package com.ap.sand.models.responses.new_location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewLocationResponse {

@SerializedName("code")
@Expose
private String code;
/**
 * Null, not empty, when the JSON lacks this key, since only Gson or the setter assigns it.
 */
@SerializedName("DatesStockyardsli")
@Expose
private List<DatesStockyardsli> datesStockyardsli = null;
@SerializedName("message")
@Expose
private String message;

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

}
