/*
 * Callbacks for progress updates, free-form messages, and a final pass/fail result.
 */
package com.belvazo.hyhbackup.callback

interface ProgressCallback {
    /** 进度 */
    fun onProgress(progress: Float, processStr: String)

    /** 最终的结果 */
    fun onResult(result: Boolean, text: String)

    fun onMessage(text: String)
}
