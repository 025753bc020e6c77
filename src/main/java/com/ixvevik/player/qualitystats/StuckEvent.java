/*
 * Records a playback stall with start and end times, a duration derived from them, and a reason
 * text.
 */
package com.ixvevik.player.qualitystats;

/**
 * The stuck event. Capture stuck time.
 */
public class StuckEvent extends BaseEvent {
    private static final String EVENT_NAME = "MGStuckEvent";

    private long startTime = 0;
    private long endTime = 0;
    private long duration = 0;
    private String reason;

    /**
     * Duration is recomputed only from setEndTime, so set the start time first; a later
     * setStartTime leaves duration stale.
     */
    private void computeDuration() {
        this.duration = this.endTime - this.startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }
    public long getEndTime() {
        return endTime;
    }

    /**
     * Example: start 1000 and end 1500 give a duration of 500; an end before the start gives a
     * negative value, as nothing checks the order.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        computeDuration();
    }

    public long getDuration() {
        return duration;
    }
    public String getReason() {
        return reason;
    }
    @Override
    public EventType getEventType() {
        return EventType.MGEVENT_STUCK;
    }

    /**
     * The start, end and duration keys repeat their constant names; the reason goes under
     * "Reason".
     */
    protected static enum StuckEventKey {
        MG_MSG_STUCK_START("MG_MSG_STUCK_START"),
        MG_MSG_STUCK_END("MG_MSG_STUCK_END"),
        MG_MSG_STUCK_DURATION("MG_MSG_STUCK_DURATION"),
        MG_MSG_STUCK_REASON("Reason");
        private String key;

        StuckEventKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }

    }
}
