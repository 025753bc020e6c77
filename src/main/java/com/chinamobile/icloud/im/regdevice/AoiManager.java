/*
 * Registers the device with the AOI service. doRegister checks READ_PHONE_STATE, builds a JSON-RPC
 * "device/reg" request with getRegisterAoiJsonObj and hands it to aoiPost. aoiPost sends it on a
 * shared cached thread pool and retries on no response. AoiJSONParser reads the reply, and only
 * result code 1 counts as success. The outcome goes to the registered OnAoiListener; with no
 * listener, a successful registration is recorded in shared preferences instead. The MAC, device
 * id, IMEI and IMSI are cached in the single instance after their first read.
 */
package com.chinamobile.icloud.im.regdevice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.chinamobile.icloud.im.permission.PermissionManage;
import com.chinamobile.icloud.im.sync.platform.ContactManager;
import com.chinamobile.icloud.im.util.HttpUtils;
import com.chinamobile.icloud.im.util.PhoneUtil;
import com.chinamobile.icloud.im.util.SPBase;
import com.chinamobile.icloud.im.util.StringUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AOI管理类
 *
 */
public class AoiManager {
    private final static String TAG = "Caiyun AoiManager";
    /**
     * action=aoiEndpointRequest_reg：第一次注册回调 action=aoiEndpointRequest_bind：绑定回调
     */
    public final static String ENDPOINTREQUEST_REG = "aoiEndpointRequest_reg";
    public final static String ENDPOINTREQUEST_BIND = "aoiEndpointRequest_bind";
    /**
     * Holds the first Context passed in; later getInstance calls ignore their argument.
     */
    private static AoiManager instance;
    private Context mContext;
    public static ExecutorService mExecutor = Executors.newCachedThreadPool();
    private OnAoiListener listener;
    private String mac = "";
    private String deviceId = "";
    private String imei = "";
    private String imsi = "";
    String postData;
    private String action;

    private AoiManager(Context context) {
        this.mContext = context;
    }

    public static AoiManager getInstance(Context context) {
        if (instance == null) {
            instance = new AoiManager(context);
        }
        return instance;
    }

    /**
     * Only result code 1 means success. A missing, unparseable or other code gives false.
     */
    private boolean parseResult(String aoiJson) {
        AoiMessage message = AoiJSONParser.parserResult(aoiJson);
        final int res = message.getResultCode();
        if (res == 1) {
            return true;
        }
        return false;
    }

