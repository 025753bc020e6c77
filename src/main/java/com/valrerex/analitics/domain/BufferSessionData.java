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
     * Compares all five fields by value and calls equals on each one that is set. Two unset
     * fields count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BufferSessionData.class != o.getClass()) return false;

        BufferSessionData that = (BufferSessionData) o;

        if (apppkg != null ? !apppkg.equals(that.apppkg) : that.apppkg != null) return false;
        if (appVersion != null ? !appVersion.equals(that.appVersion) : that.appVersion != null) return false;
        if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) return false;
        if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) return false;
        return duration != null ? duration.equals(that.duration) : that.duration == null;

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
        // hashes. Each step is result = 31 * result + fieldHash, and int overflow wraps. An
        // unset field hashes as 0.
        int result = apppkg != null ? apppkg.hashCode() : 0;
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        result = 31 * result + (duration != null ? duration.hashCode() : 0);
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
