/*
 * Receives the JSON reply to a login call: a status code and message plus user details such as id,
 * name, role, department, district, mobile and mail entries. Gson fills each field by its
 * SerializedName key, and the getters and setters only read and write the stored Strings. Any
 * reply key that is absent leaves its field null, so every getter may return null.
 */
package com.ap.sand.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("data")
    public String data;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The key is ID in upper case. The field is named id, but only the annotation decides which
     * JSON key fills it.
     */
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("TYPE_CODE")
    @Expose
    private String typeCode;
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("USER_ID")
    @Expose
    private String userId;
    /**
     * encuser, logtime and hsk are stored as Strings exactly as sent; the class does not parse,
     * transform or check them.
     */
    @SerializedName("encuser")
    @Expose
    private String encuser;
    @SerializedName("logtime")
    @Expose
    private String logtime;
    @SerializedName("hsk")
    @Expose
    private String hsk;
    /**
     * STATUS and the lower-case code key are separate entries, so a reply may carry both and each
     * lands in its own field.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("USER_DESIGNATION")
    @Expose
    private String userDesignation;
    /**
     * DISTRICT_ID and DEPT_ID are Strings, so a numeric reply such as 12 is stored as "12" and
     * must be parsed before any numeric use.
     */
    @SerializedName("DISTRICT_ID")
    @Expose
    private String districtId;
    @SerializedName("DEPT_ID")
    @Expose
    private String deptId;
    @SerializedName("DEPT_NAME")
    @Expose
    private String deptName;
    @SerializedName("USER_TYPE")
    @Expose
    private String userType;
    @SerializedName("USER_ROLE")
    @Expose
    private String userRole;
    @SerializedName("MAILID")
    @Expose
    private String mailid;
    @SerializedName("AUTHENTICATE_TYPE")
    @Expose
    private String authenticateType;
    /**
     * PASSWORDCHANGED is a String rather than a boolean, like every other value here, so callers
     * compare text. A JSON true or false is stored as "true" or "false".
     */
    @SerializedName("PASSWORDCHANGED")
    @Expose
    private String passwordchanged;
    /**
     * The key starts with an underscore, _tocid, while the field name drops it. The field can be
     * renamed only if the annotation string stays unchanged.
     */
    @SerializedName("_tocid")
    @Expose
    private String tocid;
    /**
     * USER_MOBILE and USER_MOBILE_MASK are filled independently. Nothing here derives one from the
     * other, so either can be null while the other is set.
     */
    @SerializedName("USER_MOBILE")
    @Expose
    private String userMobile;
    @SerializedName("USER_MOBILE_MASK")
    @Expose
    private String userMobileMask;
    @SerializedName("MAILID_STATUS")
    @Expose
    private String mailidStatus;

    public String getAuthenticateType() {
        return authenticateType;
    }

    public void setAuthenticateType(String authenticateType) {
        this.authenticateType = authenticateType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getEncuser() {
        return encuser;
    }

    public void setEncuser(String encuser) {
        this.encuser = encuser;
    }

    public String getHsk() {
        return hsk;
    }

    public void setHsk(String hsk) {
        this.hsk = hsk;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogtime() {
        return logtime;
    }

    public void setLogtime(String logtime) {
        this.logtime = logtime;
    }

    public String getMailid() {
        return mailid;
    }

    public void setMailid(String mailid) {
        this.mailid = mailid;
    }

    public String getMailidStatus() {
        return mailidStatus;
    }

    public void setMailidStatus(String mailidStatus) {
        this.mailidStatus = mailidStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPasswordchanged() {
        return passwordchanged;
    }

    public void setPasswordchanged(String passwordchanged) {
        this.passwordchanged = passwordchanged;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTocid() {
        return tocid;
    }

    public void setTocid(String tocid) {
        this.tocid = tocid;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getUserDesignation() {
        return userDesignation;
    }

    public void setUserDesignation(String userDesignation) {
        this.userDesignation = userDesignation;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserMobileMask() {
        return userMobileMask;
    }

    public void setUserMobileMask(String userMobileMask) {
        this.userMobileMask = userMobileMask;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
