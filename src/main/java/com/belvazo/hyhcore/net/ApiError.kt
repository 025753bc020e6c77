/*
 * Carries an unsuccessful HyhResult as an IOException, thrown by HyhResultCallback.
 */
package com.belvazo.hyhcore.net

import com.belvazo.hyhcore.entity.HyhResult
import java.io.IOException

class ApiError(val error: HyhResult) : IOException()
