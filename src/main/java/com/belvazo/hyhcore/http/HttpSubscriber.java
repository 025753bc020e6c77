package com.belvazo.hyhcore.http;

import com.belvazo.hyhcore.entity.HyhResult;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request that answers with a result only: onStart when it is sent, then onSuccess()
 * when the server accepted it, onFailure(result) when the server refused it, onError(e) when no
 * answer came (network, codec); onFinish(success) after each of them. It observes the request as
 * {@link #results(Completable)} gives it, on the main thread. The subscription is kept in the
 * given disposables.
 */
public abstract class HttpSubscriber implements SingleObserver<HyhResult> {

    private final CompositeDisposable disposables;

    public HttpSubscriber(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /** The request's answer as a result that never fails: the server's refusal or a local error. */
    public static Single<HyhResult> results(Completable request) {
        return request.toSingleDefault(new HyhResult(0, null, null))
                .onErrorReturn(e -> {
                    HyhResult result = HyhResult.fromException(e);
                    return result != null ? result : new NoAnswer(e);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (disposables != null) {
            disposables.add(d);
        }
        onStart();
    }

    @Override
    public final void onSuccess(HyhResult result) {
        if (result instanceof NoAnswer) {
            onError(((NoAnswer) result).cause);
        } else if (result.isSuccessful()) {
            onSuccess();
        } else {
            onFailure(result);
        }
        onFinish(result.isSuccessful());
    }

    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure(HyhResult result) {
    }

    /** No answer came; the server's refusals go to onFailure. */
    @Override
    public void onError(Throwable e) {
    }

    public void onFinish(boolean success) {
    }

    private static final class NoAnswer extends HyhResult {
        final Throwable cause;

        NoAnswer(Throwable cause) {
            super(-1, cause.getMessage(), null);
            this.cause = cause;
        }
    }
}
