package com.belvazo.hyhusercenter

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcommon.R as CommonR
import com.belvazo.hyhcommon.component.NavigationActivity
import com.belvazo.hyhcommon.routing.ActionRouter
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhusercenter.info.AvatarChooseFragment
import com.belvazo.hyhusercenter.info.NicknameModFragment
import com.belvazo.hyhusercenter.info.SetBirthdayFragment
import com.belvazo.hyhusercenter.info.UserInfoFragment
import com.bumptech.glide.request.target.ViewTarget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.CoreEndpoints
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class UserCenterTest {

    private lateinit var session: CoreEndpoints.Session

    private fun signIn(userName: String = "13800138000") {
        val app = CoreTestSupport.start()
        session = CoreEndpoints.openSession(userName, DeviceUtils.getAppVersionCode(app))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, userName), null)
        idle()
    }

    /** Opens the link from a plain screen, as a menu or a web page does, and follows it. */
    private fun open(uri: String): NavigationActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActionRouter.openUri(host, uri)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().visible().get().also { idle() }
    }

    private fun page(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun <T : Fragment> until(activity: FragmentActivity, type: Class<T>): T {
        CoreTestSupport.until { type.isInstance(page(activity)) }
        idle()
        return type.cast(page(activity))!!
    }

    private fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A tap on the view, given to its window as a finger would (rows wait out the double-tap time). */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = (at[0] + view.width / 2).toFloat()
        val y = (at[1] + view.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        idle()
    }

    /** The profile list, once loaded: each row's texts. */
    private fun rows(screen: FragmentActivity): List<List<String>> {
        val list = page(screen).requireView().findViewById<RecyclerView>(R.id.rv)
        CoreTestSupport.until { (list.adapter?.itemCount ?: 0) > 0 }
        idle()
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    private fun tapRow(screen: FragmentActivity, text: String) {
        val list = page(screen).requireView().findViewById<RecyclerView>(R.id.rv)
        // A change of the rows shows once its diff (off the main thread) is in.
        CoreTestSupport.until { (0 until list.childCount).any { text in texts(list.getChildAt(it)) } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        tap(row.findViewById(CommonR.id.list_item_button) ?: row)
    }

    private fun confirm(screen: FragmentActivity) {
        idle()
        val dialog = page(screen).childFragmentManager.fragments.plus(page(screen).parentFragmentManager.fragments)
            .filterIsInstance<DialogFragment>().last { it.dialog?.isShowing == true }
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Robolectric keeps Glide's statics between tests; a new process starts with no request made. */
    @After
    fun releaseGlideTag() {
        ViewTarget::class.java.getDeclaredField("isTagUsedAtLeastOnce").apply { isAccessible = true }.setBoolean(null, false)
    }

    @Test
    fun profileShowsTheMemberAndTheAccount() {
        signIn("13900139000")
        val screen = open("hyh://com.hyh.userinfo")
        assertTrue(page(screen) is UserInfoFragment)
        val rows = rows(screen)
        assertTrue(rows.toString(), rows[0].containsAll(listOf("阿悦", "13900139000")))
        assertTrue(rows.flatten().contains("动感地带"))
        // the header opens the editable rows
        tapRow(screen, "修改资料")
        CoreTestSupport.until { "昵称" in rows(screen).flatten() }
        val edit = rows(screen).flatten()
        assertTrue(edit.toString(), edit.containsAll(listOf("昵称", "阿悦", "生日", "06 月 18 日")))
    }

    @Test
    fun nicknameIsSetOnceFromTheProfile() {
        signIn()
        session.account.addProperty("nickname", "")
        val screen = open("hyh://m.hyh.app/user/userinfo")
        rows(screen)
        tapRow(screen, "修改资料")
        tapRow(screen, "昵称")
        val form = until(screen, NicknameModFragment::class.java).requireView()
        val field = form.findViewById<EditText>(R.id.et_nickname)
        assertTrue(field.isEnabled)
        field.setText("阿和")
        form.findViewById<Button>(R.id.btn_commit).performClick()
        confirm(screen)
        CoreTestSupport.until { session.account.get("nickname").asString == "阿和" }
        assertEquals("阿和", session.account.get("nickname").asString)

        // set once: the form comes back locked
        screen.onBackPressed()
        tapRow(until(screen, UserInfoFragment::class.java).requireActivity(), "昵称")
        val again = until(screen, NicknameModFragment::class.java).requireView()
        CoreTestSupport.until { !again.findViewById<EditText>(R.id.et_nickname).isEnabled }
        assertEquals("阿和", again.findViewById<EditText>(R.id.et_nickname).hint.toString())
    }

    @Test
    fun birthdaySetTodayGivesTheGiftOnce() {
        signIn()
        session.account.addProperty("birthday", "")
        val screen = open("hyh://com.hyh.setbirthday")
        val form = until(screen, SetBirthdayFragment::class.java).requireView()
        val today = LocalDate.now()
        form.findViewById<View>(R.id.set_birthday_edittext).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, today.monthValue - 1, today.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val apply = form.findViewById<TextView>(R.id.set_birthday_apply_button)
        apply.performClick()
        confirm(screen)
        CoreTestSupport.until { apply.text == "领取礼物" && apply.isEnabled }
        assertEquals("1990%02d%02d".format(today.monthValue, today.dayOfMonth), session.account.get("birthday").asString)

        apply.performClick()
        CoreTestSupport.until { page(screen).parentFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        idle()
        val result = page(screen).parentFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        assertEquals("办理成功", texts(result.dialog!!.window!!.decorView).first { it == "办理成功" })
    }

    @Test
    fun birthdayAheadShowsTheDaysLeft() {
        signIn()
        val soon = LocalDate.now().plusDays(3)
        session.account.addProperty("birthday", "1990%02d%02d".format(soon.monthValue, soon.dayOfMonth))
        val form = until(open("hyh://com.hyh.setbirthday"), SetBirthdayFragment::class.java).requireView()
        CoreTestSupport.until { form.findViewById<View>(R.id.set_birthday_days).visibility == View.VISIBLE }
        assertEquals("距离您的生日还有 3 天", form.findViewById<TextView>(R.id.set_birthday_days).text.toString())
        assertFalse(form.findViewById<View>(R.id.set_birthday_apply_button).isEnabled)
    }

    @Test
    fun avatarChosenFromTheGroupsIsSaved() {
        signIn()
        val screen = open("hyh://com.hyh.setuserface")
        val chooser = until(screen, AvatarChooseFragment::class.java).requireView()
        val grid = chooser.findViewById<RecyclerView>(R.id.avatar_rv)
        CoreTestSupport.until { (grid.adapter?.itemCount ?: 0) > 0 }
        idle()
        val cells = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(listOf("经典头像"), texts(cells[0]))
        // the second avatar of the second group: title, 4 classic, title, cartoon 1, cartoon 2
        cells[7].performClick()
        idle()
        chooser.findViewById<View>(R.id.avatar_btn_commit).performClick()
        CoreTestSupport.until { session.account.get("faceid").asString == "46" }
        assertEquals("FACE_CARTOON", session.account.get("facegroupenname").asString)
    }
}
