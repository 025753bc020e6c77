/*
 * Load-timing record with a type, load time, network type, timestamp and count. getInstance
 * creates a shared object on its first call and returns that same object on later calls. Callers
 * reuse the object by calling reset between measurements and setting fields again.
 */
package com.valrerex.analitics.domain;

public class Type19Data {
    private static Type19Data instance = null;

    public static Type19Data getInstance() {
        if (instance == null) {
            instance = new Type19Data();
        }
        return instance;
    }

    private String type;
    private float loadTime;
    private String networkType;
    private String timestamp;
    private int number;


    public float getLoadTime() {
        return loadTime;
    }

    public String getNetworkType() {
        return networkType;
    }

    public int getNumber() {
        return number;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    /**
     * Clears type and timestamp to empty strings and loadTime and number to 0, but leaves
     * networkType unchanged. For example, after setNetworkType("wifi") and then reset(),
     * getNetworkType() still returns "wifi".
     */
    public void reset() {
        type = "";
        loadTime = 0f;
        timestamp = "";
        number = 0;
    }

    public void setLoadTime(float loadTime) {
        this.loadTime = loadTime;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints loadTime and number unquoted, so a reset object shows loadTime=0.0 and number=0.
     */
    @Override
    public String toString() {
        return "Type19Data{" +
                "type='" + type + '\'' +
                ", loadTime=" + loadTime +
                ", networkType='" + networkType + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", number=" + number +
                '}';
    }
}
