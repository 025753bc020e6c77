package com.belvazo.hyhauth.switchuser

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhauth.AuthTestSupport
import com.belvazo.hyhauth.AuthTestSupport.until
import com.belvazo.hyhauth.AuthTestSupport.view
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.auth.AuthActivity
import com.belvazo.hyhcore.CoreTestSupport.await
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import standin.server.CoreEndpoints

@RunWith(RobolectricTestRunner::class)
class SwitchUserActivityTest {

    private fun signedIn(name: String, at: Long) {
        val session = CoreEndpoints.openSession(name, DeviceUtils.getAppVersionCode(RuntimeEnvironment.getApplication()))
        UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, name).apply { lastLoginTimestamp = at }, null)
        until { await { UserRepository.getSortedUsers() }.any { it.sessionId == session.callSid } }
    }

    private fun RecyclerView.row(name: String) = (0 until childCount).map { getChildAt(it) }
        .single { it.findViewById<TextView>(R.id.auth_item_phone_list_user_name)!!.text == name }

    @Test
    fun pickingAnotherSavedNumberSignsItInByOneTap() {
        AuthTestSupport.setUp("13900139000")
        signedIn("13900139000", 1000L)
        signedIn("13800138000", 2000L)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ModuleRegistry.getInstance().navigate(host, "/auth/switch")
        val switch = Robolectric.buildActivity(SwitchUserActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = switch.view<RecyclerView>(R.id.rv_switch_user)!!
        until { list.childCount == 3 } // both numbers and the row that adds one

        list.row("13900139000").performClick()
        until { AuthTestSupport.latestDialog()?.isShowing == true }
        AuthTestSupport.latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var intent: ShadowActivity.IntentForResult? = null
        until {
            intent = shadowOf(switch).nextStartedActivityForResult ?: intent
            intent?.intent?.component?.className == AuthActivity::class.java.name
        }
        assertEquals(100, intent!!.requestCode)

        val login = Robolectric.buildActivity(AuthActivity::class.java, intent!!.intent).setup().get()
        until { login.view<Button>(R.id.btn_login) != null && login.view<TextView>(R.id.tvPhone) != null }
        login.view<Button>(R.id.btn_login)!!.performClick()
        AuthTestSupport.acceptAgreement()
        until { login.isFinishing }
        shadowOf(switch).receiveResult(intent!!.intent, Activity.RESULT_OK, null)
        assertEquals("13900139000", UserRepository.currentUser!!.userName)
        until { list.row("13900139000").findViewById<View>(R.id.iv_switch_list_user_current)!!.visibility == View.VISIBLE }
    }
}
