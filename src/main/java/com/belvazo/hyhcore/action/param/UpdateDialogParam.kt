/*
 * Wraps a version-check response and an optional file path as action settings.
 */
package com.belvazo.hyhcore.action.param

import com.belvazo.hyhcore.action.base.ActionParam
import com.belvazo.hyhcore.entity.JsonResponse.CheckVersionResponse

class UpdateDialogParam(private var result: CheckVersionResponse, private var filePath: String?) : ActionParam()
