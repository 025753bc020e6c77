/*
 * Serializable launch payload with OS version, app version, channel and package. Its toString
 * builds a JSON-style object, while the other payloads here build debug strings.
 */
package com.valrerex.analitics.domain;

import java.io.Serializable;

public class LaunchInfo implements AnalyticsPayload, Serializable {
    private String osversion;
    private String appVersion;
    private String appchannel;
    private String apppkg;

    public LaunchInfo() {
    }

    /**
     * Parameter order is osversion, appVersion, appchannel, apppkg. All four are Strings, so
     * swapped arguments are not caught by the compiler.
     */
    public LaunchInfo(String osversion, String appVersion, String appchannel, String apppkg) {
        this.osversion = osversion;
        this.appVersion = appVersion;
        this.appchannel = appchannel;
        this.apppkg = apppkg;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppchannel() {
        return appchannel;
    }

    public String getApppkg() {
        return apppkg;
    }

    public String getOsversion() {
        return osversion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppchannel(String appchannel) {
        this.appchannel = appchannel;
    }

    public void setApppkg(String apppkg) {
        this.apppkg = apppkg;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    /**
     * Example: with values "10", "1.2", "c" and "p" this returns
     * {"osversion":"10","appVersion":"1.2","appchannel":"c","apppkg":"p"}. A null field becomes
     * the quoted text "null".
     */
    @Override
    public String toString() {
        return "{" +
                "\"osversion\":\"" + osversion + "\"" +
                ",\"appVersion\":\"" + appVersion + "\"" +
                ",\"appchannel\":\"" + appchannel + "\"" +
                ",\"apppkg\":\"" + apppkg + "\"" +
                "}";
    }
}
