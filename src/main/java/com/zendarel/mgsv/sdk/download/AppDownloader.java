package com.zendarel.mgsv.sdk.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.zendarel.mgsv.sdk.download.constants.ApiUrls;
import com.zendarel.mgsv.sdk.download.constants.MGSVDownStatus;
import com.zendarel.mgsv.sdk.download.tools.LogUtil;
import com.zendarel.mgsv.sdk.download.tools.SpUtil;
import com.zendarel.video.components.http.HttpCallback;
import com.zendarel.video.components.http.HttpClient;
import com.zendarel.video.components.http.HttpHeader;
import com.zendarel.video.components.http.HttpRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the full video app at a programme when it is installed; otherwise sends the user to its
 * download. checkVersion asks the download server for the app's download url and version and
 * keeps them (SpUtil), by package name.
 */
public class AppDownloader {
    private static AppDownloader instance;
    private final Context context;

    private AppDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new AppDownloader(context);
        }
        return instance;
    }

    public void checkVersion(String appKey, final String packageName, boolean isTest) {
        Map<String, String> params = new HashMap<>();
        params.put("appKey", appKey == null ? "" : appKey);
        params.put("packageName", packageName);
        HttpRequest request = new HttpRequest(ApiUrls.getDownloadInfoUrl(isTest), "GET", new HttpHeader(), params, null);
        HttpClient.getInstance().send(request, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject body = object.optJSONObject("body");
                    if (object.optInt("code") == 200 && body != null) {
                        SpUtil.putString(context, packageName + "_downloadUrl", body.optString("downloadUrl"));
                        SpUtil.putString(context, packageName + "_versionCode", body.optString("versionCode"));
                    }
                } catch (Exception e) {
                    LogUtil.e("checkVersion " + e);
                }
            }

            @Override
            public void onFailure(String result) {
                LogUtil.e("checkVersion " + result);
            }
        });
    }

    public MGSVDownStatus getStatus(String packageName) {
        if (isInstalled(packageName)) {
            return MGSVDownStatus.INSTALLED;
        }
        return TextUtils.isEmpty(SpUtil.getString(context, packageName + "_downloadUrl"))
                ? MGSVDownStatus.NONE : MGSVDownStatus.START_INSTALL;
    }

    /** Opens the app with the jump action (JSON) as its data; without the app, its download. */
    public MGSVDownStatus openAppOrDetail(String packageName, String action) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            launch.putExtra("action", action);
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
            return MGSVDownStatus.INSTALLED;
        }
        return openDownload(packageName);
    }

    /** Opens the app at a content's detail page; without the app, its download. */
    public MGSVDownStatus openDetailPage(String packageName, String contentId, String title) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            launch.putExtra("contentId", contentId);
            launch.putExtra("title", title);
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
            return MGSVDownStatus.INSTALLED;
        }
        return openDownload(packageName);
    }

    private MGSVDownStatus openDownload(String packageName) {
        String url = SpUtil.getString(context, packageName + "_downloadUrl");
        if (TextUtils.isEmpty(url)) {
            LogUtil.e("no download url for " + packageName);
            return MGSVDownStatus.NONE;
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(view);
        return MGSVDownStatus.START_INSTALL;
    }

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
