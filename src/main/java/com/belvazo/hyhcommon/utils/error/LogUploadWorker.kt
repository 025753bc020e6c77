/*
 * WorkManager job that uploads every entry in the logs folder under the app's external files
 * directory and deletes each file once its upload call returns. The uploads run in background
 * coroutines launched from doWork, which reports success right after launching them, so failed
 * uploads never cause a retry.
 */
package com.belvazo.hyhcommon.utils.error

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belvazo.hyhcore.entity.JsonRequest.FileUploadRequest
import com.belvazo.hyhcore.net.RemoteHelper
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class LogUploadWorker(private val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    private val logDirectory: File
        get() = File(context.getExternalFilesDir(null), "logs")

    /**
     * Reads the whole file as UTF-8 text into a log upload request; any read error returns null
     * and the file is left in place.
     */
    private fun createLogRequest(file: File): FileUploadRequest? {
        Timber.d("Generate request for file: ${file.name}")
        return try {
            val fileContent = FileInputStream(file).use { fis ->
                val buffer = ByteArray(fis.available())
                fis.read(buffer)
                buffer
            }
            FileUploadRequest.getDefaultLogUploadRequest(
                context,
                1,
                file.name,
                String(fileContent, Charset.forName("UTF-8"))
            )
        } catch (e: Exception) {
            null
        }
    }

    private fun uploadLog(file: File) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A failed read or upload skips the delete, so the file stays for the next run.
                val request = createLogRequest(file) ?: return@launch
                RemoteHelper.apiService.uploadFile(request)
                file.delete()
            } catch (e: Exception) {
                // do nothing.
            }
        }
    }

    private fun uploadAllLogs() {
        val logDirectory = logDirectory
        // listFiles returns null when the folder is missing, and then nothing is uploaded.
        logDirectory.listFiles { _ -> true }?.forEach { file ->
            uploadLog(file)
        }
    }

    override fun doWork(): Result {
        uploadAllLogs()
        return Result.success()
    }

}
