package com.belvazo.hyhcore.kernel.user;

import android.content.Context;

import com.belvazo.hyhcore.entity.HyhUser;
import com.belvazo.hyhcore.user.UserRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * A sign-in through a third-party account: builds the request (on the calling thread), sends it,
 * makes the user of the answer and signs it in (onLoginSuccess), then hands on the answer. getTag
 * is the sign-in's type given to the sign-in listeners.
 */
public abstract class ThirdAccountLoginTask<Q, R> {

    protected abstract Single<R> requestLogin(Context context, Q request);

    protected abstract HyhUser buildUser(Q request, R response);

    protected abstract Q createRequest(Context context);

    public abstract String getTag();

    protected void onLoginSuccess(Context context, HyhUser hyhUser) {
        UserRepository.INSTANCE.signIn(hyhUser, getTag());
    }

    public Single<R> execute(final Context context) {
        final Q request = createRequest(context);
        return requestLogin(context, request)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    HyhUser user = buildUser(request, response);
                    user.setLastLoginTimestamp(System.currentTimeMillis());
                    onLoginSuccess(context, user);
                    return response;
                });
    }
}
