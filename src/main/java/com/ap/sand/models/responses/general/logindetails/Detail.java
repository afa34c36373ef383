/*
 * Gson fills this object from one JSON record keyed in upper case, such as USER_ID or
 * LAST_LOG_TIME, and the accessors only read or replace each field without checks. The record
 * mixes identifiers, login state, and CALL_* fields about the calling device, page and source.
 * Four of its fields are Integer and the rest are String. A key missing from the record leaves its
 * field null.
 */
package com.ap.sand.models.responses.general.logindetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("CALL_IMEI_MAC_IP")
    @Expose
    private String callImeiMacIp;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    @SerializedName("LOGIN_BACK")
    @Expose
    private String loginBack;
    @SerializedName("CALL_SOURCE")
    @Expose
    private String callSource;
    /**
     * USER_ROLE, STATUS, SNO and LOGIN_STATUS are Integer, so a missing key yields null rather
     * than 0; unboxing one, as in int role = getUserRole(), then throws NullPointerException.
     */
    @SerializedName("USER_ROLE")
    @Expose
    private Integer userRole;
    /**
     * Unlike STATUS in the geoaddress and nearby records, this STATUS is numeric, while
     * STATUS_TEXT remains a string.
     */
    @SerializedName("STATUS")
    @Expose
    private Integer status;
    @SerializedName("CALL_APP_BRO_VER")
    @Expose
    private String callAppBroVer;
    @SerializedName("SNO")
    @Expose
    private Integer sno;
    @SerializedName("LOGIN_STATUS")
    @Expose
    private Integer loginStatus;
    /**
     * Kept as the raw text sent; nothing here parses it into a date or time, so its format is
     * whatever the JSON carries.
     */
    @SerializedName("LAST_LOG_TIME")
    @Expose
    private String lastLogTime;
    @SerializedName("USER_ID")
    @Expose
    private String userId;
    @SerializedName("LOGIN_STATUS_DESC")
    @Expose
    private String loginStatusDesc;
    @SerializedName("CALL_MOBILE_MODEL")
    @Expose
    private String callMobileModel;
    @SerializedName("CALL_PAGE_ACTIVITY")
    @Expose
    private String callPageActivity;

    public String getCallAppBroVer() {
        return callAppBroVer;
    }

    public String getCallImeiMacIp() {
        return callImeiMacIp;
    }

    public String getCallMobileModel() {
        return callMobileModel;
    }

    public String getCallPageActivity() {
        return callPageActivity;
    }

    public String getCallSource() {
        return callSource;
    }

    public String getLastLogTime() {
        return lastLogTime;
    }

    public String getLoginBack() {
        return loginBack;
    }

    public Integer getLoginStatus() {
        return loginStatus;
    }

    public String getLoginStatusDesc() {
        return loginStatusDesc;
    }

    public Integer getSno() {
        return sno;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getUserRole() {
        return userRole;
    }

    public void setCallAppBroVer(String callAppBroVer) {
        this.callAppBroVer = callAppBroVer;
    }

    public void setCallImeiMacIp(String callImeiMacIp) {
        this.callImeiMacIp = callImeiMacIp;
    }

    public void setCallMobileModel(String callMobileModel) {
        this.callMobileModel = callMobileModel;
    }

    public void setCallPageActivity(String callPageActivity) {
        this.callPageActivity = callPageActivity;
    }

    public void setCallSource(String callSource) {
        this.callSource = callSource;
    }

    public void setLastLogTime(String lastLogTime) {
        this.lastLogTime = lastLogTime;
    }

    public void setLoginBack(String loginBack) {
        this.loginBack = loginBack;
    }

    /**
     * Changing the number here leaves loginStatusDesc untouched, because this class never keeps
     * the two in step.
     */
    public void setLoginStatus(Integer loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setLoginStatusDesc(String loginStatusDesc) {
        this.loginStatusDesc = loginStatusDesc;
    }

    public void setSno(Integer sno) {
        this.sno = sno;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRole(Integer userRole) {
        this.userRole = userRole;
    }
}
