package com.zendarel.video.components.d.binding;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.zendarel.video.components.constants.Carrier;
import com.zendarel.video.components.constants.NetworkType;
import com.zendarel.video.mgsv_palyer_sdk.tools.NetworkUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A JSON object as a string map, and the network and carrier fields of a play request. */
public class JsonMapUtils {

    public static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    /** The NetworkType name of the current connection. */
    public static String getNetworkType(Context context) {
        int type = NetworkUtils.getNetworkType(context);
        if (type == NetworkUtils.TYPE_WIFI) {
            return NetworkType.WIFI.name();
        }
        if (type == NetworkUtils.TYPE_NONE) {
            return NetworkType.UNKNOWN.name();
        }
        return NetworkType.CARRIER_NETWORK.name();
    }

    /** The carrier from the SIM's operator code (MCC 460 + MNC). */
    public static Carrier getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return Carrier.UNKNOWN;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return Carrier.CMCC;
            case "46001":
            case "46006":
            case "46009":
                return Carrier.CUCC;
            case "46003":
            case "46005":
            case "46011":
                return Carrier.CTCC;
            default:
                return Carrier.UNKNOWN;
        }
    }
}
