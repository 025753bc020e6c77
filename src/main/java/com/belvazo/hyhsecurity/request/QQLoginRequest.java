package com.belvazo.hyhsecurity.request;

import android.content.Context;

import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;

/**
 * Sign-in with the QQ user that QQ's login gave the app: its openid, nickname and avatar.
 */
public class QQLoginRequest extends SnsLoginRequest {
    private final String openid;
    private final String nickname;
    private final String avatar;

    public QQLoginRequest(String openid, String nickname, String avatar) {
        this.openid = openid;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    @Override
    protected ThirdAccountLoginRequest createRequest(Context context) {
        return ThirdAccountLoginRequest.getDefaultRequest(context, ThirdAccountLoginRequest.THIRD_ACCOUNT_LOGIN)
                .setAuthtype(ThirdAccountLoginRequest.QQ)
                .setIdentifier(openid)
                .setNickname(nickname)
                .setAvatar(avatar);
    }
}
