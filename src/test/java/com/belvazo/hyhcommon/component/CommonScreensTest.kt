package com.belvazo.hyhcommon.component

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.component.activityresult.ActivityResultHelper
import com.belvazo.hyhcore.activity.BaseActivity
import com.belvazo.hyhcommon.component.dialog.simple.createDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {

    class PlainScreen : BaseActivity() {
        override fun initVariables() {}
        override fun initViews(savedInstanceState: Bundle?) {}
        override fun loadData() {}
    }

    @Test
    fun messageDialogShowsTextsAndSendsThePressedButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var pressed = 0
        createDialog("提示", "确定要清理缓存吗？") {
            setNegativeText("取消")
            setPositiveListener(DialogInterface.OnClickListener { _, which -> pressed = which })
        }.show(activity.supportFragmentManager, "message")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("确定要清理缓存吗？", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DialogInterface.BUTTON_NEGATIVE, pressed)
    }

    @Test
    fun lostNetworkShowsTheIoToast() {
        val activity = Robolectric.buildActivity(PlainScreen::class.java).setup().get()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)

        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.default_io_exception_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startForResultHandsTheReturnedResultToItsCallback() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Pair<Int, String?>? = null
        ActivityResultHelper(activity).startForResult(Intent(Intent.ACTION_PICK)) { code, data -> result = code to data?.dataString }

        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://contacts/people/1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK to "content://contacts/people/1", result)
    }
}
