/*
 * Plain data holder for the first-frame rendering event. Start time, first-frame time, URL, URL
 * duration, status and render state are set and read through accessors. FirstRenderKey maps its
 * constants to string key names.
 */
package com.ixvevik.player.qualitystats;

public class FirstVideoRenderEvent extends BaseEvent {
	
	/**
	 * Three constants keep their own name as the key string, while MG_MSG_LAST_SESSION maps to
	 * "LastSession" and MG_MSG_STATUS maps to "Status".
	 */
	public enum FirstRenderKey {
		MG_MSG_LAST_SESSION("LastSession"),
		MG_MSG_START_TIME("MG_MSG_START_TIME"),
		MG_MSG_FFRAME_TIME("MG_MSG_FFRAME_TIME"),
		MG_MSG_GETURL_TIME("MG_MSG_GETURL_TIME"),
		MG_MSG_STATUS("Status");
		
		private String value;  
		  
	    private FirstRenderKey(String value) {  
	        this.value = value;  
	    }  
	  
	    public String getValue() {  
	        return value;  
	    }
	}

	private static final String EVENT_NAME = "MGFirstVideoRenderEvent";
	private int renderState;
	/**
	 * This class extends BaseEvent rather than TimedEvent, so startTime and firstFrameTime are set
	 * independently and no duration is derived from them.
	 */
	private long startTime;
	private long firstFrameTime;
	private String url;
	private int urlDuration;
	private int status;

	@Override
	public EventType getEventType() {
		return EventType.MGEVENT_VIDEO_FIRST_RENDERING;
	}

	public int getRenderState() {
		return renderState;
	}

	public void setRenderState(int renderstate) {
		this.renderState = renderstate;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setUrlDuration(int urlduration) {
		this.urlDuration = urlduration;
	}

	public void setFirstFrameTime(long firstframetime) {
		this.firstFrameTime = firstframetime;
	}

	public long getFirstFrameTime() {
		return firstFrameTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getUrl() {
		return url;
	}

	public int getUrlDuration() {
		return urlDuration;
	}

	public int getStatus() {
		return status;
	}
}
