/*
 * Carries the outcome of an authentication attempt: a type string, a username, an error code and
 * the app version code. Instances come only from create, since the constructor is private. create
 * reads the version code from the device and stores the other three arguments unchanged, nulls
 * included.
 */
package com.belvazo.hyhauth.entity;

import android.content.Context;

import com.belvazo.hyhcore.util.DeviceUtils;

public class UniAuthResult {
    private String type;
    private String username;
    private String errorcode;
    private int appversion;

    private UniAuthResult(){

    }

    /**
     * The setters stay public, so any field can still change after create returns.
     */
    public static UniAuthResult create(Context context, String type, String username, String errorcode){
        UniAuthResult result=new UniAuthResult();
        result.setAppversion(DeviceUtils.getAppVersionCode(context));
        result.setType(type);
        result.setUsername(username);
        result.setErrorcode(errorcode);
        return result;
    }

    public int getAppversion() {
        return appversion;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setAppversion(int appversion) {
        this.appversion = appversion;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
