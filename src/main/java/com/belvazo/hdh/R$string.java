/*
 * Holds the integer IDs that Android resource calls expect for string resources, so callers can
 * write a checked name like app_name instead of a raw number. Every value starts with 0x7f11, and
 * the values rise strictly in declaration order with no duplicates, so each name maps to exactly
 * one entry. Most fields are compile-time constants set where they are declared. Nine are blank
 * finals that only get their value when the static block near the end runs during class
 * initialization. The class carries no other state and has no instances.
 */
package com.belvazo.hdh;

/**
 * The dollar sign is an ordinary identifier character in Java, so this is a plain top-level class.
 * Marking it final, together with the private constructor below, stops both subclassing and
 * instantiation, which leaves the static fields as its only use.
 */
public final class R$string {
  /**
   * Worked example of the standard Android ID layout 0xPPTTEEEE: 0x7f110000 splits into package
   * byte 0x7f, type byte 0x11 and entry 0x0000. This is entry zero of the string type, and every
   * field below differs only in its low 16 bits.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  /**
   * Java treats a static final int with a constant initializer like this as a constant variable,
   * so any use of it in another class is replaced by the literal 0x7f110001 at compile time. A
   * caller built against one value keeps that value until it is itself recompiled.
   */
  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * Entry 0x001b here is decimal 27. The IDs carry no meaning beyond identity, so store and
   * compare them as opaque ints and never derive one name's ID from another's by adding an offset.
   */
  public static final int about_banbenhao = 0x7f11001b;

  public static final int about_bq_2 = 0x7f11001c;

  public static final int about_bq_shijian = 0x7f11001d;

  public static final int about_heyuehui = 0x7f11001e;

  public static final int about_huanyingye = 0x7f11001f;

  public static final int about_yhxieyi = 0x7f110020;

  /**
   * Entry numbers jump from 0x0020 to 0x0022 here, and similar jumps recur below, so neighbouring
   * fields are not guaranteed to be one apart. Looping over a numeric range of these IDs would
   * reach values that have no field in this class.
   */
  public static final int account_security = 0x7f110022;

  public static final int advice_content = 0x7f110024;

  public static final int advice_count = 0x7f110025;

  public static final int advice_feedback = 0x7f110026;

  public static final int advice_submit = 0x7f110027;

  public static final int advice_tixing = 0x7f110028;

  /**
   * The field holds only the ID 0x7f110036. The text itself comes from resolving that ID through
   * Android's Resources at runtime, for example with getString, so the text can vary by device
   * configuration while this number stays the same.
   */
  public static final int app_name = 0x7f110036;

  public static final int appbar_scrolling_view_behavior = 0x7f110037;

  public static final int bind_confirm_hint = 0x7f110058;

  public static final int bind_success_number = 0x7f110059;

  public static final int birthday_days = 0x7f11005a;

  public static final int bottom_sheet_behavior = 0x7f11005b;

  /**
   * Thirteen consecutive change_password entries follow, 0x7f110060 through 0x7f11006c, since 0x6c
   * minus 0x60 is 12.
   */
  public static final int change_password_apply_text = 0x7f110060;

  public static final int change_password_current_password_hint = 0x7f110061;

  public static final int change_password_current_password_text = 0x7f110062;

  public static final int change_password_get_captcha_hint = 0x7f110063;

  public static final int change_password_hint = 0x7f110064;

  public static final int change_password_new_password_confirm = 0x7f110065;

  public static final int change_password_new_password_confirm_hint = 0x7f110066;

  public static final int change_password_new_password_hint = 0x7f110067;

  public static final int change_password_new_password_text = 0x7f110068;

  public static final int change_password_prompt = 0x7f110069;

  public static final int change_password_sms_password_hint = 0x7f11006a;

  public static final int change_password_sms_password_text = 0x7f11006b;

  public static final int change_password_title = 0x7f11006c;

  public static final int character_counter_content_description = 0x7f11006e;

  public static final int character_counter_overflowed_content_description = 0x7f11006f;

  public static final int character_counter_pattern = 0x7f110070;

  public static final int check_update = 0x7f110071;

  public static final int chip_text = 0x7f110072;

  public static final int clear_cache = 0x7f110073;

