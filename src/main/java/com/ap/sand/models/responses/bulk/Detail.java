/*
 * Maps one JSON object with seven upper-case keys onto fields through Gson's SerializedName. A key
 * missing from the JSON leaves its field null, and Gson skips keys that are not declared here.
 * These keys and their types are a subset of those in the ProjectDetails Detail class, so the same
 * JSON object can be read into either class.
 */
package com.ap.sand.models.responses.bulk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("SIZE_OF_CONSTRUCTION")
    @Expose
    private String sizeOfConstruction;
    @SerializedName("TYPE_OF_WORK")
    @Expose
    private String typeOfWork;
    /**
     * STATUS is a boxed Integer, so a missing or null value stays null. A non-numeric string under
     * this key makes Gson throw, while the FinalDetails Detail declares the same key as a String.
     */
    @SerializedName("STATUS")
    @Expose
    private Integer status;
    @SerializedName("WORK_PROJECT_ID")
    @Expose
    private String workProjectId;
    /**
     * A JSON value of 40 gives 40, but 40.5 makes Gson fail because it cannot become an Integer.
     * Callers that unbox this value to int must check it for null first.
     */
    @SerializedName("TOT_SAND_QTY")
    @Expose
    private Integer totSandQty;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    @SerializedName("PROJECT_NAME")
    @Expose
    private String projectName;

    public String getSizeOfConstruction() {
        return sizeOfConstruction;
    }

    public String getTypeOfWork() {
        return typeOfWork;
    }

    public Integer getStatus() {
        return status;
    }

    public String getWorkProjectId() {
        return workProjectId;
    }

    public Integer getTotSandQty() {
        return totSandQty;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getProjectName() {
        return projectName;
    }


    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSizeOfConstruction(String sizeOfConstruction) {
        this.sizeOfConstruction = sizeOfConstruction;
    }

    public void setTypeOfWork(String typeOfWork) {
        this.typeOfWork = typeOfWork;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setWorkProjectId(String workProjectId) {
        this.workProjectId = workProjectId;
    }

    public void setTotSandQty(Integer totSandQty) {
        this.totSandQty = totSandQty;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

}
