/*
 * Session record shared through a single lazily created instance. The private constructor makes
 * getInstance the way callers obtain it, and that first call creates the object. Start time, end
 * time and duration are written per session and cleared by resetAndGet.
 */
package com.valrerex.analitics.domain;

public class SessionData implements AnalyticsPayload {
    private static SessionData instance = null;

    public static SessionData getInstance() {
        if (instance == null) {
            instance = new SessionData();
        }

        return instance;
    }

    private SessionData() {
    }

    private String apppkg;
    private String appVersion;
    private String startTime;
    private String endTime;
    private String duration;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * 重置数据.
     */
    public SessionData resetAndGet() {
        // Acts on the shared static instance, which is the same object as this whenever this came
        // from getInstance. Only start, end and duration are cleared to empty strings; apppkg and
        // appVersion keep their values.
        if (instance != null) {
            instance.setStartTime("");
            instance.setEndTime("");
            instance.setDuration("");
            return instance;
        }
        // Reached only when getInstance has never created the shared instance.
        return null;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    // Accepted but not stored.
    public void setEnabled(boolean enabled) {
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "SessionData{" +
                "apppkg='" + apppkg + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
