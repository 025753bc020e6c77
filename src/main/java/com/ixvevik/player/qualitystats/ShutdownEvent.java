/*
 * Carries end-of-playback values, all as text: session, subsession, total and played durations,
 * quit position and data usage. ShutdownKey gives the map key for each, some differing from the
 * field names.
 */
package com.ixvevik.player.qualitystats;

public class ShutdownEvent extends BaseEvent {
	/**
	 * These session fields are separate from BaseEvent's sessionId and subsessionId; setting one
	 * pair leaves the other unchanged.
	 */
	private String session;
	private String subsession;
	/**
	 * All values are Strings with no parsing, so unit and format are up to the caller, and unset
	 * values stay null.
	 */
	private String totalDuration;
	private String currentPosition;
	private String dataUsage;
	private String playDuration;

	public String getSession() {
		return session;
	}

	public void setSession(String session) {
		this.session = session;
	}

	public String getSubsession() {
		return subsession;
	}

	public void setSubsession(String subsession) {
		this.subsession = subsession;
	}

	public String getTotalDuration() {
		return totalDuration;
	}

	public void setTotalDuration(String totalDuration) {
		this.totalDuration = totalDuration;
	}

	public String getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(String currentPosition) {
		this.currentPosition = currentPosition;
	}

	public String getDataUsage() {
		return dataUsage;
	}

	public void setDataUsage(String dataUsage) {
		this.dataUsage = dataUsage;
	}

	public void setPlayDuration(String playDuration) {
		this.playDuration = playDuration;
	}

	public String getPlayDuration() {
		return this.playDuration;
	}

	@Override
	public EventType getEventType() {
		return EventType.MGEVENT_PLAYER_SHUTDOWN;
	}

	protected static enum ShutdownKey {
		Session("Session"), 
		Subsession("Subsession"), 
		/**
		 * TotalDuration is sent as "video_length" and CurrentPosition as "quit_point"; the rest
		 * use their own names.
		 */
		TotalDuration("video_length"), 
		CurrentPosition("quit_point"), 
		DataUsage("DataUsage"), 
		PlayDuration("PlayDuration");

		private String keyName;

		ShutdownKey(String keyName) {
			this.keyName = keyName;
		}

		public String getKey() {
			return this.keyName;
		}
	}
}
