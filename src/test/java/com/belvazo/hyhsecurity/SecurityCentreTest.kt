package com.belvazo.hyhsecurity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhsecurity.SecurityTestSupport.currentFragment
import com.belvazo.hyhsecurity.SecurityTestSupport.draw
import com.belvazo.hyhsecurity.SecurityTestSupport.idle
import com.belvazo.hyhsecurity.SecurityTestSupport.openRoute
import com.belvazo.hyhsecurity.SecurityTestSupport.resultScreen
import com.belvazo.hyhsecurity.SecurityTestSupport.signIn
import com.belvazo.hyhsecurity.SecurityTestSupport.start
import com.belvazo.hyhsecurity.SecurityTestSupport.tap
import com.belvazo.hyhsecurity.gesture.SetGestureLockFragment
import com.belvazo.hyhsecurity.gesture.hasGestureCode
import com.belvazo.hyhsecurity.gesture.isGestureCodeMatch
import com.belvazo.hyhsecurity.gesture.isUserImmuneFromGestureCode
import com.belvazo.hyhsecurity.gesture.saveGestureCode
import com.belvazo.hyhsecurity.gesture.setImmuneGestureCode
import com.belvazo.hyhsecurity.gesture.widget.GestureLockViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog as CompatAlertDialog

@RunWith(RobolectricTestRunner::class)
class SecurityCentreTest {

    @After
    fun releaseGlide() = SecurityTestSupport.releaseGlideTag()


    @Before
    fun noGesture() {
        saveGestureCode(RuntimeEnvironment.getApplication(), null)
    }

    private fun rows(rv: RecyclerView): List<Pair<String, String>> = (0 until rv.childCount).map {
        val row = rv.getChildAt(it)
        row.findViewById<TextView>(android.R.id.title).text.toString() to
                row.findViewById<TextView>(android.R.id.summary).text.toString()
    }

    private fun confirmLatestDialog() {
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is CompatAlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
    }

    @Test
    fun securityCentreTurnsFingerprintOnThroughThePromptAndSetsAGesture() {
        start(biometrics = true)
        val user = signIn(authType = "UniAuth")
        val screen = openRoute("hyh://com.hyh.securitycenter")
        val rv = screen.findViewById<RecyclerView>(R.id.security_center_rv)
        // The rows come after their diff (off the main thread).
        CoreTestSupport.until { rv.childCount == 3 }
        // A one-tap sign-in leaves fingerprint login off; with no gesture code, gesture login is off.
        assertEquals(listOf("指纹登录" to "未开启", "手势密码登录" to "未开启", "修改手势密码" to ""), rows(rv))

        tap(rv, rv.getChildAt(0))
        confirmLatestDialog()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        CoreTestSupport.until { rows(rv)[0].second == "已开启" }
        assertEquals("已开启", rows(rv)[0].second)

        // Gesture login: with no gesture code yet, the set-gesture screen opens.
        tap(rv, rv.getChildAt(1))
        confirmLatestDialog()
        val setGesture = currentFragment(screen) as SetGestureLockFragment
        val lock = setGesture.requireView().findViewById<GestureLockViewGroup>(R.id.id_gestureLockViewGroup)
        val hint = setGesture.requireView().findViewById<TextView>(R.id.gestureLockHintTextView)
        draw(lock, 0, 1, 2)
        assertEquals("最少连接4个点，请重新绘制", hint.text.toString())
        draw(lock, 0, 1, 2, 5)
        assertEquals("请再次绘制手势确认", hint.text.toString())
        draw(lock, 0, 1, 2, 4)
        assertFalse(hasGestureCode(screen))
        draw(lock, 0, 1, 2, 5)

        assertTrue(isGestureCodeMatch(screen, "0125"))
        assertFalse(isUserImmuneFromGestureCode(screen, UserRepository.currentUser!!))
        // The set-gesture screen closes onto the result screen.
        assertEquals(listOf("办理成功", "手势密码设置成功!", "手机号码 13800138000", "业务名称 手势密码设置"), resultScreen())
        CoreTestSupport.until { rows(screen.findViewById(R.id.security_center_rv)).getOrNull(1)?.second == "已开启" }
        assertEquals("已开启", rows(screen.findViewById(R.id.security_center_rv))[1].second)
        assertEquals(user.userId, UserRepository.currentUser!!.userId)
    }

    @Test
    fun changingTheGestureKeepsEachUsersGestureLoginAsItWas() {
        start()
        val app = RuntimeEnvironment.getApplication()
        val other = signIn("13900139000")
        val user = signIn("13800138000")
        saveGestureCode(app, "0125")
        // Gesture login is on for both users (neither is immune from the gesture code).
        val screen = openRoute("hyh://com.hyh.securitycenter")
        val rv = screen.findViewById<RecyclerView>(R.id.security_center_rv)
        CoreTestSupport.until { ("修改手势密码" to "") in rows(rv) }
        tap(rv, rv.getChildAt(rows(rv).indexOf("修改手势密码" to "")))
        currentFragment(screen).requireView().findViewById<View>(R.id.modify_gesture_layout).performClick()
        // Verification passes (VerifyActivity's result 1001).
        val verify = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(verify.intent, 1001, Intent().putExtra("USER_ID", user.userId))
        val setGesture = currentFragment(screen) as SetGestureLockFragment
        val lock = setGesture.requireView().findViewById<GestureLockViewGroup>(R.id.id_gestureLockViewGroup)
        draw(lock, 0, 4, 8, 5)
        draw(lock, 0, 4, 8, 5)

        assertTrue(isGestureCodeMatch(screen, "0485"))
        assertFalse(isUserImmuneFromGestureCode(app, user))
        assertFalse(isUserImmuneFromGestureCode(app, other))
    }

    @Test
    fun changingTheGestureKeepsGestureLoginOffForAUserWhoHadItOff() {
        start()
        val app = RuntimeEnvironment.getApplication()
        val other = signIn("13900139000")
        val user = signIn("13800138000")
        saveGestureCode(app, "0125")
        // The other user has gesture login off (immune from the gesture code).
        setImmuneGestureCode(app, other.userId)
        val screen = openRoute("hyh://com.hyh.securitycenter")
        val rv = screen.findViewById<RecyclerView>(R.id.security_center_rv)
        CoreTestSupport.until { ("修改手势密码" to "") in rows(rv) }
        tap(rv, rv.getChildAt(rows(rv).indexOf("修改手势密码" to "")))
        currentFragment(screen).requireView().findViewById<View>(R.id.modify_gesture_layout).performClick()
        val verify = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(verify.intent, 1001, Intent().putExtra("USER_ID", user.userId))
        val lock = currentFragment(screen).requireView().findViewById<GestureLockViewGroup>(R.id.id_gestureLockViewGroup)
        draw(lock, 0, 4, 8, 5)
        draw(lock, 0, 4, 8, 5)
        idle()

        assertTrue(isGestureCodeMatch(screen, "0485"))
        assertTrue(isUserImmuneFromGestureCode(app, other))
        assertFalse(isUserImmuneFromGestureCode(app, user))
    }
}
