package com.belvazo.hyhcore.activity

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.belvazo.hyhcore.R
import com.belvazo.hyhcore.application.HyhApplication
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.views.PopupDialog
import com.belvazo.hyhauth.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomActivityTest {

    class SessionScreen : CustomActivity() {
        override fun initVariables() {}
        override fun initViews(savedInstanceState: Bundle?) {}
        override fun loadData() {}
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun kickedOffUserGetsTheForcedLogoutDialogWhoseButtonOpensTheLogin() {
        val activity = Robolectric.buildActivity(SessionScreen::class.java).setup().get()

        UserRepository.onUserKickedOff()
        idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PopupDialog>().single()
        assertEquals(activity.getString(R.string.core_force_logout_dialog_content), dialog.content)
        assertFalse(dialog.isCancelable)
        val relogin = activity.getString(R.string.core_force_logout_dialog_button_text)
        leaves(dialog.requireView()).filterIsInstance<Button>().single { it.text == relogin }.performClick()
        idle()

        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, login.intent.component!!.className)
        assertEquals(CustomActivity.REQUEST_CODE_FORCE_OUT, login.requestCode)
        assertTrue(activity.supportFragmentManager.fragments.none { it is PopupDialog })
    }

    @Test
    fun stoppedScreenHearsNoSignOffAndTimesOutAfterTwentyMinutesInTheBackground() {
        val controller = Robolectric.buildActivity(SessionScreen::class.java).setup()
        controller.pause().stop()
        assertNull(UserRepository.kickedOffCallback)

        val app = HyhApplication.getInstance()
        app.lastPauseTime = System.currentTimeMillis() - 21 * 60 * 1000L
        controller.start()
        assertTrue(controller.get().isFinishing)

        // A short stay in the background keeps the screen.
        app.lastPauseTime = System.currentTimeMillis() - 60 * 1000L
        val other = Robolectric.buildActivity(SessionScreen::class.java).setup()
        assertFalse(other.get().isFinishing)
    }

    private fun leaves(view: View): List<View> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { leaves(view.getChildAt(it)) } else listOf(view)
}
