/*
 * Turns a contact group name into a display label. The names Friends, Family, Contacts and
 * Coworkers, matched ignoring case, become Chinese labels. Names marking system, favorite,
 * starred, frequent, VIP or 黑名单 groups become empty, and all other names are returned unchanged.
 * isDisplayGroup shows a group only when the label is non-empty.
 */
package com.chinamobile.icloud.im.sync.util;

import android.text.TextUtils;

public class GroupUtils {
    public static String filterName(String accountName) {
        if (TextUtils.isEmpty(accountName)) {
            return "";
        }
        // Exact matches are tested before the substring rules, so "contacts" maps to a label while
        // "System Contacts" falls through to the system rule and is hidden.
        if (accountName.equalsIgnoreCase("Friends")) {
            accountName = "朋友";
        } else if (accountName.equalsIgnoreCase("Family")) {
            accountName = "家庭";
        } else if (accountName.equalsIgnoreCase("Contacts")) {
            accountName = "联系人";
        } else if (accountName.equalsIgnoreCase("Coworkers")) {
            accountName = "同事";
        } else if (accountName.equalsIgnoreCase("Starred in Android")) {
            accountName = "";
        } else if (accountName.toLowerCase().contains("system")) {
            accountName = "";
        } else if (accountName.toLowerCase().contains("favorite")) {
            accountName = "";
        } else if (accountName.contains("黑名单")) {
            accountName = "";
        } else if (accountName.toUpperCase().contains("FREQUENT")) {
            accountName = "";
        } else if (accountName.toUpperCase().contains("VIP")) {
            accountName = "";
        } else if (accountName.length() == 0) {
            accountName = "";
        }
        return accountName;
    }

    public static boolean isDisplayGroup(String accountName) {
        String name = filterName(accountName);
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return true;
    }
}
