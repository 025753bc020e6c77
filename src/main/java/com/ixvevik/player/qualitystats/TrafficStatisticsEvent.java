/*
 * Data holder for a play session's traffic statistics. Session ids, data usage, network type, host
 * IP, play duration and action are stored as strings, and begin and end times as longs. TrafficKey
 * maps each field to a key string. Unlike TimedEvent, setting the end time derives no duration
 * here.
 */
package com.ixvevik.player.qualitystats;

public class TrafficStatisticsEvent extends BaseEvent {

	/**
	 * Protected, so only this package and subclasses can use these keys; each key string matches
	 * its constant name.
	 */
	protected enum TrafficKey {
		Session("Session"),
		Subsession("Subsession"),
		DataUsage("DataUsage"),
		BeginTime("BeginTime"),
		EndTime("EndTime"),
		NetType("NetType"),
		PlayDuration("PlayDuration"),
		HostIP("HostIP"),
		Action("Action");
	
		
		private String value;  
		
		private TrafficKey(String value) {  
	        this.value = value;  
	    }  
	  
	    public String getValue() {  
	        return value;  
	    }
	}
	
	
	private String session = null;
	private String subsession = null;
	/**
	 * Held as text, unlike the long byte counters kept in MGSqm.
	 */
	private String dataUsage = null;
	private String netType = null;
	private String hostIp = null;
	private String playDuration = null;
	/**
	 * The only string field with a non-null default ("0"), so getAction returns text even if
	 * setAction was never called.
	 */
	private String action = "0";
	/**
	 * Both times start at 0, and their getters return 0 until the setters run.
	 */
	private long beginTime = 0;
	private long endTime = 0;
	
	public String getSession() {
		return session;
	}
	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}
	public void setSession(String mSession) {
		this.session = mSession;
	}
	public String getSubsession() {
		return subsession;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setSubsession(String mSubsession) {
		this.subsession = mSubsession;
	}
	public String getDataUsage() {
		return dataUsage;
	}
	public void setDataUsage(String mDataUsage) {
		this.dataUsage = mDataUsage;
	}
	public long getBeginTime() {
		return beginTime;
	}
	public void setNetType(String mNetType) {
		this.netType = mNetType;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setPlayDuration(String mPlayDuration) {
		this.playDuration = mPlayDuration;
	}
	public String getNetType() {
		return netType;
	}
	public void setHostIp(String mHostIp) {
		this.hostIp = mHostIp;
	}
	public String getPlayDuration() {
		return playDuration;
	}
	public void setAction(String mAction) {
		this.action = mAction;
	}
	public String getHostIp() {
		return hostIp;
	}
	public String getAction() {
		return action;
	}
	@Override
	public EventType getEventType() {
		return EventType.MGEVENT_TRAFFIC_STATISTICS;
	}
}
