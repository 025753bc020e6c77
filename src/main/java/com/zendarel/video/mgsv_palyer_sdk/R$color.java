/*
 * Maps color names to int resource IDs held as compile-time constants, in a class that carries no
 * state or logic beyond these values and cannot be instantiated. Every value shares the upper half
 * 0x7f06 and no two are equal, so each name stands for exactly one ID. Sorted by name, the IDs
 * rise strictly in ASCII order. The file order is the exception: the mgsv_ block sits first here,
 * though its values fall between those of material_grey_900 and notification_action_color_filter.
 */
package com.zendarel.video.mgsv_palyer_sdk;

/**
 * Declared final with a private constructor, so it is a pure holder of constants that can be
 * neither subclassed nor created. The dollar sign is part of an ordinary top-level class name
 * here, so callers write R$color when they refer to it.
 */
public final class R$color {
    /**
     * Each field is a constant variable in Java terms, so a class that reads it gets the number
     * copied into its own bytecode at compile time. Changing a value here without recompiling
     * those classes leaves them using the old ID. The mgsv_ block runs without gaps from
     * 0x7f060117 to 0x7f06016c: 0x16c minus 0x117 is 85, giving 86 IDs for the 86 fields through
     * mgsv_FFFFFF.
     */
    public static final int mgsv_000000 = 0x7f060117;
    public static final int mgsv_0046FF = 0x7f060118;
    public static final int mgsv_0092DC = 0x7f060119;
    public static final int mgsv_00FFE5 = 0x7f06011a;
    public static final int mgsv_030303 = 0x7f06011b;
    /**
     * Names are ordered character by character, and digits sort before uppercase letters. So
     * mgsv_10_FEF7F7 at 0x7f06011c comes just ahead of mgsv_1B1B1B at 0x7f06011d, because '0'
     * precedes 'B' at the first character where they differ.
     */
    public static final int mgsv_10_FEF7F7 = 0x7f06011c;
    public static final int mgsv_1B1B1B = 0x7f06011d;
    public static final int mgsv_20_000000 = 0x7f06011e;
    public static final int mgsv_20_E1E1E1 = 0x7f06011f;
    public static final int mgsv_20_F3F3F3 = 0x7f060120;
    public static final int mgsv_20_FFFFFF = 0x7f060121;
    public static final int mgsv_222222 = 0x7f060122;
    public static final int mgsv_24_CCCCCC = 0x7f060123;
    public static final int mgsv_26_B2B2B2 = 0x7f060124;
    public static final int mgsv_2C2C2C = 0x7f060125;
    public static final int mgsv_32CD32 = 0x7f060126;
    public static final int mgsv_333333 = 0x7f060127;
    /**
     * Names with an extra underscore interleave with plain ones by the same rule. mgsv_333333 is
     * 0x7f060127, mgsv_50_000000 is 0x7f060128 and mgsv_50_FFFFFF is 0x7f060129. Then mgsv_555555
     * follows at 0x7f06012a, since '0' is lower than '5'.
     */
    public static final int mgsv_50_000000 = 0x7f060128;
    public static final int mgsv_50_FFFFFF = 0x7f060129;
    public static final int mgsv_555555 = 0x7f06012a;
    public static final int mgsv_595968 = 0x7f06012b;
    public static final int mgsv_5B4929 = 0x7f06012c;
    public static final int mgsv_5C5A65 = 0x7f06012d;
    public static final int mgsv_60_000000 = 0x7f06012e;
    public static final int mgsv_666666 = 0x7f06012f;
    public static final int mgsv_68A2F8 = 0x7f060130;
    public static final int mgsv_6C6C6C = 0x7f060131;
    public static final int mgsv_6E6E6E = 0x7f060132;
    public static final int mgsv_6F6F6F = 0x7f060133;
    public static final int mgsv_70_000000 = 0x7f060134;
    public static final int mgsv_80_000000 = 0x7f060135;
    public static final int mgsv_80_333333 = 0x7f060136;
    public static final int mgsv_80_C1994E = 0x7f060137;
    public static final int mgsv_80_FFFFFF = 0x7f060138;
    public static final int mgsv_848484 = 0x7f060139;
    public static final int mgsv_848494 = 0x7f06013a;
    public static final int mgsv_888888 = 0x7f06013b;
    public static final int mgsv_8E8E8E = 0x7f06013c;
    public static final int mgsv_90_000000 = 0x7f06013d;
    public static final int mgsv_91824F = 0x7f06013e;
    public static final int mgsv_91FF00 = 0x7f06013f;
    public static final int mgsv_969696 = 0x7f060140;
    public static final int mgsv_999999 = 0x7f060141;
    public static final int mgsv_9F7D08 = 0x7f060142;
    public static final int mgsv_9F9F9F = 0x7f060143;
    /**
     * The change from digit-led to letter-led names happens here: mgsv_9F9F9F holds 0x7f060143 and
     * mgsv_A500FF the next value, 0x7f060144.
     */
    public static final int mgsv_A500FF = 0x7f060144;
    public static final int mgsv_AAAAAA = 0x7f060145;
    public static final int mgsv_B0B0B0 = 0x7f060146;
    public static final int mgsv_B2B2B2 = 0x7f060147;
    public static final int mgsv_B3B3B3 = 0x7f060148;
    public static final int mgsv_B99B53 = 0x7f060149;
    public static final int mgsv_BD9854 = 0x7f06014a;
    public static final int mgsv_BE9448 = 0x7f06014b;
    public static final int mgsv_BE9546 = 0x7f06014c;
    public static final int mgsv_CCCCCC = 0x7f06014d;
    public static final int mgsv_D60419 = 0x7f06014e;
    public static final int mgsv_D8D8D8 = 0x7f06014f;
    public static final int mgsv_DBC18C = 0x7f060150;
    public static final int mgsv_DDDDDD = 0x7f060151;
    public static final int mgsv_E1E1E1 = 0x7f060152;
    public static final int mgsv_E6C689 = 0x7f060153;
    public static final int mgsv_E9C661 = 0x7f060154;
    public static final int mgsv_EBC47F = 0x7f060155;
    public static final int mgsv_ECBC12 = 0x7f060156;
    public static final int mgsv_EEEEEE = 0x7f060157;
    public static final int mgsv_F0F0F0 = 0x7f060158;
    public static final int mgsv_F1F0F0 = 0x7f060159;
    public static final int mgsv_F20C00 = 0x7f06015a;
    public static final int mgsv_F2F2F2 = 0x7f06015b;
    public static final int mgsv_F3BF5A = 0x7f06015c;
    public static final int mgsv_F3F3F3 = 0x7f06015d;
    public static final int mgsv_F5F5F5 = 0x7f06015e;
    public static final int mgsv_F8F8F8 = 0x7f06015f;
    public static final int mgsv_FA6916 = 0x7f060160;
    public static final int mgsv_FA9E5C = 0x7f060161;
    public static final int mgsv_FABE00 = 0x7f060162;
    public static final int mgsv_FAFAFA = 0x7f060163;
    public static final int mgsv_FAFF00 = 0x7f060164;
    public static final int mgsv_FBF9FA = 0x7f060165;
    public static final int mgsv_FD5151 = 0x7f060166;
    public static final int mgsv_FDB101 = 0x7f060167;
    public static final int mgsv_FF0000 = 0x7f060168;
    public static final int mgsv_FF5061 = 0x7f060169;
    public static final int mgsv_FF8900 = 0x7f06016a;
    public static final int mgsv_FFE03B = 0x7f06016b;
    /**
     * This is the last and highest value of the mgsv_ block, at 0x7f06016c. The next field drops
     * back to 0x7f060000, so reading IDs in file order does not give ascending values.
     */
    public static final int mgsv_FFFFFF = 0x7f06016c;
    /**
     * From here the names run in ASCII order with strictly rising IDs, though not in steps of one.
     * For example, abc_background_cache_hint_selector_material_light is 0x7f060001, and
     * abc_color_highlight_material jumps to 0x7f060004.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
    public static final int abc_color_highlight_material = 0x7f060004;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
    public static final int abc_primary_text_material_dark = 0x7f06000b;
    public static final int abc_primary_text_material_light = 0x7f06000c;
    /**
     * A name that is a prefix of another sorts first. So abc_search_url_text takes 0x7f06000d, and
     * its three longer forms follow at 0x7f06000e through 0x7f060010.
     */
    public static final int abc_search_url_text = 0x7f06000d;
    public static final int abc_search_url_text_normal = 0x7f06000e;
    public static final int abc_search_url_text_pressed = 0x7f06000f;
    public static final int abc_search_url_text_selected = 0x7f060010;
    public static final int abc_secondary_text_material_dark = 0x7f060011;
    public static final int abc_secondary_text_material_light = 0x7f060012;
    public static final int accent_material_dark = 0x7f060019;
    public static final int accent_material_light = 0x7f06001a;
    public static final int alpha_gray = 0x7f06001b;
    public static final int alpha_gray_bg = 0x7f06001c;
    public static final int background = 0x7f06002a;
    public static final int background_floating_material_dark = 0x7f06002b;
    public static final int background_floating_material_light = 0x7f06002c;
    public static final int background_material_dark = 0x7f06002d;
    public static final int background_material_light = 0x7f06002e;
    public static final int black = 0x7f060034;
    public static final int bright_foreground_disabled_material_dark = 0x7f060038;
    public static final int bright_foreground_disabled_material_light = 0x7f060039;
    public static final int bright_foreground_inverse_material_dark = 0x7f06003a;
    public static final int bright_foreground_inverse_material_light = 0x7f06003b;
    public static final int bright_foreground_material_dark = 0x7f06003c;
    public static final int bright_foreground_material_light = 0x7f06003d;
    public static final int button_material_dark = 0x7f060044;
    public static final int button_material_light = 0x7f060045;
    /**
     * Uppercase letters sort before the underscore in ASCII. That is why colorAccent, colorPrimary
     * and colorPrimaryDark (0x7f06004f to 0x7f060051) come ahead of color_my_bag_detail_tw at
     * 0x7f060075.
     */
    public static final int colorAccent = 0x7f06004f;
    public static final int colorPrimary = 0x7f060050;
    public static final int colorPrimaryDark = 0x7f060051;
    public static final int color_my_bag_detail_tw = 0x7f060075;
    public static final int color_my_bag_tw = 0x7f060076;
    public static final int color_my_vip_tw_big = 0x7f060077;
    public static final int color_my_vip_tw_small = 0x7f060078;
    public static final int dark_gray = 0x7f06008a;
    public static final int design_fab_shadow_end_color = 0x7f0600a8;
    public static final int design_fab_shadow_mid_color = 0x7f0600a9;
    public static final int design_fab_shadow_start_color = 0x7f0600aa;
    public static final int design_fab_stroke_end_inner_color = 0x7f0600ab;
    public static final int design_fab_stroke_end_outer_color = 0x7f0600ac;
    public static final int design_fab_stroke_top_inner_color = 0x7f0600ad;
    public static final int design_fab_stroke_top_outer_color = 0x7f0600ae;
    public static final int design_snackbar_background_color = 0x7f0600b0;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600b3;
    public static final int dim_foreground_disabled_material_light = 0x7f0600b4;
    public static final int dim_foreground_material_dark = 0x7f0600b5;
    public static final int dim_foreground_material_light = 0x7f0600b6;
    public static final int divider_line_color = 0x7f0600b7;
    public static final int foreground = 0x7f0600cd;
    public static final int foreground_material_dark = 0x7f0600ce;
    public static final int foreground_material_light = 0x7f0600cf;
    public static final int fullscreen_bg_color = 0x7f0600d0;
    public static final int fullscreen_desc_color = 0x7f0600d1;
    /**
     * By the prefix rule, gray at 0x7f0600d5 comes before grayText at 0x7f0600d6.
     */
    public static final int gray = 0x7f0600d5;
    public static final int grayText = 0x7f0600d6;
    public static final int highlighted_text_material_dark = 0x7f0600da;
    public static final int highlighted_text_material_light = 0x7f0600db;
    public static final int light_black = 0x7f0600fe;
    public static final int light_gray = 0x7f0600ff;
    public static final int material_blue_grey_800 = 0x7f060102;
    public static final int material_blue_grey_900 = 0x7f060103;
    public static final int material_blue_grey_950 = 0x7f060104;
    public static final int material_deep_teal_200 = 0x7f060105;
    public static final int material_deep_teal_500 = 0x7f060106;
    public static final int material_grey_100 = 0x7f060107;
    public static final int material_grey_300 = 0x7f060108;
    /**
     * Numeric suffixes compare as text, not as numbers. material_grey_50 is 0x7f060109, which
     * places it after material_grey_300 at 0x7f060108 and before material_grey_600 at 0x7f06010a.
     * An ID therefore cannot be worked out from the number in a name.
     */
    public static final int material_grey_50 = 0x7f060109;
    public static final int material_grey_600 = 0x7f06010a;
    public static final int material_grey_800 = 0x7f06010b;
    public static final int material_grey_850 = 0x7f06010c;
    public static final int material_grey_900 = 0x7f06010d;
    /**
     * notification_action_color_filter at 0x7f0601ad is the smallest ID above the mgsv_ block's
     * top value of 0x7f06016c. That is where the block belongs in name order, since "mgsv" sorts
     * after "material" and before "notification".
     */
    public static final int notification_action_color_filter = 0x7f0601ad;
    public static final int notification_icon_bg_color = 0x7f0601ae;
    public static final int notification_material_background_media_default_color = 0x7f0601af;
    public static final int orange = 0x7f0601b0;
    /**
     * orange at 0x7f0601b0 comes before orange1 through orange7, which take the next seven values
     * up to 0x7f0601b7.
     */
    public static final int orange1 = 0x7f0601b1;
    public static final int orange2 = 0x7f0601b2;
    public static final int orange3 = 0x7f0601b3;
    public static final int orange4 = 0x7f0601b4;
    public static final int orange5 = 0x7f0601b5;
    public static final int orange6 = 0x7f0601b6;
    public static final int orange7 = 0x7f0601b7;
    /**
     * primary_dark_material_dark and primary_dark_material_light (0x7f0601be and 0x7f0601bf) come
     * before primary_material_dark, because 'd' sorts before 'm' at the first differing character.
     */
    public static final int primary_dark_material_dark = 0x7f0601be;
    public static final int primary_dark_material_light = 0x7f0601bf;
    public static final int primary_material_dark = 0x7f0601c0;
    public static final int primary_material_light = 0x7f0601c1;
    public static final int primary_text_default_material_dark = 0x7f0601c2;
    public static final int primary_text_default_material_light = 0x7f0601c3;
    public static final int primary_text_disabled_material_dark = 0x7f0601c4;
    public static final int primary_text_disabled_material_light = 0x7f0601c5;
    public static final int ripple_material_dark = 0x7f0601c8;
    public static final int ripple_material_light = 0x7f0601c9;
    public static final int secondary_text_default_material_dark = 0x7f0601ca;
    public static final int secondary_text_default_material_light = 0x7f0601cb;
    public static final int secondary_text_disabled_material_dark = 0x7f0601cc;
    public static final int secondary_text_disabled_material_light = 0x7f0601cd;
    public static final int switch_thumb_disabled_material_dark = 0x7f0601cf;
    public static final int switch_thumb_disabled_material_light = 0x7f0601d0;
    public static final int switch_thumb_material_dark = 0x7f0601d1;
    public static final int switch_thumb_material_light = 0x7f0601d2;
    public static final int switch_thumb_normal_material_dark = 0x7f0601d3;
    public static final int switch_thumb_normal_material_light = 0x7f0601d4;
    public static final int video_controller_bg_center = 0x7f0601dd;
    public static final int video_controller_bg_end = 0x7f0601de;
    public static final int video_controller_bg_start = 0x7f0601df;
    /**
     * white and white_txt close the class with its two highest values, 0x7f0601e5 and 0x7f0601e6.
     * Every ID is below 0x80000000, so all are positive ints, and signed comparisons order them
     * the same way as their hex form.
     */
    public static final int white = 0x7f0601e5;
    public static final int white_txt = 0x7f0601e6;

    /**
     * The constructor is private and empty, so no instance is ever created and fields are reached
     * only through the class name.
     */
    private R$color() {}
}
