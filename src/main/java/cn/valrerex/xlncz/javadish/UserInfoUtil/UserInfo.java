package cn.valrerex.xlncz.javadish.UserInfoUtil;

import android.content.Context;

import com.valrerex.analitics.common.DeviceInfo;

/**
 * The user's identifiers as the video SDK reports them: the phone number it is given, the
 * account the event SDK has logged in (UserSession), and the device's IMEI and UDID.
 */
public class UserInfo {

    /** Kept apart from UserSession's "userInfo", which a login clears. */
    private static final String PHONE_PREFS = "userPhone";

    public static void setPhoneNumber(Context context, String phoneNumber) {
        context.getSharedPreferences(PHONE_PREFS, Context.MODE_PRIVATE).edit().putString("phoneNumber", phoneNumber).commit();
    }

    public static String getPhoneNumber(Context context) {
        return context.getSharedPreferences(PHONE_PREFS, Context.MODE_PRIVATE).getString("phoneNumber", "");
    }

    public static String getAccountName(Context context) {
        return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("accountName", "");
    }

    public static String getIMEI(Context context) {
        return DeviceInfo.getImei(context);
    }

    public static String getDeviceUDID(Context context) {
        return DeviceInfo.generateUdid(context);
    }
}
