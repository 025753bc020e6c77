/*
 * Parameters for a text popup, plus a check of whether the current time falls inside a display
 * window. The window is given by start and end strings, which are parsed with the pattern held in
 * format.
 */
package com.belvazo.hyhcommon.action.params

import com.belvazo.hyhcommon.action.base.BaseParam
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class TextDialogParam : BaseParam() {

    /**
     * 显示开始时间
     */
    var start: String? = null

    /**
     * 显示结束时间
     */
    var end: String? = null

    var sign: String? = null

    /**
     * 图片
     */
    var img: String? = null

    /**
     * 弹框标题
     */
    var title: String? = null

    /**
     * 消息正文
     */
    var content: String? = null

    /**
     * 日期格式 只有格式匹配完全，后续的时间筛选才有效
     */
    var format: String? = null

    /**
     * True when format, start and end are all null. When all three are set, true only strictly
     * between start and end, so a time equal to either bound is excluded. An invalid pattern or
     * unparsable text yields false. Any partial mix, such as start and end without format, also
     * yields false.
     */
    fun shouldDisplay(): Boolean {
        // 时间类型都不为空并且格式正确，那么就对时间进行判断
        return if (format != null && start != null && end != null) {
            try {
                val sdf = SimpleDateFormat(format)
                val startDate = sdf.parse(start)
                val endDate = sdf.parse(end)
                val nowDate = Calendar.getInstance().time
                if (nowDate.after(startDate) && nowDate.before(endDate)) {
                    return true
                }
                false
            } catch (e: ParseException) {
                false
            } catch (e: IllegalArgumentException) {
                false
            }
        } else if (format == null && start == null && end == null) {
            // 如果三个时间都为空，那么弹框都弹出
            true
        } else {
            // 其余情况的时间都不匹配
            false
        }
    }
}
