/*
 * Background worker that, when the target extra asks for APK clean-up, deletes files in the
 * Hyh/download folder on external storage whose names end in ".hyh" or that DeviceUtils reports as
 * expired. A missing folder, null intent or any other target does nothing.
 */
package com.belvazo.hyh.service

import android.app.IntentService
import android.content.Intent
import android.os.Environment
import com.belvazo.hyhcore.utils.DeviceUtils
import com.belvazo.hyhlibrary.util.Logger
import java.io.File

class CleanUpService : IntentService("CleanUpService") {

    override fun onHandleIntent(intent: Intent?) {
        when (intent?.getStringExtra(EXTRA_KEY_TARGET)) {
            CLEAN_TARGET_APK -> {
                Logger.i(TAG, "Start to clean up expired apks")
                File("${Environment.getExternalStorageDirectory().path}/Hyh/download")
                        .takeIf { it.exists() }
                        ?.listFiles()
                        ?.filter { it.name.endsWith(".hyh") || DeviceUtils.isApkExpired(this, it.name) }
                        ?.forEach {
                            // A failed delete is skipped silently; only successful deletes are
                            // logged.
                            if (it.delete()){
                                Logger.i(TAG, "Successfully delete file ${it.name}")
                            }
                        }
            }
        }
    }

    companion object {
        private const val TAG = "CleanUpService"
        private const val EXTRA_KEY_TARGET = "CLEAN_TARGET"
        private const val CLEAN_TARGET_APK = "CLEAN_APK"
    }

}
