/*
 * Pairs a project type text with its code, both set by the only constructor and changeable
 * afterwards.
 */
package com.ap.sand.models;

public class ProjectType {

    /**
     * Both fields are public, so callers can change them directly without going through the
     * setters.
     */
    public String projectsType, projectzCode;

    public ProjectType(String projectsType, String projectzCode) {
        this.projectsType = projectsType;
        this.projectzCode = projectzCode;
    }

    public String getProjectsType() {
        return projectsType;
    }

    public String getProjectzCode() {
        return projectzCode;
    }

    public void setProjectsType(String projectsType) {
        this.projectsType = projectsType;
    }

    public void setProjectzCode(String projectzCode) {
        this.projectzCode = projectzCode;
    }
}
