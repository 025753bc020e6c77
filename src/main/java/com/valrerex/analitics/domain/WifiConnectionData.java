/*
 * Wi-Fi connection record with SSID, BSSID, IP address and signal strength, a location as
 * longitude and latitude strings, and an action name, code, account and action way. The class has
 * getters only. Its int fields default to 0 and its String fields to null.
 */
package com.valrerex.analitics.domain;

/**
 * Desc: wifi connection data
 */


public class WifiConnectionData implements AnalyticsPayload {
    private String ssid;
    private String bssid;
    private String ip;
    private int rssi;
    private String longitude;
    private String latitude;
    private String actionname;
    private int code;
    private String account;
    private int actionway;

    public String getAccount() {
        return account;
    }

    public String getActionname() {
        return actionname;
    }

    public int getActionway() {
        return actionway;
    }

    public String getBssid() {
        return bssid;
    }

    public int getCode() {
        return code;
    }

    public String getIp() {
        return ip;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getRssi() {
        return rssi;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * Prints the int fields rssi, code and actionway unquoted and every String field in single
     * quotes, so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "WifiConnectionData{" +
                "ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", ip='" + ip + '\'' +
                ", rssi=" + rssi +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", actionname='" + actionname + '\'' +
                ", code=" + code +
                ", account='" + account + '\'' +
                ", actionway=" + actionway +
                '}';
    }
}
