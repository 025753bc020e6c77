/*
 * Sends tick requests with the user id, the Wi-Fi MAC and the device id to the remote API.
 * oneTimeTick sends a single request on the IO dispatcher. startTicking wraps it in one looping
 * coroutine held in tickJob, and stopTicking cancels that loop. Error code 10003 runs the caller's
 * onError and ends the loop. Any other failure is retried after the normal interval.
 */
package com.belvazo.hyhcore.user

import android.content.Context
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.entity.JsonRequest.TickRequest
import com.belvazo.hyhcore.net.ApiError
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.util.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TickHelper {

    companion object {
        /**
         * 1000 × 60 = 60,000 ms, so one minute between ticks.
         */
        private const val tickInterval = (1000 * 60).toLong()
    }

    /**
     * The only handle to the running loop. It is null when no loop runs, and stopTicking clears
     * it.
     */
    private var tickJob: Job? = null

    private fun buildRequest(context: Context, user: HyhUser): TickRequest {
        val request = TickRequest()
        request.userId = user.userId
        request.mac = DeviceUtils.getWifiMacAddress(context)
        request.imei = DeviceUtils.getDeviceId(context)
        return request
    }
    /**
     * Suspends until the request returns. Failures propagate to the caller, which is the loop in
     * startTicking.
     */
    suspend fun oneTimeTick(context: Context, user: HyhUser) {
        withContext(Dispatchers.IO) {
            RemoteHelper.apiService.tick(
                    buildRequest(context,user)
            )
        }
    }

    fun stopTicking() {
        tickJob?.cancel()
        tickJob = null
    }

    fun startTicking(context: Context, initialDelay: Long, user: HyhUser, onError: suspend () -> Unit) {
        // The initial delay runs once. Afterwards, each pass waits one interval after success or a
        // retryable failure. An earlier user's ticking ends first: one loop at a time.
        stopTicking()
        // GlobalScope ties the loop to no lifecycle. It runs until stopTicking cancels it.
        tickJob = GlobalScope.launch {
            delay(initialDelay)
            while (this.isActive) {
                try {
                    oneTimeTick(context, user)
                    delay(tickInterval)
                } catch (e: ApiError) {
                    // Code 10003 is the only failure treated as final. onError runs before the
                    // loop stops.
                    if (e.error.code == 10003) {
                        onError()
                        // cancels this job, so the loop ends at the next check
                        stopTicking()
                    } else {
                        delay(tickInterval)
                    }
                } catch (e: Exception) {
                    // Every other exception, including network failures, is swallowed and retried
                    // one interval later.
                    delay(tickInterval)
                }
            }
        }
    }

}
