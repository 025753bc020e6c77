/*
 * IntentService that checks for a newer app version and then reports it, downloads the APK, or
 * both, depending on the download policy in the intent. onHandleIntent runs
 * UpdateDialogUtils.checkVersion; if the package for that version already exists under
 * Hyh/download on external storage, its path is broadcast at once. Otherwise policy 0 downloads
 * only on Wi-Fi with auto-download state 0 and an update flagged, policy 1 always downloads, and
 * policy 2 only broadcasts. Downloads go through DownloadManager with ApkDownloadCallback, which
 * shows progress, opens the system installer and broadcasts the file path. Every result is sent as
 * a local broadcast on "belvazo.hyh.update.cast".
 */
package com.belvazo.hyhcore.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.support.v4.app.NotificationCompat
import android.support.v4.content.LocalBroadcastManager
import com.belvazo.hyhcore.R
import com.belvazo.hyhcore.entity.JsonResponse.CheckVersionResponse
import com.belvazo.hyhcore.kernel.user.UserManager
import com.belvazo.hyhcore.utils.CommonUtils
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhcore.utils.JsonUtils
import com.belvazo.hyhcore.utils.NotificationHelper
import com.belvazo.hyhcore.utils.UpdateDialogUtils
import com.belvazo.hyhcore.utils.download.DownloadManager
import com.belvazo.hyhcore.utils.download.NotifyingDownloadTask
import com.belvazo.hyhlibrary.utils.FileProviderUtils
import com.belvazo.hyhlibrary.util.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 更新 IntentService
 */
