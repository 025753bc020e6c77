package com.zendarel.video.components.constants;

/**
 * Component types (compType) and styles (compStyle) of the display layout. A style is its type
 * followed by "-" and its number, as in "MATCH_LIST-01". The TYPE_* and *_STYLE names are the ones
 * the feed adapter uses for the same values.
 */
public class ComponentTypes {
    public static final String LABEL = "LABEL";
    public static final String LABEL_01 = "LABEL-01";
    public static final String LABEL_02 = "LABEL-02";
    public static final String BUTTON = "BUTTON";
    public static final String BUTTON_01 = "BUTTON-01";
    public static final String BUTTON_02 = "BUTTON-02";
    public static final String SLIDER_IMG = "SLIDER_IMG";
    public static final String SLIDER_IMG_01 = "SLIDER_IMG-01";
    public static final String SLIDER_IMG_02 = "SLIDER_IMG-02";
    public static final String SLIDER_IMG_03 = "SLIDER_IMG-03";
    public static final String SLIDER_IMG_04 = "SLIDER_IMG-04";
    public static final String SLIDER_IMG_05 = "SLIDER_IMG-05";
    public static final String SLIDER_IMG_06 = "SLIDER_IMG-06";
    public static final String SLIDER_IMG_07 = "SLIDER_IMG-07";
    public static final String SLIDER_IMG_08 = "SLIDER_IMG-08";
    public static final String SCORE = "SCORE";
    public static final String SCORE_01 = "SCORE-01";
    public static final String SCORE_02 = "SCORE-02";
    public static final String AD = "AD";
    public static final String AD_01 = "AD-01";
    public static final String AD_02 = "AD-02";
    public static final String BIG_CAROUSEL_IMG = "BIG_CAROUSEL_IMG";
    public static final String BIG_CAROUSEL_IMG_01 = "BIG_CAROUSEL_IMG-01";
    public static final String BIG_CAROUSEL_IMG_02 = "BIG_CAROUSEL_IMG-02";
    public static final String BIG_CAROUSEL_IMG_03 = "BIG_CAROUSEL_IMG-03";
    public static final String TOP_IMG_BOTTOM_TXT = "TOP_IMG_BOTTOM_TXT";
    public static final String TOP_IMG_BOTTOM_TXT_01 = "TOP_IMG_BOTTOM_TXT-01";
    public static final String TOP_IMG_BOTTOM_TXT_02 = "TOP_IMG_BOTTOM_TXT-02";
    public static final String BIG_STATIC_IMG = "BIG_STATIC_IMG";
    public static final String BIG_STATIC_IMG_01 = "BIG_STATIC_IMG-01";
    public static final String BIG_STATIC_IMG_02 = "BIG_STATIC_IMG-02";
    public static final String BIG_STATIC_IMG_03 = "BIG_STATIC_IMG-03";
    public static final String LEFT_TXT_RIGHT_IMG = "LEFT_TXT_RIGHT_IMG";
    public static final String LEFT_TXT_RIGHT_IMG_01 = "LEFT_TXT_RIGHT_IMG-01";
    public static final String LEFT_TXT_RIGHT_IMG_02 = "LEFT_TXT_RIGHT_IMG-02";
    public static final String LEFT_TXT_RIGHT_IMG_03 = "LEFT_TXT_RIGHT_IMG-03";
    public static final String LEFT_IMG_RIGHT_TXT = "LEFT_IMG_RIGHT_TXT";
    public static final String LEFT_IMG_RIGHT_TXT_01 = "LEFT_IMG_RIGHT_TXT-01";
    public static final String BIG_PLAY_IMG = "BIG_PLAY_IMG";
    public static final String BIG_PLAY_IMG_01 = "BIG_PLAY_IMG-01";
    public static final String BIG_PLAY_IMG_02 = "BIG_PLAY_IMG-02";
    public static final String NAV_BAR = "NAV_BAR";
    public static final String NAV_BAR_01 = "NAV_BAR-01";

