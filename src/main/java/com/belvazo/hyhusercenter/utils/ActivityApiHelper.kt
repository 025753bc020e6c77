/*
 * Sends a request to apply for or cancel an activity through the shared remote API service. Both
 * public functions build an ActHandleRequest with the activity ID and a flag, 1 to apply and 0 to
 * cancel, and then call one private helper.
 */
@file:JvmName("ActivityApiHelper")

package com.belvazo.hyhusercenter.utils

import android.content.Context
import com.belvazo.hyhcore.entity.JsonRequest.ActHandleRequest
import com.belvazo.hyhcore.entity.JsonResponse.ActHandleResponse
import com.belvazo.hyhcore.net.RemoteHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 根据 ActivityId 申请或取消活动的辅助函数
// Helpers to apply or cancel an activity with its ActivityId

/**
 * 根据 ActivityId 申请活动
 */
suspend fun applyActivity(context: Context, activityId: String): ActHandleResponse =
        postRequest(context, ActHandleRequest(activityId, 1))

/**
 * 取消活动申请
 */
suspend fun cancelActivity(context: Context, activityId: String): ActHandleResponse =
        postRequest(context, ActHandleRequest(activityId, 0))

/**
 * The call runs on Dispatchers.IO, so callers on the main thread can suspend here without blocking
 * it.
 */
private suspend fun postRequest(context: Context, request: ActHandleRequest): ActHandleResponse = withContext(Dispatchers.IO) {
    return@withContext RemoteHelper.apiService.handleAct(request)
}
