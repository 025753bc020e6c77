/*
 * Holds one settings entry's display data and action; the subtitle can be read anywhere but set
 * only inside this class.
 */
package com.belvazo.hyhsecurity.setting.item

import android.graphics.drawable.Drawable
import com.belvazo.hyhcommon.action.HyhAction

class SettingItem(
    val icon: Drawable?,
    val title: String,
    val action: HyhAction,
    val enabled: Boolean,
    val priority: Int
) {
    var subtitle: String? = null
        private set
}