    public static final String TYPE_CAROUSEL = BIG_CAROUSEL_IMG;
    public static final String CAROUSEL_STYLE_1 = BIG_CAROUSEL_IMG_01;
    public static final String CAROUSEL_STYLE_2 = BIG_CAROUSEL_IMG_02;
    public static final String BANNER_STYLE = BIG_CAROUSEL_IMG_03;
    public static final String TYPE_LABEL = LABEL;
    public static final String LABEL_STYLE_1 = LABEL_01;
    public static final String LABEL_STYLE_2 = LABEL_02;
    public static final String TYPE_BUTTON = BUTTON;
    public static final String BUTTON_STYLE_1 = BUTTON_01;
    public static final String BUTTON_STYLE_2 = BUTTON_02;
    public static final String TYPE_IMAGE_TEXT = TOP_IMG_BOTTOM_TXT;
    public static final String IMAGE_TEXT_STYLE_1 = TOP_IMG_BOTTOM_TXT_01;
    public static final String IMAGE_TEXT_STYLE_2 = TOP_IMG_BOTTOM_TXT_02;
    public static final String TYPE_IMAGE_TEXT_ALT = BIG_STATIC_IMG;
    public static final String IMAGE_TEXT_ALT_STYLE_1 = BIG_STATIC_IMG_01;
    public static final String IMAGE_TEXT_ALT_STYLE_2 = BIG_STATIC_IMG_02;
    public static final String IMAGE_TEXT_ALT_STYLE_3 = BIG_STATIC_IMG_03;
    public static final String TYPE_LEFT_RIGHT = LEFT_TXT_RIGHT_IMG;
    public static final String LEFT_RIGHT_STYLE_1 = LEFT_TXT_RIGHT_IMG_01;
    public static final String LEFT_RIGHT_STYLE_2 = LEFT_TXT_RIGHT_IMG_02;
    public static final String LEFT_RIGHT_STYLE_3 = LEFT_TXT_RIGHT_IMG_03;
    public static final String TYPE_LEFT_RIGHT_ALT = LEFT_IMG_RIGHT_TXT;
    public static final String LEFT_RIGHT_ALT_STYLE = LEFT_IMG_RIGHT_TXT_01;
    public static final String TYPE_BIG_PLAY = BIG_PLAY_IMG;
    public static final String BIG_PLAY_STYLE_1 = BIG_PLAY_IMG_01;
    public static final String BIG_PLAY_STYLE_2 = BIG_PLAY_IMG_02;
    public static final String TYPE_NAV_BAR = NAV_BAR;
    public static final String NAV_BAR_THREE_STYLE = NAV_BAR_01;
    public static final String TYPE_SLIDER_IMAGE = SLIDER_IMG;
    public static final String SLIDER_VERTICAL_STYLE_1 = SLIDER_IMG_01;
    public static final String SLIDER_VERTICAL_STYLE_2 = SLIDER_IMG_02;
    public static final String SLIDER_VERTICAL_STYLE_3 = SLIDER_IMG_03;
    public static final String SLIDER_VERTICAL_STYLE_4 = SLIDER_IMG_04;
    public static final String SLIDER_FIVE_STYLE = SLIDER_IMG_05;
    public static final String SLIDER_SIX_STYLE = SLIDER_IMG_06;
    public static final String SLIDER_HORIZONTAL_STYLE_1 = SLIDER_IMG_07;
    public static final String SLIDER_HORIZONTAL_STYLE_2 = SLIDER_IMG_08;
    public static final String TYPE_SLIDER_SCORE = SCORE;
    public static final String SCORE_VERTICAL_STYLE = SCORE_01;
    public static final String SCORE_HORIZONTAL_STYLE = SCORE_02;
    public static final String TYPE_AD = AD;
    public static final String AD_STYLE = AD_01;
}
