/*
 * Converts a traffic amount and its unit hint into a FlowData value with a display unit, and never
 * returns null. Megabyte input is truncated to whole MB and switched to GB with two decimals from
 * 1024 MB up. Gigabyte input passes through unchanged. An unrecognised hint yields 0 MB, and a
 * null hint yields 0 with unit "-".
 */
package com.belvazo.hyhhome.flow;

import com.belvazo.hyhcommon.utils.CommonUtils;
import com.belvazo.hyhhome.entity.flow.FlowData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FlowDataFormatter {

    /**
     * 对流量进行格式化输出
     *
     * @param data        流量数值
     * @param unitHint    单位提示
     * @param keep2Digits 是否将 0~1MB 之间的流量计为 1MB
     * @return <code>FlowData</code> 格式化完的数据
     */
    public static FlowData format(double data, String unitHint, boolean keep2Digits) {
        FlowData result = new FlowData();

        if (unitHint != null) {
            // Lower-casing lets "MB", "Mb" and "mb" all reach the same branch.
            unitHint = unitHint.toLowerCase();

            if ("m".equals(unitHint) || "mb".equals(unitHint)) {

                int newdata = (int) data;
                // Truncation alone turns 0.4 MB into 0; with keep2Digits it shows as 1 MB, while
                // exactly 0 stays 0 and 1023.9 still truncates to 1023.
                if (keep2Digits && data > 0 && data < 1) {
                    newdata = 1;//防止小于1M有小数的情况
                }

                if (newdata < 1024) {
                    result.unit = "MB";
                    result.value = newdata;
                } else {
                    // Locale.US fixes the decimal separator to '.', so the formatted text can be
                    // parsed back; 1536 MB gives 1.5, formatted as "1.50" and parsed to 1.5 GB.
                    DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                    double g = newdata / 1024d;
                    String format = df.format(g);
                    result.unit = "GB";
                    result.value = CommonUtils.parseDouble(format, 0.0);
                }
            } else if ("g".equals(unitHint) || "gb".equals(unitHint)) {
                result.value = data;
                result.unit = "GB";
            } else {
                result.unit = "MB";
                // Unknown units report zero instead of guessing a conversion.
                result.value = 0;
            }
        } else {
            result.unit = "-";
            result.value = 0;
        }
        return result;
    }
}
