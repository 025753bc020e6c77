/*
 * Timing holder with start and end as longs and a KeyValueArrays of extra strings. Unlike the
 * payload classes, it does not implement AnalyticsPayload.
 */
package com.valrerex.analitics.domain;

public class TimingData {
    private long startTime;
    private long endTime;
    // key-value arrays
    private KeyValueArrays stringArrays;

    /**
     * Returns the stored object itself, so any change a caller makes to it also changes this
     * holder.
     */
    public KeyValueArrays getStringArrays() {
        return stringArrays;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setStringArrays(KeyValueArrays stringArrays) {
        this.stringArrays = stringArrays;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    // Accepted but not stored.
    public void setLabel(String label) {
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
