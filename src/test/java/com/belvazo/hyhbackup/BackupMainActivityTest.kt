package com.belvazo.hyhbackup

import android.Manifest
import android.content.ContentProviderOperation
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.belvazo.hyhcommon.component.dialog.b.SingleChoiceDialog
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcore.CoreTestSupport.until
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.chinamobile.icloud.im.regdevice.AoiManager
import com.chinamobile.icloud.im.sync.platform.ContactManager
import com.chinamobile.icloud.im.sync.platform.ContactSyncManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.BackupEndpoints
import standin.server.ContactCloudEndpoints
import standin.server.CoreEndpoints
import com.belvazo.hyhcommon.R as CommonR

/** The backup screen, opened by its menu link in the running app, against the stand-in contact cloud. */
@RunWith(RobolectricTestRunner::class)
class BackupMainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var user: HyhUser

    @Before
    fun setUp() {
        // The contact-sync SDK keeps the first Application it sees; each test has its own.
        for (f in listOf(ContactManager::class.java.getDeclaredField("sInstance"), AoiManager::class.java.getDeclaredField("instance"))) {
            f.isAccessible = true
            f.set(null, null)
        }
        ContactSyncManager.init(app)
        // The stand-in servers outlive a test: the user starts with nothing in the cloud.
        (ContactCloudEndpoints::class.java.getDeclaredField("CONTACTS").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        BackupEndpoints.LAST_BACKUP.clear()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
        user = HyhUser(session.userId(), session.callSid, session.secondId, "13800138000")
        UserRepository.signIn(user, null)
        until { UserRepository.currentUser === user }
    }

    private fun grantContacts() =
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    private fun addContact(name: String, phone: String) {
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).build(),
            ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.StructuredName.DISPLAY_NAME, name).build(),
            ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(CommonDataKinds.Phone.NUMBER, phone).withValue(CommonDataKinds.Phone.TYPE, 2).build())
        app.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }

    private fun deleteContact(name: String) {
        app.contentResolver.delete(RawContacts.CONTENT_URI, "_id IN (SELECT raw_contact_id FROM data WHERE data1=?)", arrayOf(name))
    }

    private fun phoneNames(): Set<String> =
        app.contentResolver.query(Data.CONTENT_URI, arrayOf(Data.DATA1), Data.MIMETYPE + "=?",
            arrayOf(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE), null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }

    private fun cloudNames(): Set<String> = ContactCloudEndpoints.contactsOf("13800138000").map { it.getString("name") }.toSet()

    /** Follows the server menu's link to the backup screen, as a menu click does. */
    private fun open(beforeStart: () -> Unit = {}): BackupMainActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActionRouter.openUri(host, "hyh://m.hyh.app/backup/home")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(BackupMainActivity::class.java.name, intent.component?.className)
        beforeStart()
        val screen = Robolectric.buildActivity(BackupMainActivity::class.java, intent).setup().visible().get()
        until { screen.text(R.id.tv_local_num).isNotEmpty() && ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing } }
        return screen
    }

    private fun BackupMainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun dialog(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing }

    /** Waits for the screen's message box, returns its title and text and presses its right button. */
    private fun answer(): String {
        until { dialog() != null }
        val dialog = dialog()!!
        val text = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { !dialog.isShowing }
        return text
    }

    /** Picks an option of the screen's choice box (0: merge, 1: overwrite). */
    private fun choose(screen: BackupMainActivity, option: Int) {
        until { screen.supportFragmentManager.fragments.any { it is SingleChoiceDialog } }
        val view = screen.supportFragmentManager.fragments.filterIsInstance<SingleChoiceDialog>().last().requireView()
        view.findViewById<RadioGroup>(CommonR.id.rv_dialog_items).check(option)
        view.findViewById<TextView>(CommonR.id.btn_dialog_positive).performClick()
    }

    @Test
    fun backupUploadsThePhoneContactsAndShowsCountsAndTime() {
        grantContacts()
        addContact("张三", "13800000001")
        addContact("李四", "13800000002")
        val screen = open()
        assertEquals("2", screen.text(R.id.tv_local_num))
        assertEquals("0", screen.text(R.id.tv_remote_num))
        assertEquals("尚未备份", screen.text(R.id.tv_ptext_down))

        screen.findViewById<android.view.View>(R.id.btn_upload).performClick()
        assertEquals("新增联系人2名, 删除联系人0名, 修改联系人0名", answer())
        until { screen.text(R.id.tv_remote_num) == "2" }
        assertEquals(setOf("张三", "李四"), cloudNames())
        assertEquals("100", screen.text(R.id.tv_ptext_percent))

        // The server recorded the backup: the screen shows it next time.
        assertEquals("刚刚", open().text(R.id.tv_ptext_down))
    }

    @Test
    fun restoreMergesOrOverwritesThePhoneContacts() {
        grantContacts()
        addContact("张三", "13800000001")
        addContact("李四", "13800000002")
        var screen = open()
        screen.findViewById<android.view.View>(R.id.btn_upload).performClick()
        answer()

        deleteContact("张三")
        addContact("王五", "13800000003")
        addContact("赵六", "13800000004")
        screen = open()
        // More on the phone than in the cloud: merge or overwrite.
        screen.findViewById<android.view.View>(R.id.btn_download).performClick()
        choose(screen, 0)
        assertEquals("新增联系人1名, 删除联系人0名, 修改联系人0名", answer())
        assertEquals(setOf("张三", "李四", "王五", "赵六"), phoneNames())
        until { screen.text(R.id.tv_local_num) == "4" }

        screen.findViewById<android.view.View>(R.id.btn_download).performClick()
        choose(screen, 1)
        assertEquals("新增联系人0名, 删除联系人2名, 修改联系人0名", answer())
        assertEquals(setOf("张三", "李四"), phoneNames())

        // No more on the phone than in the cloud: overwrite, once the user confirms.
        deleteContact("李四")
        screen = open()
        screen.findViewById<android.view.View>(R.id.btn_download).performClick()
        assertTrue(answer().startsWith("您即将下载13800138000号码备份的云端通讯录"))
        assertEquals("新增联系人1名, 删除联系人0名, 修改联系人0名", answer())
        assertEquals(setOf("张三", "李四"), phoneNames())
    }

    @Test
    fun mergeBackupKeepsTheCloudContactsThePhoneLacks() {
        grantContacts()
        addContact("张三", "13800000001")
        addContact("李四", "13800000002")
        var screen = open()
        screen.findViewById<android.view.View>(R.id.btn_upload).performClick()
        answer()
        deleteContact("张三")
        deleteContact("李四")
        addContact("王五", "13800000003")

        screen = open()
        screen.findViewById<android.view.View>(R.id.btn_upload).performClick()
        choose(screen, 0)
        answer()
        assertEquals(setOf("张三", "李四", "王五"), cloudNames())
    }

    @Test
    fun leavingDuringABackupAsksFirst() {
        grantContacts()
        addContact("张三", "13800000001")
        val screen = open()
        screen.findViewById<android.view.View>(R.id.btn_upload).performClick()
        // The toolbar's up button while the backup runs: the screen stays until the user confirms.
        assertTrue(screen.onSupportNavigateUp())
        assertTrue(!screen.isFinishing)
        assertEquals("通讯录备份中，请确认退出吗?", answer())
        assertTrue(screen.isFinishing)
        until { !ContactManager.getInstance().isRunning }
    }

    @Test
    fun lastBackupShowsInHoursOrDays() {
        grantContacts()
        val now = System.currentTimeMillis() / 1000
        BackupEndpoints.LAST_BACKUP["13800138000"] = now - 5 * 3600
        var screen = open()
        assertEquals("5" to "小时前", screen.text(R.id.tv_ptext_percent) to screen.text(R.id.tv_ptext_down))
        BackupEndpoints.LAST_BACKUP["13800138000"] = now - 50 * 3600
        screen = open()
        assertEquals("2" to "天前", screen.text(R.id.tv_ptext_percent) to screen.text(R.id.tv_ptext_down))
    }

    @Test
    fun refusedContactPermissionClosesTheScreen() {
        val screen = open()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), request.requestedPermissions.toSet())
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals("无必须的系统权限，请授予权限后再试", toastText())
        assertTrue(screen.isFinishing)
    }

    /** The text of the latest toast (the app's toasts carry it in their own view). */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(CommonR.id.toast_text)?.text?.toString()

    @Test
    fun failedSyncShowsTheError() {
        grantContacts()
        addContact("张三", "13800000001")
        val screen = open()
        // The phone's contacts can no longer be written: the restore fails.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CONTACTS)
        screen.findViewById<android.view.View>(R.id.btn_download).performClick()
        choose(screen, 1)
        assertEquals("更新异常了", answer())
        assertEquals(setOf("张三"), phoneNames())
    }

    @Test
    fun withoutABackupTokenNothingStarts() {
        grantContacts()
        // The app server's session ends as the screen starts: no backup token.
        val screen = open { CoreEndpoints.expire(user.sessionId) }
        assertEquals("暂无数据", screen.text(R.id.tv_remote_num))
        screen.findViewById<android.view.View>(R.id.btn_upload).performClick()
        assertEquals("数据异常，请退出重试", toastText())
    }

    @Test
    fun aRestoreLeavesTheLastBackupTime() {
        grantContacts()
        addContact("张三", "13800000001")
        open().findViewById<android.view.View>(R.id.btn_upload).performClick()
        answer()
        BackupEndpoints.LAST_BACKUP["13800138000"] = System.currentTimeMillis() / 1000 - 5 * 3600
        deleteContact("张三")
        val screen = open()
        screen.findViewById<android.view.View>(R.id.btn_download).performClick()
        assertEquals("新增联系人1名, 删除联系人0名, 修改联系人0名", answer())
        screen.finish()
        assertEquals("5" to "小时前", open().let { it.text(R.id.tv_ptext_percent) to it.text(R.id.tv_ptext_down) })
    }
}
