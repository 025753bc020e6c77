/*
 * Runs one-click login, number pre-fetch, SMS sending and SMS verification on a background runner
 * through a single shared instance. Each request builds a session Bundle, and prepareRequest
 * validates and fills it, registering the listener under a trace id. The request then posts a
 * TimeoutTask on the main-thread handler and hands the bundle to the business client. The client
 * callback and the timeout both end in notifyResult, which removes the listener on first use, so
 * only the earlier of the two is delivered; a log record is then reported. The class also serves a
 * content provider over the "cmicks" table, whose sqn counter initSdk seeds and querySqn
 * increments; initDatabase must run before the record methods.
 */
package auth.keystore;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.state.SdkGlobals;
import app.state.report.LogRecord;
import app.state.report.LogReporter;

import com.cmic.sso.sdk.device.BrandHelper;
import com.cmic.sso.sdk.device.SdkCore;
import com.cmic.sso.sdk.hycore.authcore.KeyHandlerNative;
import com.cmic.sso.sdk.utils.AsyncRunner;
import com.cmic.sso.sdk.utils.AuthLogger;
import com.cmic.sso.sdk.utils.CallbackRegistry;
import com.cmic.sso.sdk.utils.DeviceInfoUtils;
import com.cmic.sso.sdk.utils.IdGenerator;
import com.cmic.sso.sdk.utils.KsPrefs;
import com.cmic.sso.sdk.utils.NetworkInfoUtils;
import com.cmic.sso.sdk.utils.PermissionUtils;
import com.cmic.sso.sdk.utils.PrefsUtils;
import com.cmic.sso.sdk.utils.SdkConfigManager;
import com.cmic.sso.sdk.utils.SdkDbHelper;
import com.cmic.sso.sdk.utils.SimInfoUtils;
import com.cmic.sso.sdk.utils.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 号码认证辅助类
 */
public class AuthnHelper {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AuthnHelper instance;
    /**
     * 全局变量:内容提供者探测器
     */
    private static UriMatcher uriMatcher;
    /**
     * 全局变量:操作数据库
     */
    private SQLiteDatabase database;
    /**
     * 全局变量:上下文环境
     */
    Context context;
    private Uri contentUri;
    /**
     * Taken from the Context passed to the first getInstance call.
     */
    private String packageName;
    /**
     * 主线程 Handler
     */
    Handler handler;
    /**
     * Assigned only inside initSdk's task, after credential validation.
     */
    private AuthnBusiness authClient;
    /**
     * 超时时间
     */
    private int timeoutMillis = 8000;
    /**
     * 接口开始时间
     */
    private long interfaceStartTime = 0;
    /**
     * 接口的类型
     */
    private String interfaceType = "";
    /**
     * 接口运行的时间
     */
    private String interfaceElapsed = "";
  /**
     * 接口状态码
     */
    private String interfaceCode = "";
    /**
     * Instance-wide, so each loginAuth task overwrites the value left by the previous one before
     * sending its request.
     */
    private String authType;

    /**
     * Builds the provider URI and matcher from the caller's package and publishes the application
     * context to SdkGlobals. The static matcher is replaced on each construction, and getInstance
     * allows only one construction.
     */
    private AuthnHelper(Context context) {
        // Bound to the main looper, so timeout tasks and the delayed log fallback run on the main
        // thread.
        handler = new Handler(context.getMainLooper());
        this.context = context.getApplicationContext();
        this.packageName = context.getPackageName();
        contentUri = Uri.parse("content://" + packageName + "/cmicks");
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(packageName, "cmicks", 0);
        SdkGlobals.appContext = context.getApplicationContext();

    }

