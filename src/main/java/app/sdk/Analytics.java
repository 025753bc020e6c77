/*
 * Static entry point for an analytics SDK: callers run one of the init methods, then report custom
 * or quality events, which are copied into MapData and handed to the shared UploadManager. The
 * init chain initWithPackageName, then initWithImei, then init writes configuration into
 * SharedPreferences. It then goes on only in the app's main process, starting the upload manager,
 * a connectivity receiver, a crash handler, the SDK config and a session, and finally submits
 * TokenTask. NetworkReceiver and TimerHandler in the same package read the static fields
 * uploadManager, networkType, appContext and timerHandler. Event calls made before init return
 * without reporting anything.
 */
package app.sdk;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valrerex.analitics.common.DataUploader;
import com.valrerex.analitics.common.DeviceInfo;
import com.valrerex.analitics.common.SessionLifecycleCallbacks;
import com.valrerex.analitics.domain.MapData;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.buffer.CrashHandler;
import analytics.buffer.FileLogger;
import analytics.buffer.UploadManager;
import app.callback.Registry2;
import app.sdk.session.AppContext;
import app.sdk.session.SdkConfig;
import app.sdk.session.SessionManager;
import app.sdk.session.TokenHelper;

public class Analytics {
    /**
     * Being non-null is the whole initialized state tested by isInitialized; it is assigned before
     * the main-process check.
     */
    private static Application application = null;
    /**
     * Application context assigned in init; TimerHandler passes it to UploadManager.getInstance
     * for its 60-second uploads.
     */
    static Context appContext = null;
    private static NetworkReceiver networkReceiver;
    /**
     * Stays null until init gets past the main-process and sdkStarted checks; the send methods
     * test it before forwarding.
     */
    static UploadManager uploadManager;
    /**
     * Last network type name seen; NetworkReceiver compares each broadcast against it and
     * overwrites it on change.
     */
    static String networkType = "";
    /**
     * Bound to the main looper, so its messages 1, 2 and 3 are all handled on the main thread.
     */
    static Handler timerHandler = new TimerHandler(Looper.getMainLooper());
    /**
     * clientId and channelId are read-through caches of the "commonConfigure" preferences, filled
     * by their getters.
     */
    private static String clientId;
    private static String channelId;
    /**
     * Two-thread pool; in this code it runs only TokenTask, so the token request stays off the
     * main thread.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * A null uploadManager shows up only as a printed stack trace, and the event is dropped.
     */
    private static synchronized void sendQualityEvent(MapData pMapData) {
        try {
            if (uploadManager == null)
                throw new Exception("SDK's SessionTime maybe not inited!");
            uploadManager.recordPicLoad(pMapData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same guard as sendQualityEvent: with no upload manager the stack trace is printed and the
     * event is lost; otherwise the id, params and duration go to saveMapData.
     */
    private static synchronized void sendCustomEvent(String pEventID, MapData pMapData, int pDuration) {
        try {
            if (uploadManager == null)
                throw new Exception("SDK's SessionTime maybe not inited!");
            uploadManager.saveMapData(pEventID, pMapData, pDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the preference only while the cached value is null or empty, so an empty stored value
     * is re-read on every call. If the read throws, the trace is printed and the current value,
     * possibly null, is returned.
     */
    public static String getChannelId() {
        try {
            if (channelId == null || channelId.length() == 0)
                channelId = AppContext.getContext()
                                      .getSharedPreferences("commonConfigure", Context.MODE_PRIVATE)
                                      .getString("channelId", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return channelId;
    }

    /**
     * Same read-through pattern as getChannelId, for the "clientId" key.
     */
    public static String getClientId() {
        try {
            if (clientId == null || clientId.length() == 0)
                clientId = AppContext.getContext()
                                     .getSharedPreferences("commonConfigure", Context.MODE_PRIVATE)
                                     .getString("clientId", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clientId;
    }

    /**
     * Writes the three values on every call, before any guard, so calling init again overwrites
     * the stored appKey, channelId and clientId even when the SDK is already running.
     */
    public static void init(Context appctx, String appKey, String channelid, String clientid) {
        try {
            AppContext.setContext(appctx);
            SharedPreferences common_sp = appctx.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE);
            SharedPreferences.Editor commonConfig_editor = common_sp.edit();
            commonConfig_editor.putString("appKey", appKey);
            commonConfig_editor.putString("channelId", channelid);
            commonConfig_editor.putString("clientId", clientid);
            // commit writes synchronously, so getChannelId and getClientId can read these values
            // as soon as init returns.
            commonConfig_editor.commit();
            try {
                // A second call stops here, leaving the running SDK untouched.
                if (isInitialized()) return;
                // application is set before the process check, so in a secondary process
                // isInitialized() is true while uploadManager stays null, and events are dropped
                // at the send step.
                application = (Application) AppContext.getContext();
                String packageName = application.getPackageName();
                int pid = android.os.Process.myPid();
                ActivityManager activityManager
                        = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
                // getRunningAppProcesses may return null; the resulting exception lands in the
                // catch below and init ends.
                List<RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
                Iterator itr = appProcessList.iterator();
                RunningAppProcessInfo appProcess;
                // only the main process of the app goes on with the initialization
                do {
                    // Running out of entries with no match for this pid and package name means a
                    // secondary process, so init returns.
                    if (!itr.hasNext()) return;
                    appProcess = (RunningAppProcessInfo) itr.next();
                } while (appProcess.pid != pid || !appProcess.processName.equals(packageName));
            } catch (Exception ex) {
                // Any failure in the process check ends init after printing. If it happens after
                // application was assigned, later init calls also stop at the isInitialized guard.
                try {
                    ex.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            try {
                // Second guard on a flag kept in DeviceInfo; it is set just below, before the
                // steps that can fail.
                if (DeviceInfo.sdkStarted) {
                    FileLogger.logInfo("----本地初始化成功，进行初始化保护---->>");
                    return;
                }
                Context context = AppContext.getContext();
                DeviceInfo.sdkStarted = true;
                // Activity lifecycle callbacks need API 14 or higher; on older versions Registry2
                // is created instead further down.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    application.registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks());
                Log.d("filter_sdk", "---------Nimbus Statistic SDK Version=3.2.2------------------");
                // Throwing here jumps to the catch below and ends init before uploadManager is
                // assigned.
                if (context.getApplicationContext() == null)
                    throw new Exception("inputed Context is null, please check!");
                // Assigns appContext and uploadManager together; from this point the send methods
                // can deliver events.
                uploadManager = UploadManager.getInstance(appContext = context.getApplicationContext());
                try {
                    // Seeding networkType means the first connectivity broadcast the receiver gets
                    // reports a change only if the type really differs. A failure while
                    // registering is only printed and init continues.
                    if (uploadManager != null) networkType = uploadManager.getNetworkTypeName();
                    IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    networkReceiver = new NetworkReceiver();
                    application.registerReceiver(networkReceiver, intentFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CrashHandler.getInstance().init(appContext);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) Registry2.getInstance();
                FileLogger.logInfo(" ------appSign------ " + TokenHelper.getInstance().getAppKey());
                // When isConfigFresh() is false after loading, DataUploader is asked to schedule
                // its local custom send.
                SdkConfig.getInstance().loadConfig();
                if (!SdkConfig.getInstance().isConfigFresh()) {
                    DataUploader.getInstance().scheduleLocalCusSend();
                }
                // TokenTask runs on the executor and posts message 3, which replays cached data,
                // starts the 60-second upload cycle and checks for a firstLaunch event.
                SessionManager.getInstance().createSession();
                executor.submit(new TokenTask());
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        } catch (Exception ex2) {
            // Catches failures of the preference writes, such as a null appctx.
            ex2.printStackTrace();
        }
    }

    /**
     * Sets the static DeviceInfo.debugEnabled flag directly and needs no prior init.
     */
    public static void setDebug(boolean debug) {
        DeviceInfo.debugEnabled = debug;
    }

    /**
     * Stores tag under "SP_COMMON_CONFIG_PNAME" and then runs the initWithImei and init chain.
     */
    public static void initWithPackageName(Context appctx, String appKey, String channelid, String clientid, String clientmd5, String tag) {
        try {
            SharedPreferences common_sp = appctx.getSharedPreferences("commonConfigure", Context.MODE_PRIVATE);
            SharedPreferences.Editor commonConfig_editor = common_sp.edit();
            commonConfig_editor.putString("SP_COMMON_CONFIG_PNAME", tag);
            commonConfig_editor.commit();
            // clientmd5 is passed in the imei position, so it is what gets stored under "imei".
            initWithImei(appctx, appKey, channelid, clientid, clientmd5);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores imei in "deviceConfigure" before delegating to init, which sets the context again and
     * writes the common configuration.
     */
    public static void initWithImei(Context appctx, String appKey, String channelid, String clientid, String imei) {
        try {
            AppContext.setContext(appctx);
            SharedPreferences deviceSp = appctx.getSharedPreferences("deviceConfigure", Context.MODE_PRIVATE);
            SharedPreferences.Editor deviceConfig_editor = deviceSp.edit();
            deviceConfig_editor.putString("imei", imei);
            deviceConfig_editor.commit();
            init(appctx, appKey, channelid, clientid);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks application only, not uploadManager.
     */
    public static boolean isInitialized() {
        return application != null;
    }

    /**
     * Every public log method and both send methods are static synchronized on Analytics.class, so
     * the nested calls re-enter the same lock and events are recorded one at a time.
     */
    public static synchronized void logCustomEvent(String eventID, Map<String, String> eventParams, int duration) {
        try {
            if (!isInitialized())
                return;
            // A null map is logged and dropped; an empty map still sends an event with no entries.
            if (eventParams != null) {
                FileLogger.logCustom("----logCustomEvent---->>eventName: " + eventID + "; eventParams: " + eventParams.toString() + "; du: " + duration);
                // The blacklist lookup is keyed by eventID.
                if (SdkConfig.getInstance().isCustomEventForbidden(eventID)) {
                    FileLogger.logCustom("----logCustomEvent----读取SDK配置，在黑名单中，自定义事件不上报");
                    return;
                }
                // Entries are put one by one into a new MapData. For example, ("login", {k=v}, 0)
                // becomes saveMapData("login", {k=v}, 0).
                MapData mapdata = new MapData();
                Iterator<Map.Entry<String, String>> iterator = eventParams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> _data = iterator.next();
                    String key = _data.getKey();
                    String value = _data.getValue();
                    mapdata.put(key, value);
                }
                sendCustomEvent(eventID, mapdata, duration);
            } else {
                FileLogger.logCustom("----logCustomEvent---->>; eventParams: null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike logCustomEvent, the blacklist is keyed by the value of the "type" entry.
     */
    public static synchronized void logQualityEvent(String eventID, Map<String, String> eventParams) {
        try {
            if (!isInitialized()) {
                FileLogger.logCustom("----logQualityEvent----未初始化");
                return;
            }
            // The map must contain a "type" key. For example, {type=img, cost=120} is checked with
            // isQualityEventForbidden("img") and, if allowed, copied and sent.
            if (eventParams != null && eventParams.containsKey("type")) {
                if (SdkConfig.getInstance().isQualityEventForbidden(eventParams.get("type"))) {
                    FileLogger.logCustom("----logQualityEvent----读取SDK配置，在黑名单中，质量事件不上报");
                    return;
                }
                MapData mapdata = new MapData();
                Iterator<Map.Entry<String, String>> iterator = eventParams.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> _data = iterator.next();
                    String key = _data.getKey();
                    String value = _data.getValue();
                    mapdata.put(key, value);
                }
                sendQualityEvent(mapdata);
            } else {
                FileLogger.logCustom("----logQualityEvent----eventParams---->>数据为空，或者无type字段");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes a null id, so only the map's "type" entry decides filtering.
     */
    public static synchronized void logQualityMap(Map<String, String> dataMap) {
        logQualityEvent(null, dataMap);
    }
}
