/*
 * Top-level helpers, exposed to Java as CommonUtils, mask or check mobile numbers and map numeric
 * codes to city names.
 */
@file:JvmName("CommonUtils")

package com.belvazo.hyhcore.util

// Hides the middle four digits of an 11-digit mobile number
fun maskMobile(mobile: String?) =
    mobile?.takeIf { it.length == 11 }?.replaceRange(3, 7, "****") ?: "和悦会会员"

/**
 * Checks only that the length is 11 and the first character is 1, not that every character is a
 * digit.
 */
fun isMobile(mobile: String) =
    mobile.run { length == 11 && startsWith("1") }

fun cityName(code: Int) = when (code) {
    270 -> "武汉"
    722 -> "随州"
    724 -> "荆门"
    710 -> "襄阳"
    711 -> "鄂州"
    712 -> "孝感"
    713 -> "黄冈"
    714 -> "黄石"
    715 -> "咸宁"
    716 -> "荆州"
    717 -> "宜昌"
    718 -> "恩施"
    719 -> "十堰"
    7281 -> "仙桃"
    7282 -> "潜江"
    7283 -> "天门"
    else -> "未定义"
}
