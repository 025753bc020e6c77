/*
 * Stand-in for the QQ connect SDK's entry (com.tencent.tauth.Tencent, not served by any registry):
 * takes a share to a QQ chat or to Qzone, checks the request, hands it to the QQ app by its
 * mqqapi:// link (started for a result), and reports the QQ app's answer, which reaches the
 * calling activity's onActivityResult and is passed on through onActivityResultData, to the
 * listener given with the share. Without the QQ app, or with a request lacking its title or
 * link, the listener gets onError.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    /** The QQ app's answer: its error code (0: shared) and its response, in the result intent. */
    public static final String KEY_ERROR_CODE = "key_error_code";
    public static final String KEY_RESPONSE = "key_response";

    private static final SparseArray<IUiListener> PENDING = new SparseArray<>();

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener, "to_fri", REQUEST_QQ_SHARE, params.getString("imageUrl"));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        List<String> images = params.getStringArrayList("imageUrl");
        share(activity, params, listener, "to_qzone", REQUEST_QZONE_SHARE,
                images == null || images.isEmpty() ? null : images.get(0));
    }

    private void share(Activity activity, Bundle params, IUiListener listener, String target, int requestCode,
                       String imageUrl) {
        String title = params.getString("title");
        String targetUrl = params.getString("targetUrl");
        if (title == null || title.isEmpty() || targetUrl == null || targetUrl.isEmpty()) {
            listener.onError(new UiError(-5, "分享的标题或链接为空", null));
            return;
        }
        try {
            activity.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(new UiError(-6, "未安装QQ", null));
            return;
        }
        Uri.Builder link = new Uri.Builder().scheme("mqqapi").authority("share").appendPath(target)
                .appendQueryParameter("share_id", appId)
                .appendQueryParameter("title", title)
                .appendQueryParameter("url", targetUrl);
        String summary = params.getString("summary");
        if (summary != null) {
            link.appendQueryParameter("description", summary);
        }
        if (imageUrl != null) {
            link.appendQueryParameter("image_url", imageUrl);
        }
        String appName = params.getString("appName");
        if (appName != null) {
            link.appendQueryParameter("app_name", appName);
        }
        synchronized (PENDING) {
            PENDING.put(requestCode, listener);
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, link.build()).setPackage(QQ_PACKAGE), requestCode);
    }

    /**
     * Passes the QQ app's answer to a share's listener (the one given here, else the share's own);
     * false when the request code is no QQ share.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        IUiListener pending;
        synchronized (PENDING) {
            pending = PENDING.get(requestCode);
            if (pending == null && requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
                return false;
            }
            PENDING.remove(requestCode);
        }
        IUiListener target = listener != null ? listener : pending;
        if (target == null) {
            return true;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            target.onCancel();
            return true;
        }
        int code = data.getIntExtra(KEY_ERROR_CODE, 0);
        if (code != 0) {
            target.onError(new UiError(code, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
            return true;
        }
        String response = data.getStringExtra(KEY_RESPONSE);
        try {
            target.onComplete(response == null ? new JSONObject() : new JSONObject(response));
        } catch (JSONException e) {
            target.onError(new UiError(-4, "QQ的应答无法解析", response));
        }
        return true;
    }
}
