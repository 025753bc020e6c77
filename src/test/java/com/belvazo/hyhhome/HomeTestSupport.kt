package com.belvazo.hyhhome

import android.app.Application
import android.os.Looper
import java.util.concurrent.RejectedExecutionException
import org.robolectric.Shadows.shadowOf
import android.content.Context
import cn.kruan.moduleglue.api.GlueApi
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module
import com.belvazo.hyhcore.entity.SyncUpdateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import standin.server.CoreEndpoints

/** The home's start in tests: the app against the stand-in server, with a signed-in user. */
object HomeTestSupport {

    fun start(signIn: Boolean = true): Application {
        // Robolectric keeps LocalBroadcastManager's process instance, bound to an earlier test's
        // application, from one test to the next; a new process has none.
        ReflectionHelpers.setStaticField(LocalBroadcastManager::class.java, "mInstance", null)
        // The Application registers the modules (the home's among them) at each test's start.
        val app = CoreTestSupport.start()
        if (signIn) signIn(app)
        return app
    }

    /** Signs the stand-in server's first account in, as the login module does. */
    fun signIn(app: Application, syncUpdates: SyncUpdateList? = null): HyhUser {
        val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
        val user = HyhUser(session.userId(), session.callSid, session.secondId, "13800138000")
        user.syncUpdateList = syncUpdates
        UserRepository.signIn(user, null)
        return user
    }

    /** The sync list of a sign-in naming these menu groups ("notify:…", "main-act:…"). */
    fun syncUpdates(vararg d1: String) = SyncUpdateList().apply {
        menus = ArrayList(d1.map { v -> this.MenuData().also { it.d1 = v } })
    }

    /** Provides the service in the module registry, as the module that owns it would. */
    fun <T : GlueApi> provide(type: Class<T>, service: T, app: Application) {
        ModuleRegistry.getInstance().register(app, object : Module {
            override fun init(context: Context) {}
            override fun registerRoutes(client: AuthClient) {}
            override fun createServiceProvider() = object : AuthResultBuilder(type) {
                override fun createService(): GlueApi = service
            }
        })
    }

    /** The home that openHome opened last, until closeHome ends it. */
    private var opened: ActivityController<HomeActivity>? = null

    /** The home as the splash opens it: the home module's intent. */
    fun openHome(app: Application): HomeActivity {
        val intent = ModuleRegistry.getInstance().getService(ActivityIntentProvider::class.java)!!.buildHomeIntent(app)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().also { opened = it }.get()
    }

    /**
     * Ends the test's home, as the end of its process would: its lifecycle scopes are cancelled and
     * the main looper runs what they left. Robolectric clears the main looper between tests, so a
     * menu load resumed there after the test's last idle never ended; it kept Room's transaction
     * thread, and the next test's menus waited on it.
     */
    fun closeHome() {
        opened?.pause()?.stop()?.destroy()
        opened = null
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every text the view shows, depth first. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view is TextView && view.visibility == View.VISIBLE && !view.text.isNullOrEmpty()) {
            out.add(view.text.toString())
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        }
        return out
    }

    /**
     * Lets the main looper and background work run until the condition holds (at most 10 s). A
     * Glide job of an earlier test's application may still come back to this looper after that
     * application's Glide was shut down; it is dropped as its process would have ended.
     */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idle()
            } catch (e: RejectedExecutionException) {
            }
            Thread.sleep(5)
        }
    }
}
