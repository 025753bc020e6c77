/*
 * Loads every SMS whose address equals the given string, newest first, and publishes them as one
 * list through smsLiveData. The query runs inside a Flowable on an IO-backed scheduler. Each row
 * becomes an SMSItem, toList gathers them, and the list is posted after switching to the main
 * thread.
 */
package com.belvazo.hdh.viewmodel

import android.app.Application
import android.database.Cursor
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.belvazo.hdh.entity.SMSItem
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

class SmsViewModel(app: Application) : AndroidViewModel(app) {

    val smsLiveData = MutableLiveData<List<SMSItem>>()

    /**
     * Matching is exact string equality on the address column; each call starts a new query and
     * posts a fresh list.
     */
    fun loadSms(address: String) {

        // observeOn comes before toList, so items cross to the main thread one by one and the list
        // is built there before onSuccess.
        Flowable.create(
            FlowableOnSubscribe<SMSItem> { emitter ->
                var cursor: Cursor? = null

                try {
                    cursor = getApplication<Application>().contentResolver.query(
                        Uri.parse(SMS_URI),
                        arrayOf(SMS_ADDRESS,
                            SMS_BODY,
                            SMS_DATE,
                            SMS_TYPE,
                            SMS_READ),
                        "address = ?",
                        arrayOf(address),
                        "date DESC"
                    )
                } catch (e: SecurityException) {
                    // 无 READ_SMS 权限时，不抛异常，直接结束
                }

                // A null cursor, from a refused query or a provider returning null, completes with
                // no items, so toList yields an empty list and that is posted.
                if (cursor == null) {
                    emitter.onComplete()
                    return@FlowableOnSubscribe
                }

                cursor.use {
                    // Unlike the call log reader, this loop does not check for cancellation, so it
                    // reads every matching row.
                    while (it.moveToNext()) {
                        emitter.onNext(
                            SMSItem(
                                it.getString(SMS_ADDRESS_INDEX),
                                it.getString(SMS_BODY_INDEX),
                                it.getLong(SMS_DATE_INDEX),
                                it.getInt(SMS_TYPE_INDEX),
                                it.getInt(SMS_READ_INDEX)
                            )
                        )
                    }
                    emitter.onComplete()
                }
            },
            BackpressureStrategy.BUFFER
        )
            .subscribeOn(Schedulers.from(Dispatchers.IO.asExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .toList()
            .subscribe(object : SingleObserver<MutableList<SMSItem>> {

                override fun onSubscribe(d: Disposable) { }

                override fun onSuccess(items: MutableList<SMSItem>) {
                    smsLiveData.postValue(items)
                }

                override fun onError(e: Throwable) { }
            })
    }

    // 查询的列及其下标
    private companion object {
        const val SMS_URI = "content://sms/"
        const val SMS_ADDRESS = "address"
        const val SMS_BODY = "body"
        const val SMS_DATE = "date"
        const val SMS_TYPE = "type"
        const val SMS_READ = "read"

        /**
         * Indices follow the projection order in the query: address 0, body 1, date 2, type 3,
         * read 4.
         */
        const val SMS_ADDRESS_INDEX = 0
        const val SMS_BODY_INDEX = 1
        const val SMS_DATE_INDEX = 2
        const val SMS_TYPE_INDEX = 3
        const val SMS_READ_INDEX = 4
    }
}
