/*
 * Downloads an app package through the system DownloadManager and starts its install when the
 * download is done. onStartCommand reads the URL and VERSION extras, registers a completion
 * receiver once, and calls startDownload, which enqueues only if needNewDownload finds no usable
 * file or live task. The enqueued id is kept in downloadId. The receiver matches completion
 * broadcasts against that id, reads the finished file's local URI, passes it to
 * CommonUtils.installApk and then stops the service.
 */
package com.belvazo.hyhcore.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.belvazo.hyhcore.utils.CommonUtils;
import com.belvazo.hyhlibrary.util.Logger;

import java.io.File;

public class DownloadService extends Service {
    DownloadManager downloadManager;
    String downloadUrl;
    String versionName;
    /**
     * 0 means this instance has enqueued nothing yet; downloadManager is assigned just before the
     * first non-zero id is stored, so any later query has a manager.
     */
    long downloadId = 0;
    DownloadCompleteReceiver completeReceiver;

    /**
     * Binding returns null; the service is only used by starting it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("hk", "service onBind");
        return null;
    }


    private void startDownload() {
        Log.e("service", "initDownLoadManager");
        if (needNewDownload()) {
            Log.e("service", "apkFile 不存在");
            downloadManager = (DownloadManager) getSystemService(Service.DOWNLOAD_SERVICE);
            Logger.e("service", "downloadUrl: " + downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            // 在通知栏中显示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setMimeType("application/vnd.android.package-archive");
            request.setVisibleInDownloadsUi(true);
            request.setTitle("和悦会新版本更新");
            // Creates the folder under the external storage root before the request targets it.
            String path = Environment.getExternalStorageDirectory().getPath() + "/Hyh/download";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name joins a fixed prefix, the version and the current time in ms, so each
            // enqueue gets a distinct file even for the same version.
            request.setDestinationInExternalPublicDir("/Hyh/download", "andHappy_" + versionName + "_" + System.currentTimeMillis() + ".apk");
            Logger.e("service", "start download");
            downloadId = downloadManager.enqueue(request);
        }
    }


    /**
     * With no id yet, it returns true only when CommonUtils.hasDownloadedApk reports no saved
     * package for this version. Otherwise a failed or paused task, a missing row or an unlisted
     * status gives true, while running, pending or successful gives false. For example, a paused
     * task leads to a second enqueue under a new id.
     */
    private boolean needNewDownload() {
        Logger.e("service", "downId: " + downloadId);
        if (downloadId == 0) {
            return !CommonUtils.hasDownloadedApk(this, versionName, false);
        }

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            if (status == DownloadManager.STATUS_FAILED || status == DownloadManager.STATUS_PAUSED) {
                Log.e("service", "checkNeedNewDownload, remove task");
                return true;
            } else if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_SUCCESSFUL) {
                Log.e("service", "checkNeedNewDownload, return false");
                return false;
            }
        }
        Log.e("service", "checkNeedNewDownload, else return true");
        return true;
    }


    /**
     * A null intent, as on a system restart, keeps the previous URL and version; if either is
     * still null, the service stops itself.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.e("service", "downloadservice start");
        if (intent != null) {
            downloadUrl = intent.getStringExtra("URL");
            versionName = intent.getStringExtra("VERSION");
        }
        if (completeReceiver == null) {
            completeReceiver = new DownloadCompleteReceiver();
            registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        if (downloadUrl != null && versionName != null) {
            Log.e("service", "service start. url: " + downloadUrl + "  version:" + versionName);
            startDownload();
        } else {
            Log.e("service", "url version is null");
            this.stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is swallowed, so super.onDestroy still runs.
        try {
            if (completeReceiver != null)
                unregisterReceiver(completeReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }


    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //判断是否下载完成的广播
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                //获取下载的文件id
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.i("hk", "receiver onReceive,downid:" + downId);
                //自动安装apk
                if (downloadId == downId && downId != -1) {
                    // Filtering by both id and successful status means the cursor has a row only
                    // when this exact download finished successfully.
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downId);
                    query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
                    Cursor cursor = downloadManager.query(query);
                    if (cursor != null && cursor.moveToFirst()) {
                        String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        // An empty local URI skips the install and leaves the service running.
                        if (!uriString.equals("")) {
                            //开始安装
                            CommonUtils.installApk(context, Uri.parse(uriString));
                            stopSelf();
                        }
                    }
                }
            }
        }
    }
}
