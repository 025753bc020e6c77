/*
 * Drives a screen for backing up the phone's contacts to a cloud account and downloading them
 * back. On load, the activity fetches a session token and then the remote contact count, then the
 * last-backup age, and in parallel counts local contacts. Both counts are kept in fields that
 * decide which confirmation or choice dialog the upload and download buttons show. The syncState
 * field is the one shared lock: it is set to 1 or 2 only when the user confirms an action. It is
 * reset to 0 by the onResult and onMessage callbacks, and it gates new actions and leaving the
 * page.
 */
package com.belvazo.hyhbackup

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.belvazo.hyhbackup.callback.ProgressCallback
import com.belvazo.hyhbackup.net.BackupApi
import com.belvazo.hyhcommon.component.dialog.b.SingleChoiceDialog
import com.belvazo.hyhcommon.component.dialog.simple.createDialog
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhcore.activity.CustomActivity
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhlibrary.customView.RProgressBar
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import timber.log.Timber

class BackupMainActivity : CustomActivity(),
    ProgressCallback {

    /**
     * Created and given this activity as its callback in initVariables; being lateinit, any access
     * before that throws, so initVariables must run before loadData, onResume or a click.
     */
    private lateinit var mSyncManager: BackupSyncListener

    // 是否正在进行备份/下载。只有此标识为0时才可以启动下载/备份
    private var syncState: Int = 0   // 0: 空闲； 1: 正在进行备份；2: 正在进行下载。

    private var remoteCount : Int = 0  // 云端通讯录联系人个数
    private var localCount : Int = 0  // 本地通讯录联系人个数

    /**
     * Only called when syncState is 0. syncState is set inside each dialog action, so dismissing a
     * dialog without choosing leaves the page idle. For example, local 80 and remote 120 opens the
     * merge/overwrite choice, while local 120 and remote 80 asks to confirm an overwrite.
     */
    private fun startBackup() {
        // An empty cloud copy has nothing to lose, so a full backup starts with no prompt.
        if (remoteCount == 0) {
            syncState = 1
            mSyncManager.backup()  // 从无到有备份
        }
        else {
            if (localCount < remoteCount) {
                // 显示支持多选项的弹框
                val singleChoiceDialog = SingleChoiceDialog()
                singleChoiceDialog.setTitle("备份提示")
                singleChoiceDialog.setMessage("您的云端通讯录中联系人数量大于本机联系人数量，请选择备份方式：")
                singleChoiceDialog.addItem("本机通讯录与云端合并")
                singleChoiceDialog.addItem("本机通讯录覆盖云端")
                singleChoiceDialog.setItemClickListener { _, position ->
                    syncState = 1
                    // Item order matches the addItem calls above: 0 merges into the cloud copy, 1
                    // overwrites it.
                    when (position) {
                        0 -> mSyncManager.backupAppend()
                        1 -> mSyncManager.backup()
                        else -> {/*no-op*/}
                    }
                }
                singleChoiceDialog.show(supportFragmentManager,"")
            }
            else {
                showPopupDialog(
                    "备份提示",
                    "备份后将使用本地通讯录数据覆盖云端通讯录数据，确认进行备份通讯录操作吗?",
                    "取消",
                    "确认"
                ) {
                    syncState = 1
                    mSyncManager.backup()
                }
            }
        }
    }

    /**
     * Mirror of startBackup for the download direction: an empty local book restores at once, more
     * local than remote offers merge or overwrite, otherwise it asks to confirm an overwrite of
     * the phone's contacts.
     */
    private fun startDownload() {
        if (localCount == 0) {
            syncState = 2
            mSyncManager.restore()
        }
        else {
            if (localCount > remoteCount) {
                val singleChoiceDialog = SingleChoiceDialog()
                singleChoiceDialog.setTitle("下载提示")
                singleChoiceDialog.setMessage("您的云端通讯录中联系人数量小于本机联系人数量，请选择下载方式：")
                singleChoiceDialog.addItem("云端通讯录与本机合并")
                singleChoiceDialog.addItem("云端通讯录覆盖本机")
                singleChoiceDialog.setItemClickListener { _, position ->
                    syncState = 2
                    // Position 0 is the merge item, 1 the overwrite item, matching the addItem
                    // order.
                    when (position) {
                        0 -> mSyncManager.restoreAppend()
                        1 -> mSyncManager.restore()
                        else -> {/*no-op*/ }
                    }
                }
                singleChoiceDialog.show(supportFragmentManager, "DOWNLOAD")
            }
            else {
                // Requires a signed-in user; the !! throws if currentUser is null when this branch
                // is reached.
                val user = UserRepository.currentUser!!
                showPopupDialog(
                    "下载提示",
                    "您即将下载${user.userName}号码备份的云端通讯录，下载后将使用云端通讯录数据覆盖本机通讯录数据，确认下载吗?",
                    "取消",
                    "继续下载"
                ) {
                    syncState = 2
                    mSyncManager.restore()
                }
            }
        }
    }

    /**
     * Chain order matters: the token must be stored with setSession before getRemoteContactCount
     * runs, because the remote count call comes after it in the same chain.
     */
    private fun loadBackupToken(): Completable {
        return BackupApi.getHtxlToken(this)
            .subscribeOn(Schedulers.from(Dispatchers.IO.asExecutor()))
            .observeOn(Schedulers.io())
            .doOnSuccess {
                // Throwing here turns a blank token into an error, so setSession is skipped and
                // the chain goes to doOnError instead of counting remote contacts.
                if (it.isBlank()) {
                    throw Exception("token获取失败")
                }
                Timber.i("Got token")
                mSyncManager.setSession(it)
            }
            .map {
               // Runs on the io scheduler selected just above, keeping the network count off the
               // main thread.
               mSyncManager.getRemoteContactCount()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess{
                Timber.i("getHeBackupToken onsuccess token: $it")
                remoteCount = it
                val tv = findViewById<TextView>(R.id.tv_remote_num)
                tv.text = remoteCount.toString()
            }
            .doOnError{
                Timber.i( "getHeBackupToken, onError ${Log.getStackTraceString(it)}")
                val tv = findViewById<TextView>(R.id.tv_remote_num)
                tv.text = "暂无数据"
            }
            .ignoreElement()
    }

    /**
     * Emits the hours since the last backup; -1 means no backup yet, as handled in
     * showLastBackupTime.
     */
    private fun loadBackupTime() : Completable {
        return BackupApi.getLastBackupHours(this)
            .subscribeOn(Schedulers.from(Dispatchers.IO.asExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess{
                showLastBackupTime(it)
            }
            .doOnError{
                showBackupTimeUnknown()
            }
            .ignoreElement()
    }

    /**
     * Called from onResult after a backup, so the cloud count is fetched again on a background
     * thread and remoteCount reflects what was just uploaded before the next button press.
     */
    private fun showBackupFinishDialog(content: String) {
        // 刷新一下云端数据通讯录数据
        val dis = Observable.fromCallable(
            Callable {
                mSyncManager.getRemoteContactCount()
            })
            .subscribeOn(Schedulers.from(Dispatchers.IO.asExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                disposables.add(it)
            }
            .subscribe({
                val tv = findViewById<TextView>(R.id.tv_remote_num)
                tv.text = it.toString()
                remoteCount = it
            }, {
                Timber.i("getRemoteContactCount, onError ${Log.getStackTraceString(it)}")
            })
        disposables.add(dis)

        // Posting to a view's queue makes the dialog open on the main thread whatever thread
        // delivered the result; the safe call skips it if the view is not found.
        val tv = findViewById<TextView>(R.id.tv_remote_num)
        // 备份完成，弹框提示
        tv?.post(object :Runnable{
            override fun run() {
                showPopupDialog(
                    "备份提示",
                    content,
                    null,
                    "知道了"
                ) { /*no-op*/}
            }
        })
    }

    /**
     * Recounts local contacts inside the posted runnable, on the main thread, so localCount
     * matches the phone after a restore and the next startBackup or startDownload decision uses
     * it.
     */
    private fun showDownloadFinishDialog(content: String) {
        val tv = findViewById<TextView>(R.id.tv_local_num)
        tv?.post(object :Runnable{
            override fun run() {
                val tv2 = findViewById<TextView>(R.id.tv_local_num)
                tv2.text = mSyncManager.getLocalContactCount(applicationContext).toString()
                localCount = mSyncManager.getLocalContactCount(applicationContext)
                showPopupDialog(
                    "下载提示",
                    content,
                    null,
                    "知道了"
                ) { /*no-op*/}
            }
        })
    }

    /**
     * Used for every onMessage error, whether a backup or a download was running, and posted to
     * the toolbar so the dialog is built on the main thread.
     */
    private fun showErrorDialog(content: String) {
        val tb = findViewById<Toolbar>(R.id.tb_backup)
        // 弹框提示错误信息
        tb.post(object :Runnable{
            override fun run() {
                showPopupDialog(
                    "备份失败",
                    content,
                    null,
                    "知道了"
                ) { /*no-op*/}
            }
        })
    }

    /**
     * Reached only from onSupportNavigateUp and onBackPressed while syncState is 1 or 2, so one of
     * the two messages is always chosen there; confirming finishes the activity.
     */
    private fun showExitConfirmDialog() {
        val content = when(syncState) {
            1 -> "通讯录备份中，请确认退出吗?"
            2 -> "通讯录下载中，请确认退出吗?"
            else -> ""
        }
        showPopupDialog(
            "确认中断",
            content,
            "取消",
            "确认退出"
        ) { finish() }
    }

    /**
     * Maps hours to a label. -1 gives "not backed up yet". 0 to 3 gives "just now", because 3
     * matches the earlier range first. 4 to 24 shows the hours, for example 10 gives "10 hours
     * ago". Larger values show whole days by integer division, for example 50 / 24 gives "2 days
     * ago".
     */
    private fun showLastBackupTime(hour: Int) {
        Timber.i("showLastBackupTimeState hour: $hour")
        val ptextUpper = findViewById<TextView>(R.id.tv_ptext_upper)
        ptextUpper.text = "最近备份"
        if (hour == -1) {
            // 显示“尚未备份”
            val ptextUnder = findViewById<TextView>(R.id.tv_ptext_percent)
            ptextUnder.text = ""
            val percentDown = findViewById<TextView>(R.id.tv_ptext_percent)
            percentDown.visibility = View.GONE
            val textDown = findViewById<TextView>(R.id.tv_ptext_down)
            textDown.text = "尚未备份"
        }
        else if (hour in -1..3) {
            // 显示“刚刚”
            val ptextUnder = findViewById<TextView>(R.id.tv_ptext_percent)
            ptextUnder.visibility = View.GONE
            val textDown = findViewById<TextView>(R.id.tv_ptext_down)
            textDown.text = "刚刚"
        }
        else if (hour in 3..24) {
            Timber.i( "showLastBackupTimeState， $hour 小时前备份过")
            val ptextUnder = findViewById<TextView>(R.id.tv_ptext_percent)
            ptextUnder.visibility = View.VISIBLE
            ptextUnder.text = "$hour"
            val textDown = findViewById<TextView>(R.id.tv_ptext_down)
            textDown.text = "小时前"
        } else {
            // 显示“n天前”
            val ptextUnder = findViewById<TextView>(R.id.tv_ptext_percent)
            ptextUnder.visibility = View.VISIBLE
            ptextUnder.text = (hour / 24).toString()
            val textDown = findViewById<TextView>(R.id.tv_ptext_down)
            textDown.text = "天前"
        }
    }

    /**
     * Same display as the -1 case of showLastBackupTime; also set in initViews, so this text stays
     * if loadBackupTime fails or never runs.
     */
    private fun showBackupTimeUnknown() {
        val ptextUpper = findViewById<TextView>(R.id.tv_ptext_upper)
        ptextUpper.text = "最近备份"
        val ptextUpperdown = findViewById<TextView>(R.id.tv_ptext_percent)
        ptextUpperdown.visibility = View.GONE
        val ptextUnder = findViewById<TextView>(R.id.tv_ptext_percent)
        ptextUnder.text = ""
        val textDown = findViewById<TextView>(R.id.tv_ptext_down)
        textDown.text = "尚未备份"
    }

    /**
     * Wraps the shared dialog builder; the listener runs only when the click reports
     * BUTTON_POSITIVE, and the dialog is dismissed first in every case.
     */
    private fun showPopupDialog(
        title: String,
        content: String,
        negativeText: String?,
        positiveText: String,
        listener: () -> Unit
    ) {
        createDialog(
            title,
            content
        ) {
            setNegativeText(negativeText)
            setPositiveText(positiveText)
            setPositiveListener { dialog, which ->
                dialog.dismiss()
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener()
                }
            }
        }.show(supportFragmentManager, null)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true consumes the up action, so the page stays until the user confirms in the
        // exit dialog.
        return if (syncState != 0) {
            showExitConfirmDialog()
            true
        }
        else super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        if (syncState != 0)
            showExitConfirmDialog()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        // Clears the callback reference set in initVariables as the activity goes away.
        mSyncManager.setCallback(null)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Request code 1 matches the request made in initVariables. Any denied permission closes
            // the page. An empty grantResults makes any() false, so the page stays open.
            1 -> {
                // 前面使用 request 方法请求权限
                if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                    // 未获的必须权限
                    ToastUtil.showToast(this, "无必须的系统权限，请授予权限后再试")
                    finish()
                }
            }
            else -> { /*no-op */ }
        }

        // Still forwards to the base class after handling, including after finish() has been
        // requested.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Recounts local contacts each time the page returns to the foreground, so localCount follows
     * contact changes made outside this screen.
     */
    override fun onResume() {
        super.onResume()
        Single.create(object : SingleOnSubscribe<Int> {
            override fun subscribe(it: SingleEmitter<Int>) {
                it.onSuccess(mSyncManager.getLocalContactCount(applicationContext))
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Int> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onSuccess(t: Int) {
                    localCount = t
                    val tv2 = findViewById<TextView>(R.id.tv_local_num)
                    tv2.text = localCount.toString()
                }

                override fun onError(e: Throwable) {
                    val tv2 = findViewById<TextView>(R.id.tv_local_num)
                    tv2.text = "暂无数据"
                }
            })
    }

    /**
     * Any error reported by the sync manager ends the current action: syncState goes back to 0 so
     * the buttons accept a new backup or download.
     */
    override fun onMessage(errorMsg: String) {
        syncState = 0
        showErrorDialog(errorMsg)
    }

    override fun initVariables() {
       // Must precede every use of mSyncManager, including the permission result path and
       // onResume.
       mSyncManager = BackupSyncListener(this)
       mSyncManager.setCallback(this)

        // 检查通讯录申请权限
        if (checkCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
            checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value matched in onRequestPermissionsResult; both permissions
            // are requested even if only one is missing.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
                1
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTranslucentStatus()
        setContentView(R.layout.activity_backup_main)
        initSupportActionBar(findViewById(R.id.tb_backup), "号码备份")

        // 点击备份/下载的响应事件
        val ltBackup = findViewById<ConstraintLayout>(R.id.btn_upload)
        // A blank session means loadBackupToken has not yet stored a token or failed to get one,
        // so no action may start. When a sync is running, the toast names that sync instead of
        // starting another.
        ltBackup.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view: View?) {
                val session = mSyncManager.getSession()
                if (session.isNullOrBlank()) {
                    ToastUtil.showToast(this@BackupMainActivity, "数据异常，请退出重试")
                } else {
                    when(syncState) {
                        0 -> {
                            // 开始进行上传
                            startBackup()
                        }
                        1 -> ToastUtil.showToast(this@BackupMainActivity, "正在备份通讯录，请不要关闭页面")
                        2 -> ToastUtil.showToast(this@BackupMainActivity, "正在下载通讯录，请不要关闭页面")
                    }
                }
            }
        })

        val ltDownlod = findViewById<ConstraintLayout>(R.id.btn_download)
        // Same gating as the upload button: a session is required, then syncState 0 starts the
        // download flow and 1 or 2 only shows a toast.
        ltDownlod.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view: View?) {
                val session = mSyncManager.getSession()
                if (session.isNullOrBlank()) {
                    ToastUtil.showToast(this@BackupMainActivity, "数据异常，请退出重试")
                } else {
                    when(syncState) {
                        0 -> {
                            // 开始进行下载
                            startDownload()
                        }
                        1 -> ToastUtil.showToast(this@BackupMainActivity, "正在备份通讯录，请不要关闭页面")
                        2 -> ToastUtil.showToast(this@BackupMainActivity, "正在下载通讯录，请不要关闭页面")
                    }
                }
            }
        })

        showBackupTimeUnknown()
    }

    override fun loadData() {
        // concat subscribes to the second Completable only after the first completes. If the token
        // or remote count fails, the backup time is never requested, and the single onError below
        // handles both.
        Completable.concat(listOf(loadBackupToken(), loadBackupTime()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                // Created when the observer object is built, shown in onSubscribe and dismissed on
                // either terminal event, so it covers the whole token-then-time sequence.
                private val loadingDialog = LoadingDialog(this@BackupMainActivity)
                override fun onComplete() {
                    loadingDialog.dismiss()
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    loadingDialog.show()
                }

                override fun onError(e: Throwable) {
                    ToastUtil.showToast(this@BackupMainActivity, "数据异常，请稍后再试")
                    loadingDialog.dismiss()
                }
            })

        // 获取本地通讯录联系人个数
        Single.create(object : SingleOnSubscribe<Int> {
            override fun subscribe(it: SingleEmitter<Int>) {
                it.onSuccess(mSyncManager.getLocalContactCount(applicationContext))
            }
        })
            .subscribeOn(Schedulers.from(Dispatchers.IO.asExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Int> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
                override fun onSuccess(t: Int) {
                    Timber.i("Get local count $t")
                    localCount = t
                    val tv = findViewById<TextView>(R.id.tv_local_num)
                    tv.text = localCount.toString()
                }

                override fun onError(e: Throwable) {
                    val tv = findViewById<TextView>(R.id.tv_local_num)
                    tv.text = "暂无数据"
                }
            })
    }

    /**
     * Reads syncState before resetting it, so the finish dialog matches the action that was
     * running. A failed backup still shows its message and refreshes the count, but only success
     * marks the backup done. The reset to 0 must come last.
     */
    override fun onResult(success: Boolean, content: String) {
        when (syncState) {
            1 -> showBackupFinishDialog(content)
            2 -> showDownloadFinishDialog(content)
        }
        if (success && syncState == 1) {
            BackupApi.markBackupDone(this)
        }
        syncState = 0
    }

    /**
     * Progress is drawn only while syncState is 1 or 2; a call when idle changes nothing.
     */
    override fun onProgress(progress: Float, content: String) {
        when (syncState){
            1 -> {
                val uppertv = findViewById<TextView>(R.id.tv_ptext_upper)
                uppertv?.post(object : Runnable{
                    override fun run() {
                        val uppertv1 = findViewById<TextView>(R.id.tv_ptext_upper)
                        uppertv1.text = "已备份"
                        val perDownVb = findViewById<TextView>(R.id.tv_ptext_percent)
                        perDownVb.visibility = View.VISIBLE
                        val perDownTv = findViewById<TextView>(R.id.tv_ptext_percent)
                        // The percentage is truncated, not rounded: 42.7 shows as "42", while the
                        // progress bar gets the unrounded float.
                        perDownTv.text = progress.toInt().toString()
                        val downtv = findViewById<TextView>(R.id.tv_ptext_down)
                        downtv.text = "%"
                        Timber.i("onUpdating 备份: $progress")
                        val pbar = findViewById<RProgressBar>(R.id.progress_bar)
                        pbar.progress = progress
                    }
                })
            }
            // Same display as the backup branch, with the download label; posting keeps the view
            // updates on the main thread whatever thread calls onProgress.
            2 -> { // 下载通讯录
                val uppertv = findViewById<TextView>(R.id.tv_ptext_upper)
                uppertv?.post(object : Runnable{
                    override fun run() {
                        val uppertv1 = findViewById<TextView>(R.id.tv_ptext_upper)
                        uppertv1.text = "已下载"
                        val perDownVb = findViewById<TextView>(R.id.tv_ptext_percent)
                        perDownVb.visibility = View.VISIBLE
                        val perDownTv = findViewById<TextView>(R.id.tv_ptext_percent)
                        perDownTv.text = progress.toInt().toString()
                        val downtv = findViewById<TextView>(R.id.tv_ptext_down)
                        downtv.text = "%"

                        Timber.i("onUpdating 下载: $progress")
                        val pbar = findViewById<RProgressBar>(R.id.progress_bar)
                        pbar.progress = progress
                    }
                })
            }
        }
    }

}