class UpdateIntentService : IntentService("UpdateIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        // An intent without the extra gives 0 (auto-download); only a null intent gives -1, which
        // the next check rejects.
        val actionPolicy = intent?.getIntExtra(EXTRA_POLICY, 0) ?: -1
        Logger.d(TAG, "onHandleIntent with action policy: $actionPolicy")
        if (actionPolicy < 0) {
            Logger.e(TAG, "Intent without setting action policy, abort mission")
            return
        }
        // The check is subscribed on its own new thread, so onHandleIntent returns before
        // onSuccess or onError runs.
        UpdateDialogUtils.checkVersion(this@UpdateIntentService)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : SingleObserver<CheckVersionResponse> {
                    override fun onSuccess(t: CheckVersionResponse) {
                        val sdCard = Environment.getExternalStorageDirectory()
                        // For example, appversion 120 gives <external
                        // storage>/Hyh/download/hyh_update_120.apk.
                        val file = File("${sdCard.path}/Hyh/download/${buildApkFileName(t)}")
                        Logger.i(TAG, "File = ${file.absolutePath}, it exist? ${file.exists()}")
                        // 检查是否已经下载过了该版本的安装包
                        if (file.exists()) {
                            // 广播更新结果
                            broadcastResult(true, file.absolutePath, t)
                            // An existing package ends handling before the policy is read, so even
                            // the force-download policy does not download it again.
                            return
                        }
                        // 已经获取到版本信息
                        when (actionPolicy) {
                            // Policy values other than 0, 1 and 2 match no branch, so no broadcast
                            // is sent for them.
                            POLICY_AUTO_DOWNLOAD -> {
                                val user = UserManager.getInstance(application).currentUser
                                // state is null when no user is logged in, so the Wi-Fi download
                                // branch cannot be taken.
                                val state = user?.let { UpdateDialogUtils.getAutoDownloadState(this@UpdateIntentService, it.userName) }
                                if (DeviceUtils.isWifiConnected(applicationContext)
                                        && state == 0) {
                                    Logger.d(TAG, "WiFi连接中，且设置为WiFi下自动下载")
                                    // The version must be positive and appupdate must be 1;
                                    // otherwise it falls through and broadcasts with no path.
                                    if (t.appversion > 0 && t.appupdate == 1) {
                                        downloadApk(t, true)
                                        return
                                    }
                                }
                                // 本地没有安装包，广播更新
                                broadcastResult(true, null, t)
                            }
                            // This policy skips the appversion and appupdate checks, and nothing
                            // is broadcast until the download completes.
                            POLICY_FORCE_DOWNLOAD_ONLY -> {
                                // 强制下载，与是否WiFi无关，下载后自动安装
                                downloadApk(t, true)
                            }
                            POLICY_LOCAL -> {
                                // 由本地确定更新，也就是不下载
                                broadcastResult(true, null, t)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // The failure broadcast carries only isSuccess=false, with no path or
                        // response, so receivers must handle those extras being absent.
                        val intent = Intent("belvazo.hyh.update.cast").putExtra("isSuccess", false)
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                })
    }

    /**
     * 下载APK
     */
    private fun downloadApk(response: CheckVersionResponse, autoDownload: Boolean) {
        Logger.d(TAG, "Attempt to download update apk")
        // This local shadows the inherited applicationContext and is the service itself, used as
        // the Context for the notification and the download.
        val applicationContext = this
        // 取消现在已经存在的通知
        NotificationHelper.cancelNotification(applicationContext, NOTIFICATION_ID_APPUPDATE)
        // 需要显示给用户看的的版本号
        val versionLabel = CommonUtils.toVersionLabel(response.appversion)
        val downloadUrl = response.appupurl
        val request = DownloadManager.DownloadRequest(downloadUrl)
        val sdCard = Environment.getExternalStorageDirectory()
        request.directory = File("${sdCard.path}/Hyh/download")
        request.retryCount = 0
        request.callback = ApkDownloadCallback(applicationContext, NOTIFICATION_ID_APPUPDATE_DOWNLOAD, this, versionLabel, response)
        DownloadManager.get().start(applicationContext, request)
    }

    /**
     * 广播更新结果
     */
    private fun broadcastResult(success: Boolean, filePath: String?, response: CheckVersionResponse) {
        // The response is sent as JSON so receivers can rebuild it, and a null downloadPath means
        // no local package exists yet.
        Logger.i(TAG, "Filepath = $filePath")
        val intent = Intent("belvazo.hyh.update.cast")
                .putExtra("downloadPath", filePath)
                .putExtra("isSuccess", success)
                .putExtra("response", JsonUtils.toJson(response))
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    private fun buildApkFileName(response: CheckVersionResponse) = "hyh_update_${response.appversion}" + ".apk"

    /**
     * 下载安装包回调
     */
    class ApkDownloadCallback(context: Context, notificationId: Int, private val service: UpdateIntentService, private val versionLabel: String, private val response: CheckVersionResponse) : NotifyingDownloadTask(context, notificationId) {
        /**
         * progress is a percentage shown as a determinate bar out of 100, and reusing one
         * notification id makes each update replace the previous one.
         */
        override fun onProgress(fileName: String, progress: Int) {
            // 通知进度给用户
            val notification = NotificationCompat.Builder(context(), channelId())
                    .setSmallIcon(R.mipmap.core_ic_mono)
                    .setAutoCancel(true)
                    .setContentTitle("正在下载和悦会${versionLabel}")
                    .setContentText("已下载${progress}%")
                    .setProgress(100, progress, false)
                    .build()
            notificationManager().notify(NOTIFICATION_ID_APPUPDATE_DOWNLOAD, notification)
        }

        override fun onComplete(file: File) {
            super.onComplete(file)
            // 通知服务跳转界面安装
            val fileUri = FileProviderUtils.getUriForFile(service, "com.belvazo.hyh.fileProvider", file)
            // 跳转系统安装程序
            val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(fileUri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A failure to open the installer is only logged, and the broadcast below still runs.
            try {
                service.startActivity(intent)
            } catch (e: Exception) {
                Logger.printStackTrace(TAG, e)
            }
            // 广播
            service.broadcastResult(true, file.path, response)
        }

        override fun channelId() = CHANNEL_ID_APP_DOWNLOAD
    }

    companion object {
        private const val TAG = "UpdateIntentService"
        private const val EXTRA_POLICY = "downloadPolicy"
        private const val POLICY_AUTO_DOWNLOAD = 0
        private const val POLICY_FORCE_DOWNLOAD_ONLY = 1
        private const val POLICY_LOCAL = 2
        private const val NOTIFICATION_ID_APPUPDATE = -49
        private const val NOTIFICATION_ID_APPUPDATE_DOWNLOAD = -50
        private const val CHANNEL_ID_APP_DOWNLOAD = "updateDownload"
    }
}
