package com.belvazo.hyhsecurity.request;

import android.content.Context;

import com.belvazo.hyhcore.entity.HyhUser;
import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;
import com.belvazo.hyhcore.entity.JsonResponse.ThirdAccountLoginResponse;
import com.belvazo.hyhcore.kernel.user.ThirdAccountLoginTask;
import com.belvazo.hyhcore.net.RemoteHelper;
import com.belvazo.hyhcore.user.UserRepository;

import io.reactivex.Single;

/**
 * Sign-in with a third-party account (intf/login/sns, logintype 1): the account bound to the
 * platform's user is signed in and given on. A platform's user that is bound to no number, or whose
 * binding went unused too long, is refused with the next step (ErrorNextEntity) in the result.
 */
abstract class SnsLoginRequest {

    protected abstract ThirdAccountLoginRequest createRequest(Context context);

    public Single<HyhUser> execute(Context context) {
        return new ThirdAccountLoginTask<ThirdAccountLoginRequest, ThirdAccountLoginResponse>() {
            @Override
            protected Single<ThirdAccountLoginResponse> requestLogin(Context context, ThirdAccountLoginRequest request) {
                return RemoteHelper.INSTANCE.getApiService().loginThirdAccount(request);
            }

            @Override
            protected HyhUser buildUser(ThirdAccountLoginRequest request, ThirdAccountLoginResponse response) {
                return new HyhUser(response.getUserid(), response.getCallSid(), response.getSecondid(),
                        response.getUsername());
            }

            @Override
            protected ThirdAccountLoginRequest createRequest(Context context) {
                return SnsLoginRequest.this.createRequest(context);
            }

            @Override
            public String getTag() {
                return null;
            }
        }.execute(context).map(response -> UserRepository.INSTANCE.getCurrentUser());
    }
}
