/*
 * Login response: the base fields plus an alert prompt, a call sid, a mac value, a second id, a
 * sync update list and the numeric user id. syncupdatelist is the same string field that
 * KeepAliveResponse carries.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * 服务器端提供的登录bean类
 */
public class LoginResponse extends BaseResponse {
    private String alertmsg;
    private String callSid;
    /**
     * Read through isAlert(), while ActHandleResponse's isalert flag is read through isIsalert().
     */
    private boolean isAlert;
    private String mac;
    private String secondid;
    private String syncupdatelist;
    /**
     * An int user id, 0 when the response did not carry one.
     */
    private int userid;


    public String getAlertmsg() {
        return alertmsg;
    }

    public String getCallSid() {
        return callSid;
    }

    public String getMac() {
        return mac;
    }

    public String getSecondid() {
        return secondid;
    }

    public String getSyncupdatelist() {
        return syncupdatelist;
    }

    public int getUserid() {
        return userid;
    }

    public boolean isAlert() {
        return isAlert;
    }

    public void setAlertmsg(String alertmsg) {
        this.alertmsg = alertmsg;
    }

    public void setCallSid(String callSid) {
        this.callSid = callSid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSecondid(String secondid) {
        this.secondid = secondid;
    }

    public void setSyncupdatelist(String syncupdatelist) {
        this.syncupdatelist = syncupdatelist;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
