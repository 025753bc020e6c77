/*
 * Data holder for a player error: error code, detail code, free-text info and a severity level.
 * PlayerErrorKey gives string keys for these values.
 */
package com.ixvevik.player.qualitystats;

public class PlayerErrorEvent extends BaseEvent {

	protected static int ERR_LEVEL_1 = 1;
	protected static int ERR_LEVEL_2 = 2;

	protected static String KEY_ERR_LEVEL = "mg_err_level";
	protected static String KEY_DRM_ACTION = "drm_action";
	protected static String KEY_DRM_ERROR = "drm_error";

	private static final String EVENT_NAME = "MGPlayerErrorEvent";
	private int errorCode;
	private int failedDetailCode;
	private String commonInfo;
	/**
	 * Starts at ERR_LEVEL_2 (2) unless setErrorLevel changes it; the setter accepts any int
	 * without checking it against the two levels.
	 */
	private int errorLevel = ERR_LEVEL_2;

	@Override
	public EventType getEventType() {
		return EventType.MGEVENT_PLAYER_ERROR;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setCommonInfo(String commonInfo) {
		this.commonInfo = commonInfo;
	}

	public int getFailedDetailCode() {
		return failedDetailCode;
	}

	public void setFailedDetailCode(int failedDetailCode) {
		this.failedDetailCode = failedDetailCode;
	}

	public int getErrorLevel() {
		return errorLevel;
	}

	public void setErrorLevel(int errorlevel) {
		this.errorLevel = errorlevel;
	}

	public String getCommonInfo() {
		return commonInfo;
	}

	/**
	 * Error_Action has no matching field in this class; the other three keys correspond to
	 * errorCode, commonInfo and failedDetailCode.
	 */
	public enum PlayerErrorKey {
		Error_Code("Error_Code"),
		Error_Action("Error_Action"),
		Common_Info("Common_Info"),
		Failed_Detail_Code("Failed_Detail_Code");

		
		private String value;  
		
		private PlayerErrorKey(String value) {  
	        this.value = value;  
	    }  
	  
	    public String getValue() {  
	        return value;  
	    }
	}
}
