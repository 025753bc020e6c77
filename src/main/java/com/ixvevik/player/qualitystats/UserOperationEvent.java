/*
 * Records a user action on playback, such as switching the audio or subtitle track, with its start
 * and end times, type, sync mode and result code. OperationType, OperationSync and OperationResult
 * give the allowed values, while the result itself is stored as a plain int code. Duration is
 * computed when read, so the setters can be called in any order.
 */
package com.ixvevik.player.qualitystats;

public class UserOperationEvent extends BaseEvent {
	public static final String TYPE_KEY = "type";
    public static final String TYPE_INDEX_KEY = "type_index";
    public static final String SYNC_KEY = "sync";
    public static final String RESULT_KEY = "result";

	private static final String EVENT_NAME = "MGUserOperationEvent";
	
	/**
	 * Codes come from BaseEvent's CODE_0 to CODE_2, and toString returns the label, e.g.
	 * "AUDIO_SWITCH".
	 */
	public enum OperationType {
		UNKNOWN(CODE_0, "UNKNOWN"),
		AUDIO_SWITCH(CODE_1, "AUDIO_SWITCH"),
		SUBTITLE_SWITCH(CODE_2, "SUBTITLE_SWITCH");
		
		private int code;
		private String label;
		private OperationType(int code, String label) {
			this.code = code;
			this.label = label;
		}
		public int getCode() {
			return this.code;
		}
		public String getLabel() {
			return this.label;
		}
		public String toString() {
			return this.label;
		}
	}
	
	public enum OperationSync {
		UNKNOWN("UNKNOWN"),
		SYNC("SYNC"),
		ASYNC("ASYNC");
		
		private String value;
		private OperationSync(String value) {
			this.value = value;
		}
		public String getValue() {
			return this.value;
		}
	}

	/**
	 * Codes run from -1 for UNKNOWN through 7; pass getCode() to setResultCode, since the event
	 * keeps only the int.
	 */
	public enum OperationResult {
		UNKNOWN(-1),
		SUCEESS(0),
		PLAYER_IS_NULL(1),
		PLAYER_NOT_PLAYING(2),
		INDEX_INVALID(3),
		INDEX_ALREADY_PLAYING(4),
		SDK_CALL_FAILURE(5),
		EXCUTED_BY_OTHER(6),
		OVERRIDED_BY_OTHER(7);

		private int code;

		OperationResult(int code) {
			this.code = code;
		}

		public int getCode() {
			return this.code;
		}
	} 

	/**
	 * Map key names for the operation fields, each equal to its constant's name.
	 */
	protected static enum UserOperationKey {
		MG_MSG_USER_OPERATION_START("MG_MSG_USER_OPERATION_START"),
		MG_MSG_USER_OPERATION_END("MG_MSG_USER_OPERATION_END"),
		MG_MSG_USER_OPERATION_DURATION("MG_MSG_USER_OPERATION_DURATION"),
		MG_MSG_USER_OPERATION_TYPE("MG_MSG_USER_OPERATION_TYPE"),
		MG_MSG_USER_OPERATION_SYNC("MG_MSG_USER_OPERATION_SYNC"),
		MG_MSG_USER_OPERATION_RESULT("MG_MSG_USER_OPERATION_RESULT");

		private String keyName;
		UserOperationKey(String keyName) {
			this.keyName = keyName;
		}
		public String getKey() {
			return this.keyName;
		}
	}

	private long startTime = 0;
	private long endTime = 0;
	/**
	 * Both stay null until set; resultCode starts at 0, the same code as SUCEESS, so an unset
	 * result cannot be told apart from success.
	 */
	private OperationType operationType;
	private OperationSync syncMode;
	private int resultCode;
	public long getStartTime() {
		return startTime;
	}
	public void setResultCode(int resultCode) {  // OperationResult code
		this.resultCode = resultCode;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setSyncMode(OperationSync syncMode) {
		this.syncMode = syncMode;
	}
	public void setOperationType(OperationType operationType) {
		this.operationType = operationType;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	/**
	 * Returns -1 when the end precedes the start, e.g. start 200 and end 150; start 200 and end
	 * 350 give 150; two unset times give 0.
	 */
	public long getDuration() {
		return (this.endTime >= this.startTime) ? (this.endTime - this.startTime) : -1;
	}
	public OperationType getOperationType() {
		return this.operationType;
	}
	public OperationSync getSyncMode() {
		return this.syncMode;
	}		
	public int getResultCode() {
		return this.resultCode;
	}
	
	@Override
	public EventType getEventType() {
		return EventType.MGEVENT_USER_OPERATION;
	}       
}
