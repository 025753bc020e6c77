/*
 * Lists the menu group keys for four home sections: main panel, life, entertainment and "my".
 * HomeConstants exposes them again under other names.
 */
package com.belvazo.hyhhome;

public class HomeMenuKeys {
    /**
     * These are public, mutable arrays, and HomeConstants holds references to the same objects
     * rather than copies.
     */
    public static final String[] MAIN_PANEL_KEYS = {
            "NEW_MAIN_PANNEL",
            "HOME_OTHER",
            "NEW_MAIN_2019",
            "NEW_MAIN_AREA",
            "NEW_MAIN_WARN"
    };

    public static final String[] LIFE_KEYS = {
            "NEW_LIFE_BANNER",
            "NEW_LIFE_FASTENTRANCE",
            "NEW_LIFE",
            "NEW_LIFE_TOPIC"
    };

    public static final String[] ENTERTAINMENT_KEYS = {
            "NEW_ENTERTAINMENT",
            "NEW_ENTERTAINMENT_BANNER",
            "NEW_ENTERTAINMENT_2019"
    };

    public static final String[] MY_KEYS = {
            "NEW_MY_FASTENTRANCE",
            "MEMBER_OTHER",
            "NEW_MY"
    };
}
