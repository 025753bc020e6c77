/*
 * Drives contact backup and restore through the ContactSyncManager singleton and reports progress
 * and results to a ProgressCallback. The constructor fills the Auth with device id, channel and
 * app version, and registers the device if needed. Callers then set the session and callback and
 * call one of the four public actions, which set syncMode and start a task with this object as its
 * listener. Library callbacks are mapped onto a 0–100 progress scale chosen by syncMode.
 * onHttpResponeText stores the counts parsed from the server reply in backupResult, and onSync
 * reads whatever backupResult holds at that moment to build the summary.
 */
package com.belvazo.hyhbackup

import android.content.ContentValues
import android.content.Context
import com.chinamobile.icloud.im.permission.PermissionManage
import com.chinamobile.icloud.im.sync.data.ContactAccessor
import com.chinamobile.icloud.im.sync.model.Auth
import com.chinamobile.icloud.im.sync.platform.ContactSyncManager
import com.belvazo.hyhbackup.callback.ProgressCallback
import com.belvazo.hyhbackup.net.getChannel
import com.belvazo.hyhcore.util.DeviceUtils
import java.util.regex.Pattern

class BackupSyncListener : ContactSyncManager.ContactSyncListener {
    /**
     * Shared by every sync and count query; its session comes from setSession.
     */
    private val auth: Auth = Auth()
    /**
     * Holds 0 until an action runs, 1 for backups and 2 for restores; onProgress picks its scale
     * from it.
     */
    private var syncMode = 0

    private var callback: ProgressCallback? = null
    private var backupResult: ContentValues? = null

    constructor(context: Context) {
        auth.deviceId = ContactSyncManager.getDeviceId(context)
        auth.channelId = getChannel(context)
        auth.apkVersion = DeviceUtils.getAppVersionName(context)
        // Registration runs only when the library reports the device as unregistered, and the
        // permission result is ignored.
        if (!ContactSyncManager.getRegisterStatus(context)) {
            ContactSyncManager.registerDevice(context, getChannel(context), DeviceUtils.getAppVersionName(context), object : PermissionManage.ICheckPermission {
                override fun result(ss: Array<String>?) {
                }
            })
            ContactSyncManager.setDebugMode(false)
        }
    }

    private fun formatSummary(added  : Int, deleted: Int, modified: Int): String {
        return "新增联系人" + added + "名, 删除联系人" + deleted + "名, 修改联系人" + modified + "名"
    }

    private fun startSync(action: ContactSyncManager.SyncAction) {
        // The listener is set before the task starts, so this instance receives that task's
        // callbacks.
        ContactSyncManager.getInstance().setContactSyncListener(this)

        // 开始同步
        ContactSyncManager.getInstance().startSyncTask(auth, action)
    }

    override fun onRunning() {

    }

    override fun onPreExecuteAuthSession(auth: Auth?) {
        // 10 marks the auth step, and onProgress continues from there.
        callback?.onProgress(10f, "正在验证账号信息")
    }

    override fun onAuthSession(auth: Auth?, timeout: Boolean) {
        if (auth != null && auth.result_code == 0) {
            callback?.onMessage("接入备份服务失败，请稍后再试")
        }
    }

    override fun onProgress(auth: Auth?, action: ContactSyncManager.ContactAction?, i: Int, max: Int) {
        var progress: Float? = null
        if (action != null) {
            // Backups have only a read phase, which fills 10–90: i = 50 of max = 100 gives 50.
            // Restores split 10–90 into four 20-point phases: read, add, update and delete. 100
            // comes only from onSync. The division is in floating point, so max = 0 gives a
            // non-finite value.
            when (action) {
                ContactSyncManager.ContactAction.CONTACT_ACTION_READ -> {
                    if (syncMode == 1) {
                        progress = 10f + 80f * i.toFloat() / max
                        callback?.onProgress(progress, "正在读取联系人")
                    } else if (syncMode == 2) {
                        progress = 10f + 20f * i.toFloat() / max
                        callback?.onProgress(progress, "正在读取联系人")
                    }
                }

                ContactSyncManager.ContactAction.CONTACT_ACTION_ADD -> {
                    if (syncMode == 2) {
                        progress = 30f + 20f * i.toFloat() / max
                        callback?.onProgress(progress, "正在写入联系人")
                    }
                }

                ContactSyncManager.ContactAction.CONTACT_ACTION_UPDATE -> {
                    if (syncMode == 2) {
                        progress = 50f + 20f * i.toFloat() / max
                        callback?.onProgress(progress, "正在更新联系人")
                    }
                }

                ContactSyncManager.ContactAction.CONTACT_ACTION_DELETE -> {
                    if (syncMode == 2) {
                        progress = 70f + 20f * i.toFloat() / max
                        callback?.onProgress(progress, "正在删除联系人")
                    }
                }
            }
        }
    }