  public static final int clear_text_end_icon_content_description = 0x7f110074;

  public static final int confirm_operate_code_hint = 0x7f110088;

  public static final int confirm_operate_code_text = 0x7f110089;

  public static final int core_force_logout_dialog_button_text = 0x7f11008d;

  public static final int core_force_logout_dialog_content = 0x7f11008e;

  public static final int core_force_logout_dialog_title = 0x7f11008f;

  public static final int core_nav_to_market_failure_text = 0x7f110090;

  public static final int core_notification_channel_download = 0x7f110091;

  public static final int core_splash_slogan = 0x7f110092;

  public static final int core_unsupport_route_toast = 0x7f110093;

  public static final int data_way_cutdown = 0x7f11009d;

  public static final int default_change_password_extra = 0x7f11009e;

  public static final int default_change_password_reminder = 0x7f11009f;

  public static final int default_io_exception_text = 0x7f1100a1;

  /**
   * The dialog names run from 0x7f1100a4 to 0x7f1100ac without a jump, nine fields in all. They
   * sit together because names and values rise in step.
   */
  public static final int dialog_first_content = 0x7f1100a4;

  public static final int dialog_first_queren = 0x7f1100a5;

  public static final int dialog_first_title = 0x7f1100a6;

  public static final int dialog_receive_content = 0x7f1100a7;

  public static final int dialog_receive_share = 0x7f1100a8;

  public static final int dialog_title_clear_cache = 0x7f1100a9;

  public static final int dialog_title_clear_cache_content = 0x7f1100aa;

  public static final int dialog_title_loginout_content = 0x7f1100ab;

  public static final int dialog_title_loginout_out = 0x7f1100ac;

  public static final int duihuan = 0x7f1100af;

  public static final int error_icon_content_description = 0x7f1100b1;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100b3;

  public static final int fab_transformation_scrim_behavior = 0x7f1100b4;

  public static final int fab_transformation_sheet_behavior = 0x7f1100b5;

  public static final int falsegetdata_please_checknet = 0x7f1100b6;

  public static final int flow_login_tixing = 0x7f1100be;

  public static final int flow_message = 0x7f1100bf;

  public static final int flow_product_item_default_action = 0x7f1100c0;

  public static final int flowpackname = 0x7f1100c1;

  public static final int forget_operate_code_phonenumber = 0x7f1100c2;

  public static final int forget_operate_code_smspassword_hint = 0x7f1100c3;

  public static final int forget_operate_code_smspassword_text = 0x7f1100c4;

  public static final int forget_operate_code_title = 0x7f1100c5;

  public static final int forget_operate_code_upper_summary = 0x7f1100c6;

  public static final int gesture_manage_forget_text = 0x7f1100c8;

  public static final int gesture_manage_modify_text = 0x7f1100c9;

  public static final int gesture_manage_switch_hint = 0x7f1100ca;

  public static final int gesture_manage_switch_text = 0x7f1100cb;

  public static final int gesture_manage_title = 0x7f1100cc;

  public static final int get_prove_code = 0x7f1100ce;

  public static final int gnliuliang = 0x7f1100d3;

  public static final int goumai = 0x7f1100d4;

  public static final int hblefantian = 0x7f1100d5;

  /**
   * Declared without an initializer, so this is a blank final that Java requires the static block
   * to assign exactly once. Because its value is not a compile-time constant, other classes read
   * it from this class at runtime rather than embedding the number, and it cannot serve as a case
   * label in a switch.
   */
  public static final int hdh_call_type_incoming;

  /**
   * Missed, other, outgoing and rejected follow incoming as blank finals. In the static block they
   * receive 0x7f1100d7 through 0x7f1100da, one step per name after incoming's 0x7f1100d6.
   */
  public static final int hdh_call_type_missed;

  public static final int hdh_call_type_other;

  public static final int hdh_call_type_outgoing;

  public static final int hdh_call_type_rejected;

  /**
   * 0x7f1100db sits right after the blank-final run that ends at 0x7f1100da, so the call-type IDs,
   * though assigned late, keep the same ascending order as the constant fields around them.
   */
  public static final int hdh_permission_hint = 0x7f1100db;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100dc;

