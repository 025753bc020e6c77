/*
 * Rewrites each call record's number in place, dropping its first six characters: the 12583 prefix
 * plus the sub index.
 */
package com.belvazo.hdh.viewmodel

import com.belvazo.hdh.entity.CallRecordItem
import io.reactivex.functions.Consumer

class NumberPrefixStripper : Consumer<CallRecordItem> {

    companion object {
        val instance = NumberPrefixStripper()
    }

    override fun accept(callRecordItem: CallRecordItem) {
        // 从下标 6 开始截取
        callRecordItem.number = callRecordItem.number.substring(6)
    }
}
