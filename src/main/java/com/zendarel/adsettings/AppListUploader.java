package com.zendarel.adsettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 作用：用户安装的应用程序列表上报
 * 
 */
public class AppListUploader {

	/**
	 * 作用：获取用户手机安装应用信息
	 * 
	 * @param context
	 * @return 非系统应用列表，无需上传或出错时为null
	 */
	public static JSONArray collectUserApps(Context context) {
		// 判断是否上传APP软件信息
		if (!shouldUpload(context)) {
			return null;
		}
		try {
			JSONArray array = new JSONArray();
			PackageManager pm = context.getPackageManager();
			List<PackageInfo> packages = pm.getInstalledPackages(0);
			int packageCount = packages.size();
			for (int i = 0; i < packageCount; i++) {
				PackageInfo packageInfo = packages.get(i);
				if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
					JSONObject json = new JSONObject();
					json.put("appname", packageInfo.applicationInfo.loadLabel(pm).toString());
					json.put("apppackage", packageInfo.packageName);
					array.put(json);
				}
			}
			saveUploadDate(context);
			return array;
		} catch (Throwable e) {
			Logger.logThrowable(e);
			LogReporter.logCacheError(1, e.getMessage(), null);
			return null;
		}
	}

	/**
	 * 作用：判断是否需要上传APP软件信息
	 * 
	 * @param context
	 * @return true:上传;false:不上传
	 */
	private static boolean shouldUpload(Context context) {
		boolean result = true;

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String now = df.format(new Date());
		String last = loadUploadDate(context);
		Logger.debug("Ad_Android_SDK", "当前时间：" + now + "  上次上传时间：" + last);
		if (now.equals(last)) {
			result = false;
		}
		return result;
	}

	/**
	 * 作用：保存上传App列表时间
	 * 
	 * @param context
	 */
	private static void saveUploadDate(Context context) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String today = df.format(new Date());
		SharedPreferences prefs = context.getSharedPreferences("ad-device-updata-time", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("date", today);
		edit.commit();
	}

	/**
	 * 作用：获取APP上传时间
	 * 
	 * @param context
	 * @return 上次上传日期，未上传过为空字符串
	 */
	private static String loadUploadDate(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("ad-device-updata-time", Context.MODE_PRIVATE);
		return prefs.getString("date", "");
	}

}
