/*
 * Confirms and clears caches. onCreateDialog builds an AlertDialog whose message shows the current
 * cache size from CacheUtils, and both buttons share one listener: cancel only dismisses, while OK
 * clears the cache, empties the internal files directory, dismisses and toasts.
 */
package com.belvazo.hyhsecurity.setting

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.util.Locale
import com.belvazo.hyhcommon.utils.notification.ToastUtil
import com.belvazo.hyhcore.util.CacheUtils

/**
 * 清理缓存的dialog
 */
class ClearCacheDialogFragment : DialogFragment() {


    /**
     * 创建按钮监听器
     */
    private fun createConfirmListener(): DialogInterface.OnClickListener {
        // The which argument tells the buttons apart; any other value is ignored.
        return DialogInterface.OnClickListener { di, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> di.dismiss()
                DialogInterface.BUTTON_POSITIVE -> {
                    //do clear cache
                    CacheUtils.clearCache(requireContext())
                    // Deletes only the direct entries; File.delete fails on a non-empty folder, so
                    // such folders remain. listFiles gives null for a missing directory or an I/O
                    // error, and then nothing is deleted.
                    CacheUtils.getInternalFilesDir(requireContext())
                        .listFiles()?.let { files ->
                            files.forEach { it.delete() }
                        }
                    di.dismiss()

                    ToastUtil.showToast(requireContext(), "缓存清除成功")
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listener = createConfirmListener()

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("清理缓存")
        builder.setMessage(
            String.format(
                Locale.getDefault(),
                "图片、数据等缓存大小为%1\$s，确定要清除缓存吗？",
                CacheUtils.getCacheSize(requireContext())
            )
        )
        builder.setPositiveButton(android.R.string.ok, listener)
        builder.setNegativeButton(android.R.string.cancel, listener)
        return builder.create()
    }
}
