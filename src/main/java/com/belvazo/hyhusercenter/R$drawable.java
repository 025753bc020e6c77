/*
 * Holds int constants that give a fixed resource ID to each drawable the app can load, so code can
 * pass the names to Android resource APIs instead of bare numbers. Every value shares the high 16
 * bits 0x7f08, and only the low 16 bits tell the entries apart. The constants run in ascending ID
 * order, which matches ascending name order, so a lookup by eye in either direction lands on the
 * same row. Nothing in the class holds state or needs calls in any order; callers only read the
 * fields.
 */
package com.belvazo.hyhusercenter;

/**
 * Declared final and given a private constructor, so the type exists only as a namespace for its
 * static fields and can neither be subclassed nor instantiated from outside.
 */
public final class R$drawable {
    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant
     * that javac copies into every class using it; after a value changes here, all callers must be
     * recompiled or they keep the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080075;
    public static final int abc_action_bar_item_background_material = 0x7f080076;
    public static final int abc_btn_borderless_material = 0x7f080077;
    public static final int abc_btn_check_material = 0x7f080078;
    public static final int abc_btn_check_material_anim = 0x7f080079;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08007b;
    public static final int abc_btn_colored_material = 0x7f08007c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08007d;
    public static final int abc_btn_radio_material = 0x7f08007e;
    public static final int abc_btn_radio_material_anim = 0x7f08007f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080080;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080081;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080082;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080083;
    public static final int abc_cab_background_internal_bg = 0x7f080084;
    public static final int abc_cab_background_top_material = 0x7f080085;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080086;
    public static final int abc_control_background_material = 0x7f080087;
    public static final int abc_dialog_material_background = 0x7f080088;
    public static final int abc_edit_text_material = 0x7f080089;
    public static final int abc_ic_ab_back_material = 0x7f08008a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08008b;
    public static final int abc_ic_clear_material = 0x7f08008c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08008d;
    public static final int abc_ic_go_search_api_material = 0x7f08008e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08008f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080090;
    public static final int abc_ic_menu_overflow_material = 0x7f080091;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080092;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080093;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080094;
    public static final int abc_ic_search_api_material = 0x7f080095;
    public static final int abc_ic_star_black_16dp = 0x7f080096;
    public static final int abc_ic_star_black_36dp = 0x7f080097;
    public static final int abc_ic_star_black_48dp = 0x7f080098;
    public static final int abc_ic_star_half_black_16dp = 0x7f080099;
    public static final int abc_ic_star_half_black_36dp = 0x7f08009a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08009b;
    public static final int abc_ic_voice_search_api_material = 0x7f08009c;
    public static final int abc_item_background_holo_dark = 0x7f08009d;
    public static final int abc_item_background_holo_light = 0x7f08009e;
    public static final int abc_list_divider_material = 0x7f08009f;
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
    public static final int abc_ratingbar_material = 0x7f0800ae;
    public static final int abc_ratingbar_small_material = 0x7f0800af;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b0;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b1;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b2;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b3;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b4;
    public static final int abc_seekbar_thumb_material = 0x7f0800b5;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800b6;
    public static final int abc_seekbar_track_material = 0x7f0800b7;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b8;
    public static final int abc_spinner_textfield_background_material = 0x7f0800b9;
    public static final int abc_switch_thumb_material = 0x7f0800ba;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800bb;
    public static final int abc_tab_indicator_material = 0x7f0800bc;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800bd;
    public static final int abc_text_cursor_material = 0x7f0800be;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0800bf;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0800c0;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0800c1;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0800c2;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0800c3;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0800c4;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c5;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c6;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c7;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c8;
    public static final int abc_textfield_search_material = 0x7f0800c9;
    /**
     * From the first row to this one the low half rises by exactly one per row, 0x0075 through
     * 0x00ca, so inside this run neighbouring names have neighbouring IDs.
     */
    public static final int abc_vector_test = 0x7f0800ca;
    /**
     * The run breaks here: the low half jumps from 0x00ca to 0x00d8, so no code may derive one
     * drawable ID from another by adding an offset; each must be read from its own field.
     */
    public static final int avd_hide_password = 0x7f0800d8;
    public static final int avd_show_password = 0x7f0800d9;
    /**
     * Another gap follows, from 0x00d9 straight to 0x00ff, which again shows that the values are
     * spaced by the resource table rather than by position in this list.
     */
    public static final int bottom_color = 0x7f0800ff;
    public static final int btn_checkbox_checked_mtrl = 0x7f080100;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080101;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080102;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080103;
    public static final int btn_radio_off_mtrl = 0x7f080104;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080105;
    public static final int btn_radio_on_mtrl = 0x7f080106;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080107;
    /**
     * An ID is only an index into the resource table packaged with the app; reusing these numbers
     * with another package's Resources object would resolve to whatever that table holds at the
     * same slot.
     */
    public static final int btn_sms_dialog = 0x7f080108;
    public static final int button_login_login = 0x7f08010b;
    public static final int common_ic_setting = 0x7f080124;
    public static final int common_indicator_highlight = 0x7f080125;
    public static final int core_default_head = 0x7f080126;
    public static final int core_rectangle_with_ovals = 0x7f08012a;
    public static final int design_bottom_navigation_item_background = 0x7f08012c;
    public static final int design_fab_background = 0x7f08012d;
    public static final int design_ic_visibility = 0x7f08012e;
    public static final int design_ic_visibility_off = 0x7f08012f;
    public static final int design_password_eye = 0x7f080130;
    public static final int design_snackbar_background = 0x7f080131;
    public static final int dialog_back_rectangle = 0x7f080132;
    public static final int dialog_confirm_bg_drawable = 0x7f080133;
    public static final int dialog_password_erase_bg = 0x7f080134;
    public static final int edt_sms_dialog = 0x7f080139;
    /**
     * Names keep the exact spelling of their resources, so fields such as the one with the hysocre
     * prefix a few rows below must be used as written; correcting the spelling in code alone would
     * no longer match the resource.
     */
    public static final int hyscore_icon_nodata = 0x7f08019a;
    public static final int hyscore_incomedetail_footer = 0x7f08019b;
    public static final int hyscore_incomedetail_line = 0x7f08019c;
    public static final int hyscore_incomedetail_tip_icon = 0x7f08019d;
    public static final int hyscore_usedetail_totop_icon = 0x7f08019e;
    /**
     * Sorted position follows plain character order, which is why this hysocre entry follows the
     * hyscore entries: the fourth letters c and o decide it.
     */
    public static final int hysocre_incomedetail_tipbg = 0x7f08019f;
    public static final int ic_arrow_back = 0x7f0801a1;
    public static final int ic_calendar_black_24dp = 0x7f0801a3;
    public static final int ic_clear_black_24dp = 0x7f0801a4;
    public static final int ic_edit_black_24dp = 0x7f0801a5;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0801a6;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0801a7;
    public static final int ic_logo = 0x7f0801ab;
    public static final int ic_logo_color_primary = 0x7f0801ac;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f0801ad;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f0801ae;
    public static final int ic_mtrl_checked_circle = 0x7f0801af;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801b0;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801b1;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801b2;
    /**
     * The underscore sorts before lowercase letters, so the ic_ entries come before icon_check and
     * its value, 0x01c8, is greater than every ic_ value above.
     */
    public static final int icon_check = 0x7f0801c8;
    public static final int icon_password_dialog_erase = 0x7f0801d2;
    public static final int icon_password_dialog_erase_pressed = 0x7f0801d3;
    public static final int lib_rectangle_bg = 0x7f0801ea;
    /**
     * The four loading_running fields are separate resources with IDs 0x01ec through 0x01ef; code
     * that shows them one after another must list each field, since nothing here groups them.
     */
    public static final int loading_running = 0x7f0801ec;
    public static final int loading_running1 = 0x7f0801ed;
    public static final int loading_running2 = 0x7f0801ee;
    public static final int loading_running3 = 0x7f0801ef;
    public static final int mtrl_dialog_background = 0x7f0801f9;
    public static final int mtrl_dropdown_arrow = 0x7f0801fa;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0801fb;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0801fc;
    public static final int mtrl_ic_cancel = 0x7f0801fd;
    public static final int mtrl_ic_error = 0x7f0801fe;
    public static final int mtrl_popupmenu_background = 0x7f0801ff;
    public static final int mtrl_popupmenu_background_dark = 0x7f080200;
    public static final int mtrl_tabs_default_indicator = 0x7f080201;
    public static final int navigation_empty_icon = 0x7f080202;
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
    public static final int password_pull_cancel = 0x7f080213;
    /**
     * From here to the end the IDs stay strictly increasing, but the steps vary, such as 0x0213 to
     * 0x0240 between this row and the one above.
     */
    public static final int qrcode_save_icon = 0x7f080240;
    /**
     * A field name must be unique within the class, so a second drawable named selected could not
     * get its own constant here.
     */
    public static final int selected = 0x7f08024a;
    public static final int set_birthday_background_image = 0x7f08024e;
    public static final int start_image = 0x7f080257;
    public static final int test_custom_background = 0x7f080259;
    public static final int toast_background = 0x7f08025f;
    public static final int tooltip_frame_dark = 0x7f080261;
    public static final int tooltip_frame_light = 0x7f080262;
    /**
     * Order is again character by character: universal comes before universe because a sorts
     * before e at the eighth letter, and the values agree, 0x0264 before 0x0265.
     */
    public static final int universal_blue_button = 0x7f080264;
    public static final int universe_right_array = 0x7f080265;
    /**
     * The last pair holds the highest IDs in the class, 0x026d and 0x026e, so any check that an ID
     * falls inside this class's range must include them.
     */
    public static final int vicon_close = 0x7f08026d;
    public static final int vicon_close_light = 0x7f08026e;

    /**
     * Private, with an empty body, so the only way to use the class is through its static fields;
     * no instance ever holds data.
     */
    private R$drawable() {
    }
}