  public static final int icon_content_description = 0x7f1100f1;

  /**
   * Starts a run of 36 consecutive entries. The izhuo names span 0x7f1100f2 through 0x7f110115,
   * and 0x115 minus 0xf2 is 0x23, or 35, which plus the first entry makes 36 fields with no jumps.
   */
  public static final int izhuo_btn_all_picture = 0x7f1100f2;

  public static final int izhuo_btn_cancel = 0x7f1100f3;

  public static final int izhuo_btn_complete = 0x7f1100f4;

  public static final int izhuo_btn_get_more = 0x7f1100f5;

  public static final int izhuo_btn_photo = 0x7f1100f6;

  public static final int izhuo_btn_preview = 0x7f1100f7;

  public static final int izhuo_btn_sure = 0x7f1100f8;

  /**
   * Like every field here, this is only the resource ID. Whatever value the named entry holds must
   * be fetched through Resources, and the int 0x7f1100f9 itself is not that value.
   */
  public static final int izhuo_key_baidu_map = 0x7f1100f9;

  public static final int izhuo_key_umeng = 0x7f1100fa;

  public static final int izhuo_lable_cancel = 0x7f1100fb;

  public static final int izhuo_lable_chooser_title = 0x7f1100fc;

  public static final int izhuo_lable_complete_spread = 0x7f1100fd;

  public static final int izhuo_lable_get_load = 0x7f1100fe;

  public static final int izhuo_lable_hot = 0x7f1100ff;

  public static final int izhuo_lable_hot_city = 0x7f110100;

  public static final int izhuo_lable_load_all = 0x7f110101;

  public static final int izhuo_lable_loading = 0x7f110102;

  public static final int izhuo_lable_no_picture = 0x7f110103;

  public static final int izhuo_lable_no_sdcard = 0x7f110104;

  public static final int izhuo_lable_picture = 0x7f110105;

  public static final int izhuo_lable_preview = 0x7f110106;

  public static final int izhuo_lable_prompt = 0x7f110107;

  public static final int izhuo_lable_pull_to_refresh = 0x7f110108;

  public static final int izhuo_lable_refreshing = 0x7f110109;

  public static final int izhuo_lable_release_to_refresh = 0x7f11010a;

  public static final int izhuo_lable_select = 0x7f11010b;

  public static final int izhuo_lable_spread = 0x7f11010c;

  public static final int izhuo_lable_sure = 0x7f11010d;

  public static final int izhuo_lable_updating = 0x7f11010e;

  public static final int izhuo_toast_exit_prompt = 0x7f11010f;

  public static final int izhuo_toast_file_save_fail = 0x7f110110;

  public static final int izhuo_toast_file_save_success = 0x7f110111;

  public static final int izhuo_toast_max_select_picture = 0x7f110112;

  public static final int izhuo_toast_net_connect_timeout = 0x7f110113;

  public static final int izhuo_toast_net_exception = 0x7f110114;

  public static final int izhuo_toast_unknown_exception = 0x7f110115;

  public static final int keyongheji = 0x7f110116;

  public static final int listener_null_hint = 0x7f11011b;

  public static final int liuliangbizongzichan = 0x7f110120;

  public static final int liuliangtongji = 0x7f110121;

  public static final int llbhbfabuting = 0x7f110122;

  public static final int llgaoji = 0x7f110123;

  public static final int llpaihangbenyue = 0x7f110124;

  public static final int llpaihangjintian = 0x7f110125;

  public static final int llpaihangtixing = 0x7f110126;

  public static final int llpaihangyychengxu = 0x7f110127;

  public static final int load_click_refresh = 0x7f110128;

  public static final int load_net_bugeili = 0x7f110129;

  public static final int load_no_data = 0x7f11012a;

  public static final int login_account = 0x7f11012f;

  public static final int login_hint_dt_mima = 0x7f110130;

  public static final int login_hint_fw_mima = 0x7f110131;

  public static final int login_hint_hbydhaoma = 0x7f110132;

  public static final int login_hint_yanzheng_mima = 0x7f110133;

  public static final int login_text_get_dtmima = 0x7f110134;

  public static final int login_text_get_yanzhengma = 0x7f110135;

  public static final int login_text_login = 0x7f110136;

