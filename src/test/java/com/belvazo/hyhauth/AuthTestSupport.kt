package com.belvazo.hyhauth

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.state.SdkGlobals
import com.belvazo.hyhauth.auth.AuthActivity
import com.belvazo.hyhcore.user.UserRepository
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.server.AuthEndpoints
import standin.server.NumberAuthEndpoints
import java.time.Duration

/**
 * The phone and the services the login needs, as the host sets them up: a CMCC SIM, the app id the
 * app starts the number-auth SDK with registered at the sign-in service (and as the app server's),
 * no user signed in yet; and driving the login screens. The number-auth SDK keeps the first
 * Application of the process (its singleton), and with it the SIM's key it agreed: the tests of one
 * class share one SIM state.
 */
object AuthTestSupport {
    private var sims = 0

    /** A SIM of its own in the phone; the carrier knows its number when [phone] is given. */
    fun setUp(phone: String?) {
        val iccid = "8986001234567890%04d".format(++sims)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val tm = shadowOf(app.getSystemService(TelephonyManager::class.java))
        tm.setSimOperator("46000")
        tm.setSimSerialNumber(iccid)
        if (phone != null) {
            NumberAuthEndpoints.addSim(iccid, phone)
        }
        NumberAuthEndpoints.registerApp("YOUR_APP_ID", "YOUR_APP_KEY")
        AuthEndpoints.useNumberAuthApp("YOUR_APP_ID")
        AuthEndpoints.setUniAuthOpen(true)
        until { SdkGlobals.initialized }
        UserRepository.onUserKickedOff()
    }

    /**
     * Lets the main looper and background work run until the condition holds. The looper's clock
     * keeps pace with real time, as on a phone: 50 ms a step of 10, it let the number-auth SDK's
     * 8 s timeout fire after less than 2 s of a slow machine's work.
     */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        var last = System.currentTimeMillis()
        while (!condition() && System.currentTimeMillis() < end) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            Thread.sleep(10)
        }
        check(condition()) { "timed out" }
    }

    /** Opens the login screen the way [host] starts it (route, link, gate) and returns it running. */
    fun startLogin(host: Activity, open: () -> Unit): ActivityController<AuthActivity> {
        open()
        val intent = shadowOf(host).nextStartedActivity
        check(intent.component!!.className == AuthActivity::class.java.name) { "not the login: $intent" }
        return Robolectric.buildActivity(AuthActivity::class.java, intent).setup()
    }

    fun <T : android.view.View> Activity.view(id: Int): T? = findViewById(id)

    fun latestDialog(): AlertDialog? = ShadowDialog.getLatestDialog() as? AlertDialog

    /** Accepts the agreement dialog the login asks first. */
    fun acceptAgreement() {
        until { latestDialog()?.isShowing == true }
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    fun Dialog.message(): String = findViewById<TextView>(android.R.id.message)?.text.toString()
}
