package com.belvazo.hyhcommon.component.app

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvazo.hyhcore.CoreTestSupport
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class GlideSetupTest {

    @Test
    fun imagesLoadThroughTheAppsGlideModuleAndItsHttpClient() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val server = StandInServer.start()
        val url = server.baseUrl() + "/ad/img/glide-banner.png"
        var bitmap: Bitmap? = null

        val requests = GlideApp.with(activity)
        assertTrue(requests is GlideRequestManager)
        requests.asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) { bitmap = resource }
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
        CoreTestSupport.until { bitmap != null }

        assertNotNull(bitmap)
        // The request went through the app's own client (its user agent), not Glide's default one.
        val request = server.requests.last { it.path == "/ad/img/glide-banner.png" }
        assertTrue(request.header("User-Agent")?.startsWith("okhttp") == false)
    }
}