  public static final int login_text_wj_mima = 0x7f110137;

  public static final int modify_operate_code_title = 0x7f110147;

  public static final int modify_operate_confirm_operate_code_hint = 0x7f110148;

  public static final int modify_operate_confirm_operate_code_text = 0x7f110149;

  public static final int modify_operate_current_operate_hint = 0x7f11014a;

  public static final int modify_operate_hint_text = 0x7f11014b;

  public static final int modify_operate_new_operate_code_hint = 0x7f11014c;

  public static final int modify_operate_new_operate_code_text = 0x7f11014d;

  public static final int modify_operete_current_operate_code_text = 0x7f11014e;

  /**
   * The mtrl names form another unbroken run, 0x7f11014f to 0x7f110170. Since 0x170 minus 0x14f is
   * 0x21, or 33, 34 fields share one step-by-one sequence.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f11014f;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110150;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110151;

  public static final int mtrl_picker_a11y_next_month = 0x7f110152;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110153;

  public static final int mtrl_picker_announce_current_selection = 0x7f110154;

  public static final int mtrl_picker_cancel = 0x7f110155;

  public static final int mtrl_picker_confirm = 0x7f110156;

  public static final int mtrl_picker_date_header_selected = 0x7f110157;

  public static final int mtrl_picker_date_header_title = 0x7f110158;

  public static final int mtrl_picker_date_header_unselected = 0x7f110159;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11015a;

  public static final int mtrl_picker_invalid_format = 0x7f11015b;

  public static final int mtrl_picker_invalid_format_example = 0x7f11015c;

  public static final int mtrl_picker_invalid_format_use = 0x7f11015d;

  public static final int mtrl_picker_invalid_range = 0x7f11015e;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f11015f;

  public static final int mtrl_picker_out_of_range = 0x7f110160;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110161;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110162;

  public static final int mtrl_picker_range_header_selected = 0x7f110163;

  public static final int mtrl_picker_range_header_title = 0x7f110164;

  public static final int mtrl_picker_range_header_unselected = 0x7f110165;

  public static final int mtrl_picker_save = 0x7f110166;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110167;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110168;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110169;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11016a;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11016b;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f11016c;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11016d;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f11016e;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11016f;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110170;

  public static final int nav_app_bar_navigate_up_description = 0x7f110171;

  public static final int nav_app_bar_open_drawer_description = 0x7f110172;

  public static final int net_adress_error = 0x7f110174;

  public static final int netsocket_timeout = 0x7f110175;

  public static final int network_error = 0x7f110176;

  /**
   * Starts a second group of blank finals. Reading this field, unlike reading a constant field
   * such as network_error, makes the JVM initialize R$string first, so the static block has run
   * and the value is set before the caller gets it.
   */
  public static final int new_message_empty_address_hint;

  public static final int new_message_empty_content_hint;

  /**
   * Gets 0x7f11017a in the static block, two below nonetwork_please_checknet at 0x7f11017c, so the
   * order by value still matches the order of declaration.
   */
  public static final int no_subnum_new_message_hint;

  /**
   * Entry 0x017c is decimal 380 (1×256 + 7×16 + 12). A log that prints this ID in decimal shows
   * 2131820924, which is 0x7f110000 (2131820544) plus 380.
   */
  public static final int nonetwork_please_checknet = 0x7f11017c;

  public static final int normal_login_text = 0x7f11017d;

  public static final int notsurport_encodtransform = 0x7f11017e;

  public static final int operate_manage_forget_text = 0x7f110180;

  public static final int operate_manage_modify_text = 0x7f110181;

  public static final int operate_manage_switch_hint = 0x7f110182;

  public static final int operate_manage_switch_text = 0x7f110183;

  public static final int operate_manage_title = 0x7f110184;

  public static final int operate_sms_password_hint = 0x7f110185;

  public static final int operate_sms_password_text = 0x7f110186;

  public static final int out_account = 0x7f110187;

  public static final int passowrd_result_business_name = 0x7f110188;

  public static final int password_gesture_set = 0x7f110189;

  public static final int password_result_fail = 0x7f11018a;

  public static final int password_result_finish = 0x7f11018b;

  public static final int password_result_gesture_set_success = 0x7f11018c;

