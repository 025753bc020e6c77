/*
 * Keeps remotely fetched SDK settings: an upload base address, a validity window and lists of
 * event tags that must not be sent. fetchSdkConfig asks the server for settings, stamps them with
 * the local time, stores the JSON in shared preferences and then calls loadConfig. loadConfig
 * parses that stored JSON into the in-memory config and rewrites the static ApiUrls endpoints. The
 * freshness and forbidden-event checks read only the in-memory config, so they answer "not fresh"
 * and "allowed" until loadConfig has parsed something.
 */
package app.sdk.session;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.buffer.FileLogger;

import com.valrerex.analitics.common.ApiUrls;
import com.valrerex.analitics.common.DataUploader;
import com.valrerex.analitics.common.DeviceInfo;
import com.valrerex.analitics.domain.KeyValueArrays;
import com.valrerex.analitics.domain.TimingData;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {

	private Context appContext;

	private TimingData config;

	private static SdkConfig instance;
	
	public static SdkConfig getInstance() {
		if(instance == null) { 
			instance = new SdkConfig();
		}
		return instance;
	}

	public SdkConfig() {		
		appContext = AppContext.getContext();
	}
	
	public boolean isConfigFresh() {
		if(config == null) return false;
		
		// The start time is the local refreshTime in milliseconds and the end time is validTime in
		// seconds. For example, refreshed 60000 ms ago with validTime 3600 gives 60000 < 3600000,
		// so the config is fresh. A clock set back gives period ≤ 0, so it is not fresh.
		long period = new Date().getTime() - config.getStartTime();
		return period > 0 && period < config.getEndTime()*1000L;
	}

	public boolean isCustomEventForbidden(String eventTag) {
		// The values array holds the "customEvent" list from the stored JSON.
		if(config == null || config.getStringArrays() == null || config.getStringArrays().getValues() == null) {
			return false;
		}
		return matchesList(eventTag, config.getStringArrays().getValues());
	}
	
	public boolean isQualityEventForbidden(String eventTag) {
		// The keys array holds the "qualityEvent" list from the stored JSON.
		if(config == null || config.getStringArrays() == null || config.getStringArrays().getKeys() == null) {
			return false;
		}
		return matchesList(eventTag, config.getStringArrays().getKeys());
	}
	
	private static boolean matchesList(String name, String[] list) {
		
		if(list == null || list.length <= 0) {
			return false;
		}
		
		// "_all" as the first entry blocks every tag. It is checked before the name, so a null or
		// empty tag is blocked too.
		if(list[0].equals("_all")) {
			return true;
		}
		
		if(name == null || name.length() <= 0) {
			return false;
		}
		
		for(String key : list) {
			if(key.equals(name)) { 
				return true;
			}
		}

		return false;		
	}
	
	public void loadConfig() {
		try {
			SharedPreferences pref = appContext.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE);
			String infoJson = pref.getString("SP_COMMON_CONFIG_SDK_CONFIG", "");
			if(infoJson != null && infoJson.length() > 0) {
				JSONObject respObj = new JSONObject(infoJson);
				config = new TimingData();
				// getString throws when "uploadPath" is absent. The catch below then leaves config
				// as the new, unfilled TimingData.
				String uploadPath = respObj.getString("uploadPath");
				if(uploadPath != null && uploadPath.length() > 0) {
					ApiUrls.crystalBaseUrl = uploadPath.contains("://") ? uploadPath : "https://"+uploadPath;
					ApiUrls.tokenUrl = ApiUrls.crystalBaseUrl + "aquireToken";
					ApiUrls.dataCollectionUrl = ApiUrls.crystalBaseUrl + "legacy/shm_video_interface/dataCollectionService";
					ApiUrls.dataEventUrl = ApiUrls.crystalBaseUrl + "legacy/shm_video_interface/dataEventService";
					ApiUrls.sessionSubmitUrl = ApiUrls.crystalBaseUrl + "session/submit";
					ApiUrls.sessionHeartbeatUrl = ApiUrls.crystalBaseUrl + "session/heartbeat";
				}
				config.setStartTime(respObj.getLong("refreshTime"));
				config.setEndTime(respObj.getLong("validTime"));
				config.setLabel(uploadPath);

				if(respObj.has("forbidden")) {
					JSONObject forbiddenObj = respObj.getJSONObject("forbidden");
					if(forbiddenObj != null) {
						KeyValueArrays pairs = new KeyValueArrays();
						pairs.setKeys(parseStringArray(forbiddenObj, "qualityEvent"));
						pairs.setValues(parseStringArray(forbiddenObj, "customEvent"));
						config.setStringArrays(pairs);
					}
				}
			}
		} catch (Exception e) {
			FileLogger.logInfo("解析SDK配置失败，错误原因e : "+e.getMessage());
		}
	}
	
	private static String[] parseStringArray(JSONObject obj, String key) throws JSONException {
		// Null is returned for a missing key or an empty array, and matchesList treats null as
		// "nothing forbidden".
		String[] items = null;
		
		if(obj != null && obj.has(key)) {
			JSONArray arr = obj.getJSONArray(key);
			if(arr != null && arr.length() > 0) {
				items = new String[arr.length()];
				for(int i=0; i<arr.length(); i++) {
					items[i] = arr.getString(i);
				}
			}
		}
		return items;
	}
	
	public boolean fetchSdkConfig() {
		try {
			// The request uses the current crystalBaseUrl, so an uploadPath loaded earlier also
			// redirects this refresh.
			String serviceUrl = ApiUrls.crystalBaseUrl + "configInfo/refresh?appkey="+TokenHelper.getInstance().getAppKey()+"&UDID="+DeviceInfo.generateUdid(appContext);
			FileLogger.logInfo("getSDKConfig.url: "+serviceUrl);
	        HttpURLConnection conn = DataUploader.openGetConnection(new URL(serviceUrl));
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				String resp = DataUploader.readResponse(conn, "SDKConfig");
				if (resp != null && resp.length() > 0 && resp.trim().startsWith("{")) {
					JSONObject respObj = new JSONObject(resp);
					if (respObj.getString("resultCode").equals("SUCCESS")) {
						FileLogger.logInfo("获取SDK配置成功："+resp);
						JSONObject infoObj = respObj.getJSONObject("configInfo");
						if (infoObj != null) {
							// Stamping the local time makes isConfigFresh measure from this
							// device's fetch.
							infoObj.put("refreshTime", new Date().getTime());
							SharedPreferences pref = appContext.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = pref.edit();
							editor.putString("SP_COMMON_CONFIG_SDK_CONFIG", infoObj.toString());
							// commit writes synchronously, so loadConfig reads the new value.
							editor.commit();
							loadConfig();
							return true;
						}
					} else {
						FileLogger.logInfo("getSDKConfig failed resp="+resp);
					}
				} else {
					FileLogger.logInfo("getSDKConfig failed resp="+resp);
				}
			}
			else {
				FileLogger.logInfo("getSDKConfig failed resp code="+conn.getResponseCode());
			}

		} catch(Exception e) {
			FileLogger.logInfo("getSDKConfig exception: "+e.getMessage());
		}
		// A non-200 code, a non-JSON body, a non-SUCCESS result or any exception returns false. In
		// each of these cases loadConfig is not called, so the in-memory config is left as it was.
		return false;
	}

}