    /**
     * POST数据
     */
    public void aoiPost(final String action, final String postData) {
        AoiManager.mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // A null reply counts as a failed attempt. There are at most five attempts, with a
                // five-second sleep after each failure, the last one included, so an unreachable
                // server is reported as false after about 25 seconds. Any non-null reply, even an
                // error body, ends the retries.
                int reCount = 5;
                boolean result = false;
                while (reCount-- > 0) {
                    String json = HttpUtils.doPost(mContext, HttpUtils.getAoiUrl(), postData);
                    if (json != null) {
                        result = parseResult(json);
                        break;
                    } else {
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The listener is read when the request finishes, on the worker thread, so one
                // registered or removed meanwhile takes effect.
                if (listener != null) {
                    listener.onAoiResult(action, result);
                } else {
                    // With no listener, only a successful reg request leaves a trace: the
                    // "query_reg_status" marker in the "key_sp_deviceid" preferences. Bind results
                    // are dropped.
                    if (result && action.equals((ENDPOINTREQUEST_REG))) {
                        SPBase.getSharedPreferences(mContext, "key_sp_deviceid", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS)
                                .edit().putString("query_reg_status", "status_success").commit();
                    }
                }
            }
        });
    }

    /**
     * 手机注册
     *
     * @param token_fastlogin
     * @param version
     * @param from_type
     * @param checkPermission
     */
    public void doRegister(String token_fastlogin,
                           String version,
                           String from_type,
                           PermissionManage.ICheckPermission checkPermission) {
        try {
            String[] permissions = {
                    "android.permission.READ_PHONE_STATE"
            };
            // The request is posted only when the permission is granted, and the callback then
            // gets null. Otherwise nothing is sent and the callback gets the missing permission. A
            // NoPermissionException thrown by the callback is caught and printed below, so it
            // never reaches the caller.
            if (PermissionManage.hasPermission(mContext, permissions[0], PackageManager.PERMISSION_GRANTED)) {
                // aoiPost returns at once, so the callback runs before the network request has
                // finished.
                aoiPost(AoiManager.ENDPOINTREQUEST_REG,
                        getRegisterAoiJsonObj(token_fastlogin, version, from_type).toString());
                if (checkPermission != null) {
                    checkPermission.result(null);
                }
            } else {
                if (checkPermission != null) {
                    checkPermission.result(permissions);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 手机注册
     *
     * @param from_type
     * @param checkPermission
     */
    public void doRegsister(String version, String from_type, PermissionManage.ICheckPermission checkPermission) {
        // Same as doRegister with no fast-login token, so the request carries no aoi_token.
        doRegister(null, version, from_type, checkPermission);
    }


    /**
     * AOI接口，用CLIENTID 注册
     *
     * @param token_fastlogin
     * @return
     */
    public JSONObject getRegisterAoiJsonObj(String token_fastlogin, String version, String from_type) {
        // The request id comes from StringUtil.generateString(4) and is not reused across calls.
        String id = StringUtil.generateString(4);
        String[] permissions = {"android.permission.READ_PHONE_STATE"};
        // Without the permission, the identifiers keep their cached values or their "" defaults,
        // and the request is still built.
        if (PermissionManage.hasPermission(mContext, permissions[0], PackageManager.PERMISSION_GRANTED)) {
            // Each identifier is read only while still empty. imei and imsi are read together, so
            // imsi is refreshed only when imei is empty.
            if (TextUtils.isEmpty(mac)) {
                WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

                WifiInfo wifiConnectionInfo = wifi.getConnectionInfo();

                mac = wifiConnectionInfo.getMacAddress();
            }

            if (TextUtils.isEmpty(deviceId)) {
                deviceId = PhoneUtil.getUUID(mContext);
            }

            if (TextUtils.isEmpty(imei)) {
                TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                imei = telephonyManager.getDeviceId();
                imsi = telephonyManager.getSubscriberId();
            }
        }
        JSONObject topObject = new JSONObject();
        JSONObject paramsObject = new JSONObject();
        try {
            topObject.put("id", id);
            topObject.put("jsonrpc", "2.0");
            topObject.put("method", "device/reg");

            paramsObject.put("mac", mac);
            paramsObject.put("device_id", deviceId);
            paramsObject.put("imei", imei);
            paramsObject.put("imsi", imsi);
            paramsObject.put("brand", Build.BRAND);
            paramsObject.put("model", Build.MODEL);
            paramsObject.put("os_version", Build.VERSION.RELEASE);
            paramsObject.put("client_id", "4");
            // Optional fields are omitted when null or empty instead of being sent as empty
            // strings.
            if (!TextUtils.isEmpty(token_fastlogin)) {
                paramsObject.put("aoi_token", token_fastlogin);
            }
            if (!TextUtils.isEmpty(from_type)) {
                paramsObject.put("from", from_type);
            }
            if (!TextUtils.isEmpty(version)) {
                paramsObject.put("version", version);
            }
            paramsObject.put("sdk_version", ContactManager.getSdkVersion());
            topObject.put("params", paramsObject);

        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned.
            e.printStackTrace();
        }
        return topObject;
    }

    /**
     * Called on the worker thread with the action string that was passed to aoiPost.
     */
    public interface OnAoiListener {
        void onAoiResult(String action, boolean result);
    }

    /**
     * Only one listener is kept; registering replaces the previous one.
     */
    public void registListener(OnAoiListener l) {
        listener = l;
    }

    public void removeListener() {
        listener = null;
    }
}
