/*
 * Downloads an update package through the system download manager and hands the finished file to
 * the installer. onStartCommand reads the URL and VERSION extras, registers the completion
 * receiver once, and stops the service if either extra is missing; otherwise startDownload asks
 * isNewDownloadNeeded whether a request should be queued. The id returned by enqueue is kept in
 * downloadId and shared with the inner receiver, which acts only on completion broadcasts carrying
 * that id. A zero id means this service instance has not queued anything yet.
 */
package com.belvazo.hyh.service;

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

import com.belvazo.hyh.utils.Logger;
import com.belvazo.hyh.utils.FlowUtils;

import java.io.File;

public class DownloadService extends Service {
    String url;
    String version;
    /**
     * Zero until the first enqueue; isNewDownloadNeeded uses this to choose between checking for a
     * local file and querying the download manager.
     */
    long downloadId; // 下载管理器会给要下载的文件生成一个唯一的Id
    DownloadCompleteReceiver receiver;
    /**
     * Assigned just before the first enqueue, so it is set whenever downloadId is non-zero, which
     * is when the query in isNewDownloadNeeded uses it.
     */
    DownloadManager downloadManager;

    public DownloadService() {
        this.downloadId = (long) 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("hk", "service onBind");
        return null;
    }

    /**
     * 检查当前需要下载的任务状态
     * 如果当前已经有有效任务，或需要下载的已经下载，则不再开始新的任务
     * 否则开始新的下载任务
     */
    private void startDownload() {
        // 初始化下载管理器
        Log.e("service", "initDownLoadManager");
        // Each start command reaches this check, so a repeated start does not queue a second
        // request while the first is pending, running or finished.
        if (this.isNewDownloadNeeded()) {
            Log.e("service", "apkFile 不存在");
            downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
            // 下载路径
            Logger.debug("service", "downloadUrl: " + url);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // 设置通知栏显示状态
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // 设置显示的文件mime类型
            request.setMimeType("application/vnd.android.package-archive");
            // 设置下载列表UI可见
            request.setVisibleInDownloadsUi(true);
            //设置通知栏上显示的标题
            request.setTitle("和悦会新版本更新");
            //设置文件的保存的位置，保存在外部存储的/Hyh/download目录下
            String uripath = Environment.getExternalStorageDirectory().getPath() + "/Hyh/download";
            File path = new File(uripath);
            if (!path.exists()) {
                // 目录不存在，创建目录
                path.mkdirs();
            }
            // The name joins the version with the current time in milliseconds, so each enqueue
            // writes a distinct file, e.g. version 2.1 at time 123456 gives
            // andHappy_2.1_123456.apk.
            request.setDestinationInExternalPublicDir("/Hyh/download", "andHappy_" + version + "_" + System.currentTimeMillis() + ".apk");
            Logger.debug("service", "start download");
            // 将下载请求放入队列
            downloadId = downloadManager.enqueue(request);
        }
    }


    /**
     * 检查是否需要开始新的下载任务
     *  1.无下载记录，检查本地文件是否已存在，存在则不需要下载（返回false），否则需要下载（返回true）
     *  2.有下载记录，下载失败或暂停，需要重新下载（返回true）
     *  3.有下载记录，处于等待、下载中或已下载成功状态，不需要重新下载（返回false）
     *  4.其他情况需要重新下载（返回true）
     * @return true 表示需要开始新的下载
     */
    private boolean isNewDownloadNeeded() {
        boolean result = true;
        Logger.debug("service", "downId: " + downloadId);
        // With no id yet, only a package for this version already on disk, as judged by FlowUtils,
        // prevents a download.
        if (downloadId == 0) {
            // 没有下载历史，需要检查本地文件是否已存在
            if (FlowUtils.checkApkExists(this , version , false)) {
                // 文件已存在，不需要下载
                result = false;
            }
        } else {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            // If the download manager no longer knows the id, the cursor is empty and the method
            // falls through to return true.
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_FAILED || status == DownloadManager.STATUS_PAUSED) {
                    // 下载失败或暂停，需要重新下载
                    Log.e("service", "checkNeedNewDownload, remove task");
                    // Returns result, still true here, so startDownload queues a fresh request and
                    // overwrites downloadId; the old entry is left in the download manager.
                    return result;
                } else if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_SUCCESSFUL) {
                    // 处于等待、下载中或已下载成功状态则不需要重新下载了
                    Log.e("service", "checkNeedNewDownload, return false");
                    return false;
                }
            }
            Log.e("service", "checkNeedNewDownload, else return true");
        }
        return result;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("service", "downloadservice start");
        // A null intent leaves url and version as set by an earlier start.
        if (intent != null) {
            url = intent.getStringExtra("URL");
            version = intent.getStringExtra("VERSION");
        }

        // Registered once per service instance and unregistered in onDestroy.
        if (receiver == null) {
            receiver = new DownloadCompleteReceiver();
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        if (url == null || version == null) {
            Log.e("service", "url version is null");
            this.stopSelf();
        } else {
            Log.e("service", "service start. url: " + url + "  version:" + version);
            // 开始下载
            this.startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Any exception from unregistering is swallowed so that super.onDestroy still runs.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                Log.i("hk", "receiver onReceive,downid:" + completeDownloadId);
                // Broadcasts for other downloads, or ones lacking the id extra (read as -1), are
                // ignored.
                if (downloadId == completeDownloadId && completeDownloadId != -1) {
                    // 调用系统接口安装应用
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(completeDownloadId);
                    // Filtering by successful status means a failed download yields an empty
                    // cursor, nothing is installed and the service keeps running.
                    query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
                    Cursor cursor = downloadManager.query(query);
                    if (cursor != null && cursor.moveToFirst()) {
                        String saveFilePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        // The service stops itself only after the installer has been called; an
                        // empty local URI leaves it running.
                        if (!saveFilePath.equals("")) {
                            FlowUtils.installApk(context , Uri.parse(saveFilePath));
                            DownloadService.this.stopSelf();
                        }
                    }
                }
            }
        }
    }
}
