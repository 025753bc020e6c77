/*
 * Serializable session payload with six strings: network type, package, session id, app version,
 * client id and IMEI. It can be built in one step with the six-argument constructor, or from the
 * no-argument constructor followed by the setters. No field is checked, so any of them may be
 * null.
 */
package com.valrerex.analitics.domain;

import java.io.Serializable;

public class BufferSDKSessionInfo implements AnalyticsPayload, Serializable {
    private String networkType;
    private String apppkg;
    private String sessionId;
    private String appVersion;
    private String clientId;
    private String imei;

    public BufferSDKSessionInfo() {
    }

    /**
     * Arguments are stored in this order: networkType, apppkg, sessionId, appVersion, clientId,
     * imei. All six are Strings, so two swapped arguments still compile and land in the wrong
     * fields.
     */
    public BufferSDKSessionInfo(String networkType, String apppkg, String sessionId, String appVersion, String clientId, String imei) {
        this.networkType = networkType;
        this.apppkg = apppkg;
        this.sessionId = sessionId;
        this.appVersion = appVersion;
        this.clientId = clientId;
        this.imei = imei;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getApppkg() {
        return apppkg;
    }

    public String getClientId() {
        return clientId;
    }

    public String getImei() {
        return imei;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApppkg(String apppkg) {
        this.apppkg = apppkg;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Lists the fields in declaration order, each in single quotes. A null field prints as 'null',
     * exactly like the text "null".
     */
    @Override
    public String toString() {
        return "BufferSDKSessionInfo{" +
                "networkType='" + networkType + '\'' +
                ", apppkg='" + apppkg + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", clientId='" + clientId + '\'' +
                ", imei='" + imei + '\'' +
                '}';
    }
}
