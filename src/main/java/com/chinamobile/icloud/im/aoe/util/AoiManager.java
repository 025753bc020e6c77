/*
 * Builds device registration bodies and posts them to the server on a shared thread pool, handing
 * each outcome to one registered listener. doRegister checks the phone-state permission before
 * posting. getRegisterAoiJsonObj gathers and caches device identifiers into a JSON-RPC
 * "device/reg" request. aoiPost retries the HTTP post and reads the reply through AoiJSONParser.
 * Without a listener, a successful reg is persisted directly.
 */
package com.chinamobile.icloud.im.aoe.util;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.chinamobile.icloud.im.aoe.mode.AoiMessage;
import com.chinamobile.icloud.im.permission.PermissionManage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class AoiManager {

	private static final String TAG = "Caiyun AoiManager";

	private String mac, deviceId, imei, imsi;
	String postData;
	private String action;

	/**
	 * A cached pool gives each aoiPost a thread at once, so several posts can run at the same
	 * time.
	 */
	public static ExecutorService mExecutor = Executors.newCachedThreadPool();
	private static AoiManager instance;
	private Context mContext;
	public static final String ENDPOINTREQUEST_REG = "aoiEndpointRequest_reg";
	public static final String ENDPOINTREQUEST_BIND = "aoiEndpointRequest_bind";

	/**
	 * The first caller's context is kept for the process; later contexts are ignored.
	 */
	public static AoiManager getInstance(Context context) {
		if (instance == null) {
			instance = new AoiManager(context);
		}
		return instance;
	}

	private AoiManager(Context context) {
		this.mContext = context;
	}
	
	public interface OnAoiListener {
		 void onAoiResult( String aoiMethod ,boolean isSuccess);
	}

	private OnAoiListener listener;

	/**
	 * Only one listener is held, and a new registration replaces the previous one.
	 */
	public void registListener( OnAoiListener listener ) {
		this.listener = listener;
	}

	public void removeListener() {
		listener = null;
	}



	private boolean parseResult(String results) {
		AoiMessage am = AoiJSONParser.parserResult(results);

		// Success needs result code 1; a missing or non-numeric result parses to 0 and counts as
		// failure.
		if (am.getResultCode() == 1)
			return true;
		return false;
	}

	public void aoiPost( final String action,final String postData) {
	   mExecutor.execute(new Runnable() {
		   
		@Override
		public void run() {
		    boolean success = false;
		    // With t = 5, the condition t-- > 0 runs the loop body five times.
		    int t = 5;
			// 最多尝试 5 次，每次失败后等待 5 秒
			while (t -- > 0) {
				String res = AOENetworkUtils.doPost(mContext,AOEConfig.getPostUrl(), postData);
				// Only a null reply is retried. Any reply ends the loop, and its result code
				// decides success. Five null replies give about 25 seconds of sleeping in all,
				// including a wait after the last attempt.
				if (res != null) {
					success = parseResult(res);
					break;
				}
				
				try {
					Thread.sleep(5000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// The listener field is read when the post ends, on the pool thread. So onAoiResult
			// runs off the main thread and goes to whichever listener is set at that moment.
			if(listener != null) {
            listener.onAoiResult(action, success);
			} else if (success == true && action.equals(ENDPOINTREQUEST_REG)) {
                AOEHelperUtils
                .getSharedPreferences(mContext,
                        AOEConfig.AOIDATA, Context.MODE_MULTI_PROCESS)
                .edit()
                .putString("query_reg_status", "status_success")
                .commit();
			   }
		}
	   });
	}

	/**
	 * Delegates with a null token, so the body has no aoi_token key.
	 */
	public void doRegsister(String version, String channel, PermissionManage.ICheckPermission permissionCallback) {
		doRegister(null, version, channel, permissionCallback);
	}

	/**
	 * 处理注册方法
	 * @param token
	 * @param version
	 * @param channel
	 * @param permissionCallback
	 */
	public void doRegister(String token, String version, String channel, PermissionManage.ICheckPermission permissionCallback) {
		try {
			String[] perms = new String[] { Manifest.permission.READ_PHONE_STATE };
			boolean isOwner = PermissionManage.hasPermission(mContext, perms[0], 0);

			// The callback gets null when the permission is granted and the post is queued, or
			// gets the missing permission array so the caller can request it.
			if (isOwner) {
				String postData = getRegisterAoiJsonObj(token, version, channel).toString();
				aoiPost(ENDPOINTREQUEST_REG, postData);

				if (null != permissionCallback) {

					permissionCallback.result(null);
				}

			} else {

				if (null != permissionCallback) {

					permissionCallback.result(perms);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public JSONObject getRegisterAoiJsonObj(String token, String version, String channel) {
		// Identifiers are looked up once and cached, and a null or empty result is looked up again
		// on the next call. imsi is refreshed only together with imei.
		if (TextUtils.isEmpty(mac)) {
			WifiManager wifi_service = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
			mac = wifi_service.getConnectionInfo().getMacAddress();
		}
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = AOEHelperUtils.getUUID(mContext);
		}
		if (TextUtils.isEmpty(imei)) {
			TelephonyManager tm = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE));
			imei = tm.getDeviceId();
			imsi = tm.getSubscriberId();
		}
		JSONObject paramJsonObj = new JSONObject();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("id", AOEHelperUtils.generateString(4));
			jsonObject.put("jsonrpc", "2.0");
			jsonObject.put("method", "device/reg");
			paramJsonObj.put("mac", mac);
			paramJsonObj.put("device_id", deviceId);
			paramJsonObj.put("imei", imei);
			paramJsonObj.put("imsi", imsi);
			paramJsonObj.put("brand", android.os.Build.BRAND);
			paramJsonObj.put("model", android.os.Build.MODEL);
			paramJsonObj.put("os_version", android.os.Build.VERSION.RELEASE);
			paramJsonObj.put("client_id", "4");

			// Empty optional values are left out rather than sent as empty strings.
			if (!TextUtils.isEmpty(token)) {
				paramJsonObj.put("aoi_token", token);
			}

			if (!TextUtils.isEmpty(channel)) {
				paramJsonObj.put("from", channel);
			}
			if (!TextUtils.isEmpty(version)) {
				paramJsonObj.put("version", version);
			}
			jsonObject.put("params", paramJsonObj);

		} catch (JSONException e) {
			// A JSONException leaves the object partly built, and it is still returned.
			e.printStackTrace();
		}
		return jsonObject;
	}
}
