/*
 * Holds the fields a login reply adds to BaseResponse: an alert flag with its message, a session
 * validity number, and the user's second id, user id and name. It also holds a session id and a
 * sync update list kept as one string. Each getter and setter reads or writes its field directly,
 * with no checks or conversion.
 */
package com.belvazo.hyhauth.entity;

import com.belvazo.hyhcore.entity.JsonResponse.BaseResponse;

public class UniLoginResponse extends BaseResponse {
    private boolean isalert;
    private String alertmsg;
    private int sidvalid;
    private String secondid;
    private int userid;
    private String syncupdatelist;
    private String username;
    private String callSid;

    public String getAlertmsg() {
        return alertmsg;
    }

    public String getCallSid() {
        return callSid;
    }

    public String getSecondid() {
        return secondid;
    }

    public int getSidvalid() {
        return sidvalid;
    }

    public String getSyncupdatelist() {
        return syncupdatelist;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * It is named isIsalert because the boolean field is itself called isalert and the getter adds
     * the usual is prefix.
     */
    public boolean isIsalert() {
        return isalert;
    }

    public void setAlertmsg(String alertmsg) {
        this.alertmsg = alertmsg;
    }

    public void setCallSid(String callSid) {
        this.callSid = callSid;
    }

    public void setIsalert(boolean isalert) {
        this.isalert = isalert;
    }

    public void setSecondid(String secondid) {
        this.secondid = secondid;
    }

    public void setSidvalid(int sidvalid) {
        this.sidvalid = sidvalid;
    }

    public void setSyncupdatelist(String syncupdatelist) {
        this.syncupdatelist = syncupdatelist;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
