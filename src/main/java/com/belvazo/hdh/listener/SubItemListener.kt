/*
 * Callback reporting which HdhSubPhoneInfoItem was picked, with its index and a Context.
 */
package com.belvazo.hdh.listener

import android.content.Context
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem

interface SubItemListener {
    fun onSubItemSelected(activity: Context, index: Int, item: HdhSubPhoneInfoItem)
}
