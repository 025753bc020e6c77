/*
 * Key/value pair of SDK session data, set only through the constructor and read through getters.
 * The no-argument constructor leaves both null.
 */
package com.valrerex.analitics.domain;

public class SDKSessionInfo implements AnalyticsPayload {
    private String key;
    private String value;

    public SDKSessionInfo() {
    }

    public SDKSessionInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "SDKSessionInfo{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
