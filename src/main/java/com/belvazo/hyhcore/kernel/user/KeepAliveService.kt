/*
 * Android service that keeps a logged-in user's session alive by sending a keep-alive request
 * every five minutes, starting five minutes after the service is started. Each tick builds a
 * KeepAliveRequest and sends it through HyhApiClient, retrying failures that are not server
 * HyhResult errors. A server HyhResult error stops the service, and onDestroy cancels the timers
 * held in the shared CompositeDisposable. Responses and other errors go to consumers whose
 * handlers do nothing.
 */
package com.belvazo.hyhcore.kernel.user

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.belvazo.hyhcore.entity.JsonRequest.KeepAliveRequest
import com.belvazo.hyhcore.entity.JsonResponse.KeepAliveResponse
import com.belvazo.hyhcore.kernel.entity.HyhResult
import com.belvazo.hyhcore.kernel.entity.HyhUser
import com.belvazo.hyhcore.kernel.net.HyhApiClient
import com.belvazo.hyhcore.util.DeviceUtils
import com.belvazo.hyhlibrary.util.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/*
保持登陆状态服务
 */
class KeepAliveService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d(TAG, "onStartCommand")
        // With no current user nothing is scheduled, and each start command adds another interval,
        // so repeated starts run timers side by side until onDestroy.
        UserManager.getInstance(this).currentUser?.let {
            scheduleKeepAlive(it)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        Logger.d(TAG, "onDestroy")
        // clear disposes every timer but leaves the container usable, which matters because it
        // lives in the companion object and outlives this instance.
        keepAliveDisposables.clear()
        super.onDestroy()
    }

    private fun scheduleKeepAlive(user: HyhUser) {
        // The first tick fires after KEEP_ALIVE_DELAY and later ticks every KEEP_ALIVE_PERIOD,
        // both 300000 ms.
        val disposable = Observable.interval(KEEP_ALIVE_DELAY, KEEP_ALIVE_PERIOD, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe({
                    Logger.i(TAG, "KeepAlive Window")
                    // Each send has its own subscription that is not added to
                    // keepAliveDisposables, so onDestroy does not cancel a request already in
                    // flight.
                    sendKeepAlive(user)
                }, { throwable ->
                    // stop when the server answered with a HyhResult error
                    HyhResult.fromException(throwable)?.let {
                        stopSelf()
                    }
                })
        keepAliveDisposables.add(disposable)
    }

    private fun sendKeepAlive(user: HyhUser) {
        val request = KeepAliveRequest()
        request.userid = user.userId
        request.mac = DeviceUtils.getMac(application)
        request.imei = DeviceUtils.getImei()
        request.lastupdate = 1
        request.checkappversion = false
        // The retry predicate resubscribes at most RETRY_TIMES (2) extra times, so a plain network
        // IOException is tried up to three times in all, while a HyhRemoteException carrying valid
        // JSON fails at once.
        HyhApiClient.getInstance(this).send(request)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .retry(RETRY_TIMES) { throwable ->
                    // retry when non hyh exception throws
                    HyhResult.fromException(throwable) == null
                }
                .subscribe(KeepAliveResponseConsumer, Consumer<Throwable> { throwable ->
                    KeepAliveErrorConsumer.accept(throwable)
                    // stop when the server answered with a HyhResult error
                    HyhResult.fromException(throwable)?.let {
                        stopSelf()
                    }
                })
    }

    private object KeepAliveResponseConsumer : Consumer<KeepAliveResponse> {
        /**
         * 收到保活回复
         */
        override fun accept(response: KeepAliveResponse?) {
            response?.let {
                onKeepAliveResponse(it)
            }
        }

        fun onKeepAliveResponse(response: KeepAliveResponse) {

        }
    }

    private object KeepAliveErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            throwable?.let {
                onKeepAliveError(it)
            }
        }

        fun onKeepAliveError(throwable: Throwable) {
            // ignore...
        }
    }

    private companion object {

        private const val TAG = "KeepAliveService"

        /**
         * 保活重试次数
         */
        const val RETRY_TIMES = 2L

        /**
         * 保活窗口 5分钟
         */
        const val KEEP_ALIVE_PERIOD: Long = 5 * 60 * 1000

        /**
         * 首次保活延时 5分钟
         */
        const val KEEP_ALIVE_DELAY: Long = 5 * 60 * 1000

        /**
         * Held in the companion object, so every instance of the service shares the same
         * container.
         */
        private val keepAliveDisposables = CompositeDisposable()
    }
}
