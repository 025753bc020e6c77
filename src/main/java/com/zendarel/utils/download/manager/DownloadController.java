/*
 * Sends download requests to DownloadManager2 and passes incoming download and install broadcasts
 * on to registered listeners. A request first resolves a target path. It then looks for an
 * existing task by the url's fsname parameter and then by the url. Depending on that task's status
 * it reports an error, hands the task on again, removes it, reinstalls it, or starts a new
 * download. A private receiver on the application context turns each broadcast into an onError,
 * onInstall or onDownloadStatus call on every listener in the shared map. One instance serves the
 * process.
 */
package com.zendarel.utils.download.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zendarel.adutil.LogReporter;
import com.zendarel.adutil.Logger;
import com.zendarel.ad.install.AdInfo;
import com.zendarel.utils.download.app.InstallActions;
import com.zendarel.utils.download.helper.storage.StorageUtils;
import com.zendarel.utils.download.task.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class DownloadController {

    private static DownloadController instance;
    private Context appContext;
    private DownloadManager2 manager;
    private StatusReceiver receiver;
    /**
     * Listeners keyed by caller id; adding again with the same id replaces the earlier listener.
     */
    private HashMap<String, DownloadListener2> listeners;

    private boolean registered = false;

    public interface DownloadListener2 {
        void onInstall(Intent installIntent);
        void onDownloadStatus(Intent statusIntent);
        void onError(int errorType, Intent errorIntent);
    }

    private DownloadController(Context context) {
        appContext = context.getApplicationContext();
        // The manager is created before the receiver is registered because its constructor sets
        // the package name, and the install action strings are built from that name when
        // InstallActions first loads.
        manager = DownloadManager2.getInstance(context, true);
        registerReceiver();
        // The notify methods return early while this map is still null.
        listeners = new HashMap<String, DownloadListener2>();
    }

    /**
     * Later calls ignore their Context and return the instance built from the first one.
     */
    public static DownloadController getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadController(context);
        }
        return instance;
    }

    private void enqueueDownload(int taskType, String downloadUrl, byte[] postData, String targetPath,
                                 String displayName, long taskId, boolean isExistingTask) {
        // Only type 1 has any effect; types 0, 2 and all others return without sending anything.
        switch (taskType) {
            case 0:
                return;
            case 1:
                // An existing task id goes to pauseTask. Otherwise a new task is started with
                // visibility, range and delete_db set to true and foreground and cover set to
                // false.
                if (isExistingTask) {
                    manager.pauseTask(taskId);
                } else {
                    manager.startTask(displayName, downloadUrl, postData, targetPath, true, false, taskType, true, false, true);
                }
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    private void handleDownloadRequest(int taskType, String downloadUrl, byte[] postData,
                                       String customDir, String customFileName, String displayName) {
        // The path is resolved first, which also creates a missing custom directory, even when the
        // request later ends in an error.
        String actualPath = resolveFilePath(customDir, customFileName);

        // look the task up by its "fsname" first, then by its url
        String fsname = getFileName(downloadUrl);
        DownloadTask existingTask = null;
        if (!TextUtils.isEmpty(fsname)) {
            existingTask = manager.findTask(fsname);
        }
        if (existingTask == null) {
            existingTask = manager.queryTask(downloadUrl);
        }

        Intent errorIntent = new Intent();

        // Status 0 reports error 906 and status 1 reports 901. Status 2 and any unlisted status go
        // to enqueueDownload as existing tasks, and status 3 checks the stored file. With no task
        // found, a new download is enqueued with id -1.
        if (existingTask != null) {
            switch (existingTask.getStatus()) {
                case 0:
                    errorIntent.putExtra("url", downloadUrl);
                    notifyError(906, errorIntent);
                    break;
                case 1:
                    errorIntent.putExtra("url", downloadUrl);
                    notifyError(901, errorIntent);
                    break;
                case 2:
                    long taskId = existingTask.getId();
                    // The request url is set on the task object before its id is handed to
                    // enqueueDownload.
                    existingTask.setUrl(downloadUrl);
                    enqueueDownload(taskType, downloadUrl, postData, actualPath, displayName, taskId, true);
                    break;
                case 3:
                    // An empty stored path ends the request without notifying any listener.
                    if (TextUtils.isEmpty(existingTask.getFilePath())) return;
                    File file = new File(existingTask.getFilePath());
                    // If the file is missing or its length differs from the recorded total, the
                    // task is removed and nothing is re-enqueued here.
                    if (!file.exists() || file.length() != existingTask.getTotalLength()) {
                        long id = existingTask.getId();
                        manager.removeTask(id);
                    } else if (taskType == 1) {
                        installApk(appContext, existingTask.getFilePath());
                        // The url is set before the broadcast so the finished intent carries the
                        // url of this request.
                        existingTask.setUrl(downloadUrl);
                        sendFinishedBroadcast(existingTask);
                    } else {
                        errorIntent.putExtra("url", downloadUrl);
                        notifyError(907, errorIntent);
                    }
                    break;
                default:
                    enqueueDownload(taskType, downloadUrl, postData, actualPath, displayName, existingTask.getId(), true);
            }
        } else {
            enqueueDownload(taskType, downloadUrl, postData, actualPath, displayName, -1, false);
        }
    }

    /**
     * Example: dir "/x/d" and name "a.apk" give "/x/d/a.apk", while no dir and no name give the
     * default directory plus a trailing separator. If an exception is thrown, its message is
     * logged and the path built so far is returned.
     */
    private String resolveFilePath(String customDir, String customFileName) {
        String actualPath = customDir;
        try {
            if (!TextUtils.isEmpty(customDir)) {
                File dirFile = new File(customDir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
            } else {
                actualPath = defaultDownloadDir();
            }
            if (!actualPath.endsWith(File.separator)) {
                actualPath = actualPath + File.separator;
            }
            if (customFileName != null) {
                actualPath = actualPath + customFileName;
            }
        } catch (Exception e) {
            LogReporter.logCacheError(1, "DownloadController " + e.getMessage(), null);
        }
        return actualPath;
    }

    /**
     * Returns the fsname query parameter, or null if the url has none. If parsing or reading the
     * query throws, it returns an empty string. Both empty results make the caller fall back to a
     * url lookup.
     */
    private String getFileName(String downloadUrl) {
        String fsname = "";
        try {
            Uri uri = Uri.parse(downloadUrl);
            fsname = uri.getQueryParameter("fsname");
        } catch (Exception e) {
            LogReporter.logCacheError(1, "DownloadController " + e.getMessage(), null);
        }
        return fsname;
    }

    /**
     * Error broadcasts go to onError with their error_code extra, which is 0 when missing. Either
     * install action goes to onInstall. Every other action in the filter, such as finished or
     * removed, goes to onDownloadStatus.
     */
    private void dispatchBroadcast(Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action.equals("com.zendarel.download.error")) {
            int errorType = intent.getIntExtra("error_code", 0);
            notifyError(errorType, intent);
        } else if (action.equals(InstallActions.installStartAction)
                || action.equals(InstallActions.installCompleteAction)) {
            notifyInstall(intent);
        } else {
            notifyDownloadStatus(intent);
        }
    }

    /**
     * Runs on the main thread for each broadcast that matches the filter built in
     * registerReceiver.
     */
    private class StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            dispatchBroadcast(intent);
        }
    }

    public ArrayList<DownloadTask> getDownloadList() {
        if (manager != null) {
            // Reads every stored task through the manager, which closes its database helper
            // afterwards.
            return manager.getAllTasks();
        }
        return null;
    }

    /**
     * Calls each listener in map order. It is synchronized with addListener and the other notify
     * methods so another thread cannot change the map during the loop.
     */
    public synchronized void notifyError(int errorType, Intent intent) {
        if (listeners == null || listeners.size() <= 0) return;
        Iterator<Entry<String, DownloadListener2>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadListener2> entry = iterator.next();
            entry.getValue().onError(errorType, intent);
        }
    }

    public void installApk(Context context, String apkPath) {
        if (!TextUtils.isEmpty(apkPath)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces all flags, so after these two calls only
                // FLAG_ACTIVITY_NEW_TASK is set; the addFlags below adds the read grant back.
                // NEW_TASK is required because callers may pass an application context.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", new File(apkPath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                uri = Uri.parse("file://" + apkPath);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * Uses a fixed subdirectory of external storage when it is mounted, otherwise one under the
     * app's internal files directory, and creates it if absent. If an exception occurs before the
     * path is assigned, null is returned.
     */
    private String defaultDownloadDir() {
        String downloadDir = null;
        try {
            if (StorageUtils.isExternalStorageMounted()) {
                downloadDir = StorageUtils.getExternalStoragePath() + "/migudownload";
            } else {
                downloadDir = appContext.getFilesDir().getAbsolutePath() + "/migudownload";
            }
            File dirFile = new File(downloadDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        } catch (Exception e) {
            LogReporter.logCacheError(1, "DownloadController " + e.getMessage(), null);
            e.printStackTrace();
        }
        return downloadDir;
    }

    /**
     * Same loop as notifyError, invoking onInstall on each listener.
     */
    public synchronized void notifyInstall(Intent intent) {
        if (listeners == null || listeners.size() <= 0) return;
        Iterator<Entry<String, DownloadListener2>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadListener2> entry = iterator.next();
            entry.getValue().onInstall(intent);
        }
    }

    /**
     * Handles an ad's download as type 1 with no post data. The ad's statusText is the display
     * name, and the default directory is used with no custom file name. A null url is logged and
     * nothing else happens.
     */
    public void startDownloadApp(AdInfo record) {
        String url = record.url;
        String customDir = null;
        String customFileName = null;
        String displayName = record.statusText;

        if (url == null) {
            Logger.log("Ad_Android_SDK", "startDownloadApp | download url is null");
            return;
        }

        handleDownloadRequest(1, url, null, customDir, customFileName, displayName);
    }

    /**
     * Carries the task's fields and is limited to this app's package, so it reaches
     * StatusReceiver, which passes it to onDownloadStatus.
     */
    public void sendFinishedBroadcast(DownloadTask task) {
        Intent myIntent = new Intent();
        myIntent.setAction("com.zendarel.download.finished");
        myIntent.putExtra("id", task.getId());
        myIntent.putExtra("url", task.getUrl());
        myIntent.putExtra("type", task.getType());
        myIntent.putExtra("additional_info", task.getAdditionalInfo());
        myIntent.putExtra("status", task.getStatus());
        myIntent.putExtra("file_path", task.getFilePath());
        myIntent.putExtra("visibility", task.isVisibility());
        myIntent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(myIntent);
    }

    /**
     * A null id is ignored; an existing id is overwritten with the new listener.
     */
    public synchronized void addListener(String listenerId, DownloadListener2 listener) {
        if (listenerId != null) {
            listeners.put(listenerId, listener);
        }
    }

    /**
     * Listens for the download status actions and the two install actions. On Android 13 and later
     * the receiver is registered as not exported, so broadcasts from other apps are not delivered.
     * The app's own package-targeted broadcasts still arrive.
     */
    private void registerReceiver() {
        if (!registered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.zendarel.download.waiting");
            intentFilter.addAction("com.zendarel.download.pendding");
            intentFilter.addAction("com.zendarel.download.running");
            intentFilter.addAction("com.zendarel.download.stopped");
            intentFilter.addAction("com.zendarel.download.error");
            intentFilter.addAction("com.zendarel.download.finished");
            intentFilter.addAction("com.zendarel.download.removed");
            intentFilter.addAction("com.zendarel.download.allstopped");
            intentFilter.addAction("com.zendarel.download.allremoved");
            intentFilter.addAction(InstallActions.installStartAction);
            intentFilter.addAction(InstallActions.installCompleteAction);
            receiver = new StatusReceiver();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.registerReceiver(receiver, intentFilter);
            }
        }
    }

    /**
     * Same loop, invoking onDownloadStatus for every received action other than the error and
     * install actions.
     */
    public synchronized void notifyDownloadStatus(Intent intent) {
        if (listeners == null || listeners.size() <= 0) return;
        Iterator<Entry<String, DownloadListener2>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadListener2> entry = iterator.next();
            entry.getValue().onDownloadStatus(intent);
        }
    }

}
