/*
 * Runs the login flow of an authentication SDK and reports every outcome through AuthCallback. It
 * checks server switches and hook risk, then either signs a token from a locally stored ks or
 * negotiates a new ks through a chain of HTTP calls. The normal path is startAuth,
 * dispatchAuthRequest (which may call updateKs first), prepareLogin, then either reuseKsToken or
 * fetchAppInfo, queryPhoneNumber and authRequest; the SMS path is requestSmsCode and later
 * smsLogin. Each step passes its state forward in the shared Bundle args and appends interfaceCode
 * and interfaceElasped for every request. The ks record lives in KsPrefs, while the sqn counter
 * lives in the content provider row at ksUri.
 */
package auth.keystore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cmic.sso.sdk.device.SdkCore;
import com.cmic.sso.sdk.hycore.authcore.KeyHandlerNative;
import com.cmic.sso.sdk.utils.AsyncRunner;
import com.cmic.sso.sdk.utils.AuthLogger;
import com.cmic.sso.sdk.utils.CipherUtils;
import com.cmic.sso.sdk.utils.DeviceInfoUtils;
import com.cmic.sso.sdk.utils.HashUtils;
import com.cmic.sso.sdk.utils.HookChecker;
import com.cmic.sso.sdk.utils.IdGenerator;
import com.cmic.sso.sdk.utils.KsPrefs;
import com.cmic.sso.sdk.utils.NetworkInfoUtils;
import com.cmic.sso.sdk.utils.PrefsUtils;
import com.cmic.sso.sdk.utils.SdkConfigManager;
import com.cmic.sso.sdk.utils.SimInfoUtils;

import app.state.CarrierSwitches;
import app.state.SdkGlobals;
import app.state.network.http.HttpCallback;
import app.state.network.http.SdkHttpClient;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

// 认证业务管理类
public class AuthnBusiness {
    /**
     * Shared instance, built on the first getInstance call and kept for the life of the process.
     */
    private static AuthnBusiness instance;
    private SdkHttpClient httpClient;
    private Context context;
    private String packageName;
    /**
     * Points at the host app's own provider with path cmicks. reuseKsToken reads its sqn column,
     * and authRequest, updateKs and smsLogin write the row whose id is 0.
     */
    private Uri ksUri;
    /**
     * Set from the msisdn field of the latest successful updateKs response. updateKsByAuthType
     * reads it only for authtype "2", so it must be written before that call.
     */
    private String msisdn;

    private AuthnBusiness(Context ctx) {
        // Keeps the application context so the singleton holds no reference to a shorter-lived
        // caller context such as an Activity.
        context = ctx.getApplicationContext();
        httpClient = SdkHttpClient.getInstance(context);
        packageName = context.getPackageName();
        ksUri = Uri.parse("content://" + packageName + "/cmicks");
    }

    // 单例获取核心类
    public static AuthnBusiness getInstance(Context ctx) {
        // Double-checked creation under the class lock. Only the first caller's context fixes the
        // package name and ksUri; contexts passed on later calls are ignored.
        if (instance == null) {
            synchronized (AuthnBusiness.class) {
                if (instance == null) {
                    instance = new AuthnBusiness(ctx);
                }
            }
        }
        return instance;
    }

    // 拉取服务端配置信息
    public void fetchConfig(Bundle args) {
        // simId is read before the freshness check; a value of -1 turns into checkHook "1" and any
        // other value into "0".
        int simId = SdkConfigManager.getInstance(context).getSimId();
        if (SdkConfigManager.getInstance(context).isConfigFresh()) {
            return;
        }
        final String checkHook = simId == -1 ? "1" : "0";
        // The config request runs through AsyncRunner instead of on the caller's thread. Only
        // result 103000 saves the response; any other result is only logged, so the config saved
        // earlier stays in use.
        AsyncRunner.execute(new AsyncRunner.Task(context, args) {
            @Override
            protected void runTask() {
                AuthnBusiness.this.httpClient.postConfig(args, checkHook, new HttpCallback() {
                    @Override
                    public void onHttpResult(String resultCode, String resultDesc, JSONObject json) {
                        AuthLogger.log("AuthnBusiness", "getConfigInfo=" + resultCode, args);
                        if ("103000".equals(resultCode)) {
                            AuthLogger.log("AuthnBusiness", "getConfigInfo", args);
                            SdkConfigManager.getInstance(AuthnBusiness.this.context).saveConfig(json);
                        }
                    }
                });
            }
        });
    }

