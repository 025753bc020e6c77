/*
 * RxJava predicate that keeps a call record only when SubPhoneUtils.isSubNumber accepts its
 * number; an empty item list rejects every record.
 */
package com.belvazo.hdh.viewmodel

import com.belvazo.hdh.entity.CallRecordItem
import com.belvazo.hdh.entity.HdhSubPhoneInfoItem
import com.belvazo.hdh.util.SubPhoneUtils
import io.reactivex.functions.Predicate

class NumberFilter(private val list: List<HdhSubPhoneInfoItem>) : Predicate<CallRecordItem> {
    override fun test(t: CallRecordItem): Boolean {
        return SubPhoneUtils.isSubNumber(t.number, list)
    }
}