  public static final int password_result_operate_code_set_success = 0x7f11018d;

  public static final int password_result_phone_name = 0x7f11018e;

  public static final int password_result_success = 0x7f11018f;

  public static final int password_result_title = 0x7f110190;

  public static final int password_toggle_content_description = 0x7f110191;

  public static final int path_password_eye = 0x7f110192;

  public static final int path_password_eye_mask_strike_through = 0x7f110193;

  public static final int path_password_eye_mask_visible = 0x7f110194;

  public static final int path_password_strike_through = 0x7f110195;

  public static final int please_input_account = 0x7f1101a1;

  public static final int please_input_dynamic_password = 0x7f1101a2;

  public static final int please_input_password = 0x7f1101a3;

  public static final int please_input_yanzhengma = 0x7f1101a4;

  /**
   * Receives 0x7f1101a5 in the static block, directly after please_input_yanzhengma's 0x7f1101a4
   * above. Like the other blank finals, it cannot be used where Java needs a constant expression,
   * such as an annotation value or a switch label.
   */
  public static final int poweroff_send_new_message_hint;

  /**
   * The next entry after poweroff_send_new_message_hint's 0x7f1101a5 is 0x7f1101ab, so the five
   * entry numbers 0x1a6 to 0x1aa have no field in this class.
   */
  public static final int re_send = 0x7f1101ab;

  public static final int re_send_with_time = 0x7f1101ac;

  public static final int reset_operaet_code_new_code_hint = 0x7f1101b0;

  public static final int reset_operate_code_confirm_code_hint = 0x7f1101b1;

  public static final int reset_operate_code_confirm_code_text = 0x7f1101b2;

  public static final int reset_operate_code_new_code_text = 0x7f1101b3;

  public static final int reset_operate_code_title = 0x7f1101b4;

  public static final int reset_password_ID_hint = 0x7f1101b5;

  public static final int reset_password_sms_password_hint = 0x7f1101b6;

  public static final int reset_password_title = 0x7f1101b7;

  public static final int scan_text = 0x7f1101bd;

  public static final int search_edit_text = 0x7f1101c0;

  public static final int search_menu_title = 0x7f1101c1;

  public static final int search_weizhaodao = 0x7f1101c5;

  public static final int service_error = 0x7f1101d3;

  public static final int set_operate_code_hint = 0x7f1101d4;

  public static final int set_operate_code_text = 0x7f1101d5;

  public static final int set_operate_code_title = 0x7f1101d6;

  public static final int share_title = 0x7f1101d8;

  public static final int shengyu = 0x7f1101d9;

  public static final int sms_code_init_text = 0x7f1101dd;

  public static final int sms_code_on_tick_text = 0x7f1101de;

  public static final int sms_code_sent_toast = 0x7f1101df;

  public static final int sms_password_login_text = 0x7f1101e0;

  /**
   * The star_star names are the largest unbroken run here, 0x7f1101e4 through 0x7f110208. Since
   * 0x208 minus 0x1e4 is 0x24, or 36, the run holds 37 consecutive fields.
   */
  public static final int star_star_cxhfyue = 0x7f1101e4;

  public static final int star_star_czhuafei = 0x7f1101e5;

  public static final int star_star_five = 0x7f1101e6;

  public static final int star_star_fivejin = 0x7f1101e7;

  public static final int star_star_fivezuan = 0x7f1101e8;

  public static final int star_star_four = 0x7f1101e9;

  public static final int star_star_hftouzhi = 0x7f1101ea;

  public static final int star_star_hftouzhi_jieshao = 0x7f1101eb;

  public static final int star_star_hftouzhi_jieshao1 = 0x7f1101ec;

  public static final int star_star_hftouzhi_jieshao2 = 0x7f1101ed;

  public static final int star_star_hftouzhi_jieshao3 = 0x7f1101ee;

  public static final int star_star_hftouzhi_jieshao4 = 0x7f1101ef;

  public static final int star_star_hftouzhi_jieshao5 = 0x7f1101f0;

  public static final int star_star_hftouzhi_jieshao5jin = 0x7f1101f1;

  public static final int star_star_hftouzhi_jieshao5zuan = 0x7f1101f2;

