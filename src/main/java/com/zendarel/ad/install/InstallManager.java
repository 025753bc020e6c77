/*
 * Takes ad app downloads from the user's confirmation through to install reporting. A caller gets
 * the singleton, calls attach, and then calls either startDownload with an AdInfo or
 * showDownloadAlert with server JSON. Each path shows a confirmation dialog on the UI thread. On
 * confirmation it resolves the URL through RedirectRequest, records the ad in the shared ads list
 * and starts DownloadController. Status intents arriving in onDownloadStatus move a finished ad to
 * state 1 and report its monitor URLs. The package receiver, registered by downloadFromJson, moves
 * state-1 ads to state 2 when a matching app is installed, and is unregistered once no ad waits or
 * one minute after a download finishes.
 */
package com.zendarel.ad.install;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.zendarel.adsettings.AdConfig;
import com.zendarel.adsettings.DeviceInfo;
import com.zendarel.adutil.Callback;
import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.adutil.MonitorUtil;
import com.zendarel.adutil.ResourceUtils;
import com.zendarel.adutil.UpdateDialog;
import com.zendarel.adutil.ViewUtils;
import com.zendarel.util.gdt.GdtAdUtil;
import com.zendarel.utils.redirect.RedirectListener;
import com.zendarel.utils.redirect.RedirectRequest;
import com.zendarel.utils.download.manager.DownloadController;
import com.zendarel.utils.download.manager.DownloadController.DownloadListener2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstallManager implements DownloadListener2 {

    /**
     * Created lazily by the synchronized getInstance, so only one instance exists, with one worker
     * thread and one DownloadController registration behind it.
     */
    private static InstallManager instance;
    private Context appContext;
    /**
     * Static list of the ads started through downloadAd or downloadFromJson, at most one per key
     * as checked by containsAd. This class never removes entries, and the state field of each
     * entry (1 after download, 2 after install) drives both broadcast handlers.
     */
    private static ArrayList<AdInfo> ads;
    /**
     * Read only by showDownloadAlert, so setSettings must run before that call.
     */
    private AdConfig settings;
    /**
     * Runs on handlerThread and handles only message 0, the delayed unregister queued when a
     * download finishes.
     */
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * One listener shared by every download, so progress from any status intent goes to whichever
     * listener was set last.
     */
    private DownloadProgressListener progressListener;

    /**
     * Creating the singleton resets the static ads list and starts the worker thread, which
     * getInstance limits to a single time.
     */
    private InstallManager() {
        super();
        ads = new ArrayList<AdInfo>();
        initWorker();
    }

    public synchronized static InstallManager getInstance() {
        if (instance == null) {
            instance = new InstallManager();
        }
        return instance;
    }

    /**
     * One-shot callback used by the dialog buttons: onSuccess on confirm, onFailure on the
     * fallback cancel. It is nulled after one call so a later dialog cannot fire it again.
     */
    private static Callback installCallback;

    /**
     * Asks whether to download and calls listener.onConfirm on approval. The dialog goes on the
     * activity ViewUtils reports as current, or on the passed activity if that lookup throws or
     * returns null. When DeviceInfo reports network type "2", the listener is confirmed at once
     * with no dialog. Otherwise the packaged miguad_diag_layout dialog is used when present, and a
     * plain AlertDialog with built-in text when not. Exceptions are logged and swallowed, so
     * onConfirm may then never run.
     */
    public static void showWifiDialog(final Activity context,
                               final WifiDownloadListener listener) {
        Activity currentActivity=null;
        try {
            currentActivity=ViewUtils.getCurrentActivity();
        }catch (Exception e){
            LogReporter.logCacheError(1,"InstallManager"+e.getMessage(),null);
            currentActivity=context;
        }
        if (currentActivity == null) {
            currentActivity = context;
        }
        try {
            if (DeviceInfo.getNetworkType(context).equals("2")) {
                listener.onConfirm();
            } else if (ResourceUtils.getResourceId(
                    currentActivity.getApplicationContext(),
                    "layout", "miguad_diag_layout") > 0) {
                // A positive id from the lookup is taken to mean the host app ships the custom
                // layout, so its text is read from the matching miguad_ string resources.
                UpdateDialog.Builder builder = new UpdateDialog.Builder(currentActivity);
                builder.setDetail(currentActivity.getString(ResourceUtils.getResourceId(
                        currentActivity.getApplicationContext(), "string", "miguad_wifiAlertTitle")));

                // This cancel button only dismisses; unlike the fallback dialog's negative button,
                // it never calls installCallback.onFailure.
                builder.setCancelButton(currentActivity.getString(ResourceUtils.getResourceId(
                                currentActivity.getApplicationContext(), "string", "miguad_updateCancelButton")),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.setConfirmButton(currentActivity.getString(ResourceUtils.getResourceId(
                                currentActivity.getApplicationContext(), "string", "miguad_updateConfirmButton")),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                // The confirm handler branches on which button fired: success for
                                // BUTTON_POSITIVE, failure for BUTTON_NEGATIVE, and a dismiss in
                                // every case.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    listener.onConfirm();
                                    if (installCallback != null) {
                                        installCallback.onSuccess();
                                        installCallback = null;
                                    }
                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    if (installCallback != null) {
                                        installCallback.onFailure();
                                        installCallback = null;
                                    }
                                }
                                dialog.dismiss();
                            }
                        });

                Dialog downloadDialog = builder.create();
                // Touching outside cannot close the dialog, so the user has to pick a button and
                // one of the listeners runs.
                downloadDialog.setCanceledOnTouchOutside(false);
                downloadDialog.show();
            } else {
                // Fallback for hosts without the custom layout: a standard dialog asking whether
                // to keep downloading on a non-Wi-Fi network.
                new AlertDialog.Builder(currentActivity)
                        .setMessage("当前为非wifi环境，是否继续下载？")
                        .setPositiveButton("下载",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        listener.onConfirm();
                                        if (installCallback != null) {
                                            installCallback.onSuccess();
                                            installCallback = null;
                                        }
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        if (installCallback != null) {
                                            installCallback.onFailure();
                                            installCallback = null;
                                        }
                                    }
                                }).show().setCanceledOnTouchOutside(false);
            }
        }catch (Exception e){
            LogReporter.logCacheError(1,"InstallManager"+e.getMessage(),null);
            e.printStackTrace();
        }
    }

    /**
     * Uses the same custom-or-fallback dialog choice as showWifiDialog but has no network check,
     * so a dialog is shown whatever the network type. A non-null current activity from ViewUtils
     * replaces the argument; if the lookup fails, the failure is logged and the argument kept.
     */
    static void showUpdateDialog(Activity context,
                                 final UpdateDownloadListener listener) {
        try {
            Activity current = ViewUtils.getCurrentActivity();
            if (current != null) {
                context = current;
            }
        } catch (Exception e) {
            LogReporter.logCacheError(1, "InstallManager" + e.getMessage(), null);
        }
        try {
            if (context == null) {
                Logger.warn("Ad_Android_SDK", "context null");
            }
            // Same resource test as in showWifiDialog, but here with the update-title string as
            // the dialog text.
            if (ResourceUtils.getResourceId(
                    context.getApplicationContext(),
                    "layout", "miguad_diag_layout") > 0) {

                UpdateDialog.Builder builder = new UpdateDialog.Builder(context);
                builder.setDetail(context.getString(ResourceUtils.getResourceId(
                        context.getApplicationContext(), "string", "miguad_updateTitle")));

                builder.setCancelButton(context.getString(ResourceUtils.getResourceId(
                                context.getApplicationContext(), "string", "miguad_updateCancelButton")),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                // Reports success or failure through installCallback according to the button code,
                // then dismisses in either case.
                builder.setConfirmButton(context.getString(ResourceUtils.getResourceId(
                                context.getApplicationContext(), "string", "miguad_updateConfirmButton")),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    listener.onConfirm();
                                    if (installCallback != null) {
                                        installCallback.onSuccess();
                                        installCallback = null;
                                    }
                                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                                    if (installCallback != null) {
                                        installCallback.onFailure();
                                        installCallback = null;
                                    }
                                }

                                dialog.dismiss();
                            }
                        });

                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                // Here the fallback dialog is built with create() so setCanceledOnTouchOutside
                // applies before show().
                AlertDialog alert = new AlertDialog.Builder(context)
                        .setMessage("确认下载？")
                        .setPositiveButton("下载",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        listener.onConfirm();
                                        if (installCallback != null) {
                                            installCallback.onSuccess();
                                            installCallback = null;
                                        }
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        if (installCallback != null) {
                                            installCallback.onFailure();
                                            installCallback = null;
                                        }
                                    }
                                }).create();
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            }
        } catch (Exception e) {
            LogReporter.logCacheError(1, "InstallManager" + e.getMessage(), null);
        }
    }

    /**
     * Synchronized on the manager, so monitor batches from the receiver, the status callback and
     * the redirect callbacks go out one batch at a time.
     */
    private synchronized void reportMonitorUrls(JSONArray jsonArray) {
        sendMonitor(jsonArray);
    }

    /**
     * Starts a background looper named "download" so the delayed unregister runs off the main
     * thread.
     */
    private void initWorker() {
        handlerThread = new HandlerThread("download");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 0 is the delayed unregister queued by onDownloadStatus; other message
                // codes are ignored.
                if (msg.what == 0) {
                    try {
                        unregisterReceiver();
                        Logger.info("Ad_Android_SDK", "移除广播 end");
                    } catch (Exception e){
                        LogReporter.logCacheError(1, "InstallManager" + e.getMessage(), null);
                    }
                }
            }
        };
    }

    @Override
    public void onInstall(Intent intent) {

    }

    /**
     * Handles status intents forwarded by DownloadController, and acts only on the finished and
     * running actions. Finished marks each ad whose url equals the intent's url as state 1, sends
     * its download-success and then install-start monitor URLs, and pushes 100 to the progress
     * listener. Running passes download_percent through.
     */
    @Override
    public void onDownloadStatus(Intent intent) {
        if (intent == null) return;
        String url = intent.getStringExtra("url");
        int downLoadSize = 0;
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)
                && action.equals("com.zendarel.download.finished")) {
            Logger.info("Ad_Android_SDK", "download finished");
            for (AdInfo ad : ads) {
                // Several entries can share a url because ads are deduplicated by key, so every
                // match is updated and reported.
                if (url.equals(ad.url)) {
                    // 1：下载完成
                    ad.state = 1;
                    reportMonitorUrls(ad.downloadSuccessUrls);
                    reportMonitorUrls(ad.installStartUrls);
                    if (progressListener != null) {
                        progressListener.onProgress(100);
                    }
                    Logger.info("Ad_Android_SDK", "下载完成监控");
                    Logger.log(appContext, "监控：下载完成", 2);
                }
            }
            Logger.info("Ad_Android_SDK", "移除广播 start");
            // Removing before re-posting restarts the 1000 * 60 = 60000 ms timer. If three
            // downloads finish in a row, a single unregister stays pending, one minute after the
            // last.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000 * 60);
        }
        if (!TextUtils.isEmpty(action)
                && action.equals("com.zendarel.download.running")) {
            // Defaults to 0 when the extra is missing. The value reaches the listener unchanged,
            // without clamping, and only when a listener is set.
            downLoadSize = intent.getIntExtra("download_percent", 0);
            if (progressListener != null) {
                Logger.debug("Ad_Android_SDK", "下载进度为：" + downLoadSize
                        + "%");
                progressListener.onProgress(downLoadSize);
            }
        }
    }

    /**
     * Errors are only logged: ad state is left as it was and no monitor URL is sent.
     */
    @Override
    public void onError(int errorType, Intent intent) {
        Logger.info("Ad_Android_SDK", "downloadError " + " errorCode = "
                + errorType);
    }

    /**
     * 显示下载提示对话框
     *
     * @param activity    显示dialog的activity
     * @param info      要下载的广告信息
     * @param useUpdate true 显示确认下载对话框，false 显示非wifi提示对话框
     */
    public void startDownload(final Activity activity,
                              final AdInfo info,
                              boolean useUpdate) {
        // Returns silently when info.url fails URLUtil.isValidUrl or activity is null; info itself
        // must be non-null.
        if (!URLUtil.isValidUrl(info.url) || activity == null) {
            return;
        }

        // Both branches end in downloadAd with the same activity and info. useUpdate only chooses
        // the dialog, and so whether the network check may skip it.
        Runnable r = useUpdate ?
                new Runnable() {
                    @Override
                    public void run() {
                        showUpdateDialog(activity,
                                new UpdateDownloadListener() {
                                    @Override
                                    public void onConfirm() {
                                        downloadAd(activity, info);
                                    }
                                });
                    }
                } :
                new Runnable() {
                    @Override
                    public void run() {
                        showWifiDialog(activity,
                                new WifiDownloadListener() {
                                    @Override
                                    public void onConfirm() {
                                        downloadAd(activity, info);
                                    }
                                });
                    }
                };

        // Dialogs must be created on the UI thread, so the chosen runnable is posted through
        // runOnUiThread whatever thread calls startDownload.
        activity.runOnUiThread(r);
    }


    /**
     * 根据服务端数据显示下载提示对话框
     */

    public synchronized void showDownloadAlert(Activity activity,
                                               final String json) {
        // Returns without a dialog on empty json or a null activity. download_alert picks the
        // dialog: Boolean.parseBoolean is true only for "true" in any letter case, so a missing
        // value or any other text selects the network-aware dialog.
        if (TextUtils.isEmpty(json) || activity == null) {
            return;
        }

        Runnable r = Boolean.parseBoolean(settings
                .getString("download_alert")) ?
                new Runnable() {
                    @Override
                    public void run() {
                        // The dialog uses the currentActivity field set by attach; the activity
                        // argument only supplies the UI thread, so attach must have run first.
                        showUpdateDialog(currentActivity,
                                new UpdateDownloadListener() {
                                    @Override
                                    public void onConfirm() {
                                        downloadFromJson(json);
                                    }
                                });
                    }
                } :
                new Runnable() {
                    @Override
                    public void run() {
                        showWifiDialog(currentActivity,
                                new WifiDownloadListener() {
                                    @Override
                                    public void onConfirm() {
                                        downloadFromJson(json);
                                    }
                                });
                    }
                };

        activity.runOnUiThread(r);
    }

    /**
     * 与Context绑定，接收下载消息
     *
     * @param context
     */
    public void attach(Context context) {
        // The cast needs an Activity, or a ClassCastException is thrown. appContext is taken from
        // the first attach and kept, while currentActivity is replaced on every call.
        currentActivity = (Activity) context;
        if (null == appContext) {
            appContext = context.getApplicationContext();
        }
        // Registers this manager under the Ad_Android_SDK tag so onDownloadStatus receives status
        // intents; every attach passes the same tag and listener again.
        DownloadController.getInstance(appContext).addListener(
                "Ad_Android_SDK", this);

    }

    /**
     * Last Activity given to attach; package-visible and read by showDownloadAlert.
     */
    Activity currentActivity;

    /**
     * Matches installed packages to downloaded ads. It acts only on ACTION_PACKAGE_ADDED and only
     * looks at ads in state 1, which turn to state 2 on a match.
     */
    private final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                Logger.info("Ad_Android_SDK", "有应用被add" + intent.getDataString());
                for (AdInfo ad : ads) {
                    // 1：下载完成，2：安装完成
                    if (ad.state == 1) {
                        Logger.info("Ad_Android_SDK", ad.packageName);
                        Logger.info("Ad_Android_SDK", intent.getDataString());
                        // The data string has the form package:<name>, so a substring test finds
                        // ad.packageName in it. An ad left at the "noPackage" default matches any
                        // install. Example: ads A (com.a) and B (noPackage), both in state 1, and
                        // com.a is installed. A matches by name and B by default, both report, and
                        // the check below unregisters.
                        if (intent.getDataString().contains(ad.packageName)) {
                            ad.state = 2;
                            // Install-success URLs that GdtAdUtil recognises have their markers
                            // stripped before sending; other URLs are sent as they are.
                            if (!GdtAdUtil.containsGdtUrl(ad.installSuccessUrls)) {
                                reportMonitorUrls(ad.installSuccessUrls);
                            } else {
                                JSONArray array = GdtAdUtil.stripGdtMarkers(ad.installSuccessUrls);
                                reportMonitorUrls(array);
                            }
                        } else if (ad.packageName.equals("noPackage")) {
                            ad.state = 2;
                            if (!GdtAdUtil.containsGdtUrl(ad.installSuccessUrls)) {
                                reportMonitorUrls(ad.installSuccessUrls);
                            } else {
                                JSONArray array = GdtAdUtil.stripGdtMarkers(ad.installSuccessUrls);
                                reportMonitorUrls(array);
                            }
                        }

                        Logger.info("Ad_Android_SDK", "安装监控");
                    }
                }
                // After the pass, the receiver stays registered while any ad is still downloaded
                // but not installed. Otherwise it unregisters at once rather than waiting for the
                // delayed message.
                boolean pending = false;
                for (AdInfo ad : ads) {
                    if (ad.state == 1) {
                        pending = true;
                    }
                }
                if (!pending) {
                    unregisterReceiver();
                }
            }
        }
    };

    /**
     * 通过点击dialog下载
     *
     * @param context
     * @param info
     */
    public synchronized void downloadAd(final Context context, final AdInfo info) {
        // Resolves info.url through RedirectRequest and starts the download only in onRedirect.
        // onError only logs, so info is then neither added to ads nor downloaded. context goes to
        // attach and so must be an Activity.
        RedirectListener listener = new RedirectListener() {
            @Override
            public void onError(String error) {
                Logger.debug("Ad_Android_SDK", error);
            }

            @Override
            public void onRedirect(String url, String key) {
                // The resolved url and key overwrite info in place. onDownloadStatus matches on
                // this redirected url, and containsAd deduplicates on this key.
                info.url = url;
                info.key = key;
                info.statusText = "正在下载";
                if(!containsAd(info)) {
                    ads.add(info);
                }
                // attach runs before startDownloadApp so this manager is registered as a listener
                // before the download can send any status.
                attach(context);
                DownloadController.getInstance(context).startDownloadApp(info);
                reportMonitorUrls(info.downloadStartUrls);
                Logger.warn("Ad_Android_SDK", "下载地址：" + info.url);
                Logger.info("Ad_Android_SDK", "开始下载监控");
            }
        };

        new RedirectRequest(listener, info.url).startRequest();
    }

    /**
     * Must be called before showDownloadAlert, which dereferences settings.
     */
    public void setSettings(AdConfig settings) {
        this.settings = settings;
    }

    /**
     * Replaces the single shared progress listener; pass null to stop progress delivery.
     */
    public void setProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Sends each array element through MonitorUtil in order. An element that cannot be read as a
     * string is logged and skipped, so the rest still go out. A null array, as optJSONArray gives
     * for a missing key, only logs. Example: ["a","b"] sends a, then b.
     */
    protected void sendMonitor(JSONArray urlArray) {
        if (urlArray != null) {
            int len = urlArray.length();
            for (int i = 0; i < len; i++) {
                try {
                    String monitorUrl = urlArray.getString(i);
                    MonitorUtil.sendUrl(monitorUrl, null);
                    Logger.warn("Ad_Android_SDK", "report url: "
                            + monitorUrl);
                } catch (JSONException e) {
                    LogReporter.logCacheError(1, "InstallManager" + e.getMessage(), null);
                }
            }
        } else {
            Logger.info("Ad_Android_SDK", "sendMonitor: no valid url");
        }

    }

    /**
     * Linear scan comparing keys. Callers use it before ads.add, so the first AdInfo for a key
     * stays in the list and later objects with that key are not added.
     */
    public boolean containsAd(AdInfo info){
        for(AdInfo ad:ads) {
            if(ad.key.equals(info.key)){
               return true;
            }
        }
        return false;
    }

    /**
     * Called when the user confirms the update dialog.
     */
    public interface UpdateDownloadListener {
        void onConfirm();
    }

    /**
     * Called when the user confirms the network dialog, or at once when the network check skips
     * it.
     */
    public interface WifiDownloadListener {
        void onConfirm();
    }

    /**
     * Listens on appContext, so attach must have set it first. The "package" data scheme is needed
     * because package-added broadcasts carry a package: URI, which the filter would otherwise not
     * match. Registration failures are logged, not thrown.
     */
    public void registerReceiver() {
        try {
            IntentFilter iFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
            iFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            iFilter.addDataScheme("package");
            appContext.registerReceiver(installReceiver, iFilter);
            Logger.info("Ad_Android_SDK", "注册广播");
            Logger.log(appContext, "注册广播", 2);
        }catch (Exception e){
            LogReporter.logCacheError(1,"InstallManager"+e.getMessage(),null);
        }
    }
    /**
     * Android throws when the receiver is not registered. Catching it lets both the delayed
     * message and the no-pending check call this without coordinating.
     */
    public void unregisterReceiver(){
        try {
            appContext.unregisterReceiver(installReceiver);
            Logger.info("Ad_Android_SDK", "注销广播");
        }catch (Exception e){
            LogReporter.logCacheError(1,"InstallManager"+e.getMessage(),null);
        }
    }






    // 从json安装下载(server data)
    public synchronized void downloadFromJson(final String json) {

        // Registers the package receiver before parsing, so it is active even when the JSON has no
        // url or fails to parse. Expects an object with url and optional package_name and four
        // url_ monitor arrays, the shape InstallRequest builds.
        try {
            Logger.log(appContext,"start download ad", 2);
            registerReceiver();
            final JSONObject object = new JSONObject(json);
            final String url = object.optString("url");
            // optString gives "" for a missing key, so an absent or empty url only logs and no ad
            // is created.
            if(TextUtils.isEmpty(url)){
                Logger.debug("Ad_Android_SDK","下载地址为空");
            }else{
                RedirectListener listener = new RedirectListener() {
                    @Override
                    public void onError(String error) {
                        Logger.debug("Ad_Android_SDK",error);
                    }
                    @Override
                    public void onRedirect(String newURL,String key) {
                        // A fresh AdInfo is built on each redirect. A missing package_name becomes
                        // "noPackage", which lets the receiver count the next install of any app
                        // as this ad's.
                        AdInfo info = new AdInfo();
                        info.url = newURL;
                        info.key = key;
                        info.packageName = object.optString("package_name", "noPackage");
                        info.downloadStartUrls = object.optJSONArray("url_download_start");
                        info.downloadSuccessUrls = object.optJSONArray("url_download_success");
                        info.installSuccessUrls = object.optJSONArray("url_install_success");
                        info.installStartUrls = object.optJSONArray("url_install_start");//开始安装
                        info.statusText = "正在下载";
                        if(!containsAd(info)) {
                            ads.add(info);
                        }

                        // 反馈监控
                        DownloadController.getInstance(appContext).startDownloadApp(info);
                        // Start monitors are sent after the download is handed to
                        // DownloadController; a missing url_download_start array makes sendMonitor
                        // only log.
                        reportMonitorUrls(info.downloadStartUrls);
                        Logger.warn("Ad_Android_SDK", "下载地址：" + info.url);
                        Logger.info("Ad_Android_SDK", "开始下载监控");
                        Logger.log(appContext, "监控：开始下载", 2);
                    }
                };

                new RedirectRequest(listener, url).startRequest();

            }
        } catch (JSONException e) {
            // Only JSONException is caught here, raised when json is not a valid JSON object.
            e.printStackTrace();
            Logger.debug("Ad_Android_SDK", "下载数据异常");
            LogReporter.logCacheError(1,"InstallManager"+e.getMessage(),null);
        }
    }
}
