/*
 * Gives each drawable resource in the app package a named int identifier, so code can pass a
 * checked Java name to Android resource APIs instead of a literal number. Every member is a public
 * static final int initialised with a constant, and the only constructor is private, so the class
 * has no instances and no state that can change. Names run in alphabetical order and their values
 * rise with them, but the values are not contiguous. Code should therefore treat each value as an
 * opaque key and never derive one identifier from another by arithmetic.
 */
package com.belvazo.hdh;

public final class R$drawable {
    /**
     * Private and empty, so no instance can be created; the constants are reached only through the
     * class name.
     */
    private R$drawable() {
    }

    /**
     * Each of these fields is a compile-time constant, so the Java compiler copies its value into
     * any class that reads it. Changing a value here has no effect on classes compiled earlier
     * until they are compiled again.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230837;
    public static final int abc_action_bar_item_background_material = 2131230838;
    public static final int abc_btn_borderless_material = 2131230839;
    public static final int abc_btn_check_material = 2131230840;
    /**
     * The plain entry and its _anim variant each get their own identifier, 2131230840 and
     * 2131230841. A caller that wants the animated form must name the _anim constant; nothing here
     * maps one to the other.
     */
    public static final int abc_btn_check_material_anim = 2131230841;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230842;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230843;
    public static final int abc_btn_colored_material = 2131230844;
    public static final int abc_btn_default_mtrl_shape = 2131230845;
    public static final int abc_btn_radio_material = 2131230846;
    public static final int abc_btn_radio_material_anim = 2131230847;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230848;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230849;
    /**
     * These two switch frames are numbered 00001 and 00012 by name, yet their identifiers are only
     * one apart, 2131230850 and 2131230851. A suffix in a name is therefore no guide to the
     * identifier's value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230850;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230851;
    public static final int abc_cab_background_internal_bg = 2131230852;
    public static final int abc_cab_background_top_material = 2131230853;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230854;
    public static final int abc_control_background_material = 2131230855;
    public static final int abc_dialog_material_background = 2131230856;
    public static final int abc_edit_text_material = 2131230857;
    public static final int abc_ic_ab_back_material = 2131230858;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230859;
    public static final int abc_ic_clear_material = 2131230860;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230861;
    public static final int abc_ic_go_search_api_material = 2131230862;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230863;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230864;
    public static final int abc_ic_menu_overflow_material = 2131230865;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230866;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230867;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230868;
    public static final int abc_ic_search_api_material = 2131230869;
    /**
     * The star icons come in three sizes for both full and half stars. All six follow one another
     * with consecutive values, 2131230870 through 2131230875, but that closeness comes only from
     * the alphabetical ordering.
     */
    public static final int abc_ic_star_black_16dp = 2131230870;
    public static final int abc_ic_star_black_36dp = 2131230871;
    public static final int abc_ic_star_black_48dp = 2131230872;
    public static final int abc_ic_star_half_black_16dp = 2131230873;
    public static final int abc_ic_star_half_black_36dp = 2131230874;
    public static final int abc_ic_star_half_black_48dp = 2131230875;
    public static final int abc_ic_voice_search_api_material = 2131230876;
    public static final int abc_item_background_holo_dark = 2131230877;
    public static final int abc_item_background_holo_light = 2131230878;
    public static final int abc_list_divider_material = 2131230879;
    public static final int abc_list_divider_mtrl_alpha = 2131230880;
    public static final int abc_list_focused_holo = 2131230881;
    public static final int abc_list_longpressed_holo = 2131230882;
    public static final int abc_list_pressed_holo_dark = 2131230883;
    public static final int abc_list_pressed_holo_light = 2131230884;
    /**
     * The dark and light versions of each list selector are separate constants with values one
     * apart. Choosing the theme means choosing the constant; neither constant is defined in terms
     * of the other.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230885;
    public static final int abc_list_selector_background_transition_holo_light = 2131230886;
    public static final int abc_list_selector_disabled_holo_dark = 2131230887;
    public static final int abc_list_selector_disabled_holo_light = 2131230888;
    public static final int abc_list_selector_holo_dark = 2131230889;
    public static final int abc_list_selector_holo_light = 2131230890;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230891;
    public static final int abc_popup_background_mtrl_mult = 2131230892;
    public static final int abc_ratingbar_indicator_material = 2131230893;
    public static final int abc_ratingbar_material = 2131230894;
    public static final int abc_ratingbar_small_material = 2131230895;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230896;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230897;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230898;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230899;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230900;
    public static final int abc_seekbar_thumb_material = 2131230901;
    public static final int abc_seekbar_tick_mark_material = 2131230902;
    public static final int abc_seekbar_track_material = 2131230903;
    public static final int abc_spinner_mtrl_am_alpha = 2131230904;
    public static final int abc_spinner_textfield_background_material = 2131230905;
    public static final int abc_switch_thumb_material = 2131230906;
    public static final int abc_switch_track_mtrl_alpha = 2131230907;
    public static final int abc_tab_indicator_material = 2131230908;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230909;
    public static final int abc_text_cursor_material = 2131230910;
    /**
     * The three text handles, left, middle and right, each have a dark and a light identifier, six
     * values in all from 2131230911 to 2131230916.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230911;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230912;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230913;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230914;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230915;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230916;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230917;
    public static final int abc_textfield_default_mtrl_alpha = 2131230918;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230919;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230920;
    public static final int abc_textfield_search_material = 2131230921;
    /**
     * This value and the next show why arithmetic on identifiers breaks. abc_vector_test is
     * 2131230922 and avd_hide_password is 2131230936, a gap of 14, so adding one to the last abc
     * value does not reach the next constant.
     */
    public static final int abc_vector_test = 2131230922;
    public static final int avd_hide_password = 2131230936;
    public static final int avd_show_password = 2131230937;
    /**
     * The gap before this value, from 2131230937 to 2131230975, is another case where neighbouring
     * names do not hold neighbouring numbers.
     */
    public static final int bottom_color = 2131230975;
    /**
     * Each checkbox and radio state, and each transition between states, has its own constant. A
     * checked-to-unchecked animation is a separate resource from either static state.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230976;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230977;
    public static final int btn_checkbox_unchecked_mtrl = 2131230978;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230979;
    public static final int btn_radio_off_mtrl = 2131230980;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230981;
    public static final int btn_radio_on_mtrl = 2131230982;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230983;
    /**
     * These two identifiers, 2131230984 and 2131231033, are far apart even though their names both
     * end in _sms_dialog. Related names are kept apart because the constants are ordered by full
     * name, not by suffix.
     */
    public static final int btn_sms_dialog = 2131230984;
    public static final int common_ic_setting = 2131231012;
    public static final int common_indicator_highlight = 2131231013;
    public static final int core_default_head = 2131231014;
    public static final int core_rectangle_with_ovals = 2131231018;
    /**
     * The design_ entries run from 2131231020 to 2131231025 with no gaps, and the dialog_ entries
     * that follow skip 2131231029.
     */
    public static final int design_bottom_navigation_item_background = 2131231020;
    public static final int design_fab_background = 2131231021;
    public static final int design_ic_visibility = 2131231022;
    public static final int design_ic_visibility_off = 2131231023;
    public static final int design_password_eye = 2131231024;
    public static final int design_snackbar_background = 2131231025;
    public static final int dialog_back_rectangle = 2131231026;
    public static final int dialog_confirm_bg_drawable = 2131231027;
    public static final int dialog_password_erase_bg = 2131231028;
    public static final int dialog_psd_item_bg = 2131231030;
    public static final int edt_sms_dialog = 2131231033;
    /**
     * The hdh_ block is the only run of names with that prefix. Its twelve values are consecutive,
     * from 2131231062 to 2131231073.
     */
    public static final int hdh_bottom_manage = 2131231062;
    public static final int hdh_bottom_phone = 2131231063;
    public static final int hdh_bottom_sms = 2131231064;
    public static final int hdh_card_bg = 2131231065;
    public static final int hdh_chat_left = 2131231066;
    public static final int hdh_chat_right = 2131231067;
    public static final int hdh_dial = 2131231068;
    public static final int hdh_dial_bg = 2131231069;
    public static final int hdh_dial_hide = 2131231070;
    public static final int hdh_dodial = 2131231071;
    public static final int hdh_erase = 2131231072;
    public static final int hdh_write_message = 2131231073;
    /**
     * After hdh_write_message at 2131231073 this jumps to 2131231137, and ic_calendar_black_24dp
     * then skips 2131231138. The ic_ names are therefore not a dense range.
     */
    public static final int ic_arrow_back = 2131231137;
    public static final int ic_calendar_black_24dp = 2131231139;
    public static final int ic_clear_black_24dp = 2131231140;
    public static final int ic_edit_black_24dp = 2131231141;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231142;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231143;
    public static final int ic_logo = 2131231147;
    public static final int ic_logo_color_primary = 2131231148;
    public static final int ic_menu_arrow_down_black_24dp = 2131231149;
    public static final int ic_menu_arrow_up_black_24dp = 2131231150;
    public static final int ic_mtrl_checked_circle = 2131231151;
    public static final int ic_mtrl_chip_checked_black = 2131231152;
    public static final int ic_mtrl_chip_checked_circle = 2131231153;
    public static final int ic_mtrl_chip_close_circle = 2131231154;
    /**
     * The plain and _focus forms of icon_manage, icon_phone and icon_sms are distinct constants
     * one apart. Showing a focused state needs the _focus identifier; no offset should be added to
     * the plain one to reach it.
     */
    public static final int icon_check = 2131231176;
    public static final int icon_manage = 2131231182;
    public static final int icon_manage_focus = 2131231183;
    /**
     * The erase icon has a normal and a _pressed identifier, 2131231186 and 2131231187. As with
     * the focus pairs, each state is its own resource.
     */
    public static final int icon_password_dialog_erase = 2131231186;
    public static final int icon_password_dialog_erase_pressed = 2131231187;
    public static final int icon_phone = 2131231190;
    public static final int icon_phone_focus = 2131231191;
    public static final int icon_sms = 2131231195;
    public static final int icon_sms_focus = 2131231196;
    public static final int lib_rectangle_bg = 2131231210;
    /**
     * The four loading_running entries are consecutive here, 2131231212 to 2131231215, but the
     * first has no digit while the others are numbered 1 to 3. Looping over frames should list the
     * constants explicitly rather than count up from loading_running.
     */
    public static final int loading_running = 2131231212;
    public static final int loading_running1 = 2131231213;
    public static final int loading_running2 = 2131231214;
    public static final int loading_running3 = 2131231215;
    public static final int mtrl_dialog_background = 2131231225;
    public static final int mtrl_dropdown_arrow = 2131231226;
    public static final int mtrl_ic_arrow_drop_down = 2131231227;
    public static final int mtrl_ic_arrow_drop_up = 2131231228;
    public static final int mtrl_ic_cancel = 2131231229;
    public static final int mtrl_ic_error = 2131231230;
    public static final int mtrl_popupmenu_background = 2131231231;
    public static final int mtrl_popupmenu_background_dark = 2131231232;
    public static final int mtrl_tabs_default_indicator = 2131231233;
    public static final int navigation_empty_icon = 2131231234;
    /**
     * This notification group covers twelve consecutive values from 2131231239 to 2131231250, and
     * password_pull_cancel follows at 2131231251.
     */
    public static final int notification_action_background = 2131231239;
    public static final int notification_bg = 2131231240;
    public static final int notification_bg_low = 2131231241;
    public static final int notification_bg_low_normal = 2131231242;
    public static final int notification_bg_low_pressed = 2131231243;
    public static final int notification_bg_normal = 2131231244;
    public static final int notification_bg_normal_pressed = 2131231245;
    public static final int notification_icon_background = 2131231246;
    public static final int notification_template_icon_bg = 2131231247;
    public static final int notification_template_icon_low_bg = 2131231248;
    public static final int notification_tile_bg = 2131231249;
    public static final int notify_panel_notification_icon_bg = 2131231250;
    public static final int password_pull_cancel = 2131231251;
    /**
     * The jump from 2131231251 to 2131231319 is the widest in the file, and test_custom_background
     * then skips 2131231320.
     */
    public static final int start_image = 2131231319;
    public static final int test_custom_background = 2131231321;
    public static final int toast_background = 2131231327;
    /**
     * The dark and light tooltip frames are a pair with values one apart, in the same way as the
     * list selectors above.
     */
    public static final int tooltip_frame_dark = 2131231329;
    public static final int tooltip_frame_light = 2131231330;
    public static final int universe_right_array = 2131231333;
    /**
     * The last two constants, 2131231341 and 2131231342, hold the highest values in the file,
     * which is consistent with their names sorting last.
     */
    public static final int vicon_close = 2131231341;
    public static final int vicon_close_light = 2131231342;
}
