package com.zendarel.utils.redirect

import android.os.Looper
import com.zendarel.AdStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedirectRequestTest {

    private val events = mutableListOf<String>()
    private val listener = object : RedirectListener {
        override fun onRedirect(url: String, oldUrl: String) {
            check(Looper.myLooper() == Looper.getMainLooper())
            events += "$oldUrl -> $url"
        }

        override fun onError(msg: String?) {
            events += "error"
        }
    }

    @Test
    fun followsTheLocationToTheFinalUrlAndAnswersOnTheMainThread() {
        val base = AdStandIn.start().baseUrl()

        RedirectRequest(listener, "$base/ad/go/game").startRequest()

        AdStandIn.await { events.isNotEmpty() }
        assertEquals(listOf("$base/ad/go/game -> $base/ad/apk/game.apk"), events)
    }

    @Test
    fun urlOfAnUnreachableHostIsGivenBackUnresolved() {
        RedirectRequest(listener, "http://127.0.0.1:1/ad/go/game").startRequest()

        AdStandIn.await { events.isNotEmpty() }
        assertEquals(listOf("http://127.0.0.1:1/ad/go/game -> http://127.0.0.1:1/ad/go/game"), events)
    }
}
