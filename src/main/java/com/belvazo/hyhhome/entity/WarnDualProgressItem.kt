/*
 * Models a home card showing a warning with two progress bars side by side and a button, each side
 * bundling text, description and bar settings.
 */
package com.belvazo.hyhhome.entity

import com.belvazo.hyhcommon.entity.TagItemBean
import com.belvazo.hyhhome.entity.base.MultiTypeHomeItem

/**
 * 预警和双进度条卡片
 */
data class WarnDualProgressItem(
        var left: WarnProgressBean,
        var right: WarnProgressBean,
        var button: TagItemBean
) : MultiTypeHomeItem(){

        data class WarnProgressBean(
                var content: TagItemBean,
                var desc: TagItemBean,
                var progressbar: WarnProgressBarBean
        )

        /**
         * Fill amount and colour string for one bar; no range is enforced here.
         */
        data class WarnProgressBarBean(
                var progress: Int,
                var color: String
        )

}
