/*
 * Replaces the stored user identity in the "userInfo" preferences. logUserLogin clears the
 * preferences first, then, for a non-empty map, saves the recognized keys, reloads DeviceInfo's
 * user info and updates the session with the reason "User Login". Any failure, including a missing
 * context, is printed and swallowed.
 */
package app.sdk.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrerex.analitics.common.DeviceInfo;

import java.util.Map;

import analytics.buffer.FileLogger;

public class UserSession {

	public static synchronized void logUserLogin(Map<String, String> userParams) {
		try {
			// Clearing comes before the size check, so a null or empty map still wipes the stored
			// user info and leaves it empty.
			clearUserInfo();
			if(userParams != null && userParams.size() != 0){
				FileLogger.logCustom("----logUserLogin----userInfoParams"+userParams.toString());
				saveUserInfo(userParams);
				// Runs after saveUserInfo has committed, so the reload sees the new values.
				DeviceInfo.loadUserInfo();
				SessionManager.getInstance().updateSession("User Login");
			}else {
				// A null map is written into the log as "null".
				FileLogger.logCustom("----logUserLogin----userInfoParams"+userParams);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private static void clearUserInfo(){
		SharedPreferences sp = AppContext.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		// commit writes synchronously, so saveUserInfo always starts from an empty file.
		editor.commit();
	}
	
	private static void saveUserInfo(Map<String, String> tempUserInfo) {
		SharedPreferences tempSp = AppContext.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = tempSp.edit();
		// Only userId, accountName, accountType and loginType are kept; other keys are ignored,
		// and absent ones stay absent after the clear.
		if (tempUserInfo.containsKey("userId")) {
			editor.putString("userId", tempUserInfo.get("userId"));
		}
		if (tempUserInfo.containsKey("accountName")) {
			editor.putString("accountName", tempUserInfo.get("accountName"));
		}
		if (tempUserInfo.containsKey("accountType")) {
			editor.putString("accountType", tempUserInfo.get("accountType"));
		}
		if (tempUserInfo.containsKey("loginType")) {
			editor.putString("loginType", tempUserInfo.get("loginType"));
		}
		editor.commit();
	}
}
