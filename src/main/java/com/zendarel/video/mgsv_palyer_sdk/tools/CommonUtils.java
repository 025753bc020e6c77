package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Locale;
import java.util.UUID;

/** Screen sizes, time texts, toasts and the play url's session parameter. */
public class CommonUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPxByTypedValue(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on; negatives count as 0. */
    public static String formatPlaybackTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** A seek offset in milliseconds as a signed "+mm:ss" / "-mm:ss". */
    public static String formatDuration(long timeMs) {
        return (timeMs < 0 ? "-" : "+") + formatPlaybackTime(Math.abs(timeMs));
    }

    /** Shows or hides the status bar: shown in portrait, hidden while the player fills the screen. */
    public static void setFullScreen(Activity activity, boolean showStatusBar) {
        if (showStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        showSpannableToast(context, text, longDuration, false);
    }

    public static void showTextToast(Context context, String text, boolean longDuration) {
        showSpannableToast(context, text, longDuration, false);
    }

    public static void showTextToastAligned(Context context, String text, boolean longDuration, boolean centered) {
        showSpannableToast(context, text, longDuration, centered);
    }

    public static void showSpannableToast(Context context, CharSequence text, boolean longDuration, boolean centered) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (centered) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /**
     * Adds the "jid" parameter that ties a play url's requests to this install: a random id made
     * once and kept in the SDK's preferences. An empty url is returned as it is.
     */
    public static String appendJidParam(String url, Context context) {
        if (TextUtils.isEmpty(url) || context == null) {
            return url;
        }
        String jid = PreferenceUtil.getPrefString(context, "JID");
        if (TextUtils.isEmpty(jid)) {
            jid = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtil.putPrefString(context, "JID", jid);
        }
        return url + (url.contains("?") ? "&" : "?") + "jid=" + jid;
    }
}
