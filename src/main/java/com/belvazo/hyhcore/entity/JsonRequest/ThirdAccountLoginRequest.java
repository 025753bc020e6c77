/*
 * Builds request bodies for linking third-party accounts (WeChat or QQ), on top of the device and
 * login fields of LoginRequest. getDefaultRequest fills the shared device data and an operation
 * code. The named factories then add provider data: WeChat requests carry an auth code, and QQ
 * requests carry identifier, nickname and avatar. The setters return this, so the factories chain
 * them.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import android.content.Context;

import com.belvazo.hyhcore.application.AppUrlProvider;
import com.belvazo.hyhcore.util.DeviceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ThirdAccountLoginRequest extends LoginRequest {

    /**
     * Operation codes go into the login type, while WEIXIN and QQ go into authtype. The two sets
     * reuse the values 1 and 2, so a number's meaning depends on which field it is stored in.
     */
    public static final int THIRD_ACCOUNT_LOGIN = 1;// 第三方账号登录类型
    public static final int THIRD_ACCOUNT_BIND = 2;
    public static final int THIRD_ACCOUNT_TIMEOUT = 3;
    public static final int THIRD_ACCOUNT_UNBIND = 4;
    public static final int WEIXIN = 1;
    public static final int QQ = 2;// 2: 为qq
    private String secondidentifier;
    private String avatar;
    private String authcode;
    private String identifier;
    private String nickname;
    @ThirdPartyAuthType
    private int authtype;

    /**
     * @param context
     * @param loginType THIRD_ACCOUNT_LOGIN = 1;//第三方账号登录;
     *                  THIRD_ACCOUNT_BIND = 2;//绑定第三方账号; THIRD_ACCOUNT_TIMEOUT = 3;//第三方账号失效;
     *                  THIRD_ACCOUNT_UNBIND = 4;//解绑第三方账号
     *
     * @return ThirdAccountLoginRequest request
     */
    public static ThirdAccountLoginRequest getDefaultRequest(Context context, int loginType) {
        // Every factory below starts here, so each request carries lastupdate 1, the Wi-Fi MAC,
        // the device id, the channel id, the operation code and the app version code.
        ThirdAccountLoginRequest request = new ThirdAccountLoginRequest();

        request.setLastupdate(1);

        request.setMac(DeviceUtils.getWifiMacAddress(context));
        request.setImei(DeviceUtils.getDeviceId(context));
        request.setChannelid(AppUrlProvider.getChannelId(context))
                .setLogintype(loginType)
                .setAppversion(DeviceUtils.getAppVersionCode(context));

        return request;
    }

    public static ThirdAccountLoginRequest getWeixinBindRequest(Context context, String authcode) {
        ThirdAccountLoginRequest request = getDefaultRequest(context, THIRD_ACCOUNT_BIND);
        request.setAuthtype(WEIXIN).setAuthcode(authcode);
        return request;
    }

    public static ThirdAccountLoginRequest getQQBindRequest(Context context, String identifier,
                                                            String nickname, String avatar) {
        ThirdAccountLoginRequest request = getDefaultRequest(context, THIRD_ACCOUNT_BIND);
        request.setAuthtype(QQ).setIdentifier(identifier)
                .setNickname(nickname).setAvatar(avatar);
        return request;
    }

    /**
     * Unbinding needs only the provider, with no auth code or QQ profile, and the given auth type
     * goes straight into authtype.
     */
    public static ThirdAccountLoginRequest getUnbindRequest(Context context,
                                                            @ThirdPartyAuthType int authtype) {
        ThirdAccountLoginRequest request = getDefaultRequest(context, THIRD_ACCOUNT_UNBIND);
        request.setAuthtype(authtype);
        return request;
    }

    /**
     * Refreshing an expired QQ link sends the same profile fields as binding. Only the operation
     * code differs: THIRD_ACCOUNT_TIMEOUT instead of THIRD_ACCOUNT_BIND.
     */
    public static ThirdAccountLoginRequest getQQRefreshRequest(Context context,
                                                               String identifier, String nickname, String avatar) {
        ThirdAccountLoginRequest request = getDefaultRequest(context, THIRD_ACCOUNT_TIMEOUT);
        request.setAuthtype(QQ).setIdentifier(identifier)
                .setNickname(nickname).setAvatar(avatar);
        return request;
    }

    public static ThirdAccountLoginRequest getWeixinRefreshRequest(Context context, String authcode) {
        ThirdAccountLoginRequest request = getDefaultRequest(context, THIRD_ACCOUNT_TIMEOUT);
        request.setAuthtype(WEIXIN).setAuthcode(authcode);
        return request;
    }

    public ThirdAccountLoginRequest setAuthtype(
            @ThirdPartyAuthType int authtype) {
        this.authtype = authtype;
        return this;
    }

    public ThirdAccountLoginRequest setAuthcode(String authcode) {
        this.authcode = authcode;
        return this;
    }

    public ThirdAccountLoginRequest setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    /**
     * No factory here sets secondidentifier, so it stays null unless a caller sets it.
     */
    public ThirdAccountLoginRequest setSecondidentifier(String secondidentifier) {
        this.secondidentifier = secondidentifier;
        return this;
    }

    public ThirdAccountLoginRequest setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public ThirdAccountLoginRequest setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public @ThirdPartyAuthType
           int getAuthtype() {
        return authtype;
    }

    public String getAuthcode() {
        return authcode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSecondidentifier() {
        return secondidentifier;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Maps an auth type to a display label: 1 gives the Chinese name for WeChat, 2 gives QQ, and
     * any other value, for example 0, falls through to a generic third-party account label.
     */
    public static String getTypeStringByInt(@ThirdPartyAuthType int type) {

        switch (type) {
            case WEIXIN:
                return "微信";
            case QQ:
                return "QQ";
            default:
                return "第三方账号";

        }
    }

    /**
     * Marker annotation with no members and source retention. It is dropped at compile time, so it
     * only documents which ints are auth types and does not restrict their values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThirdPartyAuthType {

    }
}
