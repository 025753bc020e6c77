/*
 * Records an app verification attempt. toMap flattens it into a string map holding the event type
 * key and code, the timestamp, the app name, the player key and the numeric result.
 */
package com.ixvevik.player.qualitystats;

import java.util.HashMap;
import java.util.Map;

public class PlayerVerifyEvent extends BaseEvent {
	public static final String KEY_APP_NAME = "APP_NAME";
	public static final String KEY_APP_PLAYER_KEY = "APP_PLAYER_KEY";
	public static final String KEY_TOKEN = "Token";
	public static final String KEY_RESULT = "Result";

	private static final String EVENT_NAME = "MGVerifyEvent";
	private String appName = null;
	private String appPlayerKey = null;
	private String token = null;
	/**
	 * Stays 0 until setResult is called, so toMap reports "0" by default.
	 */
	private int result;

	@Override
	public EventType getEventType() {
		return EventType.MGEVENT_PLAYER_VERIFY;
	}

	public String getAppName() {
		return appName;
	}

	public void setResult(int mResult) {
		this.result = mResult;
	}

	public void setAppName(String mAppName) {
		this.appName = mAppName;
	}

	public String getAppPlayerKey() {
		return appPlayerKey;
	}

	public void setAppPlayerKey(String mAppPlayerKey) {
		this.appPlayerKey = mAppPlayerKey;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String mToken) {
		this.token = mToken;
	}

	public int getResult() {
		return result;
	}

	/**
	 * This class does not extend TimedEvent, so it builds its map directly instead of through
	 * fillMap. A null appName or appPlayerKey is stored in the HashMap as a null value, while the
	 * int result becomes text; for example, 0 becomes "0".
	 */
	public Map<String, String> toMap(){
		Map<String, String> map = new HashMap<String, String>();
		map.put(this.getEventType().getKey(), String.valueOf(this.getEventType().getCode()));
		map.put(BaseEvent.TIME_KEY, String.valueOf(this.getTimestamp()));
		map.put(PlayerVerifyEvent.KEY_APP_NAME, getAppName());
		map.put(PlayerVerifyEvent.KEY_APP_PLAYER_KEY, getAppPlayerKey());
		map.put(PlayerVerifyEvent.KEY_RESULT, String.valueOf(getResult()));
		
		return map;
	}
	
}
