/*
 * Static helpers for process and device facts. They find the current process name by matching this
 * process's pid against the running app processes, pick one user identifier in a fixed fallback
 * order, and read a channel ID once from manifest meta-data, caching it in a static field.
 * OrderManager uses the process name to choose its request variant.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.valrerex.xlncz.javadish.UserInfoUtil.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class AppInfo {
	/**
	 * Stays null until initChannelId reads a non-null meta-data value, and getChannelId returns it
	 * as is.
	 */
	private static String channelId;


	public static String getProcessName(Context context) {
		int pid = android.os.Process.myPid();
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
			if (process.pid == pid) {
				return process.processName;
			}
		}
		// Returns the empty string rather than null when no running process has this pid, so
		// callers can call equals on the result.
		return "";
	}
	/**
	 * Tries phone number, IMEI, account name, then device UDID, and returns a one-entry map for
	 * the first non-empty one, keyed "1", "3", "5" or "4". If all are empty it returns null. A
	 * lookup that throws leaves value at the previous empty result, so the chain moves on.
	 */
	public static Map<String, String> getUserInfo(Context context) {
        Map<String, String> map = new HashMap<>();
        String value = "";

        try {
            value = UserInfo.getPhoneNumber(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(value)) {
            map.put("1", value);
            return map;
        }

        try {
            value = UserInfo.getIMEI(context);
        } catch (Exception e) {
            e.printStackTrace();

        }

        if (!TextUtils.isEmpty(value)) {
            map.put("3", value);
            return map;
        }


        try {
            value = UserInfo.getAccountName(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(value)) {
            map.put("5", value);
            return map;
        }


        try {
            value = UserInfo.getDeviceUDID(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(value)) {
            map.put("4", value);
            return map;
        } else {
            return null;
        }

    }
	/**
	 * 获取渠道号id
	 */
	public static String getChannelId() {
		return channelId;
	}

	/**
	 * 初始化渠道号id
	 */
	public static void initChannelId(Context context) {
        try {
            // Reads only while still null. A failed read, such as missing meta-data, leaves it
            // null so a later call retries.
            if (channelId == null) {
                channelId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString("MGSV_CHANNEL_ID");
                if (channelId != null) {
                    // Strips every single quote, so a manifest value of '0123' is cached as 0123.
                    channelId = channelId.replaceAll("'", "");
                }
                Logger.logVerbose("VIDEO_PLAYING", "mgsv_channel_id XML==" + channelId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
