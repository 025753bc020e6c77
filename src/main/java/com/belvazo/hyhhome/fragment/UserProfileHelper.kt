/*
 * Formats a profile value with its unit, optionally drawing the unit smaller, and binds a view's
 * click to open a profile's link.
 */
package com.belvazo.hyhhome.fragment

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.belvazo.hyhcommon.utils.click.setOnClickEventHandler
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhhome.entity.UserProfileSet

/**
 * Returns "-" when the profile is null or its value is blank, and returns the bare value when the
 * unit is blank.
 */
fun formatValueWithUnit(profile: UserProfileSet.UserProfile?, smallUnit: Boolean): CharSequence {
    profile?.let { profile ->
        var value = profile.value
        if (!value.isNullOrBlank()) {
            val unit = profile.unit
            if (unit.isNullOrBlank()) return value
            return if (smallUnit) {
                SpannableString(value + unit).apply {
                    // The span covers only the unit, from the value's end to the text's end; for
                    // example, "12" + "kg" sizes indices 2 to 4 at 11dp.
                    setSpan(AbsoluteSizeSpan(11, true), value.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                value + unit
            }
        }
    }

    return "-"
}

fun View.bindProfileClick(profile: UserProfileSet.UserProfile?) {
    // A click does nothing when the profile or its url is null.
    setOnClickEventHandler { v -> profile?.url?.let { UrlUtils.onLinkClicked(v, it) } }
}
