package com.zendarel.video.components.http

import com.zendarel.video.VideoStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    @Test
    fun connectionLostWhileTheAnswerIsReadIsAFailure() {
        val results = mutableListOf<String>()
        ServerSocket(0).use { server ->
            // a server whose connection drops after the first bytes of a 100-byte answer
            thread {
                server.accept().use { socket ->
                    socket.getInputStream().read(ByteArray(4096))
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"body\"".toByteArray())
                    socket.getOutputStream().flush()
                }
            }
            HttpClient.getInstance().send(HttpRequest("http://127.0.0.1:${server.localPort}/content", "GET", null, null, null), object : HttpCallback {
                override fun onSuccess(result: String) {
                    results += "success"
                }

                override fun onFailure(result: String) {
                    results += "failure"
                }
            })
            VideoStandIn.await { results.isNotEmpty() }
        }
        assertEquals(listOf("failure"), results)
    }
}
