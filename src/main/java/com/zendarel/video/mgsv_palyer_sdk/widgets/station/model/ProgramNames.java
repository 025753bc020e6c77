/*
 * Holds several names for one program and picks a non-empty one by a fixed order of preference.
 * Every field starts as an empty string, and each setter stores null instead when given the text
 * "null" in any letter case, so that literal text never comes back from a getter. Both getters
 * skip fields that TextUtils.isEmpty reports as empty, which covers null, and fall back to
 * displayName when every other candidate is empty.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.station.model;

import android.text.TextUtils;

public class ProgramNames {
    private String alias = "";
    private String subtitle = "";
    private String chineseName = "";
    private String englishName = "";
    private String displayName = "";

    public String getDisplayName() {
        // A non-empty displayName is returned as it is; otherwise the order is chineseName, alias,
        // englishName, subtitle, and when all are empty the empty or null displayName itself comes
        // back.
        if (TextUtils.isEmpty(displayName)) {
            if (!TextUtils.isEmpty(chineseName)) {
                return chineseName;
            }
            if (!TextUtils.isEmpty(alias)) {
                return alias;
            }

            if (!TextUtils.isEmpty(englishName)) {
                return englishName;
            }
            if (!TextUtils.isEmpty(subtitle)) {
                return subtitle;
            }
        }
        return displayName;
    }

    /**
     * isSubToTop picks the group tried first: englishName and subtitle when true, alias and
     * chineseName when false, with the other group tried after. isEnToTop orders the leading
     * group, putting englishName before subtitle or chineseName before alias. For example, (false,
     * true) with only alias and subtitle set returns alias: chineseName is empty, so alias wins
     * before the trailing group is reached.
     */
    public String getPreferredName(boolean isSubToTop, boolean isEnToTop) {
        if (isSubToTop) {
            if (isEnToTop) {
                if (!TextUtils.isEmpty(englishName)) {
                    return englishName;
                }
                if (!TextUtils.isEmpty(subtitle)) {
                    return subtitle;
                }
            } else {
                if (!TextUtils.isEmpty(subtitle)) {
                    return subtitle;
                }
                if (!TextUtils.isEmpty(englishName)) {
                    return englishName;
                }
            }
            if (!TextUtils.isEmpty(chineseName)) {
                return chineseName;
            }
            if (!TextUtils.isEmpty(alias)) {
                return alias;
            }
        } else {
            if (isEnToTop) {
                if (!TextUtils.isEmpty(chineseName)) {
                    return chineseName;
                }
                if (!TextUtils.isEmpty(alias)) {
                    return alias;
                }
            } else {
                if (!TextUtils.isEmpty(alias)) {
                    return alias;
                }
                if (!TextUtils.isEmpty(chineseName)) {
                    return chineseName;
                }
            }

            if (!TextUtils.isEmpty(englishName)) {
                return englishName;
            }
            if (!TextUtils.isEmpty(subtitle)) {
                return subtitle;
            }
        }
        return displayName;
    }

    public void setDisplayName(String displayName) {
        // "NULL", "Null" and "null" all become null; any other text, including an empty string, is
        // stored unchanged.
        if (displayName != null  &&  displayName.equalsIgnoreCase("null")) {
            this.displayName = null;
        } else {
            this.displayName = displayName;
        }
    }

    public void setChineseName(String chineseName) {
        if (chineseName != null && chineseName.equalsIgnoreCase("null")) {
            this.chineseName = null;
        } else {
            this.chineseName = chineseName;
        }
    }

    public void setEnglishName(String englishName) {
        if (englishName != null && englishName.equalsIgnoreCase("null")) {
            this.englishName = null;
        } else {
            this.englishName = englishName;
        }
    }

    public void setAlias(String alias) {
        if (alias != null && alias.equalsIgnoreCase("null")) {
            this.alias = null;
        } else {
            this.alias = alias;
        }
    }


    public void setSubtitle(String subtitle) {
        if (subtitle != null && subtitle.equalsIgnoreCase("null")) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
    }
}
