/*
 * Decodes the appKey string stored under "commonConfigure" with KeyedCipher and
 * DeviceInfo.publicKey into comma-separated package name, channel, app key and server fields.
 * verifyApp checks the decoded package name against the local one and the channel against the
 * literal "AD", once per instance. requestToken then posts the app key and an MD5 of package name
 * and channel through DataUploader.postJson and stores the returned token. The check and throttle
 * run under a lock, while the network call runs outside it.
 */
package app.sdk.session;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.buffer.FileLogger;

import com.valrerex.analitics.common.DataUploader;
import com.valrerex.analitics.common.DefaultStreamBlockEncoder;
import com.valrerex.analitics.common.DeviceInfo;
import com.valrerex.analitics.common.SignUtils;
import com.valrerex.analitics.common.StreamBlockEncoder;
import com.valrerex.analitics.common.KeyedCipher;

import java.util.Date;

import org.json.JSONObject;

public class TokenHelper {

	private Context appContext;
	
	private String configAppKey;
	private String appKey;
	private String token;
	
	private String packageName;
	private String channel;
	
	/**
	 * Set when a request starts and reset in the finally, so the 60 s window blocks only
	 * overlapping requests.
	 */
	private long lastRequestTime = 0;
	
	/**
	 * Decided on the first verifyApp call and kept; a failure is never rechecked by this instance.
	 */
	private int verifyState = 0; // 0: untested, 1: passed, 2: failed 

	private static TokenHelper instance;
	
	public static TokenHelper getInstance() {
		if(instance == null) { 
			instance = new TokenHelper();
		}
		return instance;
	}
	
	public TokenHelper() {
		
		FileLogger.logInfo("Create MGTokenHelper obj");
		appContext = AppContext.getContext();
		
		try {
			
			// A new instance always has configAppKey null here, so the preference is read, with ""
			// when absent.
			if(configAppKey == null || configAppKey.length() == 0) {
				SharedPreferences pref = appContext.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE);
				configAppKey = pref.getString("appKey", "");
			}

			String apiKeyTemp = configAppKey;

			StreamBlockEncoder streamEncoder = new DefaultStreamBlockEncoder();
			KeyedCipher keyedCipher = new KeyedCipher();
			keyedCipher.setKey(DeviceInfo.publicKey);
			// At least four comma-separated fields are needed; with fewer, the fields already
			// assigned stay set and the index error is caught and logged.
			byte[] apiKey = KeyedCipher.decrypt(keyedCipher.getKey(), streamEncoder.encodeString(apiKeyTemp));
	
			FileLogger.logInfo("apiKey  decoded");
			String configStr = new String(apiKey);
			String[] apiKeyElements = configStr.split(",");
			FileLogger.logInfo(" ------decodeApikey------ "+apiKeyElements.toString());
	
			this.packageName = apiKeyElements[0];
			this.channel = apiKeyElements[1];
			this.appKey = apiKeyElements[2];
	
			String streamingServer = apiKeyElements[3].replaceAll(" ", "");

		} catch (Exception e) {
			e.printStackTrace();
			FileLogger.logInfo("MGTokenHelper initData fail，错误原因："+e.getMessage());
		}
	}

	/**
	 * A SP_COMMON_CONFIG_PNAME preference overrides the real package name; a null packageName from
	 * failed decoding makes equals false, so state becomes 2.
	 */
	private boolean verifyApp() {
		try {
			if(verifyState == 0) {
				SharedPreferences pref = appContext.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE);
				String pName = pref.getString("SP_COMMON_CONFIG_PNAME", "");
				if(pName == null || pName.length() == 0) {
					pName = appContext.getPackageName();
				}
				if(pName.equals(packageName) && "AD".equals(channel)) {
					FileLogger.logInfo(" --信息匹配，执行获取token操作-- ");
					verifyState = 1;
				} else {
					FileLogger.logInfo("信息不匹配，本地校验失败 "+pName+";"+packageName+";"+channel+";"+"AD");
					verifyState = 2;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			FileLogger.logInfo("信息匹配异常，错误原因："+e.getMessage());
			verifyState = 2;
		}
		return verifyState == 1;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getToken() {
		return token;
	}

	public boolean requestToken(String oldTokenFromServer) {
		
		synchronized (this) {
			// Verification, throttle and stale-token checks share the lock, so only one caller
			// starts a request per window.
			if(!verifyApp()) return false;
			
			long currentTime = new Date().getTime();
			if(currentTime - lastRequestTime < 60*1000) {
				FileLogger.logInfo("获取token失败，错误原因 : token正在获取中");
				return false;
			}
			
			// When the caller's token differs from a non-empty current token, another request has
			// already refreshed it, so nothing is fetched.
			if(oldTokenFromServer != null && oldTokenFromServer.length() > 0 && token != null && token.length() > 0 && !oldTokenFromServer.equals(token)) {
				FileLogger.logInfo("获取token失败，错误原因 : token已更新");
				return false;
			}
	
			FileLogger.logInfo("开始获取token，判断依据 : currentTime("+currentTime+") - lastTime("+lastRequestTime+") >= 60000 & oldToken("+oldTokenFromServer+") <===> currentToken("+token+") in "+this);
			// Stamping the time blocks concurrent callers, and clearing the token makes getToken
			// return null until a fetch succeeds.
			lastRequestTime = currentTime;
			
			token = null;
		}

		String respCode = null;
		try {

			JSONObject reqObj = new JSONObject();
			reqObj.put("appKey", appKey);
			// Sends the hex MD5 of "packageName,channel" alongside the app key and the current ms
			// time.
			reqObj.put("info", SignUtils.md5Hex(packageName+","+channel));
			reqObj.put("timestamp", new Date().getTime());

			FileLogger.logInfo("get token params "+reqObj.toString()+" and lastTime is "+lastRequestTime);

			String infoJson = DataUploader.postJson(reqObj, 0);

			// A SUCCESS reply without a "token" key throws in getString and ends in the catch.
			if(infoJson != null && infoJson.length() > 0 && infoJson.trim().startsWith("{")) {
				JSONObject respObj = new JSONObject(infoJson);
				respCode = respObj.getString("resultCode");
				if(respCode.equals("SUCCESS")) {
					token = respObj.getString("token");
					FileLogger.logInfo("getToken ----- ------获取token成功------");
					return true;
				}
			}

			if(respCode == null || !respCode.equals("SUCCESS")) {
				FileLogger.logInfo("获取token失败，错误原因 : "+infoJson);
			}

		} catch (Exception e) {
			e.printStackTrace();
			FileLogger.logInfo("获取token失败，错误原因e : "+e.getMessage());
		} finally {
			// The reset also runs after success, so the next call may request again at once.
			lastRequestTime = 0;
			FileLogger.logInfo("getToken ----- lastTime重置为0");
		}
		return false;
	}
}
