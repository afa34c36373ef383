/*
 * Root object for the verification reply: code and message come from lowercase keys, the payload
 * from Details; getDetails returns null when Details is missing, so check it before walking file
 * records.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WOVerificationResponse {

@SerializedName("code")
@Expose
private String code;
@SerializedName("Details")
@Expose
private Details details;
@SerializedName("message")
@Expose
private String message;

public String getCode() {
return code;
}

public void setCode(String code) {
this.code = code;
}

public Details getDetails() {
return details;
}

public void setDetails(Details details) {
this.details = details;
}

public String getMessage() {
return message;
}

public void setMessage(String message) {
this.message = message;
}

}
