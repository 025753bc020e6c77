/*
 * Builds session records from device, OS, login, network and app-permission data, queues them in
 * pendingSessions, submits them to a server, and runs a heartbeat timer. createSession and
 * updateSession each append one record and ask DataUploader to schedule a retry. requestSubmit
 * posts the queue, takes the heartbeat interval from the reply and then schedules the next
 * heartbeat message. doHeartbeat fills heartbeatInfo, and requestHeartbeat posts it and then
 * either starts a new session or reschedules itself. The instance is a lazily created singleton
 * whose fields are shared by all these methods without locking.
 */
package app.sdk.session;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;

import analytics.buffer.FileLogger;
import analytics.buffer.UploadManager;

import app.sdk.Analytics;

import com.valrerex.analitics.common.ApiUrls;
import com.valrerex.analitics.common.DataUploader;
import com.valrerex.analitics.common.DeviceInfo;
import com.valrerex.analitics.domain.TripleHolder;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {

	private Context appContext;

	private static SessionManager instance;

	/**
	 * First holds the session id, second the version (creation or last update time in ms), and
	 * third the device udid used as client id.
	 */
	TripleHolder session;

	/**
	 * Cached common payload; getSessionInfo returns it while set, and updateSession clears it to
	 * force a rebuild.
	 */
	private JSONObject sessionInfo;

	/**
	 * Filled by doHeartbeat and read by requestHeartbeat, so a heartbeat must be built before it
	 * can be posted.
	 */
	JSONObject heartbeatInfo;

	/**
	 * Seconds between heartbeats; scheduleHeartbeat multiplies by 1000, and a successful submit
	 * replaces it with the server's value.
	 */
	private int heartbeatInterval = 10;
	int heartbeatSeq = 0;

	/**
	 * Only message what=0 is used, and scheduleHeartbeat removes it before posting, so at most one
	 * heartbeat is pending.
	 */
	Handler heartbeatHandler = new TrackerHandler(this);
	/**
	 * Set to 1 when a session is created and incremented by each update of that session.
	 */
	private int sessionSeq = 0;
	/**
	 * Records not yet acknowledged by the server, oldest first.
	 */
	private JSONArray pendingSessions = new JSONArray();
	/**
	 * Number of records sent by the request in progress, so records appended meanwhile are not
	 * dropped on success.
	 */
	private int lastUploadCount = 0;
	/**
	 * Start time of the running submit; 0 lets the next submit start at once.
	 */
	private long lastUploadTime = 0;
	private boolean heartbeatEnabled = true;

	public SessionManager() {
		FileLogger.logInfo("Create MGSessionHelper obj");
		appContext = AppContext.getContext();		
	}

	/**
	 * Returns a new array with the last n objects; if n exceeds the length, all are copied, and n
	 * <= 0 gives an empty array. Example: length 7, n 5 gives start 2 and copies indices 2 to 6.
	 */
	private static JSONArray lastN(JSONArray arr, int n) throws JSONException {
		JSONArray newArr = new JSONArray();
		int length = arr.length();
		int start = length - n;
		if(start < 0) { start = 0; n = length; }
		for(int i=0; i<n; i++) {
			newArr.put(arr.getJSONObject(start + i));
		}
		return newArr;
	}

	/**
	 * Refuses while paused; otherwise replaces any pending heartbeat with one delayed by
	 * heartbeatInterval seconds, e.g. 10 gives 10000 ms.
	 */
	private void scheduleHeartbeat() {
		if (!heartbeatEnabled) {
			FileLogger.logInfo("Don't allow to continue heartbeat");
			return ;
		}
		cancelHeartbeat();
		heartbeatHandler.sendEmptyMessageDelayed(0, heartbeatInterval*1000);
	}

	// 生成心跳数据
	static void doHeartbeat(SessionManager manager) {
		// With no session yet, creates one instead and builds no heartbeat; otherwise the
		// heartbeat carries the session id and version, the next sequence number and the time in
		// whole seconds as a string (12345678 ms gives "12345").
		try {
			if(manager.session == null) {
				manager.createSession();
				return ;
			}
			long curTime = System.currentTimeMillis();
			manager.heartbeatInfo = new JSONObject();
			manager.heartbeatInfo.put("sessionId", manager.session.getFirst());
			manager.heartbeatInfo.put("sessionVer", manager.session.getSecond());
			// Pre-increment, so the first heartbeat after createSession resets the counter is
			// numbered 1.
			manager.heartbeatInfo.put("heartbeatSeq", ++manager.heartbeatSeq);
			manager.heartbeatInfo.put("timesTamp", String.valueOf(curTime / 1000));
			// The HTTP post is not made here; DataUploader decides when to send.
			DataUploader.getInstance().scheduleLocalSend();
		} catch(Exception e) {
			e.printStackTrace();
			FileLogger.logInfo("doHeartbeat exception: "+e.getMessage());
		}
	}

	private void cancelHeartbeat() {
		heartbeatHandler.removeMessages(0);
	}

	public static SessionManager getInstance() {
		if(instance == null) { 
			instance = new SessionManager();
		}
		return instance;
	}

	// 创建会话
	public void createSession() {
		// The id is the udid followed by the ms time, e.g. udid "abc" at 1234 gives "abc1234", so
		// each creation yields a new id.
		try {

			FileLogger.logInfo("createSession start");
			TripleHolder newSession = new TripleHolder();
			long curTime = System.currentTimeMillis();

			newSession.setFirst(DeviceInfo.generateUdid(appContext) + curTime);
			newSession.setSecond(String.valueOf(curTime));
			newSession.setThird(DeviceInfo.generateUdid(appContext));

			this.session = newSession;

			// When sessionInfo is already cached, the same object is reused and the session fields
			// below are written onto it.
			this.sessionInfo = getSessionInfo();
			this.sessionInfo.put("sessionId", this.session.getFirst());
			this.sessionInfo.put("sessionVer", this.session.getSecond());
			this.sessionInfo.put("sessionCid", this.session.getThird());
			this.sessionSeq = 1;
			this.sessionInfo.put("sessionSeq", this.sessionSeq);
			this.sessionInfo.put("timesTamp", String.valueOf(curTime / 1000));
			// Queued for requestSubmit; the queue is trimmed to the newest five there.
			this.pendingSessions.put(this.sessionInfo);

			// The heartbeat is cancelled here; requestSubmit schedules it again when its upload
			// finishes.
			heartbeatSeq = 0;
			// 取消心跳
			cancelHeartbeat();
			DataUploader.getInstance().scheduleLocalRetry();
		} catch(Exception e) {
			e.printStackTrace();
			FileLogger.logInfo("createSession exception: "+e.getMessage());
		}
	}

	// 获取公共信息
	public JSONObject getSessionInfo() throws PackageManager.NameNotFoundException, JSONException {
		// Builds from the static login fields in DeviceInfo only when nothing is cached.
		if(sessionInfo != null) return sessionInfo;
		return buildSessionInfo(DeviceInfo.accountName, DeviceInfo.loginType, DeviceInfo.userId);
	}

	/**
	 * Assembles the device, os, loginInfo, network and appInfo sections and caches the result as
	 * sessionInfo; the third argument is written as userId.
	 */
	public JSONObject buildSessionInfo(String accountName, String loginType, String phoneNumber) throws PackageManager.NameNotFoundException, JSONException {

		JSONObject sessInfo = new JSONObject();

		JSONObject device = new JSONObject();
		device.put("uuid", DeviceInfo.generateUdid(appContext));
		device.put("androidId", DeviceInfo.getAndroidId(appContext));
		device.put("model", Build.MODEL);
		DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
		device.put("width", displayMetrics.widthPixels);
		device.put("height", displayMetrics.heightPixels);
		sessInfo.put("device", device);

		JSONObject os = new JSONObject();
		os.put("type", "Android");
		os.put("version", String.valueOf(Build.VERSION.SDK_INT));
		sessInfo.put("os", os);

		JSONObject login = new JSONObject();
		// && binds tighter than ||, so loginInfo is filled when either accountName or loginType is
		// non-empty, e.g. "" and "x" still fills it; otherwise it stays an empty object.
		if((accountName != null && accountName.length() > 0) || 
				loginType != null && loginType.length() > 0) {
			login.put("loginName", accountName);
			login.put("loginType", loginType);
			login.put("userId", phoneNumber);
		}
		sessInfo.put("loginInfo", login);

		JSONObject network = new JSONObject();
		network.put("type", UploadManager.getInstance(appContext).getNetworkTypeName());
		// The operator name is read only with READ_PHONE_STATE granted; otherwise a fixed
		// placeholder is sent.
		network.put("carrier", DeviceInfo.hasPermission(appContext, Manifest.permission.READ_PHONE_STATE) ? DeviceInfo.getOperatorName(appContext) : "未知");
		sessInfo.put("network", network);

		JSONObject appInfo = new JSONObject();
		appInfo.put("appCid", Analytics.getClientId());
		appInfo.put("appVersion", DeviceInfo.getAppVersionName(appContext));
		appInfo.put("packageName", appContext.getPackageName());

		appInfo.put("isCanUsePhotos", 
				DeviceInfo.hasPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE) ||
				DeviceInfo.hasPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE));

		appInfo.put("isCanUseCamera", 
				DeviceInfo.hasPermission(appContext, Manifest.permission.CAMERA));

		appInfo.put("isLocationServiceOpen", 
				DeviceInfo.hasPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) ||
				DeviceInfo.hasPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION));

		// Before KITKAT the flag is reported as true without any check.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			appInfo.put("isNotificationServiceOpen", 
					DeviceInfo.isNotificationAllowed(appContext));
		} else {
			appInfo.put("isNotificationServiceOpen", true);
		}

		JSONObject sdkVersion = new JSONObject();
		appInfo.put("sdk", sdkVersion);

		sessInfo.put("appInfo", appInfo);

		this.sessionInfo =  sessInfo;
		return sessInfo;
	}

	// 心跳上报
	public boolean requestHeartbeat() {
		// If heartbeatInfo is still null, toString throws, the catch logs it, and the heartbeat is
		// rescheduled.
		try {
			String serviceUrl = ApiUrls.sessionHeartbeatUrl;
			FileLogger.logInfo("requestHeartbeat.url: "+serviceUrl);
			HttpURLConnection conn = DataUploader.openVersionedPostConnection(new URL(serviceUrl));
			OutputStream os = conn.getOutputStream();
			DataOutputStream out = new DataOutputStream(os);
			String content = heartbeatInfo.toString();
			FileLogger.logInfo("requestHeartbeat.content: "+content);
			out.write(content.getBytes());
			out.flush();
			out.close();
			os.close();

			// Success needs HTTP 200, a body starting with "{", resultCode SUCCESS and a data
			// object; every other path falls through to the reschedule and returns false.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				String resp = DataUploader.readResponse(conn, "SessionHeartbeat");
				if (resp != null && resp.length() > 0 && resp.trim().startsWith("{")) {
					JSONObject respObj = new JSONObject(resp);
					if (respObj.getString("resultCode").equals("SUCCESS")) {
						FileLogger.logInfo("requestHeartbeat success："+resp);
						JSONObject data = respObj.getJSONObject("data");
						if(data != null) {
							cancelHeartbeat();
							// A missing needNewSession key throws, and the catch then reschedules
							// as on any failure.
							if(data.getBoolean("needNewSession")) {
								// 创建新会话
								createSession();
							} else {
								// 开始心跳
								scheduleHeartbeat();
							}
							return true;
						}
					} else {
						FileLogger.logInfo("requestHeartbeat failed resp="+resp);
					}
				} else {
					FileLogger.logInfo("requestHeartbeat failed resp="+resp);
				}
			}
			else {
				FileLogger.logInfo("requestHeartbeat failed resp code="+conn.getResponseCode());
			}

		} catch(Exception e) {
			FileLogger.logInfo("requestHeartbeat exception: "+e.getMessage());
		}
		// 重新开始心跳
		scheduleHeartbeat();
		return false;
	}

	// 上报
	public boolean requestSubmit() {
		// These early returns come before the try, so the finally below does not run for them.
		if(pendingSessions.length() == 0) {
			FileLogger.logInfo("requestSubmit session count for upload is 0, return");
			return false;
		}

		long nowTime = System.currentTimeMillis();
		// Refuses a submit begun within 60 s of the running one; e.g. start 100000, now 150000
		// gives 50000 <= 60000, refused.
		if(nowTime - lastUploadTime <= 1000 * 60) {
			FileLogger.logInfo("requestSubmit is running, wait for end");
			return false;
		}
		lastUploadTime = nowTime;

		try {
			String serviceUrl = ApiUrls.sessionSubmitUrl;
			FileLogger.logInfo("requestSubmit.url: "+serviceUrl);
			HttpURLConnection conn = DataUploader.openVersionedPostConnection(new URL(serviceUrl));
			OutputStream os = conn.getOutputStream();
			DataOutputStream out = new DataOutputStream(os);
			// Older records beyond the newest five are dropped for good; e.g. eight pending keeps
			// indices 3 to 7.
			if(pendingSessions.length() > 5) {
				pendingSessions = lastN(pendingSessions, 5);
			}
			lastUploadCount = pendingSessions.length();
			String content = pendingSessions.toString();
			FileLogger.logInfo("requestSubmit.content: "+content);
			out.write(content.getBytes());
			out.flush();
			out.close();
			os.close();

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				String resp = DataUploader.readResponse(conn, "SessionSubmit");
				if (resp != null && resp.length() > 0 && resp.trim().startsWith("{")) {
					JSONObject respObj = new JSONObject(resp);
					if (respObj.getString("resultCode").equals("SUCCESS")) {
						FileLogger.logInfo("requestSubmit success："+resp);
						JSONObject data = respObj.getJSONObject("data");
						if (data != null) {
							// maxHeartbeatMiss must be present, since getInt throws when it is
							// missing, sending control to the catch after the interval is already
							// set.
							this.heartbeatInterval = data.getInt("heartbeatInterval");
							data.getInt("maxHeartbeatMiss");
							// Keeps only records appended during the request; e.g. 3 sent and 5
							// now pending keeps the last 2, and zeroing lastUploadTime makes the
							// finally resubmit them at once.
							if(lastUploadCount < pendingSessions.length()) {
								pendingSessions = lastN(pendingSessions, pendingSessions.length() - lastUploadCount);
								lastUploadTime = 0;
							} else {
								pendingSessions = new JSONArray();
							}
							return true;
						}
					} else {
						FileLogger.logInfo("requestSubmit failed resp="+resp);
					}
				} else {
					FileLogger.logInfo("requestSubmit failed resp="+resp);
				}
			}
			else {
				FileLogger.logInfo("requestSubmit failed resp code="+conn.getResponseCode());
			}

		} catch(Exception e) {
			FileLogger.logInfo("requestSubmit exception: "+e.getMessage());
		} finally {
			// Runs after every try outcome, including the return true; the recursive call passes
			// the throttle because lastUploadTime is 0, and otherwise the throttle is cleared and
			// the heartbeat is rescheduled.
			lastUploadCount = 0;
			if(lastUploadTime == 0 && pendingSessions.length() > 0) {
				FileLogger.logInfo("requestSubmit again to upload new sessions");
				requestSubmit();
			} else {
				lastUploadTime = 0;
				scheduleHeartbeat();
			}
		}
		return false;
	}

	/**
	 * Sends the heartbeat message at once rather than after the interval, but only when a session
	 * exists.
	 */
	public void resumeHeartbeat() {
		this.heartbeatEnabled = true;
		if(this.session == null) return ;
		cancelHeartbeat();
		heartbeatHandler.sendEmptyMessage(0);
	}

	/**
	 * Clearing the flag makes scheduleHeartbeat refuse until resumeHeartbeat is called.
	 */
	public void pauseHeartbeat() {
		this.heartbeatEnabled = false;
		heartbeatHandler.removeMessages(0);
	}

	// 更新会话
	public void updateSession(String reason) {
		// Keeps the session id and client id but gives a new version time; clearing sessionInfo
		// forces a fresh buildSessionInfo so device, network and login data are current.
		try {

			if(session == null) {
				createSession();
				return ;
			}

			FileLogger.logInfo("updateSession start for "+reason);
			long curTime = System.currentTimeMillis();

			session.setSecond(String.valueOf(curTime));

			sessionInfo = null;
			this.sessionInfo = getSessionInfo();
			this.sessionInfo.put("sessionId", this.session.getFirst());
			this.sessionInfo.put("sessionVer", this.session.getSecond());
			this.sessionInfo.put("sessionCid", this.session.getThird());
			this.sessionInfo.put("sessionSeq", ++this.sessionSeq);
			this.sessionInfo.put("timesTamp", String.valueOf(curTime / 1000));
			this.pendingSessions.put(this.sessionInfo);
			// 取消心跳
			cancelHeartbeat();
			DataUploader.getInstance().scheduleLocalRetry();
		} catch(Exception e) {
			e.printStackTrace();
			FileLogger.logInfo("updateSession exception: "+e.getMessage());
		}
	}

}
