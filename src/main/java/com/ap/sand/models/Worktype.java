/*
 * Pairs a work type text with its code, given to the only constructor and mutable afterwards.
 */
package com.ap.sand.models;

public class Worktype {

    public String workType, workTypeCode;

    public Worktype(String workType, String workTypeCode) {
        this.workType = workType;
        this.workTypeCode = workTypeCode;
    }

    public String getWorkType() {
        return workType;
    }

    /**
     * The code accessors are spelled getWorkTypeCOde and setWorkTypeCOde, and callers must use
     * that exact casing.
     */
    public String getWorkTypeCOde() {return workTypeCode;}

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkTypeCOde(String workTypeCode) {  this.workTypeCode = workTypeCode; }
}
