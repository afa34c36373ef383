/*
 * Holds the two document references of a file record, DrawingPdf and ProceedingLetter, as plain
 * strings copied from JSON without format checks; either stays null when its key is missing.
 */
package com.ap.sand.models.responses.woverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentLinks {

@SerializedName("DrawingPdf")
@Expose
private String drawingPdf;
@SerializedName("ProceedingLetter")
@Expose
private String proceedingLetter;

public String getDrawingPdf() {
return drawingPdf;
}

public void setDrawingPdf(String drawingPdf) {
this.drawingPdf = drawingPdf;
}

public String getProceedingLetter() {
return proceedingLetter;
}

public void setProceedingLetter(String proceedingLetter) {
this.proceedingLetter = proceedingLetter;
}

}
