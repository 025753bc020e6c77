package app.state.report;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONArray;

/**
 * 一次认证的登录日志，toJson 为上报的内容
 */
public class LogRecord {
    private final JSONObject json = new JSONObject();

    public void setAppId(String value) {
        put("appid", value);
    }

    public void setTraceId(String value) {
        put("traceid", value);
    }

    public void setVersion(String value) {
        put("sdkver", value);
    }

    public void setOsType(String value) {
        put("ostype", value);
    }

    public void setTimeout(String value) {
        put("timeout", value);
    }

    public void setStartTime(String value) {
        put("starttime", value);
    }

    public void setEndTime(String value) {
        put("endtime", value);
    }

    public void setElapsed(String value) {
        put("costtime", value);
    }

    public void setRequestType(String value) {
        put("requesttype", value);
    }

    public void setResultCode(String value) {
        put("resultcode", value);
    }

    public void setInterfaceType(String value) {
        put("interfacetype", value);
    }

    public void setInterfaceCode(String value) {
        put("interfacecode", value);
    }

    public void setInterfaceElapsed(String value) {
        put("interfaceelasped", value);
    }

    public void setAuthMode(String value) {
        put("authmode", value);
    }

    public void setExceptions(JSONArray value) {
        put("exceptionstackTrace", value);
    }

    public void setOperatorType(String value) {
        put("operatortype", value);
    }

    public void setNetworkType(String value) {
        put("networktype", value);
    }

    public void setSimCount(String value) {
        put("simcount", value);
    }

    public void setImsiState(String value) {
        put("imsistate", value);
    }

    public void setIccid(String value) {
        put("iccid", value);
    }

    public void setImei(String value) {
        put("imei", value);
    }

    public void setImsi(String value) {
        put("imsi", value);
    }

    public void setPassId(String value) {
        put("passid", value);
    }

    public void setKsExist(String value) {
        put("ksexist", value);
    }

    public void setDeviceModel(String value) {
        put("devicemodel", value);
    }

    public void setSystemVersion(String value) {
        put("systemversion", value);
    }

    public void setDeviceId(String value) {
        put("deviceid", value);
    }

    public void setNetworkClass(String value) {
        put("networkclass", value);
    }

    public void setBrandName(String value) {
        put("brand", value);
    }

    public void setIpAddress(String value) {
        put("ip", value);
    }

    public void setIpv6Address(String value) {
        put("ipv6", value);
    }

    public void setSimInfo0(String value) {
        put("siminfo0", value);
    }

    public void setSimInfo1(String value) {
        put("siminfo1", value);
    }

    public void setSecondaryImei(String value) {
        put("imei2", value);
    }

    public void setCellInfo(String value) {
        put("cellinfo", value);
    }

    public void setSimState(String value) {
        put("simstate", value);
    }

    public void setWifiName(String value) {
        put("wifiname", value);
    }

    public void setWifiMac(String value) {
        put("wifimac", value);
    }

    public void setOperatorCode(String value) {
        put("operatorcode", value);
    }

    public void setOperatorName(String value) {
        put("operatorname", value);
    }

    public void setOperationLog(String value) {
        put("operationlog", value);
    }

    public void setCachedOperationLog(String value) {
        put("cacheoperationlog", value);
    }

    public void setPermissionFlag(String value) {
        put("permission", value);
    }

    public void setAid(String value) {
        put("aid", value);
    }

    public void setSimTypeFlag(String value) {
        put("simtype", value);
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject toJson() {
        return json;
    }
}
