/*
 * Holds the values of a login attempt: login type, user id and name, server password, app version,
 * device id and MAC, channel and second ids, and the CALLSID, PREAUTHCODE and VERIFYCODE strings.
 * The Context constructor reads the app version, Wi-Fi MAC and device id through DeviceUtils. The
 * remaining values come from setters, most of which return this for chaining.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import android.content.Context;

import com.belvazo.hyhcore.util.DeviceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginRequest {

    /**
     * These are the values meant for logintype. setLogintype accepts any int, so nothing checks
     * that one of these is used.
     */
    public static final int LOGIN_PASSWORD = 1;
    public static final int LOGIN_SMS = 2;
    public static final int LOGIN_AUTO = 3;

    /**
     * With SOURCE retention the compiler discards this annotation, so it has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginMethod{}

    private int appversion;
    private String CALLSID;
    private int channelid;
    private String imei;
    private int lastupdate;
    private int logintype;
    private String mac;
    private String secondid;
    private String svrpwd;
    private String PREAUTHCODE;
    private String VERIFYCODE;
    private int userid;
    private String username;

    /**
     * Leaves every field at its default, null for strings and 0 for ints. Unlike the Context
     * constructor, it fills no device data.
     */
    public LoginRequest() {
    }

    public int getAppversion() {
        return appversion;
    }

    public String getCALLSID() {
        return CALLSID;
    }

    public int getChannelid() {
        return channelid;
    }

    public String getImei() {
        return imei;
    }

    public int getLastupdate() {
        return lastupdate;
    }

    public int getLogintype() {
        return logintype;
    }

    public String getMac() {
        return mac;
    }

    public String getPREAUTHCODE() {
        return PREAUTHCODE;
    }

    public String getSecondid() {
        return secondid;
    }

    public String getSvrpwd() {
        return svrpwd;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getVERIFYCODE() {
        return VERIFYCODE;
    }

    public LoginRequest setAppversion(int appversion) {
        this.appversion = appversion;
        return this;
    }

    public LoginRequest setCALLSID(String CALLSID) {
        this.CALLSID = CALLSID;
        return this;
    }

    public LoginRequest setChannelid(int channelid) {
        this.channelid = channelid;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it ends a setter chain instead of continuing it;
     * setMac behaves the same way.
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    public LoginRequest setLastupdate(int lastupdate) {
        this.lastupdate = lastupdate;
        return this;
    }

    public LoginRequest setLogintype(int logintype) {
        this.logintype = logintype;
        return this;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public LoginRequest setPREAUTHCODE(String PREAUTHCODE) {
        this.PREAUTHCODE = PREAUTHCODE;
        return this;
    }

    public LoginRequest setSecondid(String secondid) {
        this.secondid = secondid;
        return this;
    }

    public LoginRequest setSvrpwd(String svrpwd) {
        this.svrpwd = svrpwd;
        return this;
    }

    public LoginRequest setUserid(int userid) {
        this.userid = userid;
        return this;
    }

    public LoginRequest setUsername(String username) {
        this.username = username;
        return this;
    }

    public LoginRequest setVERIFYCODE(String VERIFYCODE) {
        this.VERIFYCODE = VERIFYCODE;
        return this;
    }
    /**
     * Fills the three device-derived fields through their setters. logintype, the ids and the
     * credential fields are left at their defaults for the caller to set.
     */
    public LoginRequest(Context context) {
        this.setAppversion(DeviceUtils.getAppVersionCode(context));
        this.setMac(DeviceUtils.getWifiMacAddress(context));
        this.setImei(DeviceUtils.getDeviceId(context));
    }
}
