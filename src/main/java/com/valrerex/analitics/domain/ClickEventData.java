/*
 * Click record holding a type, location, event id and timestamp, exposed through getters only.
 */
package com.valrerex.analitics.domain;

/**
 * Desc: click event data
 */
public class ClickEventData implements AnalyticsPayload {
    public String getClickEventId() {
        return clickEventId;
    }

    public String getClickLocation() {
        return clickLocation;
    }

    /**
     * The timestamp is a boxed Long, so this can return null, and unboxing a null into a long
     * throws NullPointerException.
     */
    public Long getClickTimeStamp() {
        return clickTimeStamp;
    }

    public String getClickType() {
        return clickType;
    }

    private String clickType;
    private String clickLocation;
    private String clickEventId;

    @Override
    public String toString() {
        return "ClickEventData{" +
                "clickType='" + clickType + '\'' +
                ", clickLocation='" + clickLocation + '\'' +
                ", clickEventId='" + clickEventId + '\'' +
                ", clickTimeStamp=" + clickTimeStamp +
                '}';
    }

    private Long clickTimeStamp;
}
