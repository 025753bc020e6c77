/*
 * Base class for events with a begin and end time, where setEndTime derives the duration. fillMap
 * writes the event type, begin, end, duration, result and timestamp into the caller's map. Each
 * subclass's buildMap then adds its own keys, overwriting any key it repeats.
 */
package com.ixvevik.player.qualitystats;

import java.util.Map;

public abstract class TimedEvent extends BaseEvent {
	public static final String KEY_BEGIN = "Begin";
	public static final String KEY_END = "End";
	public static final String KEY_DURATION = "Duration";
	public static final String KEY_RESULT = "Result";

	private long startTime = 0;
	private long endTime = 0;
	private long duration = 0;
	private int result = 0;

	/**
	 * Runs only from setEndTime, so the start must be set first. For example, start 1000 and end
	 * 1450 give 450, but a setStartTime made afterwards leaves the duration at its old value.
	 */
	private void computeDuration() {
		this.duration = this.endTime - this.startTime;
	}

	public abstract Map<String, String> buildMap(String playerId, String sourceId);

	public long getStartTime() {
		return this.startTime;
	}

	public void setResult(int mResult) {
		this.result = mResult;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void fillMap(Map<String, String> out) {
		// The key comes from the event type itself and its value is the type's numeric code, so
		// each map records which event it describes.
		out.put(this.getEventType().getKey(), String.valueOf(this.getEventType().getCode()));
		out.put(KEY_BEGIN, String.valueOf(this.getStartTime()));
		out.put(KEY_END, String.valueOf(this.getEndTime()));
		out.put(KEY_DURATION, String.valueOf(this.getDuration()));
		out.put(KEY_RESULT, String.valueOf(this.getResult()));
		out.put(BaseEvent.TIME_KEY, String.valueOf(this.getTimestamp()));
	}

	public long getEndTime() {
		return this.endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
		this.computeDuration();
	}

	public long getDuration() {
		return this.duration;
	}

	public int getResult() {
		return this.result;
	}
}
