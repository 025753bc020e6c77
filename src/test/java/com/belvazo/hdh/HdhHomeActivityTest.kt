package com.belvazo.hdh

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.belvazo.hdh.HdhTestSupport.openHome
import com.belvazo.hdh.HdhTestSupport.start
import com.belvazo.hdh.HdhTestSupport.texts
import com.belvazo.hdh.HdhTestSupport.until
import com.belvazo.hyhcommon.component.dialog.simple.MessageDialogFragment
import com.belvazo.hyhweb.component.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HdhHomeActivityTest {

    private fun permissionDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun checkBox(view: View): CheckBox? = view as? CheckBox
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { checkBox(g.getChildAt(it)) } }

    @Test
    fun homeOpensFromItsMenuLinkWithTheSubNumbersAndItsManageMenuOpensTheManagePage() {
        val app = start()
        val home = openHome(app)
        // the sub-numbers of the service (business 0) in use (type 0), as the server keeps them
        assertEquals(listOf("13912340001", "13912340002"), home.getSubItems()!!.map { it.subphone })
        assertTrue(permissionDialog().isShowing)
        assertTrue(texts(permissionDialog().window!!.decorView).contains("权限申请"))

        shadowOf(home).clickMenuItem(R.id.hdh_menu_manage)
        until { shadowOf(app).peekNextStartedActivity() != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("URL")!!.contains("/h5/sso?menuid=951"))
    }

    @Test
    fun thePermissionHintStaysAwayOnlyOnceItsBoxIsTicked() {
        val app = start()
        openHome(app)
        val first = permissionDialog()
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val second = openHome(app).let { permissionDialog() }
        assertNotSame(first, second)
        assertTrue(second.isShowing)
        checkBox(second.window!!.decorView)!!.isChecked = true
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        openHome(app)
        assertSame(second, permissionDialog())
    }

    @Test
    fun withoutSubNumbersTheApplyDialogShowsAndClosingItEndsTheScreen() {
        val app = start("13900139000")
        val home = openHome(app, loaded = false)
        val apply = { home.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull() }
        until { apply()?.dialog?.isShowing == true }
        assertTrue(texts(apply()!!.dialog!!.window!!.decorView).contains("您还没有办理和多号，现在去申请副号吧"))
        (apply()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        until { home.isFinishing }
        assertTrue(home.isFinishing)
    }
}
