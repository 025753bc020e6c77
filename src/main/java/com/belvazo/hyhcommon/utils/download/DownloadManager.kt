/*
 * Downloads a URL into a local file through a single shared instance and reports progress to the
 * request's listener. download checks the target directory and applies the save policy when the
 * file already exists. enqueueDownload then fires onDownloadStart and queues an asynchronous HTTP
 * call. The response callback streams the body through writeBody into a temporary file and renames
 * it onto the destination. Progress is posted to the main thread, capped at 99 until the rename
 * succeeds, and 100 is turned into onDownloadComplete. Directory, policy, HTTP and I/O failures
 * each end in onDownloadFailed.
 */
package com.belvazo.hyhcommon.utils.download

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.belvazo.hyhcore.net.RemoteHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.jetbrains.anko.runOnUiThread

class DownloadManager private constructor() {
    companion object {
        /**
         * Created eagerly when the companion is initialised; the private constructor leaves this
         * as the only instance.
         */
        private val instance = DownloadManager()

        fun getInstance(): DownloadManager {
            return DownloadManager.instance
        }
    }

    private fun enqueueDownload(context: Context, request: DownloadRequest, destFile: File) {
        with(request) {
            // Called on the caller's thread before the request is queued, using the final name,
            // which may be a renamed one.
            callback?.onDownloadStart(destFile.name)
        }
        // A plain GET on the shared client from RemoteHelper, built from the request URL.
        val call = RemoteHelper.httpClient.run {
            newCall(Request.Builder().url(request.url).build())
        }
        call.enqueue(getCallback(context, request, destFile))
    }