    /**
     * 获取辅助对象的唯一实例
     *
     * @param context 上下文
     * @return 辅助对象的唯一实例
     */
    public static AuthnHelper getInstance(Context context) {
        // The outer test skips locking once the instance exists; the inner test stops two threads
        // that both saw null from each building one. Later calls ignore their context argument.
        if (instance == null) {
            synchronized (AuthnHelper.class) {
                if (instance == null) {
                    instance = new AuthnHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化参数
     *
     * @param appId  应用标识
     * @param appKey appId对应的密钥
     */
    public void init7(String appId, String appKey) {
        // Same as initSdk with logging enabled.
        initSdk(appId, appKey, true);
    }

    /**
     * 初始化 SDK
     *
     * @param appId     应用标识
     * @param appKey    appId对应的密钥
     * @param enableLog 日志开关
     */
    public void initSdk(final String appId, final String appKey, final boolean enableLog) {
        // Only used here so provider failures are logged against a session.
        final Bundle sessionInfo = new Bundle();
        AsyncRunner.execute(new AsyncRunner.Task(context, sessionInfo) {
            @Override
            protected void runTask() {
                // Blank or whitespace-only credentials end the task with just a log line; this
                // call then sets no globals, so prepareRequest keeps rejecting requests unless an
                // earlier init succeeded.
                if (appId == null || appId.trim().equals("")) {
                    AuthLogger.info("AuthnHelper", "init failed ：appID is null");
                    return;
                }
                if (appKey == null || appKey.trim().equals("")) {
                    AuthLogger.info("AuthnHelper", "init failed ：appKey is null");
                    return;
                }
                SdkGlobals.appId = appId;
                SdkGlobals.appKey = appKey;
         SdkGlobals.logEnabled = enableLog;
                // Must be set before SdkGlobals.initialized, since requests use it as soon as the
                // flag is true.
                authClient = AuthnBusiness.getInstance(context);

                // Runs before the KsPrefs read below.
                KeyHandlerNative.initKsPath(context);

                // Seeds provider row 0 with sqn 1 when KsPrefs holds no sqn, or with the stored
                // value plus one ("7" gives 8), then blanks the stored value. A non-numeric stored
                // value throws here and is only logged.
                try {
                    String string = new KsPrefs(context).get("sqn");
                    if (TextUtils.isEmpty(string)) {
                        ContentValues values = new ContentValues();
                        values.put("id", 0);
                        values.put("sqn", 1);
                        context.getContentResolver().insert(contentUri, values);
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("id", 0);
                        values.put("sqn", Integer.parseInt(string) + 1);
                        context.getContentResolver().insert(contentUri, values);
                        new KsPrefs(context).put("sqn", "");
                    }

                } catch (Exception e) {
                    AuthLogger.error("AuthnHelper", "provider初始化失败！", sessionInfo);
                }
                // Set even when provider seeding failed; only missing credentials keep the SDK
                // uninitialized.
                SdkGlobals.initialized = true;

                // An existing non-empty sp_aid is kept, so repeated init calls do not replace it.
                if (!TextUtils.isEmpty(PrefsUtils.getString(context, "sp_aid", ""))) {
                    return;
                }
                // The aid is "%" followed by a freshly generated id.
                String aid = "%" + IdGenerator.generateId();
                PrefsUtils.putString(context, "sp_aid", aid);
            }
        });
    }

    /**
     * 一键登录
     *
     * @param authType 携带二次校验类型
     * @param listener 回调接口
     */
    public void loginAuth(final String authType, final TokenListener listener) {
        // This bundle travels through validation, the request, the timeout and the log report.
        final Bundle sessionInfo = new Bundle();
        AuthLogger.log("AuthnHelper", "authType : " + authType, sessionInfo);
        AsyncRunner.execute(new AsyncRunner.Task(context, sessionInfo) {
            @Override
            protected void runTask() {
                // Makes the type always contain "3": null or empty becomes "3", "1" becomes "13",
                // and "23" stays "23".
                AuthnHelper.this.authType = authType;
                if (TextUtils.isEmpty(AuthnHelper.this.authType)) {
                    AuthnHelper.this.authType = "3";
                } else if (!AuthnHelper.this.authType.contains("3")) {
                    AuthnHelper.this.authType = AuthnHelper.this.authType + "3";
                }
                // On false, prepareRequest has either logged the problem or already notified the
                // listener, and no timeout is posted.
                if (!prepareRequest(listener, AuthnHelper.this.authType, "loginAuthInV2", 4, sessionInfo)) {
                    return;
                }

                sessionInfo.putInt("getTokenType", 0);

                // Posted after the listener was registered, so an early timeout still finds it in
                // CallbackRegistry.
                final TimeoutTask timeoutTask = new TimeoutTask(sessionInfo);
                handler.postDelayed(timeoutTask, timeoutMillis);

                authClient.startAuth(AuthnHelper.this.authType, sessionInfo, new AuthCallback() {
                    @Override
                    public void onResult(String resultCode, String resultString, Bundle sessionInfo, JSONObject response) {
                        // Cancels the timeout; if it already fired, notifyResult finds no listener
                        // for this trace id and delivers nothing.
                        handler.removeCallbacks(timeoutTask);
                        notifyResult(resultCode, resultString, sessionInfo, response, null);
                    }
                });
            }
        });
    }

    /**
     * 预取号接口
     */
    public void preGetMobile(int mobileNetworkClass, final TokenListener listener) {
        final Bundle sessionInfo = new Bundle();
        AsyncRunner.execute(new AsyncRunner.Task(context, sessionInfo) {
            @Override
            protected void runTask() {
                // Fixed auth type "3"; for this request type notifyResult reports 103000 as a
                // pre-fetch success and turns any other code into 200036.
                if (!prepareRequest(listener, "3", "preGetMobileV2", 4, sessionInfo)) {
                    return;
                }

                sessionInfo.putInt("getTokenType", 0);

                final TimeoutTask timeoutTask = new TimeoutTask(sessionInfo);
                handler.postDelayed(timeoutTask, timeoutMillis);

                authClient.startAuth("3", sessionInfo, new AuthCallback() {
                    @Override
                    public void onResult(String resultCode, String resultString, Bundle sessionInfo, JSONObject response) {
                        handler.removeCallbacks(timeoutTask);
                        notifyResult(resultCode, resultString, sessionInfo, response, null);
                    }
                });
            }
        });
    }

    /**
     * 向用户的手机号发送一条带有验证码的短信
     *
     * @param phoneNumber 手机号
     * @param listener    短信发送结果回调
     */
    public void sendSms(final String phoneNumber, final TokenListener listener) {
        final Bundle sessionInfo = new Bundle();
        AuthLogger.log("AuthnHelper", "start sendSMS", sessionInfo);
        AsyncRunner.execute(new AsyncRunner.Task(context, sessionInfo) {
            @Override
            protected void runTask() {
                // Auth type "2" lets prepareRequest pass even when no operator is detected.
                if (!prepareRequest(listener, "2", "sendSMSV2", 4, sessionInfo)) {
                    return;
                }
                // Only emptiness is tested; any non-empty string goes on to the request.
                if (TextUtils.isEmpty(phoneNumber)) {
                    AuthLogger.error("AuthnHelper", "Phone number is unlawful", sessionInfo);
                    notifyResult("200014", "手机号码格式错误", sessionInfo, buildResultJson("200014", "手机号码格式错误"), null);
                    return;
                }
                sessionInfo.putString("phonenumber", phoneNumber);

                // A second connectivity read after prepareRequest's own check; this error body
                // uses resultDesc rather than resultString.
                int networkType = NetworkInfoUtils.getNetworkType(context);

                sessionInfo.putInt("networktype", networkType);

                if (networkType == 0) {
                    JSONObject errorMsg = new JSONObject();
                    try {
                        errorMsg.put("resultCode", "200022");
                        errorMsg.put("resultDesc", "网络未连接");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AuthLogger.error("AuthnHelper", "request failed >>>>>errorMsg : " + errorMsg.toString(), sessionInfo);
                    notifyResult("200022", "网络未连接", sessionInfo, errorMsg, null);
                    return;
                }

                // Saved so the next getTokenBySms reuses this trace id, linking verification to
                // the most recent SMS send.
                SdkGlobals.traceId = sessionInfo.getString("traceId");

                final TimeoutTask timeoutTask = new TimeoutTask(sessionInfo);
                handler.postDelayed(timeoutTask, timeoutMillis);

                authClient.startAuth("2", sessionInfo, new AuthCallback() {
                    @Override
                    public void onResult(String resultCode, String resultString, Bundle sessionInfo, JSONObject response) {
                        handler.removeCallbacks(timeoutTask);
                        notifyResult(resultCode, resultString, sessionInfo, response, null);
                    }
                });
            }
        });
    }

    /**
     * 短信验证登录
     *
     * @param phoneNumber 手机号码
     * @param authCode    验证码
     * @param listener    回调接口
     */
    public void getTokenBySms(final String phoneNumber, final String authCode, final TokenListener listener) {
        final Bundle sessionInfo = new Bundle();
        AuthLogger.log("AuthnHelper", "start getTokenSms", sessionInfo);
        AsyncRunner.execute(new AsyncRunner.Task(context, sessionInfo) {
            @Override
            protected void runTask() {
                // Request type veriSMSV2 makes prepareRequest take SdkGlobals.traceId instead of a
                // new id when one is stored.
                if (!prepareRequest(listener, "2", "veriSMSV2", 4, sessionInfo)) {
                    return;
                }

                sessionInfo.putString("account", phoneNumber);
                sessionInfo.putString("passwd", authCode);
                // Defaults to "-1" when no sourceid has been saved.
                String sourceId = PrefsUtils.getString(context, "sourceid", "-1");
                sessionInfo.putString("sourceid", sourceId);
                // The input checks run after prepareRequest registered the listener, so they can
                // be reported through notifyResult.
                if (TextUtils.isEmpty(phoneNumber)) {
                    AuthLogger.error("AuthnHelper", "Phone number is error", sessionInfo);
                    notifyResult("200014", "手机号码格式错误", sessionInfo, buildResultJson("200014", "手机号码格式错误"), null);
                    return;
                }
                if (TextUtils.isEmpty(authCode)) {
                    AuthLogger.error("AuthnHelper", "Auth code is error", sessionInfo);
                    notifyResult("200015", "短信验证码格式错误", sessionInfo, buildResultJson("200015", "短信验证码格式错误"), null);
                    return;
                }

                final TimeoutTask timeoutTask = new TimeoutTask(sessionInfo);
                handler.postDelayed(timeoutTask, timeoutMillis);

                // Verification uses smsLogin instead of startAuth.
                authClient.smsLogin(sessionInfo, new AuthCallback() {
                    @Override
                    public void onResult(String resultCode, String resultString, Bundle sessionInfo, JSONObject response) {
                        handler.removeCallbacks(timeoutTask);
                        notifyResult(resultCode, resultString, sessionInfo, response, null);
                    }
                });
            }
        });
    }

    /**
     * 向数据库中添加数据
     *
     * @param uri    内容 URI
     * @param values 要插入的 ContentValues 对象
     * @return 新记录的 URI，失败时为 null
     */
    public Uri insertRecord(Uri uri, ContentValues values) {
        // Any other URI throws IllegalArgumentException; null is returned only when the insert
        // itself fails.
        if (uriMatcher.match(uri) != 0) {
            throw new IllegalArgumentException("UnSupport Uri : " + uri);
        }
        // SQLiteDatabase.insert returns -1 on failure, so only a real row id notifies observers
        // and yields a row URI such as .../cmicks/3.
        long rawId = database.insert("cmicks", null, values);
        if (rawId > -1) {
            context.getContentResolver().notifyChange(uri, null);
            return ContentUris.withAppendedId(uri, rawId);
        }
        return null;
    }

    /**
     * 初始化 Provider 数据库
     *
     * @return 始终返回 false
     */
    public boolean initDatabase() {
        // Opens the writable database that insertRecord, updateRecords, deleteRecords and querySqn
        // use; until this runs, that field is null. The false result is fixed and tells nothing
        // about success.
        SdkDbHelper dbHelper = new SdkDbHelper(context);
        database = dbHelper.getWritableDatabase();
        return false;
    }

    /**
     * 向 content provider 数据库中更新数据
     *
     * @param uri           内容 URI
     * @param values        更新内容
     * @param selection     自定义
     * @param selectionArgs 自定义
     * @return 数据更新的大小
     */
    public int updateRecords(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (uriMatcher.match(uri) != 0) {
            throw new IllegalArgumentException("UnSupport Uri : " + uri);
        }
        // Logs the calling thread's name.
        AuthLogger.info("AuthnHelper", "update sqn: " + Thread.currentThread().getName());
        int updateLines = database.update("cmicks", values, selection, selectionArgs);
        // Observers are notified only when at least one row changed.
        if (updateLines > 0) {
            context.getContentResolver().notifyChange(uri, null);
        }
        return updateLines;
    }

    /**
     * 向 content provider 数据库中删除数据
     *
     * @param uri           内容 URI
     * @param selection     自定义
     * @param selectionArgs 自定义
     * @return 数据删除的大小
     */
    public int deleteRecords(Uri uri, String selection, String[] selectionArgs) {
        if (uriMatcher.match(uri) != 0) {
            throw new IllegalArgumentException("UnSupport Uri : " + uri);
        }
        int deleteLines = database.delete("cmicks", selection, selectionArgs);
        // As with updates, zero deleted rows sends no change notification.
        if (deleteLines > 0) {
            context.getContentResolver().notifyChange(uri, null);
        }
        return deleteLines;
    }

    /**
     * 查询数据，并将最后读到的 sqn 加一后写回
     *
     * @param uri           内容 URI
     * @param projection    自定义
     * @param selection     自定义
     * @param selectionArgs 自定义
     * @param sortOrder     自定义
     * @return 查询结果集合
     */
    public Cursor querySqn(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Keeps the sqn of the last matching row and writes that value plus one into row 0,
        // whatever the selection. With no rows it writes 1; a last row of 5 gives 6. The
        // projection must include sqn. The returned cursor is moved back before its first row.
        if (uriMatcher.match(uri) != 0) {
            throw new IllegalArgumentException("UnSupport Uri : " + uri);
        }
        Cursor cursor = null;
        // Selection and sort order come from the caller, so the "last" row depends on sortOrder.
        cursor = database.query("cmicks", projection, selection, selectionArgs, null, null, sortOrder, null);
        int sqn = 0;
        ContentValues values = new ContentValues();
        values.put("id", 0);
        while (cursor.moveToNext()) {
            sqn = cursor.getInt(cursor.getColumnIndex("sqn"));
            AuthLogger.debug("AuthnHelper", "query = " + sqn);
        }
        sqn = sqn + 1;
        values.put("sqn", sqn);
        // Writes only to id 0; if that row does not exist nothing is stored, yet the cursor is
        // still returned.
        database.update("cmicks", values, "id = ?", new String[]{"0"});
        cursor.moveToPosition(-1);
        return cursor;
    }

    /**
     * 设置是否输出日志
     *
     * @param isLog log标识
     */
    public void setLogEnabled(boolean isLog) {
        // Affects AuthLogger only; SdkGlobals.logEnabled from initSdk is left as it was.
        AuthLogger.setEnabled(isLog);
    }

    /**
     * 设置接口开始时间、类型、执行时间和状态码
     *
     * @param mInterfaceStartTime 接口开始时间
     * @param mInterfaceType      接口类型
     * @param mInterfaceElapsed   接口执行时间
     * @param mInterfaceCode      接口状态码
     */
    public void setInterfaceInfo(long mInterfaceStartTime, String mInterfaceType, String mInterfaceElapsed, String mInterfaceCode) {
        // Read by TimeoutTask. A nonzero start time makes a timeout append these code and elapsed
        // values to the session. The fields are shared by all requests on the singleton.
        interfaceStartTime = mInterfaceStartTime;
        interfaceType = mInterfaceType;
        interfaceElapsed = mInterfaceElapsed;
        interfaceCode = mInterfaceCode;
    }

    /**
     * Builds {"resultCode", "resultString"}; a JSON failure is stored in SdkGlobals.exceptions so
     * the next log record carries it.
     */
    private JSONObject buildResultJson(String resultCode, String resultString) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("resultCode", resultCode);
            ret.put("resultString", resultString);
        } catch (JSONException e) {
            e.printStackTrace();
            SdkGlobals.exceptions.add(e);
        }
        return ret;
    }

    /**
     * Fills sessionInfo with ids, credentials, device and SIM data and decides whether the request
     * may go on. The first two failures are only logged, because no listener is registered yet.
     * Network and SIM failures are delivered through notifyResult, as the listener is registered
     * by then.
     */
    private boolean prepareRequest(TokenListener listener, String authType, String requestType, int loginType, Bundle sessionInfo) {
        if (listener == null) {
            AuthLogger.error("AuthnHelper", "TokenListener is null", sessionInfo);
            return false;
        }

        if (!SdkGlobals.initialized) {
            AuthLogger.error("AuthnHelper", "not init successful， pls correctly call method init(Context context, String appId, String appKey) first", sessionInfo);
            return false;
        }

        // A new id per request; it also keys the listener in CallbackRegistry.
        String traceId = IdGenerator.generateId();

        // 短信验证沿用发送短信时的 traceId
        if (!TextUtils.isEmpty(SdkGlobals.traceId) && "veriSMSV2".equals(requestType)) {
            traceId = SdkGlobals.traceId;
        }
        sessionInfo.putString("traceId", traceId);

        // Registered before the checks below so their errors reach this listener.
        CallbackRegistry.register(traceId, listener);

        sessionInfo.putString("authtype", authType);
        sessionInfo.putString("requestType", requestType);
        sessionInfo.putString("appkey", SdkGlobals.appKey);
        sessionInfo.putString("appid", SdkGlobals.appId);
        // Stored as a millisecond string; buildLogRecord parses it back to compute elapsed time.
        sessionInfo.putString("starttime", TimeUtils.currentMillisString());

        boolean hasReadPhoneStatePermission = PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE");
        AuthLogger.log("AuthnHelper", "有READ_PHONE_STATE权限？" + hasReadPhoneStatePermission, sessionInfo);
        // buildLogRecord reads this same key for the permission flag.
        sessionInfo.putBoolean("hsaReadPhoneStatePermission", hasReadPhoneStatePermission);
        SdkCore.getInstance().setPermissionState(context, hasReadPhoneStatePermission);

        String networkClass = SdkCore.getInstance().getNetworkClass(context);
        sessionInfo.putString("networkClass", networkClass);

        int simCount = SdkCore.getInstance().getSimInfo().getSimCount();
        sessionInfo.putInt("simCount", simCount);

        String imsi = SimInfoUtils.getInstance(context).getImsi();

        // A non-empty IMSI that starts with neither "460" nor "8986" is blanked, which sends the
        // request down the ICCID path below.
        if (!TextUtils.isEmpty(imsi) && (!imsi.startsWith("460") && !imsi.startsWith("8986"))) {
            imsi = "";
        }

        String imei = SimInfoUtils.getInstance(context).getImei();
        int operatorType = SimInfoUtils.getInstance(context).getOperatorType();
        sessionInfo.putString("imsi", imsi);
        sessionInfo.putString("imei", imei);
        sessionInfo.putString("operatortype", operatorType + "");
        sessionInfo.putInt("loginType", loginType);

        String iccid = SimInfoUtils.getIccid();

        // Reset on every request so an earlier request's ICCID choice does not carry over.
        SdkGlobals.useIccidKey = false;
        SdkGlobals.iccidFromOperator = false;
        AuthLogger.log("AuthnHelper", "iccid=" + iccid, sessionInfo);
        // With no usable IMSI the ICCID becomes the SIM key. If the ICCID is also empty and
        // operator type is 0 while the network is up and airplane mode is off, the type is raised
        // to 1 and an operator-derived ICCID is fetched. The raised type only affects that lookup
        // and the no-SIM check below; "operatortype" in the bundle keeps the value already stored.
        if (TextUtils.isEmpty(imsi)) {
            if (TextUtils.isEmpty(iccid)) {
                if (operatorType == 0
                        && NetworkInfoUtils.isNetworkAvailable(context)
                        && !NetworkInfoUtils.isAirplaneModeOn()) {
                    operatorType = 1;
                }
                if (0 != operatorType) {
                    iccid = SimInfoUtils.getIccidForType(operatorType);
                    SdkGlobals.iccidFromOperator = true;
                }
            }
            AuthLogger.log("AuthnHelper", "Useiccid=true", sessionInfo);
            sessionInfo.putBoolean("keyIsSimKeyICCID", true);
            SdkGlobals.useIccidKey = true;
        }

        sessionInfo.putString("iccid", iccid);

        int currentNetworkType = NetworkInfoUtils.getNetworkType(context);
        sessionInfo.putInt("networktype", currentNetworkType);

        // getSimInfo skips the network and SIM checks, so it passes even offline.
        if ("getSimInfo".equals(authType)) {
            return true;
        }

        // Network type 0 means no connection.
        if (currentNetworkType == 0) {
            notifyResult("200022", "网络未连接", sessionInfo, null, null);
            return false;
        }

        // SMS (type "2") may run with no detected operator; every other type fails with 200002.
        if (operatorType == 0 && !"2".equals(authType)) {
            notifyResult("200002", "手机未安装SIM卡", sessionInfo, null, null);
            return false;
        }

        return true;
    }

    /**
     * The first caller for a trace id takes and removes the listener under this object's lock, so
     * the later of response and timeout delivers nothing. A caller that passes contains but then
     * gets null returns at once. After delivery, unless uploads are disabled or context is null, a
     * log report is scheduled. fetchConfig runs after that scheduling and also when the id is no
     * longer registered, but not on those early returns. Any Throwable, including one from the
     * listener, is stored rather than thrown.
     */
    public void notifyResult(final String resultCode, final String resultString, Bundle sessionInfo, final JSONObject response, final Throwable throwable) {
        try {
            String traceId = sessionInfo.getString("traceId");
            if (CallbackRegistry.contains(traceId)) {
                synchronized (this) {
                    TokenListener listener = CallbackRegistry.get(traceId);

                    CallbackRegistry.remove(traceId);

                    if (listener == null) {
                        return;
                    }

                    String requestType = sessionInfo.getString("requestType");

                    // Pre-fetch results are normalized: 103000 keeps its code with a success text,
                    // any other code becomes 200036.
                    if ("preGetMobileV2".equals(requestType)) {
                        if ("103000".equals(resultCode)) {
                            listener.onTokenResult(ResultBuilder.build(resultCode, "预取号成功", sessionInfo, response));
                        } else {
                            listener.onTokenResult(ResultBuilder.build("200036", "预取号失败", sessionInfo, response));
                        }
                    } else {
                        listener.onTokenResult(ResultBuilder.build(resultCode, resultString, sessionInfo, response));
                    }
                }

                // These returns skip both the log report and fetchConfig.
                if (context == null) {
                    return;
                }
                if (SdkConfigManager.getInstance(context).isUploadDisabled()) {
                    return;
                }

                AsyncRunner.execute(new AsyncRunner.Task(context, sessionInfo) {
                    @Override
                    protected void runTask() {
                        // 完整日志未能及时生成时，延迟上报精简日志
                        final Runnable av = new Runnable() {
                            @Override
                            public void run() {
                                LogRecord logRecord = buildLogRecord(resultCode, sessionInfo, false, throwable, null);
                                LogReporter reporter = new LogReporter();
                                reporter.report(context, logRecord.toJson(), sessionInfo);
                            }
                        };
                        handler.postDelayed(av, 5000L);
                        buildLogRecord(resultCode, sessionInfo, true, throwable, new AuthCallback() {
                            @Override
                            public void onResult(String resultCode, String resultString, Bundle sessionInfo, JSONObject response) {
                                handler.removeCallbacks(av);
                                LogReporter reporter = new LogReporter();
                                reporter.report(context, response, sessionInfo);
                            }
                        });
                    }
                });
            }
            // Reached only when no early return above fired.
            authClient.fetchConfig(sessionInfo);
        } catch (Throwable e) {
            SdkGlobals.exceptions.add(e);
            e.printStackTrace();
        }
    }

    /**
     * Assembles one record from the session bundle, preferences and device queries; isOrg adds
     * device, network, Wi-Fi and operator details. An exception part way through is printed, and
     * the partly filled record is still logged, passed to callback and returned. When callback is
     * non-null it receives the record as JSON before this method returns.
     */
    final LogRecord buildLogRecord(final String resultCode, Bundle sessionInfo, final boolean isOrg, Throwable throwable, AuthCallback callback) {
        LogRecord logRecord = new LogRecord();
        try {
            logRecord.setAppId(SdkGlobals.appId);
            logRecord.setTraceId(sessionInfo.getString("traceId"));
            logRecord.setVersion("quick_login_android_5.4.7");
            logRecord.setOsType("Android");
            logRecord.setTimeout("" + timeoutMillis);
            logRecord.setStartTime(sessionInfo.getString("starttime"));
            logRecord.setEndTime(TimeUtils.currentMillisString());
            // Elapsed is now minus starttime in ms: start "1000" and now "1350" give "350". A
            // missing starttime makes Long.valueOf throw, which leaves every later field unset.
            logRecord.setElapsed("" + (Long.valueOf(TimeUtils.currentMillisString()) - Long.valueOf(sessionInfo.getString("starttime"))));
            logRecord.setRequestType(sessionInfo.getString("requestType", ""));

            logRecord.setResultCode(resultCode);
            logRecord.setInterfaceType(sessionInfo.getString("interfaceType", ""));
            logRecord.setInterfaceCode(sessionInfo.getString("interfaceCode", ""));
            logRecord.setInterfaceElapsed(sessionInfo.getString("interfaceElasped"));
            int ksExist = sessionInfo.getInt("ksexist", 0);
            String type = sessionInfo.getString("authtype", "");
            // ksexist 1 takes priority, so an SMS request with ksexist 1 is logged as middleware;
            // otherwise type "2" gives sms and anything else pgw.
            if (ksExist == 1) {
                logRecord.setAuthMode("middleware");
            } else if ("2".equals(type)) {
                logRecord.setAuthMode("sms");
            } else {
                logRecord.setAuthMode("pgw");
            }

            // Also drains SdkGlobals.exceptions into this record.
            JSONArray exceptionsJson = collectStackTraces(throwable);
            logRecord.setExceptions(exceptionsJson);

            logRecord.setOperatorType(sessionInfo.getString("operatortype"));
            logRecord.setNetworkType(sessionInfo.getInt("networktype") + "");
            logRecord.setSimCount(sessionInfo.getInt("simCount") + "");
            logRecord.setImsiState(sessionInfo.getString("imsiState"));
            logRecord.setIccid(sessionInfo.getString("iccid"));
            logRecord.setImei(sessionInfo.getString("imei"));
            logRecord.setImsi(sessionInfo.getString("imsi"));
            String passId = new KsPrefs(context).get("passid");
            logRecord.setPassId(passId);
            int ks = sessionInfo.getInt("ksexist", 0);
            logRecord.setKsExist(ks + "");
            if (isOrg) {
                logRecord.setDeviceModel(DeviceInfoUtils.getPhoneModel(context));
                logRecord.setSystemVersion(DeviceInfoUtils.getSystemVersion(context));
                logRecord.setDeviceId(DeviceInfoUtils.getDeviceId(context));
                String networkClass = SdkCore.getInstance().getNetworkClass(context);
                logRecord.setNetworkClass(networkClass);
                logRecord.setBrandName(BrandHelper.getBrandName());
                logRecord.setIpAddress(NetworkInfoUtils.getIpAddress());
                logRecord.setIpv6Address(NetworkInfoUtils.getIpv6Address());
                logRecord.setSimInfo0(DeviceInfoUtils.getSimInfo(0));
                logRecord.setSimInfo1(DeviceInfoUtils.getSimInfo(1));
                logRecord.setSecondaryImei(SimInfoUtils.getInstance(context).getImei());
                logRecord.setCellInfo(DeviceInfoUtils.getCellInfo(context).toString());
                logRecord.setSimState(SimInfoUtils.getSimStatus());
                logRecord.setWifiName(DeviceInfoUtils.getWifiName(context));
                logRecord.setWifiMac(DeviceInfoUtils.getWifiMac(context));

                // On the ICCID-key path the operator comes from the SIM helper, otherwise from the
                // device.
                if (!SdkGlobals.useIccidKey) {
                    logRecord.setOperatorCode(DeviceInfoUtils.getOperatorCode(context));
                    logRecord.setOperatorName(DeviceInfoUtils.getOperatorName(context));
                } else {
                    logRecord.setOperatorCode(SimInfoUtils.getInstance(context).getSimOperatorCode());
                    logRecord.setOperatorName(SimInfoUtils.getInstance(context).getSimOperatorName());
                }
            }

            // The operation log is attached only to results other than 103000.
            if (!resultCode.equals("103000")) {
                logRecord.setOperationLog(sessionInfo.getString("operation_log"));
            }

            // A cached operation log is attached whenever one is stored, whatever the result.
            if (!PrefsUtils.getString(context, "cache_operation_log", "").equals("")) {
                logRecord.setCachedOperationLog(PrefsUtils.getString(context, "cache_operation_log", ""));
            }

            logRecord.setPermissionFlag(sessionInfo.getBoolean("hsaReadPhoneStatePermission") ? "1" : "0");
            logRecord.setAid(PrefsUtils.getString(context, "sp_aid", ""));
            logRecord.setSimTypeFlag(SimInfoUtils.getInstance(context).getSimType() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AuthLogger.error("AuthnHelper", "登录日志", sessionInfo);
        AuthLogger.info("AuthnHelper", "登录日志" + logRecord.toJson());
        if (callback != null) {
            callback.onResult(resultCode, "", sessionInfo, logRecord.toJson());
        }
        return logRecord;
    }

    /**
     * Returns an array of {message, stack} entries: first the given throwable if there is one,
     * then every stored global exception. The global list is cleared afterwards so each stored
     * exception is reported once. Each stack string lists frames, each preceded by a newline.
     */
    private JSONArray collectStackTraces(Throwable e) {
        JSONArray ex = new JSONArray();
        try {
            if (e != null) {
                JSONObject exJson = new JSONObject();
                StringBuffer sb = new StringBuffer();
                for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                    sb.append("\n");
                    sb.append(stackTraceElement.toString());
                }
                exJson.put("message", e.toString());
                exJson.put("stack", sb.toString());
                ex.put(exJson);
            }

            if (SdkGlobals.exceptions.size() > 0) {
                for (Throwable ste : SdkGlobals.exceptions) {
                    StringBuffer sb = new StringBuffer();
                    JSONObject exJson = new JSONObject();
                    for (StackTraceElement stackTraceElement : ste.getStackTrace()) {
                        sb.append("\n");
                        sb.append(stackTraceElement.toString());
                    }
                    exJson.put("message", ste.toString());
                    exJson.put("stack", sb.toString());
                    ex.put(exJson);
                }
                SdkGlobals.exceptions.clear();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return ex;
    }

    /**
     * One is posted per request with timeoutMillis delay; if it is not cancelled, it reports
     * 200023, which notifyResult drops when the real result has already been delivered.
     */
    private class TimeoutTask implements Runnable {
        private Bundle sessionInfo;

        TimeoutTask(Bundle sessionInfo) {
            this.sessionInfo = sessionInfo;
        }

        @Override
        public void run() {
            JSONObject errorMsg = new JSONObject();
            try {
                errorMsg.put("resultCode", "200023");
                errorMsg.put("resultString", "请求超时");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // With a recorded start, appends the stored code plus "200023;" to interfaceCode;
            // stored code "X" and an empty field give "X200023;". interfaceElasped gets the stored
            // elapsed value plus the time since the start: start 1000 ms and now 9000 ms append
            // "8000".
            if (interfaceStartTime != 0) {
                String oldInterfaceCode = sessionInfo.getString("interfaceCode", "");
                sessionInfo.putString("interfaceCode",
                        oldInterfaceCode + interfaceCode + "200023" + ";");
                String interfaceElasped = System.currentTimeMillis() - interfaceStartTime + "";
                String oldInterfaceElasped = sessionInfo.getString("interfaceElasped", "");
                sessionInfo.putString("interfaceElasped", oldInterfaceElasped + interfaceElapsed + interfaceElasped);
                AuthLogger.log("AuthnHelper", "oldInterfaceElasped--" + oldInterfaceElasped + "--interfaceElasped--" + interfaceElasped + "--mInterfaceElasped--" + interfaceElapsed, sessionInfo);
            }
            // interfaceType is appended even when no interface start time was set.
            String oldInterfaceType = sessionInfo.getString("interfaceType", "");
            sessionInfo.putString("interfaceType", oldInterfaceType + interfaceType);
            AuthLogger.log("AuthnHelper", "interfaceType--" + oldInterfaceType + "--mInterfaceType--" + interfaceType, sessionInfo);

            // Uses the session's trace id, so it reaches the request's listener only if the
            // response has not already claimed it.
            notifyResult("200023", "请求超时", sessionInfo, errorMsg, null);
        }
    }
}
