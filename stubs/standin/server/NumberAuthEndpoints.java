/*
 * Stand-in for the number-auth SDK's back end (the carrier's SIM one-tap / SMS sign-in service),
 * which can't be had here. Serves /unisdk/client/* to the SDK (auth.keystore, app.state) and
 * /unisdk/api/tokenValidate to app servers. It keeps the apps it knows (appid, appKey), the
 * carrier's SIM table (IMSI or ICCID -> phone number), the SMS codes it sent, the number
 * certificates (phonescrip) it issued and the key (ks) agreed for each passid, and answers each
 * request from them: an unknown app, a wrong signature, an unknown SIM, a wrong SMS code, a
 * forged or replayed token are refused.
 */
package standin.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class NumberAuthEndpoints implements StandInServer.EndpointGroup {
    private static final String PREFIX = "/unisdk/";
    private static final String REALM = ":idmp.chinamobile.com:";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class App {
        final String appKey;
        final String sourceId;

        App(String appKey, String sourceId) {
            this.appKey = appKey;
            this.sourceId = sourceId;
        }
    }

    private static final class Sms {
        final String code;
        final String randomNum;

        Sms(String code, String randomNum) {
            this.code = code;
            this.randomNum = randomNum;
        }
    }

    private static final class Ks {
        final String appId;
        final String msisdn;
        final String authType;
        final String btid;
        final String ks;
        long lastSqn;

        Ks(String appId, String msisdn, String authType, String btid, String ks, long lastSqn) {
            this.appId = appId;
            this.msisdn = msisdn;
            this.authType = authType;
            this.btid = btid;
            this.ks = ks;
            this.lastSqn = lastSqn;
        }
    }

    private static final Map<String, App> APPS = new ConcurrentHashMap<>();
    private static final Map<String, String> SIMS = new ConcurrentHashMap<>();
    private static final Map<String, String> PRIVATE_KEYS = new ConcurrentHashMap<>();
    private static final Map<String, String[]> SCRIPS = new ConcurrentHashMap<>();
    private static final Map<String, Sms> SMS = new ConcurrentHashMap<>();
    private static final Map<String, Ks> KS_BY_PASSID = new ConcurrentHashMap<>();
    private static final Map<String, String> PASSID_BY_BTID = new ConcurrentHashMap<>();
    /** Log records the SDK reported. */
    public static final List<JSONObject> LOGS = new CopyOnWriteArrayList<>();

    /** Registers an app with the sign-in service; returns its sourceid. */
    public static String registerApp(String appId, String appKey) {
        App app = new App(appKey, "src" + hex(6));
        APPS.put(appId, app);
        return app.sourceId;
    }

    /** Puts a SIM (its IMSI or ICCID) with its phone number into the carrier's table. */
    public static void addSim(String simId, String msisdn) {
        SIMS.put(simId, msisdn);
    }

    /** The SMS code last sent to the number (what the phone received), or null. */
    public static String lastSmsCode(String msisdn) {
        Sms sms = SMS.get(msisdn);
        return sms == null ? null : sms.code;
    }

    /**
     * Checks a token made by the SDK for the app: returns the phone number it stands for, or null
     * when it is forged, for another app, unknown, or replayed (its sqn not above the last seen).
     */
    public static String validateToken(String appId, String token) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3) {
                return null;
            }
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            String[] f = payload.split("\\|", -1);
            if (f.length != 6 || !f[0].equals(parts[0])) {
                return null;
            }
            Ks ks = KS_BY_PASSID.get(f[2]);
            App app = APPS.get(appId);
            if (ks == null || app == null || !ks.appId.equals(appId) || !app.sourceId.equals(f[3])
                    || !hmac(ks.ks, payload).equals(parts[2])) {
                return null;
            }
            long sqn = Long.parseLong(f[4]);
            synchronized (ks) {
                if (sqn <= ks.lastSqn) {
                    return null;
                }
                ks.lastSqn = sqn;
            }
            return ks.msisdn;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void register(StandInServer server) {
        server.add(request -> {
            if (!request.path.startsWith(PREFIX) || !"POST".equals(request.method)) {
                return null;
            }
            JSONObject body = new JSONObject(request.bodyText());
            JSONObject out;
            switch (request.path.substring(PREFIX.length())) {
                case "client/getConfig":
                    out = config(body);
                    break;
                case "client/getAppInfo":
                    out = appInfo(body);
                    break;
                case "client/getPrePhonescrip":
                    out = phoneScrip(body);
                    break;
                case "client/authRequest":
                    out = authRequest(body);
                    break;
                case "client/updateKs":
                    out = updateKs(body);
                    break;
                case "client/sendSms":
                    out = sendSms(body);
                    break;
                case "log/report":
                    out = checkApp(body);
                    if (out == null) {
                        LOGS.add(body.optJSONObject("log"));
                        out = result("103000", "成功");
                    }
                    break;
                case "api/tokenValidate":
                    String msisdn = validateToken(body.optString("appid"), body.optString("token"));
                    out = msisdn == null ? result("105312", "token无效") : result("103000", "成功").put("msisdn", msisdn);
                    break;
                default:
                    return null;
            }
            return StandInServer.Response.json(out.toString());
        });
    }

    /** Null when the app is known and the request is signed with its appKey, else the refusal. */
    private static JSONObject checkApp(JSONObject body) throws JSONException {
        App app = APPS.get(body.optString("appid"));
        if (app == null) {
            return result("103101", "appid不存在");
        }
        String sign = sha256(body.optString("appid") + body.optString("traceId") + body.optString("timestamp") + app.appKey);
        if (!sign.equals(body.optString("sign"))) {
            return result("103102", "签名校验失败");
        }
        return null;
    }

    private static JSONObject config(JSONObject body) throws JSONException {
        JSONObject refused = checkApp(body);
        if (refused != null) {
            return refused;
        }
        return result("103000", "成功")
                .put("CLOSE_M002_SDKVERSION_LIST", "").put("CLOSE_M004_SDKVERSION_LIST", "")
                .put("CLOSE_M002_APPID_LIST", "").put("CLOSE_M004_APPID_LIST", "")
                .put("CLOSE_IPV4_OPERATOR_LIST", "").put("SMS_OPERATOR_LIST", "CM")
                .put("CLOSE_LOGS_UPLOAD", "0");
    }

    private static JSONObject appInfo(JSONObject body) throws JSONException {
        JSONObject refused = checkApp(body);
        if (refused != null) {
            return refused;
        }
        String privateKey = hex(16);
        PRIVATE_KEYS.put(body.optString("traceId"), privateKey);
        return result("103000", "成功")
                .put("sourceid", APPS.get(body.optString("appid")).sourceId)
                .put("privateKey", privateKey)
                .put("capaids", "acd")
                .put("CMCC", new JSONObject().put("wap", "1").put("sms", "1").put("upSms", "0").toString())
                .put("CUCC", new JSONObject().put("wap", "0").put("sms", "0").put("upSms", "0").toString())
                .put("CTCC", new JSONObject().put("wap", "0").put("sms", "0").put("upSms", "0").toString());
    }

    /** The carrier knows the number of the SIM on its network: issues a one-time number certificate. */
    private static JSONObject phoneScrip(JSONObject body) throws Exception {
        JSONObject refused = checkApp(body);
        if (refused != null) {
            return refused;
        }
        String privateKey = PRIVATE_KEYS.get(body.optString("traceId"));
        if (privateKey == null) {
            return result("103203", "会话不存在");
        }
        String msisdn = SIMS.get(body.optString("imsi"));
        if (msisdn == null) {
            return result("103111", "取号失败，网关无法识别号码");
        }
        String scrip = hex(16);
        SCRIPS.put(scrip, new String[]{body.optString("appid"), msisdn});
        JSONObject data = new JSONObject()
                .put("phonescrip", scrip)
                .put("securityphone", mask(msisdn))
                .put("openId", openId(body.optString("appid"), msisdn));
        return result("103000", "成功").put("resultdata", aes(privateKey, data.toString()));
    }

    private static JSONObject authRequest(JSONObject body) throws JSONException {
        JSONObject refused = checkApp(body);
        if (refused != null) {
            return refused;
        }
        String appId = body.optString("appid");
        if (!APPS.get(appId).sourceId.equals(body.optString("sourceid"))) {
            return result("103119", "sourceid错误");
        }
        String authType = body.optString("authtype");
        String cnonce = body.optString("cnonce");
        String msisdn;
        String userDigest = null;
        if ("3".equals(authType)) {
            String[] issued = SCRIPS.remove(body.optString("phonescrip"));
            if (issued == null || !issued[0].equals(appId)) {
                return result("103203", "号码凭证无效");
            }
            msisdn = issued[1];
        } else if ("2".equals(authType)) {
            msisdn = body.optString("account");
            Sms sms = SMS.get(msisdn);
            if (sms == null || !sms.randomNum.equals(body.optString("randomnum"))) {
                return result("103210", "请先获取短信验证码");
            }
            userDigest = sha256(msisdn + REALM + sms.code);
            if (!sha256(userDigest + ":" + cnonce).equals(body.optString("smsproof"))) {
                return result("103108", "短信验证码错误");
            }
            SMS.remove(msisdn);
        } else {
            return result("103120", "不支持的认证方式");
        }
        String passid = hex(12);
        String btid = hex(12);
        String nonce = hex(16);
        long sqn = RANDOM.nextInt(1000);
        String ks = userDigest == null
                ? sha256(nonce + ":" + cnonce + ":" + btid + ":" + passid)
                : sha256(userDigest + ":" + nonce + ":" + cnonce + ":" + btid + ":" + passid);
        KS_BY_PASSID.put(passid, new Ks(appId, msisdn, authType, btid, ks, sqn));
        PASSID_BY_BTID.put(btid, passid);
        return result("103000", "成功")
                .put("nonce", nonce).put("BTID", btid).put("passid", passid)
                .put("lifetime", 30L * 24 * 3600).put("sqn", sqn)
                .put("openId", openId(appId, msisdn)).put("expiretime", "");
    }

    /** Agrees a new ks for the key named by btid, from a cnonce sent encrypted with the appKey. */
    private static JSONObject updateKs(JSONObject body) throws Exception {
        JSONObject refused = checkApp(body);
        if (refused != null) {
            return refused;
        }
        String passid = PASSID_BY_BTID.get(body.optString("btid"));
        Ks old = passid == null ? null : KS_BY_PASSID.get(passid);
        if (old == null || !old.appId.equals(body.optString("appid"))) {
            return result("103204", "ks不存在");
        }
        String cnonce = aesDecrypt(APPS.get(old.appId).appKey, body.optString("enccnonce"));
        String btid = hex(12);
        String nonce = hex(16);
        String ks = "2".equals(old.authType)
                ? sha256(sha256(old.msisdn + REALM) + ":" + nonce + ":" + cnonce + ":" + btid + ":" + passid)
                : sha256(nonce + ":" + cnonce + ":" + btid + ":" + passid);
        KS_BY_PASSID.put(passid, new Ks(old.appId, old.msisdn, old.authType, btid, ks, old.lastSqn));
        PASSID_BY_BTID.remove(old.btid);
        PASSID_BY_BTID.put(btid, passid);
        return result("103000", "成功")
                .put("2".equals(old.authType) ? "DUP Nonce" : "WP Nonce", nonce)
                .put("BTID", btid).put("passid", passid).put("lifetime", 30L * 24 * 3600)
                .put("sqn", old.lastSqn).put("msisdn", old.msisdn).put("username", old.msisdn)
                .put("expiretime", "");
    }

    private static JSONObject sendSms(JSONObject body) throws JSONException {
        JSONObject refused = checkApp(body);
        if (refused != null) {
            return refused;
        }
        String phone = body.optString("phonenumber");
        if (!phone.matches("1\\d{10}")) {
            return result("103125", "手机号码格式错误");
        }
        Sms sms = new Sms(String.format("%06d", RANDOM.nextInt(1000000)), hex(8));
        SMS.put(phone, sms);
        return result("103000", "成功").put("randomnum", sms.randomNum);
    }

    private static JSONObject result(String code, String desc) throws JSONException {
        return new JSONObject().put("resultCode", code).put("desc", desc);
    }

    private static String mask(String msisdn) {
        return msisdn.length() < 11 ? msisdn : msisdn.substring(0, 3) + "****" + msisdn.substring(7);
    }

    private static String openId(String appId, String msisdn) {
        return sha256(appId + ":" + msisdn).substring(0, 24);
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return toHex(b);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static String sha256(String text) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmac(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return toHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5 with the MD5 of the password as key, Base64: the SDK's message cipher. */
    private static String aes(String password, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(password));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static String aesDecrypt(String password, String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(password));
        return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec aesKey(String password) throws Exception {
        return new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "AES");
    }
}
