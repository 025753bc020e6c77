package com.belvazo.hyhsecurity

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.component.NavigationActivity
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.bumptech.glide.request.target.ViewTarget
import com.belvazo.hyhcore.user.callback.UserCallback
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhsecurity.gesture.widget.GestureLockViewGroup
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import standin.keystore.AndroidKeyStoreProvider
import standin.server.CoreEndpoints
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hyh.activity.main.UniversalResultActivity

/** The security and updater modules started as the Application registers them, a signed-in user. */
object SecurityTestSupport {
    /** The Application (HyhApplication) has registered the modules; this adds the device's state. */
    fun start(biometrics: Boolean = false) {
        val app = CoreTestSupport.start()
        AndroidKeyStoreProvider.install()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(biometrics)
    }

    fun signIn(userName: String = "13800138000", authType: String? = null): HyhUser {
        val app = RuntimeEnvironment.getApplication()
        val session = CoreEndpoints.openSession(userName, DeviceUtils.getAppVersionCode(app))
        val user = HyhUser(session.userId(), session.callSid, session.secondId, userName)
        user.lastLoginTimestamp = System.currentTimeMillis()
        var signedIn = false
        val listener = object : UserCallback {
            override fun onLogin(user2: HyhUser, token: String?) {
                signedIn = signedIn || user2 === user
            }

            override fun onPrivacyChanged(agreed: Boolean) {
            }
        }
        UserRepository.addListener(listener)
        UserRepository.signIn(user, authType)
        // The listeners run in order: once this one has seen the sign-in, the modules' have too.
        CoreTestSupport.until { signedIn }
        UserRepository.removeListener(listener)
        return user
    }

    /** Follows the activity the given one started last, as the system would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        requireNotNull(intent) { "nothing started" }
        require(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().visible().get().also { idle() }
    }

    /** Opens a route path from a plain activity and follows it into its navigation screen. */
    fun openRoute(path: String): NavigationActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ModuleRegistry.getInstance().navigate(host, path)
        val screen = next(host, NavigationActivity::class.java)
        idle()
        return screen
    }

    fun currentFragment(activity: FragmentActivity): Fragment {
        idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun idle() {
        val end = System.currentTimeMillis() + 300
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A tap at the centre of the view, given to the target (the view or a parent). */
    fun tap(target: View, view: View = target) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val base = IntArray(2).also { target.getLocationInWindow(it) }
        val x = (at[0] - base[0] + view.width / 2).toFloat()
        val y = (at[1] - base[1] + view.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        target.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Draws the nodes (0 to 8, row by row) in one stroke. */
    fun draw(lock: GestureLockViewGroup, vararg nodes: Int) {
        val time = SystemClock.uptimeMillis()
        fun event(action: Int, node: Int): MotionEvent {
            val v = lock.getChildAt(node)
            return MotionEvent.obtain(time, time, action, (v.left + v.right) / 2f, (v.top + v.bottom) / 2f, 0)
        }
        lock.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, nodes.first()))
        nodes.drop(1).forEach { lock.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, it)) }
        lock.dispatchTouchEvent(event(MotionEvent.ACTION_UP, nodes.last()))
        idle()
    }

    /**
     * Robolectric keeps Glide's static state from test to test, while each test's Application sets
     * Glide's view tag again (HyhApplication.onCreate), which Glide refuses once a request was made.
     * A process starts with no request made; this puts that back after a test.
     */
    fun releaseGlideTag() {
        ViewTarget::class.java.getDeclaredField("isTagUsedAtLeastOnce").apply { isAccessible = true }.setBoolean(null, false)
    }

    /** The text of the latest toast (hyhcommon's toasts carry it in their own view). */
    fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()

    /**
     * Follows the job to the result screen it ends on (the app's ModuleProvider, MainModuleImpl) and
     * reads what it shows: the status, the message and each row laid out ("key value").
     */
    fun resultScreen(): List<String> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        CoreTestSupport.until { intent = app.nextStartedActivity?.takeIf { it.component?.className == UniversalResultActivity::class.java.name }; intent != null }
        val screen = Robolectric.buildActivity(UniversalResultActivity::class.java, requireNotNull(intent) { "no result screen" }).setup().visible().get()
        idle()
        val rows = screen.findViewById<RecyclerView>(R.id.custom_result_info_section)
        return listOf(screen.findViewById<TextView>(R.id.custom_result_title).text.toString(), screen.findViewById<TextView>(R.id.custom_result_title_text1).text.toString()) +
                (0 until rows.childCount).map { rows.getChildAt(it).run { "${findViewById<TextView>(R.id.text1).text} ${findViewById<TextView>(R.id.text2).text}" } }
    }

    fun resultOf(activity: Activity): Pair<Int, Intent?> = shadowOf(activity).let { it.resultCode to it.resultIntent }
}
