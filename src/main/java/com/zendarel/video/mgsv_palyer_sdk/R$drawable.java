/*
 * Maps drawable names to int resource IDs kept as compile-time constants, in a final class that
 * cannot be instantiated and holds no other state. All values share the upper half 0x7f08. They
 * rise strictly from 0x7f080075 to 0x7f080272 in the order the fields appear, which is the ASCII
 * order of the names. Because of that ordering, the IDs of numbered names such as
 * player_gold_line_1 through player_gold_line_10 do not follow the number, so callers need to
 * refer to each by name.
 */
package com.zendarel.video.mgsv_palyer_sdk;

/**
 * The class is final and has a private constructor. As with the color holder, the dollar sign is
 * part of a top-level class name, so it is referenced as R$drawable.
 */
public final class R$drawable {
    /**
     * Each value is a constant variable, copied into the bytecode of every class that uses it when
     * that class compiles. A change here has no effect on those classes until they are rebuilt.
     * The abc_ block opens the range at 0x7f080075, the lowest value in the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080075;
    public static final int abc_action_bar_item_background_material = 0x7f080076;
    public static final int abc_btn_borderless_material = 0x7f080077;
    public static final int abc_btn_check_material = 0x7f080078;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08007b;
    public static final int abc_btn_colored_material = 0x7f08007c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08007d;
    public static final int abc_btn_radio_material = 0x7f08007e;
    /**
     * Steps between neighbouring fields are not always one. abc_btn_radio_material is 0x7f08007e
     * and abc_btn_radio_to_on_mtrl_000 is 0x7f080080, so adding to one of these IDs is not a way
     * to reach the next name.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080080;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080081;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080082;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080083;
    public static final int abc_cab_background_internal_bg = 0x7f080084;
    public static final int abc_cab_background_top_material = 0x7f080085;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080086;
    public static final int abc_control_background_material = 0x7f080087;
    public static final int abc_edit_text_material = 0x7f080089;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08008d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08008f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080090;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080092;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080093;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080094;
    public static final int abc_ic_star_black_16dp = 0x7f080096;
    public static final int abc_ic_star_black_36dp = 0x7f080097;
    public static final int abc_ic_star_half_black_16dp = 0x7f080099;
    public static final int abc_ic_star_half_black_36dp = 0x7f08009a;
    public static final int abc_item_background_holo_dark = 0x7f08009d;
    public static final int abc_item_background_holo_light = 0x7f08009e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800a0;
    public static final int abc_list_focused_holo = 0x7f0800a1;
    public static final int abc_list_longpressed_holo = 0x7f0800a2;
    public static final int abc_list_pressed_holo_dark = 0x7f0800a3;
    public static final int abc_list_pressed_holo_light = 0x7f0800a4;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800a5;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800a6;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800a7;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800a8;
    public static final int abc_list_selector_holo_dark = 0x7f0800a9;
    public static final int abc_list_selector_holo_light = 0x7f0800aa;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800ab;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800ac;
    public static final int abc_ratingbar_indicator_material = 0x7f0800ad;
    public static final int abc_ratingbar_small_material = 0x7f0800af;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b0;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b1;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b2;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b3;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b4;
    public static final int abc_seekbar_thumb_material = 0x7f0800b5;
    public static final int abc_seekbar_track_material = 0x7f0800b7;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b8;
    public static final int abc_spinner_textfield_background_material = 0x7f0800b9;
    public static final int abc_switch_thumb_material = 0x7f0800ba;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800bb;
    public static final int abc_tab_indicator_material = 0x7f0800bc;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800bd;
    public static final int abc_text_cursor_material = 0x7f0800be;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c5;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c6;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c7;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c8;
    public static final int abc_textfield_search_material = 0x7f0800c9;
    /**
     * After the last abc_ entry, abc_textfield_search_material at 0x7f0800c9, come ad_gray_radius
     * at 0x7f0800cb and ad_player_full_ic at 0x7f0800cc, since "abc" sorts before "ad".
     */
    public static final int ad_gray_radius = 0x7f0800cb;
    public static final int ad_player_full_ic = 0x7f0800cc;
    public static final int background_jump_button = 0x7f0800e4;
    public static final int background_radius = 0x7f0800e5;
    public static final int background_radius_common = 0x7f0800e6;
    public static final int background_rate_tip = 0x7f0800e7;
    public static final int background_retry_button = 0x7f0800e8;
    public static final int background_tag_free_new = 0x7f0800e9;
    public static final int background_tag_inde = 0x7f0800ea;
    public static final int background_tag_new = 0x7f0800eb;
    public static final int background_tag_premiere = 0x7f0800ec;
    public static final int background_tag_preview = 0x7f0800ed;
    public static final int background_tag_ticket = 0x7f0800ee;
    public static final int background_tag_vip = 0x7f0800ef;
    public static final int background_tip = 0x7f0800f1;
    public static final int battery_bg = 0x7f0800f7;
    /**
     * A name that is a prefix of another comes first. border_30_373737 is 0x7f0800fb and
     * border_30_373737_choose is 0x7f0800fc.
     */
    public static final int border_30_373737 = 0x7f0800fb;
    public static final int border_30_373737_choose = 0x7f0800fc;
    public static final int design_fab_background = 0x7f08012d;
    public static final int design_snackbar_background = 0x7f080131;
    public static final int episode_tag_free_new = 0x7f08013a;
    public static final int episode_tag_new = 0x7f08013b;
    public static final int episode_tag_preview = 0x7f08013c;
    public static final int episode_tag_ticket = 0x7f08013d;
    public static final int episode_tag_vip = 0x7f08013e;
    public static final int flux_progress = 0x7f08014f;
    /**
     * The underscore sorts below lowercase 'o', so every ic_ name here precedes
     * icon_avatar_default. ic_volume_right holds 0x7f0801c3, and icon_avatar_default takes the
     * next value, 0x7f0801c4.
     */
    public static final int ic_arrow_right = 0x7f0801a2;
    public static final int ic_light_left = 0x7f0801a9;
    public static final int ic_light_right = 0x7f0801aa;
    /**
     * ic_player_collect (0x7f0801b3) and ic_player_collected (0x7f0801b4) differ only by a suffix,
     * and the prefix rule keeps them adjacent.
     */
    public static final int ic_player_collect = 0x7f0801b3;
    public static final int ic_player_collected = 0x7f0801b4;
    public static final int ic_player_danmaku = 0x7f0801b5;
    public static final int ic_player_download = 0x7f0801b6;
    public static final int ic_player_preview_16_9 = 0x7f0801b7;
    public static final int ic_player_preview_4_3 = 0x7f0801b8;
    public static final int ic_player_preview_full = 0x7f0801b9;
    public static final int ic_player_preview_normal = 0x7f0801ba;
    public static final int ic_sharpen_left = 0x7f0801bc;
    public static final int ic_sharpen_middle = 0x7f0801bd;
    public static final int ic_sharpen_right = 0x7f0801be;
    public static final int ic_volume_left = 0x7f0801c2;
    public static final int ic_volume_right = 0x7f0801c3;
    public static final int icon_avatar_default = 0x7f0801c4;
    public static final int icon_comment = 0x7f0801ca;
    public static final int icon_pause_port = 0x7f0801d5;
    public static final int jz_add_ad_volume = 0x7f0801e2;
    public static final int jz_add_volume = 0x7f0801e3;
    public static final int jz_brightness_video = 0x7f0801e4;
    public static final int jz_close_ad_volume = 0x7f0801e5;
    public static final int jz_close_volume = 0x7f0801e6;
    public static final int jz_dialog_progress_bg = 0x7f0801e7;
    public static final int list_item_border_new = 0x7f0801eb;
    public static final int lock_progress_bg = 0x7f0801f0;
    public static final int mgs_play_icon = 0x7f0801f5;
    public static final int migu_mascot = 0x7f0801f7;
    public static final int msg_continue_bg = 0x7f0801f8;
    public static final int notification_action_background = 0x7f080207;
    public static final int notification_bg = 0x7f080208;
    public static final int notification_bg_low = 0x7f080209;
    public static final int notification_bg_low_normal = 0x7f08020a;
    public static final int notification_bg_low_pressed = 0x7f08020b;
    public static final int notification_bg_normal = 0x7f08020c;
    public static final int notification_bg_normal_pressed = 0x7f08020d;
    public static final int notification_icon_background = 0x7f08020e;
    public static final int notification_template_icon_bg = 0x7f08020f;
    public static final int notification_template_icon_low_bg = 0x7f080210;
    public static final int notification_tile_bg = 0x7f080211;
    public static final int notify_panel_notification_icon_bg = 0x7f080212;
    public static final int pic_hd = 0x7f080217;
    public static final int player_back_ic = 0x7f080218;
    public static final int player_bg = 0x7f080219;
    public static final int player_collect_land_btn = 0x7f08021a;
    public static final int player_full_ic = 0x7f08021b;
    /**
     * Ordering is by text, not by number. player_gold_line_1 is 0x7f08021c and player_gold_line_10
     * is 0x7f08021d, then player_gold_line_2 through player_gold_line_9 take 0x7f08021e to
     * 0x7f080225. Adding n minus 1 to the ID of player_gold_line_1 would give the wrong resource
     * for every n from 2 to 10, so choosing one by number needs an explicit table of these fields.
     */
    public static final int player_gold_line_1 = 0x7f08021c;
    public static final int player_gold_line_10 = 0x7f08021d;
    public static final int player_gold_line_2 = 0x7f08021e;
    public static final int player_gold_line_3 = 0x7f08021f;
    public static final int player_gold_line_4 = 0x7f080220;
    public static final int player_gold_line_5 = 0x7f080221;
    public static final int player_gold_line_6 = 0x7f080222;
    public static final int player_gold_line_7 = 0x7f080223;
    public static final int player_gold_line_8 = 0x7f080224;
    public static final int player_gold_line_9 = 0x7f080225;
    public static final int player_jump_btn = 0x7f080226;
    public static final int player_jump_close_btn = 0x7f080227;
    public static final int player_jump_open_btn = 0x7f080228;
    public static final int player_loading = 0x7f080229;
    public static final int player_lock_btn = 0x7f08022a;
    public static final int player_lock_ic = 0x7f08022b;
    public static final int player_logo = 0x7f08022c;
    public static final int player_more_ic = 0x7f08022d;
    public static final int player_next_ic = 0x7f08022e;
    public static final int player_pause_ic = 0x7f08022f;
    /**
     * player_play_ic (0x7f080230) comes before player_playback_seekbar (0x7f080231), because '_'
     * sorts below 'b' at the first differing character.
     */
    public static final int player_play_ic = 0x7f080230;
    public static final int player_playback_seekbar = 0x7f080231;
    public static final int player_progress = 0x7f080232;
    public static final int player_seekbar = 0x7f080233;
    public static final int player_share_land_ic = 0x7f080234;
    public static final int player_snapshot_ic = 0x7f080235;
    public static final int player_tv_land_ic = 0x7f080236;
    public static final int player_unlock_ic = 0x7f080237;
    public static final int player_vip_ic = 0x7f080238;
    /**
     * playing_tag_vip at 0x7f080239 follows every player_ name, as 'e' sorts before 'i' after the
     * shared "play".
     */
    public static final int playing_tag_vip = 0x7f080239;
    public static final int prepare_list_animation = 0x7f08023a;
    public static final int program_item_bg = 0x7f08023b;
    public static final int seekbark_thumb = 0x7f080249;
    public static final int shape_corner = 0x7f08024f;
    public static final int tip_msg_use_ticket = 0x7f08025e;
    public static final int toast_bg = 0x7f080260;
    /**
     * The three video_ names close the range, and video_stop_record at 0x7f080272 is the highest
     * value in the class. All values lie below 0x80000000, so they are positive as Java ints.
     */
    public static final int video_controller_bg_reverse = 0x7f08026f;
    public static final int video_start_record = 0x7f080271;
    public static final int video_stop_record = 0x7f080272;

    /**
     * The constructor is private and empty, so the class is never instantiated and every field is
     * read through the class name alone.
     */
    private R$drawable() {}
}
