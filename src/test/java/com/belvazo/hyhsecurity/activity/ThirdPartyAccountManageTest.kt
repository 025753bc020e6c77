package com.belvazo.hyhsecurity.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.SecurityTestSupport
import com.belvazo.hyhsecurity.SecurityTestSupport.signIn
import com.belvazo.hyhsecurity.SecurityTestSupport.start
import com.belvazo.hyhsecurity.fragment.UnbindAccountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.SecurityEndpoints

@RunWith(RobolectricTestRunner::class)
class ThirdPartyAccountManageTest {

    @After
    fun releaseGlide() = SecurityTestSupport.releaseGlideTag()

    @Test
    fun theAccountListShowsTheBindingsAndUnbindsFromThem() {
        start()
        signIn("13800138000")
        val list = Robolectric.buildActivity(ThirdPartyAccountManageActivity::class.java).setup().visible().get()
        val rv = list.findViewById<RecyclerView>(R.id.account_recyclerview)
        fun rows(): List<String> {
            CoreTestSupport.until { rv.childCount == 2 }
            return (0 until rv.childCount).map {
                rv.getChildAt(it).findViewById<TextView>(R.id.tv_account_name).text.toString() + " " +
                        rv.getChildAt(it).findViewById<TextView>(R.id.tv_account_state).text.toString()
            }
        }
        assertEquals(listOf("微信 未关联", "QQ 已关联"), rows())

        rv.getChildAt(1).performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(ThirdPartyAccountManageActivity.UNBIND_REQUEST_CODE, started.requestCode)
        val unbindScreen = Robolectric.buildActivity(ThirdAccountLoginActivity::class.java, started.intent).setup().visible().get()
        CoreTestSupport.until { unbindScreen.supportFragmentManager.fragments.any { it is UnbindAccountFragment && it.isVisible } }
        val unbind = unbindScreen.supportFragmentManager.fragments.single { it is UnbindAccountFragment }.requireView()
        unbind.findViewById<View>(R.id.third_sms_password).performClick()
        CoreTestSupport.until { ShadowDialog.getLatestDialog()?.isShowing == false }
        unbind.findViewById<EditText>(R.id.et_third_login_password).setText(SecurityEndpoints.lastSmsCode("13800138000"))
        unbind.findViewById<View>(R.id.tv_confirm).performClick()
        CoreTestSupport.until { unbindScreen.isFinishing }
        assertEquals(ThirdPartyAccountManageActivity.UNBIND_RESULT_OK_CODE, shadowOf(unbindScreen).resultCode)

        shadowOf(list).receiveResult(started.intent, shadowOf(unbindScreen).resultCode, null)
        CoreTestSupport.until { rows() == listOf("微信 未关联", "QQ 未关联") }
        assertEquals(listOf("微信 未关联", "QQ 未关联"), rows())
    }
}
