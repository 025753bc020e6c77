package com.belvazo.hyhcore.rx;

import com.belvazo.hyhcore.entity.HyhResult;

import io.reactivex.functions.BiConsumer;

/**
 * Takes a request's answer (Single.subscribe): onSuccess(value) when the server accepted it,
 * onNext(result) when the server refused it with a result (its message, its next step), onError(e)
 * when no answer came; onFinish(hasError) after each of them. Subscribe with
 * {@code disposables.add(single.subscribe(helper))}.
 */
public abstract class RequestHelper<T> implements BiConsumer<T, Throwable> {

    @Override
    public final void accept(T value, Throwable error) {
        if (error == null) {
            onSuccess(value);
        } else {
            HyhResult result = HyhResult.fromException(error);
            if (result != null) {
                onNext(result);
            } else {
                onError(error);
            }
        }
        onFinish(error != null);
    }

    public abstract void onSuccess(T value);

    public void onNext(HyhResult result) {
    }

    public void onError(Throwable e) {
    }

    public void onFinish(boolean hasError) {
    }
}
