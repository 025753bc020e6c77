package com.belvazo.hyhhome

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcore.CoreTestSupport
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhmodulehub.service.ActivityIntentProvider
import org.robolectric.Robolectric
import standin.server.CoreEndpoints

/** The home's start in tests: core against the stand-in server, the home module, a signed-in user. */
object HomeTestSupport {

    fun start(signIn: Boolean = true): Application {
        val app = CoreTestSupport.start()
        if (ModuleRegistry.getInstance().getService(ActivityIntentProvider::class.java) == null) {
            ModuleRegistry.getInstance().register(app, HomeModuleImpl())
        }
        if (signIn) {
            val session = CoreEndpoints.openSession("13800138000", DeviceUtils.getAppVersionCode(app))
            UserRepository.signIn(HyhUser(session.userId(), session.callSid, session.secondId, "13800138000"), null)
        }
        return app
    }

    /** The home as the splash opens it: the home module's intent. */
    fun openHome(app: Application): HomeActivity {
        val intent = ModuleRegistry.getInstance().getService(ActivityIntentProvider::class.java)!!.buildHomeIntent(app)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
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

    fun until(condition: () -> Boolean) = CoreTestSupport.until(condition)
}
