/*
 * Stand-in for the page/event tracker SDK's internal string helper (missing from the tree).
 */
package com.calnenix.mobile.analytics;

class StringUtils {
    /** True for null and "". */
    static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