    override fun onExecuting(auth: Auth?, action: ContactSyncManager.SyncAction?) {

    }

    override fun onSync(auth: Auth?, action: ContactSyncManager.SyncAction?, success: Boolean) {
        if (success) {
            // Restores read the local counts and backups read the server counts; any other action
            // reports nothing on success.
            if (action === ContactSyncManager.SyncAction.CONTACT_DOWNLOAD
                    || action === ContactSyncManager.SyncAction.CONTACT_DOWNLOAD_APPEND) {
                // If backupResult or the key is missing, toString yields "null" and toIntOrNull
                // returns null, so the count falls back to 0; the same happens for any value that
                // is not a plain integer.
                val addition = backupResult?.get("locadd").toString().toIntOrNull() ?: 0
                val modification = backupResult?.get("locreplace").toString().toIntOrNull() ?: 0
                val deletion = backupResult?.get("locdelete").toString().toIntOrNull() ?: 0
                callback?.onProgress(100f, "恢复完成")
                // formatSummary takes deletions before modifications, matching its parameter
                // order.
                callback?.onResult(true, formatSummary(addition, deletion, modification))
            } else if (action === ContactSyncManager.SyncAction.CONTACT_UPLOAD
                    || action === ContactSyncManager.SyncAction.CONTACT_UPLOAD_APPEND) {
                val addition = backupResult?.get("serverAddIds").toString().toIntOrNull() ?: 0
                val modification = backupResult?.get("serverUpdateIds").toString().toIntOrNull() ?: 0
                val deletion = backupResult?.get("serverDeleteIds").toString().toIntOrNull() ?: 0

                callback?.onProgress(100f, "备份完成")
                callback?.onResult(true, formatSummary(addition, deletion, modification))
            }
        } else {
            // A failed sync sends only a message, with no onResult.
            callback?.onMessage("同步失败")
        }
    }

    override fun onThrowException(auth: Auth?, action: ContactSyncManager.SyncAction?, e: Exception?) {
        callback?.onMessage("更新异常了")
    }

    override fun onSyncFailData(list: List<Any?>?) {

    }

    override fun isContactCanReadAndWrite(): Boolean {
        return true
    }

    override fun onHttpResponeText(response: String?, other: String?) {
        val colonPattern = Pattern.compile(":")
        val linePattern = Pattern.compile("\n")

        val values = ContentValues()
        if (response != null) {
            // Each line is split at ':' into a key and a value, so "add:5" stores locadd = 5. Only
            // the text after the first colon is kept, so "a:b:c" keeps "b". A line with no colon,
            // or with nothing after it, has one part and is skipped, because split drops trailing
            // empty strings.
            val lines: Array<String?>? = linePattern.split(response)
            if (lines != null) {
                for (line in lines) {
                    val keyValue = colonPattern.split(line)
                    if (keyValue.size > 1) {
                        // add, replace and delete are stored under loc-prefixed names, which are
                        // the names onSync reads for restores; unknown keys are ignored.
                        when(keyValue[0]) {
                            "add" -> values.put("locadd", keyValue[1])
                            "replace" -> values.put("locreplace", keyValue[1])
                            "delete" -> values.put("locdelete", keyValue[1])

                            "serverAddIds" -> values.put("serverAddIds", keyValue[1])
                            "serverUpdateIds" -> values.put("serverUpdateIds", keyValue[1])
                            "serverDeleteIds" -> values.put("serverDeleteIds", keyValue[1])
                        }
                    }
                }
            }
        }
        // The whole map is replaced on each reply, so only the latest reply counts, and a null
        // reply leaves it empty.
        backupResult = values
    }


    fun getLocalContactCount(context: Context): Int = ContactAccessor.getInstance().getLocalContactsCount(context)

    fun getRemoteContactCount(): Int = ContactSyncManager.getInstance().getRemoteContactCounts(auth)

    fun getSession(): String? = auth.session

    fun setCallback(callback: ProgressCallback?) {
        this.callback = callback
    }

    fun setSession(session: String?) {
        auth.session = session
    }

    /**
     * 备份
     */
    fun backup() {
        // syncMode is set before startSync so the first progress callback already uses the right
        // scale.
        syncMode = 1
        startSync(ContactSyncManager.SyncAction.CONTACT_UPLOAD)
    }

    /**
     * 增量备份
     */
    fun backupAppend() {
        syncMode = 1
        startSync(ContactSyncManager.SyncAction.CONTACT_UPLOAD_APPEND)
    }

    /**
     * 恢复联系人
     */
    fun restore() {
        syncMode = 2
        startSync(ContactSyncManager.SyncAction.CONTACT_DOWNLOAD)
    }

    /**
     * 增量恢复
     */
    fun restoreAppend() {
        syncMode = 2
        startSync(ContactSyncManager.SyncAction.CONTACT_DOWNLOAD_APPEND)
    }
}