  public static final int star_star_jfbenxiang = 0x7f1101f3;

  public static final int star_star_jfbenxiang_jieshao = 0x7f1101f4;

  public static final int star_star_jfbenxiang_jieshao1 = 0x7f1101f5;

  public static final int star_star_jfbenxiang_jieshao2 = 0x7f1101f6;

  public static final int star_star_jfbenxiang_jieshao3 = 0x7f1101f7;

  public static final int star_star_jfbenxiang_jieshao4 = 0x7f1101f8;

  public static final int star_star_jfbenxiang_jieshao5 = 0x7f1101f9;

  public static final int star_star_jfbenxiang_jieshao5jin = 0x7f1101fa;

  public static final int star_star_jfbenxiang_jieshao5zuan = 0x7f1101fb;

  public static final int star_star_kefu = 0x7f1101fc;

  public static final int star_star_kefu_jieshao = 0x7f1101fd;

  public static final int star_star_manyou = 0x7f1101fe;

  public static final int star_star_manyou_jieshao = 0x7f1101ff;

  public static final int star_star_manyou_jieshao3 = 0x7f110200;

  public static final int star_star_mfbhuanka = 0x7f110201;

  public static final int star_star_mfbhuanka_jieshao = 0x7f110202;

  public static final int star_star_now = 0x7f110203;

  public static final int star_star_one = 0x7f110204;

  public static final int star_star_three = 0x7f110205;

  public static final int star_star_two = 0x7f110206;

  public static final int star_star_xjtequan = 0x7f110207;

  public static final int star_star_yxqi = 0x7f110208;

  /**
   * 0x7f11020b follows 0x7f110208 with two entry numbers unused between them.
   */
  public static final int status_bar_notification_info_overflow = 0x7f11020b;

  public static final int systemiserror_wiilexite = 0x7f110211;

  public static final int the_currentjob_isexecution = 0x7f110219;

  public static final int un_star = 0x7f110221;

  public static final int un_star_jieshao = 0x7f110222;

  public static final int un_star_tixing = 0x7f110223;

  public static final int unbind_hint = 0x7f110224;

  public static final int userinfo_title = 0x7f110236;

  public static final int welcome_liji_tiyan = 0x7f110255;

  public static final int wenxingtixing1 = 0x7f110256;

  public static final int wenxingtixing2 = 0x7f110257;

  public static final int wenxingtixing3 = 0x7f110258;

  public static final int yxqchaxun = 0x7f110261;

  public static final int yxzhuanliuliang = 0x7f110262;

  public static final int zhanghumingxi = 0x7f110263;

  public static final int zonggong = 0x7f110264;

  public static final int zsliuliangbi = 0x7f110265;

  /**
   * This is the last and highest string ID. Entry 0x0266 is decimal 614, so every entry in this
   * class stays far below the 0xffff limit of the 16-bit entry field and never spills into the
   * type byte 0x11.
   */
  public static final int zuihoudaoqi = 0x7f110266;

  static {
    // The block runs once, when the class is initialized. Java's definite-assignment rule forces
    // each of the nine blank finals to be assigned exactly once here, so deleting a line or
    // assigning a field twice fails compilation rather than leaving a zero ID.
    hdh_call_type_incoming = 0x7f1100d6;
    hdh_call_type_missed = 0x7f1100d7;
    hdh_call_type_other = 0x7f1100d8;
    hdh_call_type_outgoing = 0x7f1100d9;
    hdh_call_type_rejected = 0x7f1100da;
    // These three receive 0x7f110178 to 0x7f11017a, filling the slots between network_error at
    // 0x7f110176 and nonetwork_please_checknet at 0x7f11017c, with 0x7f110177 left without a
    // field.
    new_message_empty_address_hint = 0x7f110178;
    new_message_empty_content_hint = 0x7f110179;
    no_subnum_new_message_hint = 0x7f11017a;
    // Each statement in this block sets a distinct field from a literal, so reordering these lines
    // changes no value.
    poweroff_send_new_message_hint = 0x7f1101a5;
  }

  /**
   * The constructor is private and empty, so no other class can call new R$string(). The constants
   * are reached only through the class name, as in R$string.app_name.
   */
  private R$string() {
  }
}
