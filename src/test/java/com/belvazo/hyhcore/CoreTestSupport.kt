package com.belvazo.hyhcore

import android.app.Application
import android.os.Looper
import com.belvazo.hyh.config.CallMsgTable
import com.belvazo.hyh.config.HyhHttpConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandIns
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The core's start as the Application makes it (init with the app's HyhHttpConfig), against the
 * stand-in server; once per Robolectric sandbox, since BeeHttp keeps its client for the process.
 */
object CoreTestSupport {
    private var started = false

    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        StandIns.install(app)
        if (!started) {
            init(app, HyhHttpConfig(app, CallMsgTable.callMsgIds), false)
            started = true
        }
        return app
    }

    /** Runs a suspending call off the main thread while the main looper keeps running (if [looper]). */
    fun <T> await(looper: Boolean = true, block: suspend () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit(Callable { runBlocking(Dispatchers.IO) { block() } })
        val end = System.currentTimeMillis() + 30_000
        while (!future.isDone && System.currentTimeMillis() < end) {
            if (looper) shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        try {
            return future.get(1, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
    }

    /** Lets the main looper and background work run until the condition holds (at most 30 s). */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