    // 获取应用配置信息
    public void fetchAppInfo(String authType, Bundle args, AuthCallback callback) {
        AuthLogger.info("AuthnBusiness", "进行获取应用信息查询》》》》", args);
        // The network type is stored in args as networktype. The authtype "3" checks here and in
        // queryPhoneNumber accept only the values 1 and 3.
        int simType = NetworkInfoUtils.getNetworkType(context);
        SimInfoUtils imsiHelper = SimInfoUtils.getInstance(context);
        args.putInt("networktype", simType);
        // Authtype "3" is rejected up front with 200008 unless the supported list contains "3",
        // the network type is 1 or 3, and isMobileSim accepts the imsi in args. The message is the
        // 4G prompt only for operator type 1 on network type 2; for example, operator 2 on network
        // 2 gets the unsupported-auth-type text.
        if ("3".equals(authType)) {
            if (!CarrierSwitches.getSupportedAuthTypes().contains("3")
                    || (simType != 1 && simType != 3)
                    || !imsiHelper.isMobileSim(args.getString("imsi", ""))) {
                String desc = SimInfoUtils.getInstance(context).getOperatorType() != 1 || simType != 2 ? "不支持的认证方式" : "当前网络非移动4G网络，请开启移动4G网络后重试";
                callback.onResult("200008", desc, args, buildResult("200008", desc));
                return;
            }
            args.putString("authtype", "3");
        }

        args.putString("imei", SimInfoUtils.getInstance(context).getImei());
        // keyid is SimInfoUtils.getInstance(context).getImei() with IdGenerator.generateId() appended.
        args.putString("keyid", SimInfoUtils.getInstance(context).getImei() + IdGenerator.generateId());
        String mPackageName = context.getPackageName();
        // appsign is the MD5 hex of the signature string that DeviceInfoUtils returns for this
        // package, and it is sent alongside apppackage.
        String mAppSign = HashUtils.md5Hex(DeviceInfoUtils.getSignature(context, mPackageName));
        args.putString("apppackage", mPackageName);
        args.putString("appsign", mAppSign);
        httpClient.postAppInfo(args, new HttpCallback() {
            @Override
            public void onHttpResult(String resultCode, String resultDesc, JSONObject json) {
                // Every response appends its own interfaceCode, then the result code and ";", to
                // the running trail in args. For example, codes "a" then "b", both answered with
                // 103000, leave "a103000;b103000;". interfaceElasped is concatenated the same way.
                String mInterfaceCode = args.getString("interfaceCode", "");
                String interfaceCode = json.optString("interfaceCode", "");
                args.putString("interfaceCode", mInterfaceCode + interfaceCode + resultCode + ";");
                String interfaceElasped = json.optString("interfaceElasped", "");
                String tem1 = args.getString("interfaceElasped", "");
                args.putString("interfaceElasped", tem1 + interfaceElasped);
                AuthLogger.log("AuthnBusiness", tem1 + "---" + interfaceElasped, args);
                if ("103000".equals(resultCode)) {
                    try {
                        // Each carrier block in the response sets three static switches in
                        // CarrierSwitches, and only the string "1" turns a switch on. A missing
                        // block leaves its earlier values unchanged. A parse error skips the
                        // blocks that come after it and keeps the changes already made.
                        if (json.has("CTCC")) {
                            String ctcc = json.getString("CTCC");
                            JSONObject jsonCmcc = new JSONObject(ctcc);
                            CarrierSwitches.ctccWap = "1".equals(jsonCmcc.optString("wap"));
                            CarrierSwitches.ctccSms = "1".equals(jsonCmcc.optString("sms"));
                            CarrierSwitches.ctccUpSms = "1".equals(jsonCmcc.optString("upSms"));
                        }

                        if (json.has("CMCC")) {
                            String cmcc = json.getString("CMCC");
                            JSONObject jsonCmcc = new JSONObject(cmcc);
                            CarrierSwitches.cmccWap = "1".equals(jsonCmcc.optString("wap"));
                            CarrierSwitches.cmccSms = "1".equals(jsonCmcc.optString("sms"));
                            CarrierSwitches.cmccUpSms = "1".equals(jsonCmcc.optString("upSms"));
                        }
                        if (json.has("CUCC")) {
                            String cucc = json.getString("CUCC");
                            JSONObject jsonCmcc = new JSONObject(cucc);
                            CarrierSwitches.cuccWap = "1".equals(jsonCmcc.optString("wap"));
                            CarrierSwitches.cuccSms = "1".equals(jsonCmcc.optString("sms"));
                            CarrierSwitches.cuccUpSms = "1".equals(jsonCmcc.optString("upSms"));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // capaids falls back to "acd" when the response lacks it. privateKey is kept
                    // in args because queryPhoneNumber uses it to decrypt resultdata.
                    String tmpCapaids = json.optString("capaids", "acd");
                    String tmpPrivateKey = json.optString("privateKey");
                    String sourceId = json.optString("sourceid");
                    // An empty sourceid ends the flow with 200088 before args or prefs are
                    // changed.
                    if (TextUtils.isEmpty(sourceId)) {
                        AuthLogger.error("AuthnBusiness", "sourceid null", args);
                        callback.onResult("200088", "souceid为空", args, json);
                        return;
                    }
                    args.putString("privateKey", tmpPrivateKey);
                    args.putString("capaids", tmpCapaids);
                    args.putString("sourceid", sourceId);
                    // The capaids string and a validated flag are persisted in PrefsUtils, so they
                    // outlive this Bundle.
                    PrefsUtils.putString(AuthnBusiness.this.context, "allcapaids", tmpCapaids);
                    PrefsUtils.putBoolean(AuthnBusiness.this.context, "validated", true);
                    // For authtype "2" the flow stops here and hands the raw server JSON to the
                    // caller; requestSmsCode relies on this. Every other authtype goes on to the
                    // phone-number query with the same callback.
                    if (authType.equals("2")) {
                        callback.onResult(resultCode, resultDesc, args, json);
                    } else {
                        queryPhoneNumber(args, authType, callback);
                    }
                } else {
                    // On failure, authtype "3" is written into args when it is both supported and
                    // requested. The server's own code and description are then passed through
                    // unchanged.
                    if (CarrierSwitches.getSupportedAuthTypes().contains("3") && authType.contains("3")) {
                        args.putString("authtype", "3");
                    }
                    callback.onResult(resultCode, resultDesc, args, json);
                }
            }
        });
    }

    // 重用中间件token
    public synchronized void reuseKsToken(Bundle args, AuthCallback callback) {
        // reuseKsToken and authRequest are both synchronized on the singleton, so their method
        // bodies never run at the same time on this instance.
        AuthLogger.info("AuthnBusiness", "根据用户手机号签发token》》》》", args);
        long sqn = 0L;
        try {
            // The loop keeps the sqn of the last row, so with several rows the final one wins, and
            // an empty result leaves 0, which ends in 200090 below. If the query throws, including
            // a null cursor failing on moveToNext, KsPrefs is cleared and 200090 is reported.
            Cursor cursor = context.getContentResolver().query(ksUri, new String[]{"id", "sqn"}, null, null, null);
            while (cursor.moveToNext()) {
                sqn = cursor.getInt(cursor.getColumnIndex("sqn"));
                AuthLogger.log("AuthnBusiness", "sqn = " + sqn, args);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            AuthLogger.error("AuthnBusiness", "provider sqn null", args);
            new KsPrefs(context).clear();
            callback.onResult("200090", "复用中间件sqn为空", args, new JSONObject());
            return;
        }

        args.putInt("ksexist", 1);
        KsPrefs ksPrefs = new KsPrefs(context);
        // The sourceid check uses the value saved in KsPrefs when the ks was negotiated, not any
        // sourceid in args.
        String sourceId = ksPrefs.get("sourceid");
        if (TextUtils.isEmpty(sourceId)) {
            AuthLogger.error("AuthnBusiness", "sourceid null", args);
            callback.onResult("200088", "souceid为空", args, new JSONObject());
            return;
        }
        // Only a positive sqn can produce a token. generateToken reads this value back from args
        // under the key sqn, together with phonenumber and traceId.
        if (sqn > 0L) {
            args.putLong("sqn", sqn);
            String token = generateToken(context, args);
            KsPrefs p = new KsPrefs(context);
            if (!TextUtils.isEmpty(token)) {
                // After a successful token the sqn is stored in KsPrefs as a string, and args is
                // filled from the stored ks record. isKSLogin true marks the result as coming from
                // reuse.
                p.put("sqn", "" + sqn);
                String authtype = p.getKsInfo().optString("authtype");
                String openid = p.getKsInfo().optString("openId");
                String createtype = p.get("createtype");
                String securityphone = p.get("securityphone");
                args.putString("passid", p.get("passid"));
                args.putString("openId", openid);
                args.putString("token", token);
                args.putString("authtype", authtype);
                args.putBoolean("isKSLogin", true);
                args.putString("createtype", createtype);
                args.putString("securityphone", securityphone);
                String simid = p.get("simid");
                String operatortype = "" + SimInfoUtils.getInstance(context).getOperatorType();
                args.putString("operatortype", operatortype);
                // An empty stored simid becomes -1. A non-numeric value would throw
                // NumberFormatException out of this method, because this code is outside the try
                // block.
                args.putInt("simid", Integer.parseInt(TextUtils.isEmpty(simid) ? "-1" : simid));
                // Both the description and the JSON of the success reply are built from args by
                // ResultBuilder.fromBundle, so every field written above reaches the caller.
                callback.onResult("103000", ResultBuilder.fromBundle(args).optString("authTypeDes"), args, ResultBuilder.fromBundle(args));
            } else {
                // When no token can be made, the stored ks is cleared before 200033 is reported.
                p.clear();
                callback.onResult("200033", "复用中间件获取token失败", args, new JSONObject());
            }
        } else {
            AuthLogger.error("AuthnBusiness", "provider sqn null", args);
            new KsPrefs(context).clear();
            callback.onResult("200090", "复用中间件sqn为空", args, new JSONObject());
        }
    }

    // 判断当前运营商是否在配置列表中
    public boolean isNonMobileCarrier() {
        // Maps operator type 1, 2 and 3 to "CM", "CU" and "CT", and anything else to "未知". The
        // answer comes entirely from the config list in SdkConfigManager. isCarrierClosed repeats
        // the same mapping, so a change to one should go into both.
        String operatorName;
        int operatorType = SimInfoUtils.getInstance(context).getOperatorType();
        if (operatorType == 1) {
            operatorName = "CM";
        } else if (operatorType == 2) {
            operatorName = "CU";
        } else if (operatorType == 3) {
            operatorName = "CT";
        } else {
            operatorName = "未知";
        }
        return SdkConfigManager.getInstance(context).isNonMobileCarrier(operatorName);
    }

    // 判断当前所属运营商是否在关闭列表中
    public boolean isCarrierClosed() {
        String operatorName;
        int operatorType = SimInfoUtils.getInstance(context).getOperatorType();
        if (operatorType == 1) {
            operatorName = "CM";
        } else if (operatorType == 2) {
            operatorName = "CU";
        } else if (operatorType == 3) {
            operatorName = "CT";
        } else {
            operatorName = "未知";
        }
        // Same operator mapping as isNonMobileCarrier, checked here against the closed-carrier
        // list instead.
        AuthLogger.debug("AuthnBusiness", "isclosenet = " + operatorName);
        return SdkConfigManager.getInstance(context).isCarrierClosed(operatorName);
    }

    // 判断当前传入的authtype是否在服务器关闭认证方式列表中
    public boolean isAuthTypeClosed(String authtype) {
        // Authtype "2" checks the M002 sdk-version and appId lists. Any other value that contains
        // "3", such as "23", checks the M004 lists, and everything else returns false. A null
        // authtype throws on contains.
        boolean ret = "2".equals(authtype);
        if (ret) {
            ret = SdkConfigManager.getInstance(context).isSdkVersionClosed("CLOSE_M002_SDKVERSION_LIST")
                    || SdkConfigManager.getInstance(context).isAppIdClosed("CLOSE_M002_APPID_LIST");
        } else {
            if (authtype.contains("3")) {
                ret = SdkConfigManager.getInstance(context).isSdkVersionClosed("CLOSE_M004_SDKVERSION_LIST")
                        || SdkConfigManager.getInstance(context).isAppIdClosed("CLOSE_M004_APPID_LIST");
            }
        }
        return ret;
    }

    // 生成token
    private String generateToken(Context context, Bundle args) {
        // Returns null when the stored sourceid or traceId is empty, or when sqn is exactly -1. A
        // missing sqn key reads as 0 and still passes this check. Tokens made here use type
        // argument "1" and the phonenumber from args as the username.
        String username = args.getString("phonenumber");
        KsPrefs ksPrefs = new KsPrefs(context);
        String sourceId = ksPrefs.get("sourceid");
        String traceId = args.getString("traceId");
        long sqn = args.getLong("sqn");
        AuthLogger.info("AuthnBusiness", "last update ks time: " + new KsPrefs(context).getLastUpdateTime(), args);
        AuthLogger.info("AuthnBusiness", "getToken for username: " + username, args);
        if (!TextUtils.isEmpty(sourceId) && !TextUtils.isEmpty(traceId) && -1L != sqn) {
            String interfaceVersions = "200";
            return KeyHandlerNative.createToken(context, username, sourceId, sqn, traceId, "1", interfaceVersions, args);
        } else {
            return null;
        }
    }

    // 取号完成后协商ks并生成token
    public synchronized void authRequest(Bundle args, AuthCallback callback) {
        AuthLogger.info("AuthnBusiness", "authRequest 取号完成，协商ks并返回token》》》》", args);
        // The ks path is set up before negotiation. The capaids string is saved under the openId
        // that queryPhoneNumber just put into args, so that key is null when no openId was parsed.
        KeyHandlerNative.initKsPath(context);
        PrefsUtils.putString(context, args.getString("openId"), args.getString("capaids"));
        String authType = args.getString("authtype");
        int networkType = args.getInt("networktype");
        String securityPhone = args.getString("securityphone");
        String sourceId = args.getString("sourceid");
        String imsi = args.getString("imsi");

        // The cnonce is the SHA-256 of a random UUID. It is saved as mCnonceKek because smsLogin
        // reads it back from args to derive its own ks from the same response.
        String cnonce = HashUtils.sha256(UUID.randomUUID().toString());
        args.putString("mCnonceKek", cnonce);
        // authType, networkType, securityPhone, sourceId and imsi were copied into locals before
        // the request, so the callback uses those values even if args changes in the meantime.
        httpClient.postAuthRequest(args, new HttpCallback() {
            @Override
            public void onHttpResult(String resultCode, String resultDesc, JSONObject json) {
                AuthLogger.log("AuthnBusiness", "authRequest返回：" + resultCode, args);
                String interfaceCode = json.optString("interfaceCode", "");
                String interfaceCode1 = args.getString("interfaceCode", "");
                args.putString("interfaceCode", interfaceCode1 + interfaceCode + resultCode + ";");
                String interfaceElasped = json.optString("interfaceElasped", "");
                String tem = args.getString("interfaceElasped", "");
                args.putString("interfaceElasped", tem + interfaceElasped);
                if ("103000".equals(resultCode)) {
                    AuthLogger.log("AuthnBusiness", "authRequst成功", args);
                    // For authtype "2", the raw response goes back untouched; smsLogin then
                    // derives the ks itself from its nonce, BTID and sqn.
                    if ("2".equals(authType)) {
                        callback.onResult(resultCode, resultDesc, args, json);
                        return;
                    }
                    String nonce = json.optString("nonce");
                    String btid = json.optString("BTID");
                    String expiretime = json.optString("expiretime");
                    String passid = json.optString("passid");
                    args.putString("passid", passid);
                    long lifetime = json.optLong("lifetime");
                    long sqn = json.optLong("sqn");
                    String openId = json.optString("openId");
                    // openId falls back to pcid when the response has no openId or an empty one.
                    if (openId.isEmpty()) {
                        openId = json.optString("pcid");
                    }
                    // The checks run in this order: btid, then sourceid, then makeKs, then openId.
                    // A missing openId therefore reports 200037 only after makeKs has run, and
                    // markUpdated and saveKsInfo are skipped.
                    if (TextUtils.isEmpty(btid)) {
                        AuthLogger.error("AuthnBusiness", "btid null", args);
                        callback.onResult("200043", "获取不到btid", args, json);
                        return;
                    }
                    if (TextUtils.isEmpty(sourceId)) {
                        AuthLogger.error("AuthnBusiness", "sourceid null", args);
                        callback.onResult("200088", "souceid为空", args, json);
                        return;
                    }

                    AuthLogger.error("AuthnBusiness", passid + "|" + nonce + "|" + lifetime + "|" + btid + "|" + expiretime + "|" + sqn + "|message|smac", args);
                    // The fixed strings "message" and "smac" go in as the protect space name and
                    // the mac.
                    if (!makeKs(passid, nonce, lifetime, btid, expiretime, sqn, "message", "smac", cnonce)) {
                        callback.onResult("200035", "协商ks失败", args, json);
                        AuthLogger.error("AuthnBusiness", "makeKs 失败", args);
                        return;
                    }
                    if (TextUtils.isEmpty(openId)) {
                        AuthLogger.error("AuthnBusiness", "openId null", args);
                        callback.onResult("200037", "获取不到openId", args, json);
                        return;
                    }
                    new KsPrefs(context).markUpdated();
                    // The server sqn is raised by one for the token, and the provider stores one
                    // more than that. For example, server sqn 5 gives a token with 6 and stores 7.
                    // createtype is "1" for authtype "3" on network type 3, "2" for authtype "3"
                    // on any other network, and "7" for every other authtype.
                    sqn++;
                    if (authType.equals("3")) {
                        if (networkType == 3) {
                            new KsPrefs(context).saveKsInfo(openId, passid, imsi, securityPhone, openId, authType, btid, sourceId, "1", "" + args.getInt("simid"));
                        } else {
                            new KsPrefs(context).saveKsInfo(openId, passid, imsi, securityPhone, openId, authType, btid, sourceId, "2", "" + args.getInt("simid"));
                        }
                    } else {
                        new KsPrefs(context).saveKsInfo(openId, passid, imsi, securityPhone, openId, authType, btid, sourceId, "7", "" + args.getInt("simid"));
                    }
                    args.putLong("sqn", sqn);
                    String token = generateToken(context, args);
                    if (TextUtils.isEmpty(token)) {
                        AuthLogger.error("AuthnBusiness", "token null", args);
                        callback.onResult("200031", "生成token失败", args, json);
                        return;
                    }
                    // A failed provider write is only logged and the token is still returned. In
                    // that case the provider keeps its older sqn for the next reuseKsToken.
                    try {
                        ContentValues values = new ContentValues();
                        values.put("id", 0);
                        values.put("sqn", sqn + 1);
                        context.getContentResolver().update(ksUri, values, "id = ?", new String[]{"0"});
                        context.getContentResolver().notifyChange(ksUri, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                        AuthLogger.error("AuthnBusiness", "sqn存储失败", args);
                    }
                    args.putString("openId", openId);
                    args.putString("token", token);
                    args.putString("authtype", authType);
                    // The success reply is built from args after openId, token and authtype have
                    // been written, so ResultBuilder sees the new values.
                    callback.onResult("103000", ResultBuilder.fromBundle(args).optString("authTypeDes"), args, ResultBuilder.fromBundle(args));
                } else {
                    callback.onResult(resultCode, resultDesc, args, json);
                }
            }
        });
    }

    /**
     * Handles only the authtype "3" case. It requires the same three conditions that fetchAppInfo
     * checks, and every other combination falls through to the 200008 reply at the end.
     */
    public void queryPhoneNumber(Bundle args, String authType, AuthCallback callback) {
        AuthLogger.info("AuthnBusiness", "进行取号查询》》》》authtype=" + authType, args);
        int networkType = NetworkInfoUtils.getNetworkType(context);
        // 声明一个解密Key，用于解密后面的取号解密返回原文
        String privateKey = args.getString("privateKey");
        SimInfoUtils imsiHelper = SimInfoUtils.getInstance(context);
        args.putInt("networktype", networkType);

        if (CarrierSwitches.getSupportedAuthTypes().contains("3")) {
            if (authType.contains("3")
                    && (networkType == 1 || networkType == 3)
                    && imsiHelper.isMobileSim(args.getString("imsi", ""))) {
                args.putString("authtype", "3");
                httpClient.postPhoneNumber(context, args, new HttpCallback() {
                    @Override
                    public void onHttpResult(String resultCode, String resultDesc, JSONObject json) {
                        AuthLogger.log("AuthnBusiness", "取号返回：" + resultCode, args);
                        String interfaceCode = json.optString("interfaceCode", "");
                        String interfaceCode1 = args.getString("interfaceCode", "");
                        args.putString("interfaceCode", interfaceCode1 + interfaceCode + resultCode + ";");
                        String interfaceElasped = json.optString("interfaceElasped", "");
                        String interfaceElasped1 = args.getString("interfaceElasped", "");
                        args.putString("interfaceElasped", interfaceElasped1 + interfaceElasped);
                        AuthLogger.log("AuthnBusiness", interfaceElasped1 + "---" + interfaceElasped, args);

                        // Unlike the other requests, this one also appends the response's
                        // interfaceType to a running interfaceType entry in args.
                        String interfaceType = json.optString("interfaceType", "");
                        String interfaceType1 = args.getString("interfaceType", "");
                        args.putString("interfaceType", interfaceType1 + interfaceType);
                        if ("103000".equals(resultCode)) {
                            AuthLogger.log("AuthnBusiness", "取号返回成功", args);
                            // Stores the time since the saved phonetimes value. If phonetimes was
                            // never saved, it reads as 0 and the stored value is the current epoch
                            // time in milliseconds.
                            long time = System.currentTimeMillis() - PrefsUtils.getLong(context, "phonetimes", 0L);
                            PrefsUtils.putLong(context, "phonebetweentimes", time);
                            String resultData = json.optString("resultdata");
                            String resultString;
                            String phoneScrip = null;
                            String securityphone = null;
                            String openId = null;
                            // When resultdata is present, it is decrypted with the privateKey
                            // saved by fetchAppInfo; otherwise the fields are read from the plain
                            // response. A parse failure leaves all three fields null, and
                            // authRequest is still called with them.
                            if (!TextUtils.isEmpty(resultData) && !resultData.equals("")) {
                                resultString = CipherUtils.decrypt(privateKey, resultData);
                            } else {
                                resultString = json.toString();
                            }
                            try {
                                JSONObject ret = new JSONObject(resultString);
                                phoneScrip = ret.optString("phonescrip");
                                securityphone = ret.optString("securityphone");
                                openId = ret.optString("openId");
                                if (openId.isEmpty()) {
                                    openId = ret.optString("pcid");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            args.putString("openId", openId);
                            args.putString("phonescrip", phoneScrip);
                            args.putString("securityphone", securityphone);
                            // Continues straight into ks negotiation with the same args and
                            // callback.
                            authRequest(args, callback);
                        } else {
                            callback.onResult(resultCode, resultDesc, args, json);
                        }
                    }
                });
                return;
            }
        }

        String desc;
        // The fallback message mirrors the one in fetchAppInfo: the 4G prompt only for operator
        // type 1 on network type 2.
        if (SimInfoUtils.getInstance(context).getOperatorType() == 1 && networkType == 2) {
            desc = "当前网络非移动4G网络，请开启移动4G网络后重试";
        } else {
            desc = "不支持的认证方式";
        }
        callback.onResult("200008", desc, args, buildResult("200008", desc));
    }

    // 校验认证方式开关与hook风险后发起认证
    public void startAuth(String authType, Bundle args, AuthCallback callback) {
        // The server-closed check runs before HookChecker, so a closed authtype reports 200082
        // even when hooking would also be detected. HookChecker.check returning 1 blocks with
        // 200083.
        if (isAuthTypeClosed(authType)) {
            callback.onResult("200082", "服务器繁忙，请稍后重试", args, this.buildResult("200082", "服务器繁忙，请稍后重试"));
        } else {
            if (HookChecker.check(this.context, args) == 1) {
                callback.onResult("200083", "检测到hook风险", args, this.buildResult("200083", "检测到hook风险"));
            } else {
                this.dispatchAuthRequest(authType, args, callback);
            }
        }

    }

    /**
     * Authtype "2" goes to the SMS code request unless isNonMobileCarrier is true. Every other
     * authtype is blocked with 200082 while the operator is on the closed list.
     */
    private void dispatchAuthRequest(String authType, Bundle args, AuthCallback callback) {
        AuthLogger.log("AuthnBusiness", "进行中间件查询》》》》", args);
        if ("2".equals(authType)) {
            if (this.isNonMobileCarrier()) {
                callback.onResult("200010", "非移动运营", args, this.buildResult("200010", "非移动运营"));
            } else {
                this.requestSmsCode(args, callback);
            }
        } else if (this.isCarrierClosed()) {
            callback.onResult("200082", "服务器繁忙，请稍后重试", args, this.buildResult("200082", "服务器繁忙，请稍后重试"));
        } else {
            KsPrefs ksPrefs = new KsPrefs(this.context);
            // requestType defaults to "preGetMobileV2". With that type, a stored ks whose authtype
            // is "2" is dropped, so an SMS-made ks is not reused here.
            String requestType = args.getString("requestType", "preGetMobileV2");
            if ("preGetMobileV2".equals(requestType) && ksPrefs.get("authtype").equals("2")) {
                ksPrefs.clear();
            }

            // When the stored authtype is not "2", updateKs runs first and login continues
            // whatever it answers. Only results other than 103000 and 103200 trigger ksPrefs.clear().
            if (KsPrefs.needsUpdate("" + ksPrefs.getLastUpdateTime())) {
                if (!ksPrefs.get("authtype").equals("2")) {
                    this.updateKs(args, new AuthCallback() {
                        @Override
                        public void onResult(String resultCode, String resultDesc, Bundle bundle, JSONObject ret) {
                            // Result 103200 keeps the ks just like 103000. prepareLogin then runs
                            // whatever updateKs answers, and a ks cleared here leads to first
                            // login instead of reuse.
                            if (!"103200".equals(resultCode) && !"103000".equals(resultCode)) {
                                AuthLogger.log("AuthnBusiness", "更新失败，清除ks", args);
                                ksPrefs.clear();
                            }

                            AuthLogger.log("AuthnBusiness", "更新成功，复用中间件", args);
                            AuthnBusiness.this.prepareLogin(args, authType, callback);
                        }
                    });
                    return;
                }

                // An outdated ks whose stored authtype is "2" is cleared without an update
                // attempt.
                ksPrefs.clear();
            }

            this.prepareLogin(args, authType, callback);
        }

    }

    /**
     * Decides between reusing the stored ks through reuseKsToken and starting first login through
     * fetchAppInfo. It also records imsiState in args: "0" means no ks, "1" means the ks is kept,
     * and "2" means it was cleared because the imsi changed.
     */
    private void prepareLogin(Bundle args, String authType, AuthCallback callback) {
        KsPrefs ksPrefs = new KsPrefs(context);
        JSONObject ksInfo = ksPrefs.getKsInfo();
        String ksImsi = "";
        boolean keyIsSimKeyICCID = args.getBoolean("keyIsSimKeyICCID", false);
        AuthLogger.log("AuthnBusiness", "getSimImsi", args);
        String imsi = SimInfoUtils.getSimImsi(keyIsSimKeyICCID);
        String imsiAll;
        boolean ksExist;
        if (ksInfo != null) {
            AuthLogger.log("AuthnBusiness", "ks info:" + ksInfo.toString(), args);
            // A stored imsiAll that differs from the current imsi drops the ks only when
            // SdkGlobals.logEnabled is true and it is not the case that permission is missing with
            // iccidFromOperator set. With logEnabled false, a mismatched ks is kept.
            imsiAll = ksInfo.optString("imsiAll");
            if (imsiAll == null) {
                ksPrefs.clear();
                args.putString("imsiState", "0");
                ksExist = false;
            } else if (!imsiAll.equals(imsi) && SdkGlobals.logEnabled) {
                if (!SdkCore.getInstance().isPermissionGranted() && SdkGlobals.iccidFromOperator) {
                    ksImsi = ksInfo.optString("imsi");
                    args.putString("imsiState", "1");
                    ksExist = true;
                } else {
                    ksPrefs.clear();
                    args.putString("imsiState", "2");
                    ksExist = false;
                }
            } else {
                ksImsi = ksInfo.optString("imsi");
                args.putString("imsiState", "1");
                ksExist = true;
            }
        } else {
            args.putString("imsiState", "0");
            ksExist = false;
        }

        // loginType defaults to 4. The first reuse rule takes a kept ks whose authtype is "2"; the
        // second takes any kept ks when loginType is 0. Only after both does the imsi comparison
        // below decide.
        int logintype = args.getInt("loginType", 4);
        int dataSimId = SimInfoUtils.getDataSimId(context);
        String ksType = ksPrefs.get("authtype");
        if (ksType.equals("2") && ksExist) {
            AuthLogger.info("AuthnBusiness", "SMS-复用中间件隐式登录", args);
            this.reuseKsToken(args, callback);
        } else if (logintype == 0 && ksExist) {
            AuthLogger.info("AuthnBusiness", "LOGIN_TYPE_DEFAULT-复用中间件隐式登录", args);
            // imsiAll is reused here to hold the operator type as a string, which goes into args
            // as operatortype.
            imsiAll = "" + SimInfoUtils.getInstance(this.context).getOperatorType();
            args.putString("operatortype", imsiAll);
            this.reuseKsToken(args, callback);
        } else {
            int simId = dataSimId;
            // A negative data sim id becomes 0. The result is stored in args as simid and later
            // saved with the ks.
            if (simId < 0) {
                simId = 0;
            }

            AuthLogger.error("AuthnBusiness", "SmsUtils.simId=" + simId + "datasimid = " + dataSimId, args);
            args.putInt("simid", simId);
            // With iccidFromOperator set, the identifier is the iccid from args. Otherwise
            // useIccidKey chooses iccid or imsi values from SdkCore. Sim 0 takes the primary value
            // and falls back to the data value when it is empty; other sims prefer the data value
            // when it is non-empty.
            if (SdkGlobals.iccidFromOperator) {
                imsi = args.getString("iccid");
            } else {
                if (SdkGlobals.useIccidKey) {
                    imsi = SdkCore.getInstance().getSimInfo().getIccid();
                    imsiAll = SdkCore.getInstance().getSimInfo().getDataIccid();
                } else {
                    imsi = SdkCore.getInstance().getSimInfo().getImsi();
                    imsiAll = SdkCore.getInstance().getSimInfo().getDataImsi();
                }

                String temp = imsi;
                if (simId == 0) {
                    if (TextUtils.isEmpty(imsi)) {
                        temp = imsiAll;
                    }
                } else if (!TextUtils.isEmpty(imsiAll)) {
                    temp = imsiAll;
                }

                // A chosen value that does not start with "460" or "8986" is replaced by the imsi
                // in args. If the result is empty, the iccid from args is used instead.
                if (!TextUtils.isEmpty(temp) && (!temp.startsWith("460") && !temp.startsWith("8986"))) {
                    temp = args.getString("imsi", "");
                }

                imsi = temp;
                if (TextUtils.isEmpty(temp)) {
                    imsi = args.getString("iccid");
                }
            }

            // A stored ks is reused when its imsi equals the current one, or when SdkCore.getInstance().isPermissionGranted() is false
            // and iccidFromOperator is set. Otherwise the first-login flow starts.
            if (ksExist && !TextUtils.isEmpty(ksImsi) && !TextUtils.isEmpty(imsi) && (ksImsi.equals(imsi) || !SdkCore.getInstance().isPermissionGranted() && SdkGlobals.iccidFromOperator)) {
                AuthLogger.info("AuthnBusiness", "默认走流量卡登陆,或者无法获取上网卡-复用中间件隐式登录", args);
                this.reuseKsToken(args, callback);
            } else {
                // On first login, the requested authtype is saved twice, as authtype and
                // authtypeoriginal. The operator type is derived from the chosen imsi rather than
                // from the device's default sim.
                args.putString("authtype", authType);
                args.putString("authtypeoriginal", authType);
                args.putString("imsi", imsi);
                String operatortype = "" + SimInfoUtils.getOperatorType(this.context, imsi);
                args.putString("operatortype", operatortype);
                AuthLogger.error("AuthnBusiness", "imsi不为空，走首次登录流程", args);
                this.fetchAppInfo(authType, args, callback);
            }
        }
    }

    /**
     * Sends the stored btid, sqn, sourceid and ks authtype together with a fresh cnonce encrypted
     * under SdkGlobals.appKey. On 103000 it derives a new ks and answers with 103000, 103200,
     * 200016 or the server code.
     */
    private void updateKs(Bundle inputInfo, AuthCallback callback) {
        AuthLogger.log("AuthnBusiness", "进行更新ks", inputInfo);
        KsPrefs ksPrefs = new KsPrefs(this.context);
        String btid = ksPrefs.get("btid");
        String cnonce = HashUtils.sha256(UUID.randomUUID().toString());
        String sqn = ksPrefs.get("sqn");
        String ksAuthType = ksPrefs.get("authtype");
        String sourceId = ksPrefs.get("sourceid");
        inputInfo.putString("btid", btid);
        inputInfo.putString("sqn", sqn);
        String encryptedCnonce = CipherUtils.encrypt(SdkGlobals.appKey, cnonce);
        inputInfo.putString("enccnonce", encryptedCnonce);
        inputInfo.putString("sourceid", sourceId);
        inputInfo.putString("ksauthtype", ksAuthType);
        this.httpClient.postUpdateKs(inputInfo, new HttpCallback() {
            @Override
            public void onHttpResult(String resultCode, String resultDesc, JSONObject json) {
                AuthLogger.log("AuthnBusiness", "更新ks返回：" + resultCode, inputInfo);
                String mInterfaceCode = inputInfo.getString("interfaceCode", "");
                String interfaceCode = json.optString("interfaceCode", "");
                inputInfo.putString("interfaceCode", mInterfaceCode + interfaceCode + resultCode + ";");
                // The elapsed value defaults to "0;" when absent here, whereas fetchAppInfo and
                // authRequest append "".
                String result = json.optString("interfaceElasped", "0;");
                String tem = inputInfo.getString("interfaceElasped", "");
                inputInfo.putString("interfaceElasped", tem + result);
                if ("103000".equals(resultCode)) {
                    AuthLogger.log("AuthnBusiness", "updateNewKs成功", inputInfo);

                    try {
                        // Scans every response key and keeps the last one containing "Nonce" that
                        // the iterator yields, both its value and its name.
                        Iterator iterator = json.keys();
                        String keyName = null;
                        String nonce = null;

                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            if (key.contains("Nonce")) {
                                nonce = json.getString(key);
                                keyName = key;
                            }
                        }

                        // 根据nonce字段名前缀确定认证方式
                        String authtype = "3";
                        String tempKey;
                        // The authtype comes from the key name's first space-separated word. For
                        // example, "HS Nonce" gives "4", "UP" gives "1", "DUP" gives "2", "WP"
                        // gives "3", and any other word is used as is. A key starting with a space
                        // gives "", and no Nonce key leaves "3".
                        if (keyName != null) {
                            String[] temp = keyName.split(" ");
                            tempKey = "3";
                            if (temp.length > 0) {
                                tempKey = temp[0];
                            }

                            if (tempKey != null && !tempKey.equals("")) {
                                if (!tempKey.equals("WP")) {
                                    if (tempKey.equals("HS")) {
                                        authtype = "4";
                                    } else if (tempKey.equals("UP")) {
                                        authtype = "1";
                                    } else if (tempKey.equals("DUP")) {
                                        authtype = "2";
                                    } else {
                                        authtype = tempKey;
                                    }
                                }
                            } else {
                                authtype = tempKey;
                            }
                        }

                        String btid = json.optString("BTID");
                        long lifetime = json.optLong("lifetime");
                        String expiretime = json.optString("expiretime");
                        long sqn = json.optLong("sqn");
                        String message = json.optString("username");
                        // tempKey is reused to hold the passid, and the username field is passed
                        // on as the username for authtype "1".
                        tempKey = json.optString("passid");
                        // The msisdn field must be set before updateKsByAuthType, which reads it
                        // for authtype "2".
                        AuthnBusiness.this.msisdn = json.optString("msisdn");
                        AuthLogger.error("AuthnBusiness", tempKey + "--" + nonce + "--" + lifetime + "--" + btid + "--" + expiretime + "--" + sqn + "--" + keyName + "--mac--" + authtype + "--" + message, inputInfo);
                        if (!AuthnBusiness.this.updateKsByAuthType(tempKey, nonce, lifetime, btid, expiretime, sqn, keyName, "mac", authtype, cnonce, message)) {
                            callback.onResult("200016", "更新KS失败", inputInfo, json);
                            return;
                        }

                        // On success the ks is marked updated and saved again with the new passid
                        // and btid, while openId, phonemaskcode and createtype are kept from the
                        // old record. The provider gets the server sqn plus one; for example, 9
                        // becomes 10. Any exception here, including a failed provider write,
                        // reports 200016.
                        KsPrefs ksPrefs = new KsPrefs(AuthnBusiness.this.context);
                        ksPrefs.markUpdated();
                        String openId = ksPrefs.get("openId");
                        String phonemaskcode = ksPrefs.get("phonemaskcode");
                        String table = ksPrefs.get("createtype");
                        ksPrefs.saveKsInfo(openId, tempKey, inputInfo.getString("imsi"), phonemaskcode, openId, authtype, btid, inputInfo.getString("sourceid"), table, "" + inputInfo.getInt("simid"));
                        ContentValues values = new ContentValues();
                        values.put("id", 0);
                        values.put("sqn", sqn + 1L);
                        AuthnBusiness.this.context.getContentResolver().update(AuthnBusiness.this.ksUri, values, "id = ?", new String[]{"0"});
                        AuthnBusiness.this.context.getContentResolver().notifyChange(AuthnBusiness.this.ksUri, null);
                        callback.onResult("103000", "更新成功", inputInfo, json);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        callback.onResult("200016", "更新KS失败", inputInfo, json);
                    }
                } else if ("103200".equals(resultCode)) {
                    // 103200 is passed on as "no update needed", and dispatchAuthRequest keeps the
                    // ks in that case.
                    callback.onResult("103200", "无需更新", inputInfo, json);
                } else {
                    callback.onResult("" + resultCode, "更新失败", inputInfo, json);
                }

            }
        });
    }

    /**
     * Authtypes "3" and "4" derive the ks with makeKs. Authtypes "2" and "1" use makeKsWithUser
     * with the SHA-256 of a username joined to a fixed realm string; for "2" the username argument
     * is replaced by the msisdn field. Any other authtype returns false, and an empty nonce
     * returns false before initKsPath runs.
     */
    private boolean updateKsByAuthType(String passId, String nonce, long kslifetime, String btid, String ztime, long inc, String protectSpaceName, String mac, String authtype, String cnonce, String username) {
        boolean result = false;
        if (TextUtils.isEmpty(nonce)) {
            AuthLogger.info("AuthnBusiness", "nonce is null");
            return result;
        }
        KeyHandlerNative.initKsPath(context);
        AuthLogger.info("AuthnBusiness", "UPDATE KS : AUTHTYPE=" + authtype + ", nonce=" + nonce + "," + "btid=" + btid + "," + "mac=" + mac + "," + "kslifetime=" + kslifetime);
        if ("3".equals(authtype)) {
            result = KeyHandlerNative.makeKs(context, passId, nonce, cnonce, kslifetime, btid, inc, protectSpaceName, mac);
        } else if ("4".equals(authtype)) {
            result = KeyHandlerNative.makeKs(context, passId, nonce, cnonce, kslifetime, btid, inc, protectSpaceName, mac);
        } else if ("2".equals(authtype)) {
            username = HashUtils.sha256(this.msisdn + ":idmp.chinamobile.com:");
            result = KeyHandlerNative.makeKsWithUser(context, passId, username, nonce, cnonce, kslifetime, btid, inc, protectSpaceName, mac);
        } else if ("1".equals(authtype)) {
            username = HashUtils.sha256(username + ":idmp.chinamobile.com:");
            result = KeyHandlerNative.makeKsWithUser(context, passId, username, nonce, cnonce, kslifetime, btid, inc, protectSpaceName, mac);
        }
        return result;
    }

    /**
     * Relies on authRequest's authtype "2" branch to return the raw server response, then derives
     * the ks here from the account and passwd in args. The bundle in the callback is the same args
     * object, because authRequest passes its own args back.
     */
    public void smsLogin(Bundle args, final AuthCallback callback) {
        AuthLogger.log("AuthnBusiness", "短信验证码登录", args);
        final String phonenumber = args.getString("account");
        final String message = (String) args.get("passwd");
        this.authRequest(args, new AuthCallback() {
            @Override
            public void onResult(String resultCode, String resultDesc, Bundle bundle, JSONObject json) {
                if ("103000".equals(resultCode)) {
                    AuthLogger.log("AuthnBusiness", "短信验证码登录成功", args);
                    String phoneNum = phonenumber;
                    // Masks characters 3 to 6 of the account; for example, "abcdefghijk" becomes
                    // "abc****hijk". replace masks every occurrence of that substring, and an
                    // account shorter than 7 characters throws.
                    String mac = phoneNum.substring(3, 7);
                    phoneNum = phoneNum.replace(mac, "****");
                    String nonce = json.optString("nonce");
                    String btid = json.optString("BTID");
                    String expiretime = json.optString("expiretime");
                    String passId = json.optString("passid");
                    args.putString("passid", passId);
                    long lifetime = json.optLong("lifetime");
                    long sqn = json.optLong("sqn");
                    String cnonce = args.getString("mCnonceKek");
                    String openId = json.optString("openId");
                    if (openId.isEmpty()) {
                        openId = json.optString("pcid");
                    }
                    if (TextUtils.isEmpty(args.getString("sourceid"))) {
                        AuthLogger.error("AuthnBusiness", "sms sourceid null", args);
                        callback.onResult("200088", "souceid为空", args, json);
                        return;
                    }

                    // When a non-empty stored passid differs from the new one, the old ks is
                    // cleared before makeSmsKs runs, so a failed negotiation leaves no ks at all.
                    String Ks_passid = (new KsPrefs(AuthnBusiness.this.context)).get("passid");
                    // When the server returns a passid that differs from a non-empty stored one,
                    // clear() runs before the new key is negotiated.
                    if (passId != null && !passId.equals(Ks_passid) && !Ks_passid.equals("")) {
                        KsPrefs kp = new KsPrefs(AuthnBusiness.this.context);
                        kp.clear();
                    }
                    AuthLogger.error("AuthnBusiness", passId + "|" + nonce + "|" + lifetime + "|" + btid + "|" + expiretime + "|" + sqn + "|message|smac", args);
                    if (!AuthnBusiness.this.makeSmsKs(passId, nonce, lifetime, btid, expiretime, sqn, "message", "smac", cnonce, phonenumber, message)) {
                        callback.onResult("200035", "协商ks失败", args, json);
                        AuthLogger.error("AuthnBusiness", "smKs 协商失败", args);
                        return;
                    } else {
                        (new KsPrefs(AuthnBusiness.this.context)).markUpdated();
                        sqn++;
                        (new KsPrefs(AuthnBusiness.this.context)).saveKsInfo(openId, passId, "", phoneNum, openId, "2", btid, args.getString("sourceid"), "7", null);
                        String traceId = args.getString("traceId");
                        String token = KeyHandlerNative.createToken(AuthnBusiness.this.context, openId, args.getString("sourceid"), sqn, traceId, "2", "200", bundle);
                        if (TextUtils.isEmpty(token)) {
                            AuthLogger.error("AuthnBusiness", "sms token 为null 失败", args);
                            callback.onResult("200031", "生成token失败", args, json);
                            return;
                        } else {
                            try {
                                ContentValues values = new ContentValues();
                                values.put("id", 0);
                                // The same numbering as authRequest applies: server sqn 5 gives a
                                // token with 6, and the provider stores 7. A failed write is only
                                // logged.
                                values.put("sqn", sqn + 1L);
                                AuthnBusiness.this.context.getContentResolver().update(AuthnBusiness.this.ksUri, values, "id = ?", new String[]{"0"});
                                AuthnBusiness.this.context.getContentResolver().notifyChange(AuthnBusiness.this.ksUri, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AuthLogger.error("AuthnBusiness", "sqn存储失败sms", args);
                            }

                            try {
                                json.put("token", token);
                                json.put("openId", openId);
                                bundle.putString("openId", openId);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                            args.putString("token", token);
                        }
                    }
                }

                // Every path that does not return early ends here. Failures from authRequest pass
                // through unchanged; on success the JSON now also carries token and openId.
                callback.onResult(resultCode, resultDesc, bundle, json);
            }
        });
    }

    /**
     * Derives the ks with makeKsWithUser, using as user value the SHA-256 of username, a fixed
     * realm string and password joined by colons. An empty nonce returns false before initKsPath
     * runs.
     */
    private boolean makeSmsKs(String passid, String nonce, long kslifetime, String btid, String ztime, long inc, String protectSpaceName, String mac, String cnonce, String username, String password) {
        boolean result = false;
        if (TextUtils.isEmpty(nonce)) {
            AuthLogger.info("AuthnBusiness", "nonce is null");
            return result;
        }
        KeyHandlerNative.initKsPath(context);
        String ha1 = HashUtils.sha256(username + ":idmp.chinamobile.com:" + password);
        AuthLogger.info("AuthnBusiness", "result : nonce=" + nonce + "," + "btid=" + btid + "," + "mac=" + mac + "," + "kslifetime=" + kslifetime);
        result = KeyHandlerNative.makeKsWithUser(context, passid, ha1, nonce, cnonce, kslifetime, btid, inc, protectSpaceName, mac);
        return result;
    }

    /**
     * Calls fetchAppInfo with "2", which returns right after app validation without a phone query,
     * and then requests the SMS code. This request goes through a new SdkHttpClient, not the
     * shared httpClient.
     */
    public void requestSmsCode(Bundle args, final AuthCallback callback) {
        AuthLogger.log("AuthnBusiness", "进行短信验证码获取", args);
        this.fetchAppInfo("2", args, new AuthCallback() {
            @Override
            public void onResult(String resultCode, String resultDesc, Bundle bundle, JSONObject ret) {
                if ("103000".equals(resultCode)) {
                    // The sourceid comes from the fetchAppInfo response and is saved in
                    // PrefsUtils, separately from the sourceid in KsPrefs.
                    String sourceid = ret.optString("sourceid");
                    PrefsUtils.putString(AuthnBusiness.this.context, "sourceid", sourceid);
                    (new SdkHttpClient(AuthnBusiness.this.context)).postSmsCode(AuthnBusiness.this.context, args, new HttpCallback() {
                        @Override
                        public void onHttpResult(String resultCode, String resultDesc, JSONObject ret) {
                            AuthLogger.log("AuthnBusiness", "验证码获取返回: " + resultCode, args);
                            String mInterfaceCode = args.getString("interfaceCode", "");
                            String interfaceCode = ret.optString("interfaceCode", "");
                            args.putString("interfaceCode", mInterfaceCode + interfaceCode + resultCode + ";");
                            String interfaceElasped = ret.optString("interfaceElasped", "0;");
                            String tem = args.getString("interfaceElasped", "");
                            args.putString("interfaceElasped", tem + interfaceElasped);
                            if ("103000".equals(resultCode)) {
                                AuthLogger.log("AuthnBusiness", "验证码获取成功", args);
                                String randomnum = ret.optString("randomnum");
                                // The randomnum from a successful code request is kept in prefs.
                                PrefsUtils.putString(AuthnBusiness.this.context, "randomnum", randomnum);
                            } else {
                                AuthLogger.error("AuthnBusiness", ret.toString(), args);
                                String desc;
                                // The friendly failure text is written only into the JSON as
                                // resultDesc; the callback's second argument still carries the
                                // server's own description.
                                if ("103125".equals(resultCode)) {
                                    desc = "请输入正确的手机号码";
                                } else if ("103901".equals(resultCode)) {
                                    desc = "短信验证码下发次数已达上限";
                                } else {
                                    desc = "发送短信验证码失败" + resultDesc;
                                }

                                try {
                                    ret.putOpt("resultDesc", desc);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                            callback.onResult(resultCode, resultDesc, bundle, ret);
                        }
                    });
                } else {
                    // Any failure from fetchAppInfo is reported as 200093, which replaces the
                    // original result code.
                    callback.onResult("200093", "短信验证码发送失败请重试", bundle, ret);
                }

            }
        });
    }

    private JSONObject buildResult(String code, String desc) {
        // Builds the minimal reply used for locally decided failures, holding only resultCode and
        // desc.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("resultCode", code);
            jsonObject.put("desc", desc);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 发起ks协商
    private boolean makeKs(String passId, String nonce, long kslifetime, String btid, String ztime, long inc, String protectSpaceName, String mac, String cnonce) {
        // An empty nonce returns false without calling initKsPath or makeKs; otherwise the result
        // of KeyHandlerNative.makeKs is returned.
        boolean result = false;
        if (!TextUtils.isEmpty(nonce)) {
            KeyHandlerNative.initKsPath(context);
            AuthLogger.info("AuthnBusiness", "result : nonce=" + nonce + "," + "btid=" + btid + "," + "mac=" + mac + "," + "kslifetime=" + kslifetime);
            result = KeyHandlerNative.makeKs(context, passId, nonce, cnonce, kslifetime, btid, inc, protectSpaceName, mac);
        } else {
            AuthLogger.info("AuthnBusiness", "nonce is null");
        }
        return result;
    }
}
