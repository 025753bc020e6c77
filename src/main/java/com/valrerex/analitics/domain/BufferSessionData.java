package com.valrerex.analitics.domain;

/**
 * Not Serializable, unlike the Buffer payloads above. No constructor sets any field, so all five
 * start null.
 */
public class BufferSessionData implements AnalyticsPayload {
    private String apppkg;
    private String appVersion;
    private String startTime;
    private String endTime;
    private String duration;

    public String getAppVersion() {
        return appVersion;
    }

    public String getApppkg() {
        return apppkg;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Compares all five fields by value and calls equals on each one. Every field must therefore
     * be set before comparing, or a NullPointerException is thrown.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BufferSessionData.class != o.getClass()) return false;

        BufferSessionData that = (BufferSessionData) o;

        if (!apppkg.equals(that.apppkg)) return false;
        if (!appVersion.equals(that.appVersion)) return false;
        if (!startTime.equals(that.startTime)) return false;
        if (!endTime.equals(that.endTime)) return false;
        return duration.equals(that.duration);

    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApppkg(String apppkg) {
        this.apppkg = apppkg;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals, in the same order, so equal objects get equal
        // hashes. Each step is result = 31 * result + fieldHash, and int overflow wraps. All
        // fields must also be non-null here.
        int result = apppkg.hashCode();
        result = 31 * result + appVersion.hashCode();
        result = 31 * result + startTime.hashCode();
        result = 31 * result + endTime.hashCode();
        result = 31 * result + duration.hashCode();
        return result;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "BufferSessionData{" +
                "apppkg='" + apppkg + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", duration='" + duration + '\'' +
                '}';
    }
}
