package com.belvazo.hyhlibrary.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's one plain toast helper (short toasts unless the name says long).
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void show(Context context, int resId) {
        showRes(context, resId);
    }

    public static void showShort(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void showToast(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        showRes(context, resId);
    }

    public static void showRes(Context context, int resId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(resId));
    }

    public static void showLong(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
