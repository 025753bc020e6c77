package com.belvazo.hyhcore.utils;

import android.content.Context;

import com.belvazo.hyhlibrary.customView.LoadingDialog;

import io.reactivex.SingleTransformer;

/**
 * Rx helpers of the screens.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Shows a loading dialog while the request runs (apply after observeOn the main thread).
     */
    public static <T> SingleTransformer<T, T> loadingTransformer(final Context context) {
        return upstream -> {
            final LoadingDialog dialog = new LoadingDialog(context);
            return upstream.doOnSubscribe(d -> dialog.show()).doFinally(dialog::dismiss);
        };
    }
}