    private fun getCallback(context: Context, request: DownloadRequest, destFile: File): Callback {
        return object : Callback {
            /**
             * Runs on an OkHttp background thread, which is why listener calls below are posted
             * with runOnUiThread.
             */
            override fun onResponse(call: Call, response: Response) {
                // Only a successful response with a body is written; anything else is reported
                // as a failure.
                var body: ResponseBody? = response
                        .takeIf { it.isSuccessful }?.body()

                if (body != null) {
                    try {
                        // writeBody passes values 0 to 99 while streaming and 100 only after the
                        // rename, so 100 alone means completion.
                        val onProgress: (Int) -> Unit = { progress ->
                            context.runOnUiThread {
                                if (progress < 100) {
                                    request.callback?.onDownloading(destFile.name, progress)
                                } else {
                                    // 短暂停顿后再通知下载完成
                                    Thread.sleep(100)
                                    request.callback?.onDownloadComplete(destFile)
                                }
                            }
                        }
                        // Blocks this background thread until the whole body is written and
                        // renamed.
                        this@DownloadManager.writeBody(destFile, body, onProgress)
                    } catch (exception: IOException) {
                        context.runOnUiThread {
                            request.callback?.onDownloadFailed(destFile.name, exception)
                        }
                    } catch (e: InterruptedException) {
                    }
                } else {
                    // A non-2xx status or missing body is reported with its code, for example
                    // "Unexpected response 404".
                    context.runOnUiThread {
                        request.callback?.onDownloadFailed(destFile.name,
                                IOException("Unexpected response ${response.code()}"))
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // Reports transport-level failures such as connection errors or timeouts.
                request.callback?.onDownloadFailed(destFile.name, e)
            }
        }
    }

    /**
     * Update [destFile] to unique file if it already exists.
     */
    private fun uniqueFile(destFile: File): File {
        // For report.pdf, the candidates are report(1).pdf, report(2).pdf and so on in the same
        // folder, and the first free one is returned.
        var extension = destFile.extension
        var name = destFile.nameWithoutExtension
        val parent = destFile.parentFile

        if (destFile.exists()) {
            for (i in 1 until Int.MAX_VALUE) {
                val uniqueFile = File(parent, "$name($i).$extension")
                if (!uniqueFile.exists()) {
                    val message = "Got proper filename: ${uniqueFile.name}"
                    return uniqueFile
                }
            }
        }

        // all filenames are occupied, return the original one instead
        return destFile
    }

    // run in OkHttp callback thread pool
    private fun writeBody(destFile: File, body: ResponseBody, onProgress: (Int) -> Unit) {
        // To ensure that the file is completed, we write the file to a temporary file
        // before rename it to dest file
        val tempFile = File(destFile.parent, "${destFile.name}_temp")

        // Creates or truncates the temporary file next to the destination, so the final rename
        // stays within one directory.
        val outputStream = FileOutputStream(tempFile)
        val inputStream = body.byteStream()

        try {
            // Reads in 8 KB chunks.
            val buf = ByteArray(8192)

            // Holds -1 when the server sends no length; then no intermediate progress is reported,
            // only the final 100.
            val total = body.contentLength()
            var progress = 0L

            while (true) {
                val len = inputStream.read(buf)
                if (len == -1) {
                    break
                } else {
                    outputStream.write(buf, 0, len)
                    progress += len

                    // For example, 4096 of 10000 bytes gives 40.96, which is reported as 40; the
                    // cap of 99 keeps 100 reserved for after the rename.
                    if (progress > 0 && total > 0) {
                        // reserve 100% request complete
                        onProgress.invoke(Math.min((progress.toFloat() / total.toFloat() * 100).toInt(), 99))
                    } else {
                        val message = "Progress = $progress, total size = $total"
                    }
                }
            }

            // renameTo returns false on failure, and the thrown IOException reaches the response
            // callback's catch.
            if (!tempFile.renameTo(destFile)) {
                // failed
                throw IOException("Failed to rename to ${destFile.path}")
            } else {
                onProgress.invoke(100)
            }
        } catch (e: IOException) {
            throw e
        } finally {
            // Both streams are closed whether writing succeeded or failed.
            outputStream.flush()
            inputStream.close()
            outputStream.close()
        }
    }

    fun download(context: Context, request: DownloadRequest) {
        // A directory that cannot be created is reported synchronously on the caller's thread, and
        // nothing is queued.
        if (!request.directory.exists() && !request.directory.mkdirs()) {
            request.callback?.onDownloadFailed(request.fileName!!,
                    IllegalStateException("Cannot create directory for ${request.directory.path}"))
        } else {
            // Destination file path
            var destFile: File = File(request.directory, request.fileName)
            val message = "Dest File = ${destFile.path}"
            if (destFile.exists()) {
                // The save policy decides only when a file with the same name already exists; an
                // unknown value throws only in that case.
                when (request.savePolicy) {
                    DownloadRequest.IF_EXIST_FAIL -> request.callback?.onDownloadFailed(request.fileName!!,
                            IllegalStateException("File ${destFile.path} already exists, abort this task"))
                    // Keeps the existing file and downloads to the first free "(n)" variant.
                    DownloadRequest.IF_EXIST_RENAME -> this.enqueueDownload(context, request, this.uniqueFile(destFile))
                    // Downloads to the same path; the finished temp file is renamed onto it.
                    DownloadRequest.IF_EXIST_OVERWRITE -> this.enqueueDownload(context, request, destFile)
                    else -> throw IllegalArgumentException("Unknown save policy ${request.savePolicy}")
                }
            } else {
                // No name conflict, so the download goes straight to the requested name.
                this.enqueueDownload(context, request, destFile)
            }
        }
    }

    /**
     * Mutable settings read by download, so they must be set before it is called. When fileName is
     * left null, its getter returns the URL's last path segment, so a path ending in
     * /files/report.pdf gives report.pdf.
     */
    class DownloadRequest constructor(val url: String) {
        var callback: DownloadListener2? = null

        /** The directory where downloaded file will lie. Default is system download directory. */
        var directory: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        /** The file name of the downloaded file. Default is infer from URL last segment. */
        var fileName: String? = null
            get() = field ?: Uri.parse(url).lastPathSegment

        /**
         * 面对已经存在的同名文件，如何处理：
         *
         * @see [DownloadRequest.IF_EXIST_FAIL]
         * @see [DownloadRequest.IF_EXIST_RENAME]，默认值
         * @see [DownloadRequest.IF_EXIST_OVERWRITE]
         */
        var savePolicy: Int = IF_EXIST_RENAME

        /**
         * IF_EXIST_RENAME (1) is the default policy.
         */
        companion object {
            const val IF_EXIST_FAIL = 2     // 如果存在同名文件，返回失败
            const val IF_EXIST_RENAME = 1   // 保留原文件，重命名新下载的文件
            const val IF_EXIST_OVERWRITE = 0   // 覆盖原文件
        }
    }
}
