package com.belvazo.hyhsecurity.request;

import android.content.Context;

import com.belvazo.hyhauth.AuthApi;
import com.belvazo.hyhcore.entity.HyhResult;
import com.belvazo.hyhcore.entity.JsonRequest.ModifyUserOperRequest;
import com.belvazo.hyhcore.entity.JsonRequest.PreAuthRequest;
import com.belvazo.hyhcore.entity.JsonRequest.QueryUserOperRequest;
import com.belvazo.hyhcore.http.HttpSubscriber;
import com.belvazo.hyhcore.model.repo.PreAuthCodeProvider;
import com.belvazo.hyhcore.net.RemoteHelper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The operate-code requests of the signed-in user (intf/user/operpwd/mod): setting it and resetting
 * a forgotten one take the SMS code sent by the screen's SmsCodeButton with that button's pre-auth
 * code; changing it takes the current code with a pre-auth code asked for the change. Each answers
 * as HttpSubscriber takes it; the third-party bindings come as their status bits.
 */
public final class OperateCodeRequests {

    private OperateCodeRequests() {
    }

    public static Single<HyhResult> setOperateCode(Context context, String operateCode, String smsCode,
                                                   PreAuthCodeProvider preAuthCode) {
        return send(new ModifyUserOperRequest.Builder(ModifyUserOperRequest.OPEN)
                .setOperateCode(operateCode)
                .setVerifyCode(smsCode)
                .setPreauthCode(preAuthCode.getPreauthCode())
                .build());
    }

    public static Single<HyhResult> modifyOperateCode(Context context, String currentCode, String newCode) {
        PreAuthRequest preAuth = new PreAuthRequest(PreAuthRequest.RandomCodeType.OPERATE_CODE,
                PreAuthRequest.ActionID.MODIFY_OPERATE_CODE);
        return HttpSubscriber.results(RemoteHelper.INSTANCE.getRetrofit().create(AuthApi.class).preAuth(preAuth)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(response -> RemoteHelper.INSTANCE.getApiService().modifyOperPwd(
                        new ModifyUserOperRequest.Builder(ModifyUserOperRequest.MODIFY)
                                .setOperateCode(newCode)
                                .setVerifyCode(currentCode)
                                .setPreauthCode(response.getPreAuthCode())
                                .build())));
    }

    public static Single<HyhResult> resetOperateCode(Context context, String operateCode, String smsCode,
                                                     PreAuthCodeProvider preAuthCode) {
        return send(new ModifyUserOperRequest.Builder(ModifyUserOperRequest.RESET)
                .setOperateCode(operateCode)
                .setVerifyCode(smsCode)
                .setPreauthCode(preAuthCode.getPreauthCode())
                .build());
    }

    /** The signed-in user's third-party bindings, one bit a platform (see BindStatusUtils). */
    public static Single<Integer> queryBindStatus(int infoType) {
        return RemoteHelper.INSTANCE.getApiService()
                .queryOperPwdInfo(new QueryUserOperRequest().setOperpassinfotype(infoType))
                .subscribeOn(Schedulers.io())
                .map(response -> response.getSwitchstatus());
    }

    private static Single<HyhResult> send(ModifyUserOperRequest request) {
        return HttpSubscriber.results(RemoteHelper.INSTANCE.getApiService().modifyOperPwd(request)
                .subscribeOn(Schedulers.io()));
    }
}
