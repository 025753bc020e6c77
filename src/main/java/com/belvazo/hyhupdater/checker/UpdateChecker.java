/*
 * Asks the server for the newest app version and turns the reply into update information for a
 * listener. fetchVersionInfo builds the default request, calls CheckVersionApi on the io scheduler
 * and, before passing the reply on, stores the newest version code in the "CommonInfo"
 * preferences. checkAndNotify subscribes to that Single, moves to the main thread and either
 * dismisses the listener or hands it a RequestResult built by buildUpdateInfo. A separate pair of
 * methods reads and writes a per-user auto-download setting in the default preferences, and both
 * must build the key the same way.
 */
package com.belvazo.hyhupdater.checker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spanned;

import com.belvazo.hyhcommon.utils.CommonUtils;
import com.belvazo.hyhcommon.utils.TextUtilsKt;
import com.belvazo.hyhcore.net.RemoteHelper;
import com.belvazo.hyhcore.prefs.SharedPreferencesHelper;
import com.belvazo.hyhcore.util.DeviceUtils;
import com.belvazo.hyhcore.util.Md5Utils;
import com.belvazo.hyhmodulehub.callback.RequestListener;
import com.belvazo.hyhmodulehub.callback.RequestResult;
import com.belvazo.hyhupdater.api.CheckVersionApi;
import com.belvazo.hyhupdater.entity.CheckVersionRequest;
import com.belvazo.hyhupdater.entity.CheckVersionResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本更新检测
 */

public class UpdateChecker {

    /**
     * Nothing is sent until the Single is subscribed, and each subscription sends a fresh request.
     * The doOnSuccess side effect runs before any downstream subscriber receives the response.
     */
    public static Single<CheckVersionResponse> fetchVersionInfo(final Context context) {
        CheckVersionRequest request = CheckVersionRequest.getDefaultRequest(context);
        return RemoteHelper.INSTANCE
                .getRetrofit()
                .create(CheckVersionApi.class)
                .checkVersion(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess(new Consumer<CheckVersionResponse>() {
                    @Override
                    public void accept(CheckVersionResponse checkVersionResponse) {
                        // 返回的版本号为0时，保存当前安装的版本号
                        int newestVersion = checkVersionResponse.getAppversion();
                        if (newestVersion == 0) {
                            newestVersion = DeviceUtils.getAppVersionCode(context);
                        }

                        // The fallback only changes what is stored; the response object passed
                        // downstream still carries appversion 0.
                        saveNewestVersionCode(context, newestVersion);
                    }
                });
    }

    /**
     * The caller owns the returned Disposable and must dispose it to stop the listener from being
     * called. All three listener callbacks run on the main thread.
     */
    public static Disposable checkAndNotify(final Context context, final RequestListener listener) {
        return fetchVersionInfo(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckVersionResponse>() {
                    @Override
                    public void accept(CheckVersionResponse checkVersionResponse) {
                        int newestVersion = checkVersionResponse.getAppversion();
                        // A 0 here is the same case that fetchVersionInfo replaced with the
                        // installed version code when saving, so no update information is built
                        // for it.
                        if (newestVersion == 0) {
                            listener.onDismiss();

                        } else {
                            listener.onInfo(buildUpdateInfo(checkVersionResponse), null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        listener.onError(throwable);
                    }
                });
    }

    /**
     * 获取自动下载设置。
     */
    public static int getAutoDownloadSetting(Context context, String userName) {
        // TYPE_NORMAL is returned both when no value was ever saved for this user and when reading
        // throws.
        int defaultValue = CheckVersionResponse.TYPE_NORMAL;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The key is hashed per user and must match the one in setAutoDownloadSetting. A null
            // userName still produces a key, "nullauto_download_setting", shared by all null
            // callers.
            return preferences.getInt(Md5Utils.md5(userName + "auto_download_setting"),
                    defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A pure mapping from the response: the version code is formatted for display, the description
     * is parsed as HTML into a Spanned, and the URL and update type are copied unchanged.
     */
    public static RequestResult buildUpdateInfo(CheckVersionResponse checkVersionResponse) {
        String version = CommonUtils.formatVersion(checkVersionResponse.getAppversion());
        Spanned description = TextUtilsKt.toHtml(checkVersionResponse.getAppversiondesc());
        String downloadUrl = checkVersionResponse.getAppupurl();
        int updateType = checkVersionResponse.getAppupdate();
        return new RequestResult(version, description, downloadUrl, updateType);
    }

    /**
     * 保存最新版本号到SharedPreferences。
     */
    private static void saveNewestVersionCode(Context context, int newestVersionCode) {
        // Any exception while saving is swallowed, so a storage failure can never fail the Single
        // in fetchVersionInfo.
        try {
            SharedPreferences preferences =
                    SharedPreferencesHelper.getSharedPreferences(context, "CommonInfo");
            // apply() writes to disk asynchronously, so the new value is visible in memory at once
            // but may not yet be persisted.
            preferences.edit()
                    .putInt("newest_version_code", newestVersionCode)
                    .apply();
        } catch (Exception e) {

        }
    }

    /**
     * 保存自动下载设置。
     */
    public static void setAutoDownloadSetting(Context context, String userName, int downloadSetting) {
        // The editor is obtained outside the try, so a failure to open the preferences propagates
        // to the caller, while failures while hashing or writing are ignored.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        try {
            editor.putInt(Md5Utils.md5(userName + "auto_download_setting"), downloadSetting);
            editor.apply();
        } catch (Exception e) {

        }
    }
}
