/*
 * Stand-in for the Weibo 4.x SDK's share handler (com.sina.weibo.sdk.share, not served by any
 * registry): hands a message to the Weibo client (its SDK request action, with the app key and the
 * message's fields), and reads the client's answer from the intent that brings the user back
 * (delivered to the activity's onNewIntent): error code 0 shared, 1 cancelled, else failed.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

public class WbShareHandler {
    public static final String ACTION_SDK_REQ = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
    public static final String EXTRA_RESP_ERRCODE = "_weibo_resp_errcode";
    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = 1;
    public static final int ERR_FAIL = 2;

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    /** False when WbSdk.install has not given the app's registration. */
    public boolean registerApp() {
        registered = WbSdk.getAuthInfo() != null;
        return registered;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        AuthInfo info = WbSdk.getAuthInfo();
        if (!registered || info == null || !WbSdk.isWbInstall(activity) || message.mediaObject == null) {
            throw new IllegalStateException("Weibo share is not possible: app not registered, client missing or empty message");
        }
        Intent intent = new Intent(ACTION_SDK_REQ).setPackage(WbSdk.WEIBO_PACKAGE)
                .putExtra("_weibo_appKey", info.getAppKey())
                .putExtra("_weibo_appPackage", info.getPackageName())
                .putExtra("_weibo_transaction", message.mediaObject.identify);
        if (message.mediaObject instanceof WebpageObject) {
            WebpageObject page = (WebpageObject) message.mediaObject;
            intent.putExtra("_weibo_message_title", page.title)
                    .putExtra("_weibo_message_description", page.description)
                    .putExtra("_weibo_message_url", page.actionUrl)
                    .putExtra("_weibo_message_text", page.defaultText)
                    .putExtra("_weibo_message_thumb", page.thumbData);
        }
        activity.startActivity(intent);
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(EXTRA_RESP_ERRCODE)) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_RESP_ERRCODE, ERR_FAIL)) {
            case ERR_OK:
                callback.onWbShareSuccess();
                break;
            case ERR_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
