/*
 * Reads the device call log on a background thread and keeps only calls whose number is a sub
 * number of the given items. It strips the prefix from those numbers and publishes the result
 * through callRecords. The Flowable emits one CallRecordItem per cursor row, newest first.
 * NumberFilter and NumberPrefixStripper run on the computation scheduler, and toList gathers
 * everything into a single list delivered on the main thread.
 */
package com.belvazo.hdh.viewmodel

import android.app.Application
import android.database.Cursor
import android.provider.CallLog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.belvazo.hdh.entity.CallRecordItem
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

class CallRecordViewModel(app: Application) : AndroidViewModel(app) {

    val callRecords = MutableLiveData<List<CallRecordItem>>()

    /**
     * A null list posts nothing. An unreadable call log completes with no items, so an empty list
     * is posted.
     */
    fun loadCallRecords(subNums: List<HdhSubPhoneInfoItem>?) {
        subNums ?: return

        // Filtering happens before stripping, so every number that reaches NumberPrefixStripper is
        // at least seven characters long.
        Flowable.create(
            FlowableOnSubscribe<CallRecordItem> { emitter ->
                // ===== 危险权限: READ_CALL_LOG =====
                val cursor: Cursor? = queryCallLog()

                if (cursor == null) {
                    emitter.onComplete()
                    return@FlowableOnSubscribe
                }

                cursor.use {
                    // Stops reading rows once the subscriber cancels; use closes the cursor either
                    // way.
                    while (it.moveToNext() && !emitter.isCancelled) {
                        emitter.onNext(
                            CallRecordItem(
                                it.getString(NAME_COLUMN_INDEX),
                                it.getLong(DATE_COLUMN_INDEX).toLong(),
                                it.getString(NUMBER_COLUMN_INDEX),
                                it.getInt(TYPE_COLUMN_INDEX)
                            )
                        )
                    }
                    emitter.onComplete()
                }
            },
            BackpressureStrategy.BUFFER
        )
            .subscribeOn(Schedulers.from(Dispatchers.IO.asExecutor()))
            .observeOn(Schedulers.computation())
            .filter(NumberFilter(subNums))
            .doOnNext(NumberPrefixStripper.instance)
            .toList()
            .observeOn(AndroidSchedulers.mainThread())   // 确保在主线程更新 LiveData
            .subscribe(object : SingleObserver<MutableList<CallRecordItem>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(t: MutableList<CallRecordItem>) {
                    callRecords.postValue(t)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    // === 查询通话记录 ===
    private fun queryCallLog(): Cursor? {
        return try {
            getApplication<Application>().contentResolver.query(
                CallLog.Calls.CONTENT_URI,
                arrayOf("name", "number", "date", "type"),
                null,
                null,
                "date DESC"
            )
        } catch (e: SecurityException) {
            // A SecurityException, as when READ_CALL_LOG is not granted, becomes a null cursor.
            null
        }
    }

    // 查询列的下标，与 queryCallLog 的列顺序一致
    private companion object {
        const val NAME_COLUMN_INDEX = 0
        const val NUMBER_COLUMN_INDEX = 1
        const val DATE_COLUMN_INDEX = 2
        const val TYPE_COLUMN_INDEX = 3
    }
}
