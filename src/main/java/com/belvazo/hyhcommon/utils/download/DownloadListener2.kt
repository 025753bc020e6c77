/*
 * Callbacks for one download's lifecycle: start, progress updates, then either completion with the
 * file or failure.
 */
package com.belvazo.hyhcommon.utils.download

import java.io.File

interface DownloadListener2 {
    fun onDownloadComplete(file: File)
    fun onDownloadFailed(fileName: String, throwable: Throwable)
    fun onDownloadStart(fileName: String)
    fun onDownloading(fileName: String, progress: Int)
}
