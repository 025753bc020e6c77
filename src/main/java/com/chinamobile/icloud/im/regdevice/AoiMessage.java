/*
 * Holds one parsed AOI response, with String constants naming the JSON keys involved.
 * AoiJSONParser matches response keys against RESULT, ISBIND, METHOD, SYNCSN, BIND_CCID,
 * BIND_MOBILE, JSONRPC, PARAMS, ERROR and the params and error keys. Constants such as MAC or
 * DEVICE_ID share their text with the literal field names that AoiManager writes into device/reg
 * requests. The defaults of resultCode, errorCode, errorMessage and hasConfirm stay in place for
 * any key the response lacks, so callers can tell an absent value from a parsed one only by those
 * defaults.
 */
package com.chinamobile.icloud.im.regdevice;

public class AoiMessage {
					public static final String AOI_TOKEN = "aoi_token";
					public static final String AUTO_SYNC = "auto-sync";
					/**
					 * The JSON key "mobile" fills bind_mobile, not a field named after the
					 * constant.
					 */
					public static final String BIND_MOBILE = "mobile";
					public static final String BIND_CCID = "ccid";
					public static final String ID = "id";
					public static final String JSONRPC = "jsonrpc";
					public static final String METHOD = "method";
					public static final String PARAMS = "params";
					public static final String MAC = "mac";
					public static final String DEVICE_ID = "device_id";
					public static final String IMEI = "imei";
					public static final String IMSI = "imsi";
					public static final String BRAND = "brand";
					/**
					 * Named MDEL as it stands; its value is the "model" key.
					 */
					public static final String MDEL = "model";
					public static final String OS_VERSION = "os_version";
					public static final String CLIENT_ID = "client_id";
					public static final String FROMTOKEN = "fromToken";
					public static final String SDK_VERSION = "sdk_version";
					public static final String FROM = "from";
					public static final String VERSION = "version";
					public static final String CONTACTUSERID = "contactUserId";
					public static final String SYNCSN = "syncSn";
					public static final String SYNCBATCHNUMBER = "syncBatchNumber";
					public static final String HASCONFIRM = "hasConfirm";
					public static final String CONFIRMTEXT = "confirmText";
					public static final String UPDATETIME = "updateTime";
					public static final String ERROR = "error";
					public static final String CODE = "code";
					public static final String MESSAGE = "message";
					public static final String RESULT = "result";
					public static final String ISBIND = "isBind";
					private String aoiId;
					/**
					 * Kept as raw text; the parser does not turn it into a boolean.
					 */
					private String isBind;
					private String bind_mobile;
					private String bind_ccId;
					private String jsonrpc;
					private String aoiMethod;
					/**
					 * Set from either the top-level syncSn or the one in params, whichever the
					 * parser handles last.
					 */
					private String syncSn;
					private String to_imei;
					private String ContactUserId;
					private String syncBatchNumber;
					/**
					 * Stays false unless params holds hasConfirm with any text other than "false".
					 */
					private boolean hasConfirm;
					private String confirmText;
					private String updateTime;
					/**
					 * 0 both by default and when "result" is missing or non-numeric; AoiManager
					 * treats only 1 as success.
					 */
					private int resultCode = 0;
					/**
					 * -1 means no error code was parsed. A JSON null or empty code gives 0, and a
					 * numeric code gives its value.
					 */
					private int errorCode = -1;
					/**
					 * Default text meaning "network timeout, please try again later". It stays in
					 * place unless a response error object supplies a message, so successful
					 * responses still carry it.
					 */
					private String errorMessage = "网络超时，请稍候重试";
					public String getAoiId() {
		return aoiId;
	}
	public void setAoiId(String aoiId) {
		this.aoiId = aoiId;
	}
	public String getIsBind() {
		return isBind;
	}
	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}
	public String getBind_mobile() {
		return bind_mobile;
	}
	public void setBind_mobile(String bind_mobile) {
		this.bind_mobile = bind_mobile;
	}
	public String getBind_ccId() {
		return bind_ccId;
	}
	public void setBind_ccId(String bind_ccId) {
		this.bind_ccId = bind_ccId;
	}
	public String getJsonrpc() {
		return jsonrpc;
	}
	public void setJsonrpc(String jsonrpc) {
		this.jsonrpc = jsonrpc;
	}
	public String getAoiMethod() {
		return aoiMethod;
	}
	public void setAoiMethod(String aoiMethod) {
		this.aoiMethod = aoiMethod;
	}
	public String getSyncSn() {
		return syncSn;
	}
	public void setSyncSn(String syncSn) {
		this.syncSn = syncSn;
	}
	public String getTo_imei() {
		return to_imei;
	}
	public void setTo_imei(String to_imei) {
		this.to_imei = to_imei;
	}
	public String getContactUserId() {
		return ContactUserId;
	}
	public void setContactUserId(String contactUserId) {
		// The field starts with a capital letter, so the assignment needs no this prefix to differ
		// from the parameter.
		ContactUserId = contactUserId;
	}
	public String getSyncBatchNumber() {
		return syncBatchNumber;
	}
	public void setSyncBatchNumber(String syncBatchNumber) {
		this.syncBatchNumber = syncBatchNumber;
	}
	public boolean isHasConfirm() {
		return hasConfirm;
	}
	public void setHasConfirm(boolean hasConfirm) {
		this.hasConfirm = hasConfirm;
	}
	public String getConfirmText() {
		return confirmText;
	}
	public void setConfirmText(String confirmText) {
		this.confirmText = confirmText;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public int getResultCode() {
		return resultCode;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public int getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
