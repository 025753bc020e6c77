package com.zendarel.utils.redirect

import android.os.Looper
import com.zendarel.AdStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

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
    fun relativeAndCircularLocationsStillEndWithAUrl() {
        val server = AdStandIn.start()
        val base = server.baseUrl()
        server.add { r ->
            when (r.path) {
                "/moved/game" -> StandInServer.Response(302, ByteArray(0), null).header("Location", "/ad/go/game")
                "/moved/loop" -> StandInServer.Response(302, ByteArray(0), null).header("Location", "$base/moved/loop")
                else -> null
            }
        }

        RedirectRequest(listener, "$base/moved/game").startRequest()
        AdStandIn.await { events.size == 1 }
        RedirectRequest(listener, "$base/moved/loop").startRequest()
        AdStandIn.await { events.size == 2 }

        assertEquals(listOf("$base/moved/game -> $base/ad/apk/game.apk", "$base/moved/loop -> $base/moved/loop"), events)
    }

    @Test
    fun urlOfAnUnreachableHostIsGivenBackUnresolved() {
        RedirectRequest(listener, "http://127.0.0.1:1/ad/go/game").startRequest()

        AdStandIn.await { events.isNotEmpty() }
        assertEquals(listOf("http://127.0.0.1:1/ad/go/game -> http://127.0.0.1:1/ad/go/game"), events)
    }
}
