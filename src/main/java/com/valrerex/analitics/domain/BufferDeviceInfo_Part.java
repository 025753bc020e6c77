/*
 * Serializable payload holding a device's app channel, OS version and user id. The two-argument
 * constructor fills only channel and OS version, so userId stays null until setUserId is called.
 * toString prints all three quoted, so a null field appears as 'null'.
 */
package com.valrerex.analitics.domain;

import java.io.Serializable;

public class BufferDeviceInfo_Part implements AnalyticsPayload, Serializable {
    private String appchannel;

    private String osversion;

    private String userId;

    public BufferDeviceInfo_Part() {
    }

    public BufferDeviceInfo_Part(String appchannel, String osversion) {
        this.appchannel = appchannel;
        this.osversion = osversion;
    }

    public String getAppchannel() {
        return appchannel;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppchannel(String appchannel) {
        this.appchannel = appchannel;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "BufferDeviceInfo_Part{" +
                "appchannel='" + appchannel + '\'' +
                ", osversion='" + osversion + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
