/*
 * Page-stay record with a page name and start and end times. The times are primitive longs with no
 * setters, so they read as 0 by default and never as null.
 */
package com.valrerex.analitics.domain;

/**
 * Desc: time stay data
 */
public class TimeStayData implements AnalyticsPayload{
    public long getEndTime() {
        return endTime;
    }

    public String getPage() {
        return page;
    }

    public long getStartTime() {
        return startTime;
    }

    private String page;
    private long startTime;
    private long endTime;

    @Override
    public String toString() {
        return "TimeStayData{" +
                "page='" + page + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
