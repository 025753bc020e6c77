package com.belvazo.hyhsecurity

import android.Manifest
import android.content.DialogInterface
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.appcompat.app.AlertDialog
import com.belvazo.hyh.splash.NewStartActivity
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhsecurity.SecurityTestSupport.draw
import com.belvazo.hyhsecurity.SecurityTestSupport.idle
import com.belvazo.hyhsecurity.SecurityTestSupport.toastText
import com.belvazo.hyhsecurity.SecurityTestSupport.next
import com.belvazo.hyhsecurity.SecurityTestSupport.resultOf
import com.belvazo.hyhsecurity.SecurityTestSupport.signIn
import com.belvazo.hyhsecurity.SecurityTestSupport.start
import com.belvazo.hyhsecurity.fingerprint.FingerprintFragment
import com.belvazo.hyhsecurity.fingerprint.deleteImmuneCode
import com.belvazo.hyhsecurity.fingerprint.isFingerprintEnabledForUser
import com.belvazo.hyhsecurity.fingerprint.setFingerprintImmuneCode
import com.belvazo.hyhsecurity.gesture.isUserImmuneFromGestureCode
import com.belvazo.hyhsecurity.gesture.removeImmuneGestureCode
import com.belvazo.hyhsecurity.gesture.saveGestureCode
import com.belvazo.hyhsecurity.gesture.widget.GestureLockViewGroup
import com.belvazo.hyhsecurity.verify.VerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.SecurityEndpoints

@RunWith(RobolectricTestRunner::class)
class VerificationTest {

    @After
    fun releaseGlide() = SecurityTestSupport.releaseGlideTag()


    /** A cold start with the user saved: the splash's re-auth check asks the account service to verify. */
    private fun startVerification(): VerifyActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(NewStartActivity::class.java).setup().get()
        CoreTestSupport.until { shadowOf(splash).peekNextStartedActivity() != null }
        return next(splash, VerifyActivity::class.java)
    }

    private fun lock(activity: VerifyActivity) = activity.findViewById<GestureLockViewGroup>(R.id.verify_gestureLockViewGroup)

    @Test
    fun gestureVerificationReportsSuccessCancelAndLockout() {
        start()
        saveGestureCode(RuntimeEnvironment.getApplication(), "0125")
        val user = signIn()
        removeImmuneGestureCode(RuntimeEnvironment.getApplication(), user.userId)

        val ok = startVerification()
        draw(lock(ok), 0, 1, 2, 5)
        assertEquals(1001, resultOf(ok).first)
        assertEquals(user.userId, resultOf(ok).second!!.getIntExtra("USER_ID", -1))

        val cancelled = startVerification()
        cancelled.onBackPressed()
        assertEquals(1003, resultOf(cancelled).first)

        val locked = startVerification()
        repeat(4) { draw(lock(locked), 0, 1, 2, 4) }
        assertEquals("手势密码输入错误，请重新输入", toastText())
        assertFalse(locked.isFinishing)
        draw(lock(locked), 0, 1, 2, 4)
        // The dialog comes once the stored user is cleared (off the main thread).
        CoreTestSupport.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1002, resultOf(locked).first)
        // After the lockout the user must sign in again: the stored user is gone.
        CoreTestSupport.until { CoreTestSupport.await { UserRepository.getSortedUsers() }.none { it.userId == user.userId } }
        assertTrue(CoreTestSupport.await { UserRepository.getSortedUsers() }.none { it.userId == user.userId })
    }

    @Test
    fun fingerprintVerificationComesFirstAndALockoutSignsTheUserOut() {
        start(biometrics = true)
        val app = RuntimeEnvironment.getApplication()
        saveGestureCode(app, "0125")
        val user = signIn()
        removeImmuneGestureCode(app, user.userId)
        CoreTestSupport.await { deleteImmuneCode(app, user.userId) }

        val ok = startVerification()
        assertTrue(ok.supportFragmentManager.findFragmentById(R.id.set_fl_verify_activity_container) is FingerprintFragment)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertEquals(1001, resultOf(ok).first)

        val locked = startVerification()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_LOCKOUT, "locked")
        CoreTestSupport.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("指纹验证失败次数过多，请稍后再试", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1002, resultOf(locked).first)
        CoreTestSupport.until { CoreTestSupport.await { UserRepository.getSortedUsers() }.none { it.userId == user.userId } }
    }

    @Test
    fun signInWritesImmuneCodesForOneTapLoginsAndRefreshesTheOperateCodeStatus() {
        start(biometrics = true)
        val app = RuntimeEnvironment.getApplication()
        saveGestureCode(app, "0125")

        val oneTap = signIn("13800138000", "SmsUniAuth")
        assertTrue(isUserImmuneFromGestureCode(app, oneTap))
        assertFalse(isFingerprintEnabledForUser(app, oneTap.userId))
        val status = SecurityEndpoints.OPER_CODES[oneTap.userId]!!.get("switchstatus").asInt
        CoreTestSupport.until { UserRepository.currentUser!!.optCodeStatus == status }
        assertEquals(status, UserRepository.currentUser!!.optCodeStatus)

        val other = signIn("13900139000", "Password")
        assertFalse(isUserImmuneFromGestureCode(app, other))
        // Each sign-in asks again; an earlier sign-in's late answer may land first (the app applies
        // every answer to whoever is signed in), so this waits for the new user's own.
        CoreTestSupport.until { UserRepository.currentUser!!.optCodeStatus == 0 }
        assertEquals(0, UserRepository.currentUser!!.optCodeStatus)
    }

    @Test
    fun fingerprintIsOnOnlyWithHardwareAndNoImmuneCodeOfTheUser() {
        start(biometrics = true)
        val app = RuntimeEnvironment.getApplication()
        val user = signIn("13800138000")
        CoreTestSupport.await { setFingerprintImmuneCode(app, user.userId) }
        assertFalse(isFingerprintEnabledForUser(app, user.userId))
        CoreTestSupport.await { deleteImmuneCode(app, user.userId) }
        assertTrue(isFingerprintEnabledForUser(app, user.userId))

        start(biometrics = false)
        assertFalse(isFingerprintEnabledForUser(app, user.userId))
    }
}
