/*
 * Reports a share action to the backend: commitShareRecord copies a PageAction's fields into a
 * request and posts it on a background coroutine, first fetching a share code through getShareCode
 * when the action has none.
 */
package com.belvazo.hyhcommon.utils

import android.content.Context
import com.belvazo.hyhcommon.entity.PageAction
import com.belvazo.hyhcore.entity.JsonRequest.CommitShareRecordRequest
import com.belvazo.hyhcore.net.RemoteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PageAction.commitShareRecord(context: Context, channel: String) {
    GlobalScope.launch(Dispatchers.IO) {
        // The caller gets no result back, and the record time is sent in whole seconds since the
        // epoch, truncated to Int.
        RemoteHelper.apiService.commitShareRecord(
            CommitShareRecordRequest()
                .setSharecode(this@commitShareRecord.code ?: getShareCode(context))
                .setShortdesc(this@commitShareRecord.title)
                .setLongdesc(this@commitShareRecord.content)
                .setRecordtime((System.currentTimeMillis() / 1000).toInt())
                .setIMGURL(this@commitShareRecord.imageUrl)
                .setJumpurl(this@commitShareRecord.url)
                .setSharechannel(channel)
        )
    }
}

suspend fun getShareCode(context: Context): String {
    val map = withContext(Dispatchers.IO) {
        RemoteHelper.apiService.getShareToken()
    }
    // getValue throws NoSuchElementException when the response map has no "code" entry.
    return map.getValue("code")
}
