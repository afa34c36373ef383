/*
 * Carries the Details block of the reply, a list of file records plus RecordCount; the count is a
 * string and nothing here checks it against the list size.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Details {

@SerializedName("FileDetails")
@Expose
private List<FileDetail> fileDetails = null;
@SerializedName("RecordCount")
@Expose
private String recordCount;

public List<FileDetail> getFileDetails() {
return fileDetails;
}

public void setFileDetails(List<FileDetail> fileDetails) {
this.fileDetails = fileDetails;
}

public String getRecordCount() {
return recordCount;
}

public void setRecordCount(String recordCount) {
this.recordCount = recordCount;
}

}
