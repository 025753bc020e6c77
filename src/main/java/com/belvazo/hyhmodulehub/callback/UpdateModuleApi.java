/*
 * GlueApi contract for three things: an auto-download setting kept per user name, a dialog
 * fragment built from a RequestResult plus a message, and a subscription returned as a Disposable
 * that the caller can dispose.
 */
package com.belvazo.hyhmodulehub.callback;

import android.content.Context;

import cn.kruan.moduleglue.api.GlueApi;

import io.reactivex.disposables.Disposable;

public interface UpdateModuleApi extends GlueApi {

    /**
     * @param context
     * @param userName
     * @param setting
     */
    void setAutoDownloadSetting(Context context, String userName, int setting);

    int getAutoDownloadSetting(Context context, String userName);

    /**
     * @param requestResult
     * @return
     */
    androidx.fragment.app.DialogFragment createFragment(RequestResult requestResult, String message);

    Disposable subscribe(Context context, RequestListener listener);
}
