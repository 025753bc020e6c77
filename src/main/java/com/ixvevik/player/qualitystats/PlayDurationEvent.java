/*
 * Carries play-duration statistics as strings: session, subsession, event period, network type and
 * duration. PlayDurationKey maps each field to its key string, with EventPeriod reported under
 * "MG_EVENT_PERIOD". The class itself only stores the values.
 */
package com.ixvevik.player.qualitystats;

public class PlayDurationEvent extends BaseEvent {

	/**
	 * Protected, so only this package and subclasses can use these keys.
	 */
	protected enum PlayDurationKey {
		Session("Session"),
		Subsession("Subsession"),
		EventPeriod("MG_EVENT_PERIOD"),
		NetType("NetType"),
		PlayDuration("PlayDuration");

		
		private String value;  
		
		private PlayDurationKey(String value) {  
	        this.value = value;  
	    }  
	  
	    public String getValue() {  
	        return value;  
	    }
	}
	
	private String session;
	private String subsession;
	private String eventPeriod;
	private String netType;
	/**
	 * Held as text, so any numeric formatting of the duration is left to whoever calls
	 * setPlayDuration.
	 */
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
	public String getEventPeriod() {
		return eventPeriod;
	}
	public void setEventPeriod(String eventPeriod) {
		this.eventPeriod = eventPeriod;
	}
	public String getNetType() {
		return netType;
	}
	public void setNetType(String netType) {
		this.netType = netType;
	}
	public String getPlayDuration() {
		return playDuration;
	}
	public void setPlayDuration(String playDuration) {
		this.playDuration = playDuration;
	}
	@Override
	public EventType getEventType() {
		return EventType.MGEVENT_PLAYER_PLAYDURATION;
	}
}
