/*
 * Key/value pair of device data, fixed at construction because the class has no setters. The
 * no-argument form leaves key and value null, and toString shows both quoted.
 */
package com.valrerex.analitics.domain;

/**
 * Desc: device data
 */
public class DeviceData implements AnalyticsPayload{
    public DeviceData() {
    }

    public DeviceData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    private String key;
    private String value;

    @Override
    public String toString() {
        return "DeviceData{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
