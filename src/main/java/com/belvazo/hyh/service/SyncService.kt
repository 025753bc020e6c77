/*
 * Scheduled job, API 21 and up, that reports a RuntimeException marker to CrashReporter and then
 * attempts an auto-login. On success it starts PushService. onStartJob returns true, so the job
 * stays open until the observer calls jobFinished. Success passes true to jobFinished, asking for
 * a reschedule; failure and error pass false. onStopJob calls b() on the container given to the
 * observer and asks for a retry.
 */
package com.belvazo.hyh.service

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.os.Build
import com.belvazo.hyh.report.CrashReporter
import com.belvazo.hyhcore.observer.ResultObserver
import com.belvazo.hyhcore.entity.HyhResult
import com.belvazo.hyhcore.model.AccountDataModel
import com.belvazo.hyhcore.service.PushService
import com.belvazo.hyhlibrary.util.Logger
import io.reactivex.disposables.a

/**
 * 同步服务
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class SyncService : JobService() {

    private val tag = "SyncService"

    /**
     * Shared with the ResultObserver so onStopJob can reach the login subscription.
     */
    private val disposables = a()

    override fun onStartJob(params: JobParameters?): Boolean {
        Logger.debug(tag, "onStartJob")
        CrashReporter.report(applicationContext, RuntimeException("JobScheduler works!"), false)
        AccountDataModel.UserInfoModel.autoLogin().a(object : ResultObserver<String>(disposables) {
            override fun onSuccess(result: String) {
                Logger.debug(tag, "Auto-login succeeded.")
                val pushService = Intent(applicationContext, PushService::class.java)
                startService(pushService)
                jobFinished(params, true)
            }

            override fun onFailure(result: HyhResult) {
                jobFinished(params,false)
            }

            override fun onError(e: Throwable) {
                jobFinished(params, false)
            }
        })

        // True tells JobScheduler the work continues asynchronously until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Logger.debug(tag, "onStopJob")
        disposables.b()
        // Returning true asks the system to reschedule the interrupted job.
        return true
    }
}
