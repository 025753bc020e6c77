package com.belvazo.hyhsecurity.request;

import android.content.Context;

import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;

/**
 * Sign-in with the login code that WeChat gave the app.
 */
public class WeixinLoginRequest extends SnsLoginRequest {
    private final String code;

    public WeixinLoginRequest(String code) {
        this.code = code;
    }

    @Override
    protected ThirdAccountLoginRequest createRequest(Context context) {
        return ThirdAccountLoginRequest.getDefaultRequest(context, ThirdAccountLoginRequest.THIRD_ACCOUNT_LOGIN)
                .setAuthtype(ThirdAccountLoginRequest.WEIXIN)
                .setAuthcode(code);
    }
}
