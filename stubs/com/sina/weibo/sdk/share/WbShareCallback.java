/*
 * Stand-in for the Weibo 4.x SDK's share result callback (com.sina.weibo.sdk.share, not served by
 * any registry).
 */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareFail();

    void onWbShareCancel();
}
