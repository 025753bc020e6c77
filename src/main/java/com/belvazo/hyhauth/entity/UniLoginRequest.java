/*
 * Builds login request bodies for four flows, each tagged by a numeric login type. A shared base
 * step fills the device data (app version, Wi-Fi MAC, device id, channel id) and sets lastupdate
 * to zero. Each public factory then adds the credentials its flow needs: either fresh input (a
 * token and phone number, or a username with verify and pre-auth codes) or the ids of an existing
 * HyhUser. The SerializedName annotations fix the JSON keys for those fields, and the rest use
 * their field names.
 */
package com.belvazo.hyhauth.entity;

import android.content.Context;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;
import com.belvazo.hyhcommon.utils.ChannelKt;
import com.belvazo.hyhcore.entity.HyhUser;
import com.belvazo.hyhcore.util.DeviceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class UniLoginRequest {
    /**
     * The type codes are 1, 2, 4 and 5, with 3 not used here.
     */
    private static final int TYPE_UNI=1;
    private static final int TYPE_DOWNGRADE=2;
    private static final int TYPE_UNI_RE=4;
    private static final int TYPE_DOWNGRADE_RE=5;

    /**
     * Source retention makes this a lint-time check only, so the public constructor still accepts
     * any int at runtime.
     */
    @IntDef({TYPE_UNI,TYPE_DOWNGRADE,TYPE_UNI_RE,TYPE_DOWNGRADE_RE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Type{}

    @SerializedName("CALLSID")
    private String callsid;
    @SerializedName("secondid")
    private String secondId;
    @SerializedName("userid")
    private int userId;
    private String username;
    private String token;
    @SerializedName("logintype")
    private int loginType;
    @SerializedName("PREAUTHCODE")
    private String preAuthCode;
    @SerializedName("VERIFYCODE")
    private String verifyCode;
    /**
     * Every factory sets this to 0 through the base step.
     */
    private int lastupdate;
    private String mac;
    private String imei;
    /**
     * No factory fills sims, so it stays null unless setSims is called.
     */
    private List<String> sims;
    private int appversion;

    private int channelid;


    public UniLoginRequest(@Type int loginType){
        this.loginType=loginType;
    }

    /**
     * Every factory starts here, so all four request kinds carry the device fields and the channel
     * id. The user-specific fields are left null or 0 for the caller to fill.
     */
    private static UniLoginRequest getBaseRequest(Context context,@Type int loginType){
        UniLoginRequest request=new UniLoginRequest(loginType);
        request.setAppversion(DeviceUtils.getAppVersionCode(context));
        request.setMac(DeviceUtils.getWifiMacAddress(context));
        request.setImei(DeviceUtils.getDeviceId(context));
        request.setChannelid(ChannelKt.getChannelId(context));
        request.setLastupdate(0);
        return request;
    }

    /**
     * Re-authenticates a downgraded session from the stored user. The user's session id goes out
     * as CALLSID, and no token or codes are set.
     */
    public static UniLoginRequest getDowngradeReAuthRequest(Context context, HyhUser user){
        UniLoginRequest request=getBaseRequest(context,TYPE_DOWNGRADE_RE);
        request.setSecondId(user.getSecondId());
        request.setUserId(user.getUserId());
        request.setUsername(user.getUserName());
        request.setCallsid(user.getSessionId());
        return request;
    }

    /**
     * First downgraded login: the username plus the verify and pre-auth codes. It sets no token
     * and no user ids, so userId stays 0.
     */
    public static UniLoginRequest getDowngradedRequest(Context context,String username,String verifyCode,String preAuthCode){
        UniLoginRequest request=getBaseRequest(context,TYPE_DOWNGRADE);
        request.setUsername(username);
        request.setVerifyCode(verifyCode);
        request.setPreAuthCode(preAuthCode);
        return request;
    }

    /**
     * The phone number goes in the username field next to the token, and secondId and userId stay
     * unset.
     */
    public static UniLoginRequest getUniRequest(Context context, String token, String msisdn){
        UniLoginRequest request=getBaseRequest(context,TYPE_UNI);
        request.setToken(token);
        request.setUsername(msisdn);
        return request;
    }

    /**
     * Like getUniRequest but for a known user: the token plus the user's second id, user id and
     * name. No session id is set.
     */
    public static UniLoginRequest getUniRequestForReAuth(Context context, String token, HyhUser user){
        UniLoginRequest request=getBaseRequest(context,TYPE_UNI_RE);
        request.setToken(token);
        request.setSecondId(user.getSecondId());
        request.setUserId(user.getUserId());
        request.setUsername(user.getUserName());
        return request;
    }

    public int getAppversion() {
        return appversion;
    }

    public String getCallsid() {
        return callsid;
    }

    public int getChannelid() {
        return channelid;
    }

    public String getImei() {
        return imei;
    }

    public int getLastupdate() {
        return lastupdate;
    }

    public String getMac() {
        return mac;
    }

    public String getPreAuthCode() {
        return preAuthCode;
    }

    public String getSecondId() {
        return secondId;
    }

    public List<String> getSims() {
        return sims;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAppversion(int appversion) {
        this.appversion = appversion;
    }

    public void setCallsid(String callsid) {
        this.callsid = callsid;
    }

    public void setChannelid(int channelid) {
        this.channelid = channelid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLastupdate(int lastupdate) {
        this.lastupdate = lastupdate;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPreAuthCode(String preAuthCode) {
        this.preAuthCode = preAuthCode;
    }

    public void setSecondId(String secondId) {
        this.secondId = secondId;
    }

    public void setSims(List<String> sims) {
        this.sims = sims;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
