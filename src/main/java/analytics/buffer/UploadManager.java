/*
 * Process-wide collector and uploader for analytics data. Callers hand events to the record and
 * add methods, and most of them pass the events on to a ReportBuffer through combineJsonAsync. The
 * manager also implements both upload callbacks and passes itself to postDataAsync and
 * postJsonAsync; onLog and onResult then either send the JSON through DataUploader or save it
 * locally. Uploads start at checkAndUpload, which calls tryUpload directly or first lets a
 * TempRecordCleaner save stale temp records and signal the UploadHandler. The two temp-record maps
 * are guarded by this instance's lock, and the application context is kept in a static field.
 */
package analytics.buffer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.callback.LogCallback;
import app.callback.StateCallback;
import app.sdk.Analytics;
import app.sdk.session.SdkConfig;

import com.valrerex.analitics.common.DataUploader;
import com.valrerex.analitics.common.DeviceInfo;
import com.valrerex.analitics.domain.BufferSessionData;
import com.valrerex.analitics.domain.ClientDate;
import com.valrerex.analitics.domain.DeviceData;
import com.valrerex.analitics.domain.ExceptionData;
import com.valrerex.analitics.domain.MapData;
import com.valrerex.analitics.domain.SDKSessionInfo;
import com.valrerex.analitics.domain.SessionEndBean;
import com.valrerex.analitics.domain.SessionStartBean;
import com.valrerex.analitics.domain.Type19Data;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager implements LogCallback, StateCallback {
    /**
     * Single shared instance; getInstance creates it lazily and reinit replaces it.
     */
    private static UploadManager instance;

    /**
     * Static, so a value set through setBackCount on any instance is what resetJsonData writes; it
     * stays null until set.
     */
    private static String backCount;
    private static Context appContext;
    /**
     * Age in milliseconds (60000, one minute) after which TempRecordCleaner moves a pending record
     * to local storage; it is package-private so the cleaner can read it.
     */
    int recordTimeout = 1000 * 60;
    private ReportBuffer dataStore;
    /**
     * Pending general records keyed by a millisecond timestamp, accessed through the synchronized
     * methods below, which lock on this instance.
     */
    private HashMap<Long, JSONObject> tempRecords = new HashMap<Long, JSONObject>();
    /**
     * Pending custom-event records under the same rules; the cleaner saves these with
     * saveCustomEventLog instead of saveLog.
     */
    private HashMap<Long, JSONObject> tempCusRecords = new HashMap<Long, JSONObject>();
    /**
     * Built with the no-argument Handler constructor while the manager is being constructed, so it
     * binds to the Looper of the constructing thread, which must have one. TempRecordCleaner posts
     * to it to get back onto that thread.
     */
    Handler handler = new UploadHandler(this);

    /**
     * Builds a fresh ReportBuffer, clears it and feeds in the device parameters. Any failure is
     * only printed, which can leave dataStore null or partly filled; resetJsonData checks for
     * null.
     */
    @SuppressLint("NewApi")
    private UploadManager(Context context) {
        try {
            dataStore = new ReportBuffer();
            dataStore.initBuffers();
            dataStore.resetJsonData();
            // Device info must come after initBuffers and resetJsonData, because it is written into
            // those fresh buffers.
            initDeviceInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null context refreshes the cached application context on every call, and a null one
     * keeps the earlier value. The instance is created only on the first call, or after reinit,
     * from the cached context, so the first caller needs to pass a non-null context.
     */
    public static UploadManager getInstance(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (instance == null) {
            instance = new UploadManager(appContext);
        }
        return instance;
    }

    /**
     * Returns a coarse network class: -1 for no connected network, -101 for Wi-Fi, 1, 2 or 3 for
     * mobile generations mapped from the TelephonyManager type, and 0 otherwise. The negative
     * codes lie outside TelephonyManager's network-type values, so the single switch below can
     * tell them apart.
     */
    private static int getNetWorkKind() {
        int _type = -1;

        try {
            ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();

            // A network has to be both available and connected; otherwise it counts as none (-1).
            if ((info != null) && info.isAvailable() && info.isConnected()) {
                int _nType = info.getType();
                if (_nType == ConnectivityManager.TYPE_WIFI) {
                    _type = -101;
                } else if (_nType == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager tm_ =  (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                    _type = tm_.getNetworkType();
                } else {
                    // Other connection types, such as Ethernet, give 0, which getNetworkTypeName
                    // reports as UNKNOWN.
                    _type = 0;
                }
            } else {
                _type = -1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure while querying reports 0 (UNKNOWN) rather than -1 (no network).
            _type = 0;
        }

        // Example: a mobile link on NETWORK_TYPE_LTE yields 3 (4G), HSPA yields 2 (3G) and EDGE
        // yields 1 (2G). Mobile types not listed, including NETWORK_TYPE_UNKNOWN, fall to default
        // and give 0.
        switch (_type) {
            case -1:
                // no network;
                return -1;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return 1;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return 1;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return 2;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return 1;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return 2;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return 2;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 1;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return 2;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return 2;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return 2;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 3;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return 2;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 2;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 2;
            case -101:
                return -101;
            default:
                return 0;
        }

    }

    /**
     * Passes the exception payload to the buffer; a failure is printed and the event is dropped.
     */
    public void recordEvent(ExceptionData exceptionData) {
        try {
            dataStore.combineJsonAsync(exceptionData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks and removes under the instance lock; a missing key changes nothing.
     */
    public synchronized void removeTempCusRecord(Long key) {
        if (tempCusRecords.containsKey(key)) {
            tempCusRecords.remove(key);
        }
    }

    public synchronized void removeTempRecord(Long key) {
        if (tempRecords.containsKey(key)) {
            tempRecords.remove(key);
        }
    }

    /**
     * Re-initialises the current store's buffers, or calls reinit when there is no store. It then
     * writes uploadTs (current milliseconds) and backCount into the buffer.
     */
    public void resetJsonData() {
        try {
            FileLogger.logInfo("=========resetJsonData========");

            if (dataStore != null) {
                dataStore.initBuffers();
            } else {
                reinit();
            }
            // These two go in on the calling thread through putDeviceInfo and putClientInfo rather
            // than combineJsonAsync. backCount is whatever setBackCount last stored, or null if it
            // was never set.
            saveMapRecord(new DeviceData("uploadTs", String.valueOf(System.currentTimeMillis())));
            saveStringRecord(new ClientDate("backCount", backCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the shared instance and builds a new one, with its own buffers and device info, from
     * the cached application context. Existing references to the old manager still work on the old
     * buffers.
     */
    public void reinit() {
        try {
            instance = null;
            instance = new UploadManager(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With both temp maps empty, the upload runs at once on the calling thread. Otherwise a
     * TempRecordCleaner first saves the records older than recordTimeout, then reaches tryUpload
     * through the handler, so the upload happens later on the handler's thread.
     */
    public void checkAndUpload() {
        FileLogger.logInfo("start to judge temp record data size before upload size = " + tempRecords.size() + " " + tempCusRecords.size());
        if (!hasTempRecords() && !hasTempCusRecords()) {
            tryUpload();
        } else {
            new TempRecordCleaner(this).start();
        }
    }

    /**
     * Nothing is sent unless DeviceInfo.sdkStarted is set, and exceptions are only logged.
     */
    final void tryUpload() {
        try {
            FileLogger.logInfo("judge if need to do upload");
            // When SdkConfig is not fresh, a local custom-event send is scheduled first. Stored
            // general and custom data are then sent by DataUploader. Finally the current buffers
            // are handed off with useCache true and isForce false.
            if (DeviceInfo.sdkStarted) {
                FileLogger.logInfo("start to do upload for is sdk inited success");
                if (!SdkConfig.getInstance().isConfigFresh()) {
                    DataUploader.getInstance().scheduleLocalCusSend();
                }
                DataUploader.getInstance().sendLocalDataToServer();
                DataUploader.getInstance().sendLocalCusDataToServer();
                this.uploadCusData(true, false);
                this.uploadNormalData(true, false);
            }
        } catch (Exception e) {
            FileLogger.logInfo("do upload fail and exception is: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Null and the literal text "null" both become the empty string before the pair is wrapped in
     * a ClientDate; "null".equals does not throw on a null value.
     */
    public void addStringParam(String key, String value) {
        try {
            if ("null".equals(value) || value == null) {
                value = "";
            }
            dataStore.combineJsonAsync(new ClientDate(key, value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same normalisation as addStringParam, but the pair is wrapped in DeviceData.
     */
    public void addNamedParam(String key, String value) {
        try {
            if ("null".equals(value) || value == null) {
                value = "";
            }
            dataStore.combineJsonAsync(new DeviceData(key, value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the static field, so the value is shared by every instance, including one created
     * later by reinit.
     */
    public void setBackCount(String backCount) {
        try {
            this.backCount = backCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same normalisation, with the pair wrapped as SDKSessionInfo.
     */
    public void addDeviceParam(String key, String value) {
        try {
            if ("null".equals(value) || value == null) {
                value = "";
            }
            dataStore.combineJsonAsync(new SDKSessionInfo(key, value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the add methods, this writes into the buffer directly on the calling thread; a
     * JSONException is only printed.
     */
    public void saveStringRecord(ClientDate clientDate) {
        try {
            dataStore.putClientInfo(clientDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void saveMapRecord(DeviceData deviceData) {
        try {
            dataStore.putDeviceInfo(deviceData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for custom-event JSON. With isForce false the parsed object is sent with
     * sendCusData, and with true it is written with saveCustomEventLog. If parsing fails, obj
     * stays null and nothing is kept. A JSONException after a successful parse saves the object
     * locally instead. An IOException from saving is only logged.
     */
    @Override
    public void onResult(String json, boolean isForce) {
        FileLogger.logInfo("getCusUploadJson: " + json + "  isSave: " + isForce);

        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
            if (!isForce) {
                FileLogger.logInfo("cusUpload start upload: " + obj.toString());
                DataUploader.getInstance().sendCusData(obj);
            } else {
                FileLogger.logInfo("cusUpload start save: " + obj.toString());
                DataUploader.saveCustomEventLog(obj);
            }
        } catch (JSONException e) {
            FileLogger.logInfo("cusUpload exception1 json: " + e.getMessage());
            try {
                if (obj != null) {
                    FileLogger.logInfo("cusUpload exception1 save: " + obj.toString());
                    DataUploader.saveCustomEventLog(obj);
                }
            } catch (IOException e1) {
                FileLogger.logInfo("cusUpload exception2 IO: " + e1.getMessage());
                e1.printStackTrace();
            }
            e.printStackTrace();
        } catch (IOException e) {
            FileLogger.logInfo("cusUpload exception3 IO: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same flow for general-event JSON, using sendData and saveLog.
     */
    @Override
    public void onLog(String json, boolean isForce) {
        FileLogger.logInfo("getUploadJson: " + json + "  isSave: " + isForce);
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
            if (!isForce) {
                FileLogger.logInfo("upload start upload: " + obj.toString());
                DataUploader.getInstance().sendData(obj);
            } else {
                FileLogger.logInfo("upload start save: " + obj.toString());
                DataUploader.saveLog(obj);
            }
        } catch (JSONException e) {
            FileLogger.logInfo("upload exception1 json: " + e.getMessage());
            try {
                if (obj != null) {
                    FileLogger.logInfo("upload exception1 save: " + obj.toString());
                    DataUploader.saveLog(obj);
                }
            } catch (IOException e1) {
                FileLogger.logInfo("upload exception2 IO: " + e1.getMessage());
                e1.printStackTrace();
            }
            e.printStackTrace();
        } catch (IOException e) {
            FileLogger.logInfo("upload exception3 IO: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 收集图片类型的信息
     */
    public void recordPicLoad(MapData mapData) {
        // Every non-"19" map goes straight to the buffer, and so does a "19" map with an empty
        // loadTime. A "19" load from 5 to 3000 ms with no error result is folded into the shared
        // Type19Data instead of being buffered.
        try {
            // networkType is added first, so it travels with every map passed on to the buffer;
            // the aggregation path strips it again.
            mapData.put("networkType", getNetworkTypeName());
            if (mapData != null) {
                String type = mapData.get("type");
                if (!TextUtils.isEmpty(type) && type.equals("19")) {
                    // The first picIP seen fills DeviceInfo.serverKey while that is null or empty;
                    // later values never overwrite it.
                    if (DeviceInfo.serverKey == null || DeviceInfo.serverKey.length() == 0) {
                        DeviceInfo.serverKey = mapData.get("picIP");
                    }
                    String loadTime = mapData.get("loadTime");
                    String resultTime = mapData.get("result");
                    if (!TextUtils.isEmpty(loadTime)) {
                        // A non-numeric loadTime makes Long.valueOf throw; the outer catch prints
                        // it and the event is dropped.
                        Long t = Long.valueOf(loadTime);
                        if (t < 5) {
                            // 时间小于5ms的不统计
                            return;
                        }
                        // 聚合图片加载数据
                        // 1.图片加载耗时3s以内且成功的进行聚合
                        // 2.其余情况直接加入缓存
                        // 将单张图片不必要的数据剔除
                        if (t >= 0 && t <= 3000 && (resultTime == null || "0".equals(resultTime) || "null".equals(resultTime) || "".equals(resultTime))) {
                            // Reached for loads from 5 to 3000 ms whose result is null, empty, "0"
                            // or "null". Example: loadTime "1200" with result "0" strips every key
                            // except type, loadTime, number, timestamp, picIP and programeUrl. It
                            // then adds 1200 to the Type19Data total and raises its count by one.
                            // Instead, loadTime "3500" or result "1" buffers the full map.
                            Iterator<Map.Entry<String, String>> it = mapData.entrySet().iterator();
                            while (it.hasNext()) {
                                String key = it.next().getKey();
                                if (!key.equals("type") && !key.equals("loadTime") && !key.equals("number") && !key.equals("timestamp") && !key.equals("picIP") && !key.equals("programeUrl")) {
                                    it.remove();
                                }
                            }
                            Type19Data type19Data = Type19Data.getInstance();
                            type19Data.setType(mapData.get("type"));
                            type19Data.setNetworkType(getNetworkTypeName());
                            // The load time is parsed again as a float and added to the running
                            // total; the stripped map itself is not passed to the buffer.
                            type19Data.setLoadTime(type19Data.getLoadTime() + Float.parseFloat(mapData.get("loadTime")));
                            // The timestamp is taken only while the count is still zero, so it
                            // records the first load in the current aggregate.
                            if (type19Data.getNumber() == 0) {
                                type19Data.setTimestamp(mapData.get("timestamp"));
                            }
                            type19Data.setNumber(type19Data.getNumber() + 1);
                        } else {
                            dataStore.combineJsonAsync(mapData);
                        }
                    } else {
                        dataStore.combineJsonAsync(mapData);
                    }
                } else {
                    dataStore.combineJsonAsync(mapData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Custom events go in directly through addCustomEvent rather than combineJsonAsync, with no
     * value normalisation.
     */
    public void saveMapData(String eventName, MapData mapData, int type) {
        try {
            dataStore.addCustomEvent(eventName, mapData, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without an appContext, meaning getInstance was never given a context, the thrown exception
     * is caught right below and the event is dropped.
     */
    public void recordAppEvent(BufferSessionData appSessionData) {
        try {
            if (appContext != null) {
                dataStore.combineJsonAsync(appSessionData);
            } else {
                throw new Exception("mContext maybe not inited!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收集sessionEndBean
     */
    public void recordSessionEnd(SessionEndBean sessionEndBean) {
        // A null bean is ignored without any log.
        try {
            if (sessionEndBean != null) {
                dataStore.combineJsonAsync(sessionEndBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 采集sessionStartBean
     */
    public void recordEventBean(SessionStartBean sessionStartBean) {
        try {
            if (sessionStartBean != null) {
                dataStore.combineJsonAsync(sessionStartBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keyed by time, so a second record with the same millisecond key replaces the first.
     */
    public synchronized void putTempCusRecord(Long time, JSONObject jsonObject) {
        tempCusRecords.put(time, jsonObject);
    }

    public synchronized void putTempRecord(Long time, JSONObject jsonObject) {
        tempRecords.put(time, jsonObject);
    }

    /**
     * Returns the installation id stored in the loadInfoConfigure preferences, creating and
     * committing one on first use. Any exception makes the method return the empty string.
     */
    public String loadInstallationId(final Context context) {
        String deviceUuidString = "";
        try {
            final SharedPreferences sp = context.getSharedPreferences("loadInfoConfigure", Context.MODE_PRIVATE);
            deviceUuidString = sp.getString("getInstallationId", "");
            FileLogger.logInfo("generateInstallationId get saved id is " + deviceUuidString);
            if (TextUtils.isEmpty(deviceUuidString)) {
                DeviceInfo.loadUserInfo();
                String tmDevice = DeviceInfo.imei;
                // Concatenating with "" turns a null ANDROID_ID into the text "null". tmDevice is
                // not converted that way, so a null DeviceInfo.imei makes the hashCode call below
                // throw and the method return the empty string.
                String androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                FileLogger.logInfo("generateInstallationId reget id: tmDevice is " + tmDevice + " ; androidId is " + androidId + " ; ");
                // The high 64 bits are the ANDROID_ID text's hash, sign-extended. The low 64 bits
                // carry the imei hash in their upper half, with the lower 32 bits zero.
                UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32));
                FileLogger.logInfo("generateInstallationId reget deviceUuid: " + deviceUuid);
                // The millisecond suffix keeps ids built from identical device values distinct
                // between regenerations.
                deviceUuidString = deviceUuid.toString() + new Date().getTime();
                FileLogger.logInfo("generateInstallationId reget id: " + deviceUuidString);
                sp.edit().putString("getInstallationId", deviceUuidString).commit();
                FileLogger.logInfo("generateInstallationId reget id save in sp ");
            }
        } catch (Exception e) {
            deviceUuidString = "";
            e.printStackTrace();
        }
        return deviceUuidString;
    }

    /**
     * Device udid followed by the current milliseconds; an exception returns the empty string.
     */
    public String createUniqueId() {
        String result = "";
        try {
            DeviceInfo.loadUserInfo();
            result = DeviceInfo.generateUdid(appContext) + System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Turns the numeric class from getNetWorkKind into a label; any code not listed keeps UNKNOWN.
     */
    public String getNetworkTypeName() {
        int type = getNetWorkKind();

        String typeName = "UNKNOWN";
        try {
            switch (type) {
                case -1:
                    typeName = "NONETWORK";
                    break;
                case 0:
                    typeName = "UNKNOWN";
                    break;
                case 1:
                    typeName = "2G";
                    break;
                case 2:
                    typeName = "3G";
                    break;
                case 3:
                    typeName = "4G";
                    break;
                case -101:
                    typeName = "WIFI";
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typeName;
    }

    /**
     * Does nothing until DeviceInfo.sdkStarted is set. Otherwise it asks the buffer for
     * general-event JSON, passing this manager as the callback and forwarding useCache and
     * isForce.
     */
    public void uploadNormalData(boolean useCache, boolean isForce) {
        if (DeviceInfo.sdkStarted) {
            try {
                dataStore.postDataAsync(this, appContext, useCache, isForce);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null both when the key is absent and when it maps to null.
     */
    public synchronized JSONObject getTempCusRecord(Long time) {
        if (tempCusRecords.containsKey(time)){
            if (tempCusRecords.get(time)!=null){
                return tempCusRecords.get(time);
            }
        }
        return null;
    }

    /**
     * Returns a copy taken under this instance's lock, so TempRecordCleaner can iterate it
     * while other threads change the records.
     */
    public synchronized HashMap<Long, JSONObject> getTempCusRecords() {
        return new HashMap<Long, JSONObject>(tempCusRecords);
    }

    public synchronized JSONObject getTempRecord(Long time) {
        if (tempRecords.containsKey(time)){
            if (tempRecords.get(time)!=null){
                return tempRecords.get(time);
            }
        }
        return null;
    }

    public synchronized HashMap<Long, JSONObject> getTempRecords() {
        return new HashMap<Long, JSONObject>(tempRecords);
    }

    /**
     * Custom-event counterpart of uploadNormalData, using postJsonAsync and passing this manager.
     */
    public void uploadCusData(boolean useCache, boolean isForce) {
        if (DeviceInfo.sdkStarted) {
            try {
                dataStore.postJsonAsync(this, appContext, useCache, isForce);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used by checkAndUpload and TempRecordCleaner to skip work when nothing is pending.
     */
    public synchronized boolean hasTempCusRecords() {
        return tempCusRecords.size() > 0;
    }

    public synchronized boolean hasTempRecords() {
        return tempRecords.size() > 0;
    }

    /**
     * Feeds the device description into the buffer in three groups. DeviceData pairs go through
     * addNamedParam, networkType goes as a ClientDate through addStringParam, and SDKSessionInfo
     * pairs go through addDeviceParam. The same imei, udid, installation id and timestamp values
     * are reused in each group. A failure at any step skips the remaining parameters and is only
     * logged.
     */
    public void initDeviceInfo(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            PackageManager packageManager = context.getPackageManager();
            String imei = DeviceInfo.getImei(context);
            String phoneModel = android.os.Build.MODEL;
            String phoneBrand = android.os.Build.BRAND;
            String packageName = context.getPackageName();
            String networkType = getNetworkTypeName();
            String uploadTs = String.valueOf(System.currentTimeMillis());
            String appChannel = Analytics.getChannelId();
            String udid = DeviceInfo.generateUdid(context);
            String installationID = loadInstallationId(context);
            int osVersion = android.os.Build.VERSION.SDK_INT;
            String appVersion = DeviceInfo.getAppVersionName(context);
            // Fixed string, sent in both the DeviceData and SDKSessionInfo groups.
            String sdkversion = "3.2.2";

            addNamedParam("imei", imei);
            addNamedParam("appVersion", appVersion);
            addNamedParam("phoneMode", phoneModel);
            addNamedParam("phoneBrand", phoneBrand);
            addNamedParam("apppkg", packageName);
            addNamedParam("uploadTs", uploadTs);
            addNamedParam("appchannel", appChannel);
            addNamedParam("sdkversion", sdkversion);
            addNamedParam("osversion", String.valueOf(osVersion));
            addNamedParam("os", "AD");
            addNamedParam("udid", udid);
            addNamedParam("userId", "");
            addNamedParam("installationID", installationID);

            addStringParam("networkType", networkType);

            addDeviceParam("clientId", Analytics.getClientId());
            addDeviceParam("udid", udid);
            addDeviceParam("androidId", DeviceInfo.getAndroidId(context));
            addDeviceParam("serialNO", DeviceInfo.getSerialNumber());
            addDeviceParam("installationID", installationID);
            addDeviceParam("imei", imei);
            addDeviceParam("appVersion", appVersion);
            addDeviceParam("apppkg", packageName);
            SharedPreferences sp = context.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE);
            // Read from the commonConfigure preferences; an absent entry yields the empty string.
            String sdkpkg = sp.getString("SP_COMMON_CONFIG_PNAME", "");
            if (sdkpkg == null || sdkpkg.length() == 0) {
                sdkpkg = "";
            }
            addDeviceParam("sdkpkg", sdkpkg);

            addDeviceParam("networkType", networkType);
            addDeviceParam("appchannel", appChannel);
            addDeviceParam("os", "AD");
            addDeviceParam("phoneMode", phoneModel);
            addDeviceParam("phoneBrand", phoneBrand);
            addDeviceParam("sdkversion", sdkversion);
            addDeviceParam("osversion", String.valueOf(osVersion));
            addDeviceParam("uploadTs", uploadTs);

            // os is also written on the calling thread through putDeviceInfo, on top of the
            // addNamedParam call above.
            dataStore.putDeviceInfo(new DeviceData("os", "AD"));
            FileLogger.logInfoAlt("init device info successful!!");
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.logInfoAlt("init device info failure!! reason is " + e.getMessage());
        }
    }
}
