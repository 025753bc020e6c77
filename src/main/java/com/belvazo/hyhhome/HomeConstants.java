/*
 * Exposes two integer type codes and four menu key arrays that point at the same array objects as
 * HomeMenuKeys, so an element changed through either name changes both.
 */
package com.belvazo.hyhhome;

public class HomeConstants {
    public static final int TYPE_FIRST;
    public static final int TYPE_SECOND;

    public static final String[] HOME_MENU_NAMES = HomeMenuKeys.MAIN_PANEL_KEYS;
    public static final String[] LIFE_MENU_NAMES = HomeMenuKeys.LIFE_KEYS;
    public static final String[] ENTERTAINMENT_MENU_NAMES = HomeMenuKeys.ENTERTAINMENT_KEYS;
    public static final String[] MY_MENU_NAMES = HomeMenuKeys.MY_KEYS;

    static {
        TYPE_FIRST = 1;
        TYPE_SECOND = 2;
    }
}
