/*
 * Runs one query over the whole SMS store on the calling thread and returns a map keyed by
 * address. Rows arrive in descending date order, so the first row seen for an address is its
 * newest. The LinkedHashMap keeps addresses in that newest-first order.
 */
package com.belvazo.hdh.viewmodel

import android.app.Application
import android.database.Cursor
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem
import com.belvazo.hdh.entity.SMSItem
import com.belvazo.hdh.util.SubPhoneUtils

/**
 * 扫描全部短信，按子号过滤，提取每个子号最新的一条短信。
 */
class SmsSummaryViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * An empty list, or a query that fails or returns null, gives an empty map.
     */
    fun querySmsByNumber(subNums: List<HdhSubPhoneInfoItem>): LinkedHashMap<String, SMSItem> {
        if (subNums.isEmpty()) return LinkedHashMap()
        return openSmsCursor()?.use { cursor ->
            val latestByAddress = LinkedHashMap<String, SMSItem>()
            // 列下标: 0 address, 1 body, 2 date, 3 type, 4 read
            while (cursor.moveToNext()) {
                val date = cursor.getLong(2)
                // Rows with a null address are skipped.
                val address = cursor.getString(0) ?: continue
                // Keys are full address strings, so two numbers with the same sub index but
                // different tails get separate entries.
                if (SubPhoneUtils.isSubNumber(address, subNums) && !latestByAddress.containsKey(address)) {
                    val disp = "address: " + cursor.getString(0) +
                            " body: " + cursor.getString(1) +
                            " date: " + cursor.getString(2) +
                            " type: " + cursor.getString(3) +
                            " read: " + cursor.getString(4)
                    latestByAddress.put(
                        address,
                        SMSItem(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getLong(2),
                            cursor.getInt(3),
                            cursor.getInt(4)
                        )
                    )
                }
            }
            latestByAddress
        } ?: LinkedHashMap()
    }

    private fun openSmsCursor(): Cursor? {
        return try {
            getApplication<Application>().contentResolver.query(
                Uri.parse("content://sms/"),
                arrayOf("address", "body", "date", "type", "read"),
                null, null,
                "date DESC"
            )
        } catch (e: SecurityException) {
            // A SecurityException, as when READ_SMS is not granted, yields null and therefore an
            // empty map.
            null
        }
    }
}
