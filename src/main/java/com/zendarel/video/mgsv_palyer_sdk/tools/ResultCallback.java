/*
 * Reports a play URL load: either the loaded URL or an error message.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

// 通用的播放loadUrl过程回调
public abstract class ResultCallback {
    public abstract void onPlayUrlLoaded(String loadedUrl);
    public abstract void onPlayUrlError(String errorMsg);
}
