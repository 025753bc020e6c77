/*
 * Defines a table of named int identifiers, one per static final field, held in a class that is
 * only read through its name and never through an object. The values climb with declaration order,
 * and some numbers between neighbouring fields are held by no field. Most fields get their number
 * in the declaration, so they are compile-time constants that callers copy into their own compiled
 * code. The rest are declared without a value and are filled in by the static initializer at the
 * end, so callers read them at run time. Nothing is written after class initialization, so the
 * table is shared read-only state with no call order to respect.
 */
package com.belvazo.hyhhome;

/**
 * Declared final with only static members, so it cannot be subclassed and never needs an instance.
 * Because the values rise strictly from one declaration to the next, each number belongs to at
 * most one field, and a lookup from a number back to a field name is unambiguous.
 */
public final class R$string {
  /**
   * Lowest value in the table. Every later field is larger, in runs of consecutive numbers broken
   * by the gaps noted below. Because this and every other initialized field is a constant
   * expression, code compiled against it holds the literal number. Editing a value here therefore
   * does not reach already compiled callers until they are rebuilt.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  public static final int abc_toolbar_collapse_description = 2131820570;

  public static final int about_banbenhao = 2131820571;

  public static final int about_bq_2 = 2131820572;

  public static final int about_bq_shijian = 2131820573;

  public static final int about_heyuehui = 2131820574;

  public static final int about_huanyingye = 2131820575;

  public static final int about_yhxieyi = 2131820576;

  /**
   * The number 2131820577, which lies between about_yhxieyi at 2131820576 and this field at
   * 2131820578, is held by no field.
   */
  public static final int account_security = 2131820578;

  public static final int ad_playing_error = 2131820579;

  public static final int advice_content = 2131820580;

  public static final int advice_count = 2131820581;

  public static final int advice_feedback = 2131820582;

  public static final int advice_submit = 2131820583;

  public static final int advice_tixing = 2131820584;

  public static final int alert_network = 2131820585;

  public static final int alert_network_buy_tip = 2131820586;

  public static final int alert_network_continue = 2131820587;

  public static final int alert_network_continue_flux = 2131820588;

  public static final int alert_network_continue_js = 2131820589;

  public static final int alert_network_default = 2131820590;

  public static final int alert_network_free = 2131820591;

  public static final int alert_network_info = 2131820592;

  public static final int alert_network_info_name = 2131820593;

  public static final int alert_network_info_tip = 2131820594;

  public static final int alert_network_no_flux = 2131820595;

  public static final int alert_network_play = 2131820596;

  public static final int alert_network_showdetail = 2131820597;

  public static final int app_name = 2131820598;

  public static final int appbar_scrolling_view_behavior = 2131820599;

  /**
   * After appbar_scrolling_view_behavior at 2131820599 the sequence jumps to 2131820632 here. That
   * leaves the 32 numbers 2131820600 through 2131820631 unassigned.
   */
  public static final int bind_confirm_hint = 2131820632;

  public static final int bind_success_number = 2131820633;

  public static final int birthday_days = 2131820634;

  public static final int bottom_sheet_behavior = 2131820635;

  public static final int buffering_failed_text = 2131820636;

  public static final int buffering_loading_tips = 2131820637;

  public static final int cancel = 2131820638;

  public static final int change_errr_tip = 2131820639;

  public static final int change_password_apply_text = 2131820640;

  public static final int change_password_current_password_hint = 2131820641;

  public static final int change_password_current_password_text = 2131820642;

  public static final int change_password_get_captcha_hint = 2131820643;

  public static final int change_password_hint = 2131820644;

  public static final int change_password_new_password_confirm = 2131820645;

  public static final int change_password_new_password_confirm_hint = 2131820646;

  public static final int change_password_new_password_hint = 2131820647;

  public static final int change_password_new_password_text = 2131820648;

  public static final int change_password_prompt = 2131820649;

  public static final int change_password_sms_password_hint = 2131820650;

  public static final int change_password_sms_password_text = 2131820651;

  public static final int change_password_title = 2131820652;

  public static final int channel_list = 2131820653;

  public static final int character_counter_content_description = 2131820654;

  public static final int character_counter_overflowed_content_description = 2131820655;

  public static final int character_counter_pattern = 2131820656;

  public static final int check_update = 2131820657;

  public static final int chip_text = 2131820658;

  public static final int clear_cache = 2131820659;

  public static final int clear_text_end_icon_content_description = 2131820660;

  /**
   * clear_text_end_icon_content_description holds 2131820660, so the 19 numbers 2131820661 to
   * 2131820679 have no field before this one at 2131820680.
   */
  public static final int confirm_operate_code_hint = 2131820680;

  public static final int confirm_operate_code_text = 2131820681;

  public static final int connect_net_4g = 2131820682;

  public static final int connect_net_wifi = 2131820683;

  public static final int copyright_error = 2131820684;

  public static final int core_force_logout_dialog_button_text = 2131820685;

  public static final int core_force_logout_dialog_content = 2131820686;

  public static final int core_force_logout_dialog_title = 2131820687;

  public static final int core_nav_to_market_failure_text = 2131820688;

  public static final int core_notification_channel_download = 2131820689;

  public static final int core_splash_slogan = 2131820690;

  public static final int core_unsupport_route_toast = 2131820691;

  public static final int cube_ptr_hours_ago = 2131820692;

  public static final int cube_ptr_last_update = 2131820693;

  public static final int cube_ptr_minutes_ago = 2131820694;

  public static final int cube_ptr_pull_down = 2131820695;

  public static final int cube_ptr_pull_down_to_refresh = 2131820696;

  public static final int cube_ptr_refresh_complete = 2131820697;

  public static final int cube_ptr_refreshing = 2131820698;

  public static final int cube_ptr_release_to_refresh = 2131820699;

  public static final int cube_ptr_seconds_ago = 2131820700;

  public static final int data_way_cutdown = 2131820701;

  public static final int default_change_password_extra = 2131820702;

  public static final int default_change_password_reminder = 2131820703;

  /**
   * Skips 2131820704: default_change_password_reminder holds 2131820703 and this field holds
   * 2131820705.
   */
  public static final int default_io_exception_text = 2131820705;

  public static final int description_score = 2131820706;

  public static final int description_time = 2131820707;

  public static final int dialog_first_content = 2131820708;

  public static final int dialog_first_queren = 2131820709;

  public static final int dialog_first_title = 2131820710;

  public static final int dialog_receive_content = 2131820711;

  public static final int dialog_receive_share = 2131820712;

  public static final int dialog_title_clear_cache = 2131820713;

  public static final int dialog_title_clear_cache_content = 2131820714;

  public static final int dialog_title_loginout_content = 2131820715;

  public static final int dialog_title_loginout_out = 2131820716;

  public static final int disconnect_net = 2131820717;

  public static final int discuss = 2131820718;

  public static final int duihuan = 2131820719;

  public static final int episode_name = 2131820720;

  public static final int error_icon_content_description = 2131820721;

  public static final int evaluation_text = 2131820722;

  public static final int exposed_dropdown_menu_content_description = 2131820723;

  public static final int fab_transformation_scrim_behavior = 2131820724;

  public static final int fab_transformation_sheet_behavior = 2131820725;

  public static final int falsegetdata_please_checknet = 2131820726;

  /**
   * falsegetdata_please_checknet at 2131820726 and this field at 2131820734 leave seven numbers,
   * 2131820727 to 2131820733, unassigned.
   */
  public static final int flow_login_tixing = 2131820734;

  public static final int flow_message = 2131820735;

  /**
   * Declared without an initializer, so it is a blank final that the static block sets to
   * 2131820736. That is the one number between flow_message (2131820735) and flowpackname
   * (2131820737). Unlike its neighbours it is not a constant variable, so callers read it from the
   * class at run time, and it cannot serve as a switch case label or an annotation value.
   */
  public static final int flow_product_item_default_action;

  public static final int flowpackname = 2131820737;

  public static final int forget_operate_code_phonenumber = 2131820738;

  public static final int forget_operate_code_smspassword_hint = 2131820739;

  public static final int forget_operate_code_smspassword_text = 2131820740;

  public static final int forget_operate_code_title = 2131820741;

  public static final int forget_operate_code_upper_summary = 2131820742;

  /**
   * 2131820743 is skipped between forget_operate_code_upper_summary (2131820742) and this field
   * (2131820744).
   */
  public static final int gesture_manage_forget_text = 2131820744;

  public static final int gesture_manage_modify_text = 2131820745;

  public static final int gesture_manage_switch_hint = 2131820746;

  public static final int gesture_manage_switch_text = 2131820747;

  public static final int gesture_manage_title = 2131820748;

  public static final int get_data_err = 2131820749;

  public static final int get_prove_code = 2131820750;

  public static final int getting_page_info_error_and_retry = 2131820751;

  public static final int getting_star_info_error = 2131820752;

  public static final int getting_star_info_error_and_retry = 2131820753;

  public static final int getting_url_error = 2131820754;

  public static final int gnliuliang = 2131820755;

  public static final int goumai = 2131820756;

  public static final int hblefantian = 2131820757;

  /**
   * Five numbers, 2131820758 through 2131820762, are held by no field between hblefantian and this
   * one.
   */
  public static final int hdh_permission_hint = 2131820763;

  /**
   * Holds 2131820764. The next initialized field, icon_content_description, holds 2131820785, and
   * the 20 numbers in between go to the blank finals that follow, which the static block assigns.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131820764;

  /**
   * First of 20 consecutive blank finals, running from here to home_tab_title_my. None carries a
   * value in its declaration, so each must be assigned exactly once in the static block. A missing
   * or repeated assignment there stops compilation rather than leaving the field at zero.
   */
  public static final int home_fragment_my_card_default_title;

  public static final int home_fragment_my_mid_end_default_content;

  public static final int home_fragment_my_mid_end_default_title;

  public static final int home_fragment_my_mid_mid_default_content;

  public static final int home_fragment_my_mid_mid_default_title;

  public static final int home_fragment_my_mid_start_default_content;

  public static final int home_fragment_my_mid_start_default_title;

  public static final int home_fragment_my_nickname_default_guide;

  public static final int home_fragment_my_nickname_unset;

  public static final int home_item_info_header_login;

  public static final int home_list_bottom_text;

  public static final int home_ptr_text_complete;

  public static final int home_ptr_text_ready;

  public static final int home_ptr_text_refreshing;

  public static final int home_ptr_text_release_hint;

  /**
   * Gets 2131820780 in the static block. Like the other blank finals here it is read at run time,
   * so a change to its number there reaches callers without recompiling them, which is not true of
   * the initialized fields.
   */
  public static final int home_ptr_text_second_template;

  public static final int home_tab_title_category;

  public static final int home_tab_title_game;

  public static final int home_tab_title_home;

  public static final int home_tab_title_my;

  /**
   * Initialized constants resume at 2131820785, one past the last number the static block hands
   * out (2131820784, for home_tab_title_my).
   */
  public static final int icon_content_description = 2131820785;

  public static final int izhuo_btn_all_picture = 2131820786;

  public static final int izhuo_btn_cancel = 2131820787;

  public static final int izhuo_btn_complete = 2131820788;

  public static final int izhuo_btn_get_more = 2131820789;

  public static final int izhuo_btn_photo = 2131820790;

  public static final int izhuo_btn_preview = 2131820791;

  public static final int izhuo_btn_sure = 2131820792;

  public static final int izhuo_key_baidu_map = 2131820793;

  public static final int izhuo_key_umeng = 2131820794;

  public static final int izhuo_lable_cancel = 2131820795;

  public static final int izhuo_lable_chooser_title = 2131820796;

  public static final int izhuo_lable_complete_spread = 2131820797;

  public static final int izhuo_lable_get_load = 2131820798;

  public static final int izhuo_lable_hot = 2131820799;

  public static final int izhuo_lable_hot_city = 2131820800;

  public static final int izhuo_lable_load_all = 2131820801;

  public static final int izhuo_lable_loading = 2131820802;

  public static final int izhuo_lable_no_picture = 2131820803;

  public static final int izhuo_lable_no_sdcard = 2131820804;

  public static final int izhuo_lable_picture = 2131820805;

  public static final int izhuo_lable_preview = 2131820806;

  public static final int izhuo_lable_prompt = 2131820807;

  public static final int izhuo_lable_pull_to_refresh = 2131820808;

  public static final int izhuo_lable_refreshing = 2131820809;

  public static final int izhuo_lable_release_to_refresh = 2131820810;

  public static final int izhuo_lable_select = 2131820811;

  public static final int izhuo_lable_spread = 2131820812;

  public static final int izhuo_lable_sure = 2131820813;

  public static final int izhuo_lable_updating = 2131820814;

  public static final int izhuo_toast_exit_prompt = 2131820815;

  public static final int izhuo_toast_file_save_fail = 2131820816;

  public static final int izhuo_toast_file_save_success = 2131820817;

  public static final int izhuo_toast_max_select_picture = 2131820818;

  public static final int izhuo_toast_net_connect_timeout = 2131820819;

  public static final int izhuo_toast_net_exception = 2131820820;

  public static final int izhuo_toast_unknown_exception = 2131820821;

  public static final int keyongheji = 2131820822;

  public static final int lib_name = 2131820823;

  public static final int list_footer_end = 2131820824;

  public static final int list_footer_loading = 2131820825;

  public static final int list_footer_network_error = 2131820826;

  public static final int listener_null_hint = 2131820827;

  public static final int listview_header_hint_normal = 2131820828;

  public static final int listview_header_hint_release = 2131820829;

  public static final int listview_header_last_time = 2131820830;

  public static final int listview_loading = 2131820831;

  public static final int liuliangbizongzichan = 2131820832;

  public static final int liuliangtongji = 2131820833;

  public static final int llbhbfabuting = 2131820834;

  public static final int llgaoji = 2131820835;

  public static final int llpaihangbenyue = 2131820836;

  public static final int llpaihangjintian = 2131820837;

  public static final int llpaihangtixing = 2131820838;

  public static final int llpaihangyychengxu = 2131820839;

  public static final int load_click_refresh = 2131820840;

  public static final int load_net_bugeili = 2131820841;

  public static final int load_no_data = 2131820842;

  public static final int loading_error_text = 2131820843;

  public static final int loading_failed_text = 2131820844;

  public static final int loading_finished_text = 2131820845;

  public static final int loading_text = 2131820846;

  public static final int login_account = 2131820847;

  public static final int login_hint_dt_mima = 2131820848;

  public static final int login_hint_fw_mima = 2131820849;

  public static final int login_hint_hbydhaoma = 2131820850;

  public static final int login_hint_yanzheng_mima = 2131820851;

  public static final int login_text_get_dtmima = 2131820852;

  public static final int login_text_get_yanzhengma = 2131820853;

  public static final int login_text_login = 2131820854;

  public static final int login_text_wj_mima = 2131820855;

  /**
   * login_text_wj_mima holds 2131820855, so five numbers, 2131820856 to 2131820860, are held by no
   * field before this one at 2131820861.
   */
  public static final int message_permission_always_failed = 2131820861;

  public static final int message_permission_rationale = 2131820862;

  public static final int message_setting_comeback = 2131820863;

  public static final int mgsv_channel_playing = 2131820864;

  public static final int miguvideo_button_jump = 2131820865;

  public static final int miguvideo_button_replay = 2131820866;

  public static final int miguvideo_button_retry = 2131820867;

  public static final int miguvideo_install = 2131820868;

  public static final int miguvideo_tips = 2131820869;

  public static final int miguvideo_vip_tip = 2131820870;

  public static final int modify_operate_code_title = 2131820871;

  public static final int modify_operate_confirm_operate_code_hint = 2131820872;

  public static final int modify_operate_confirm_operate_code_text = 2131820873;

  public static final int modify_operate_current_operate_hint = 2131820874;

  public static final int modify_operate_hint_text = 2131820875;

  public static final int modify_operate_new_operate_code_hint = 2131820876;

  public static final int modify_operate_new_operate_code_text = 2131820877;

  public static final int modify_operete_current_operate_code_text = 2131820878;

  public static final int mtrl_badge_numberless_content_description = 2131820879;

  public static final int mtrl_chip_close_icon_content_description = 2131820880;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131820881;

  public static final int mtrl_picker_a11y_next_month = 2131820882;

  public static final int mtrl_picker_a11y_prev_month = 2131820883;

  public static final int mtrl_picker_announce_current_selection = 2131820884;

  public static final int mtrl_picker_cancel = 2131820885;

  public static final int mtrl_picker_confirm = 2131820886;

  public static final int mtrl_picker_date_header_selected = 2131820887;

  public static final int mtrl_picker_date_header_title = 2131820888;

  public static final int mtrl_picker_date_header_unselected = 2131820889;

  public static final int mtrl_picker_day_of_week_column_header = 2131820890;

  public static final int mtrl_picker_invalid_format = 2131820891;

  public static final int mtrl_picker_invalid_format_example = 2131820892;

  public static final int mtrl_picker_invalid_format_use = 2131820893;

  public static final int mtrl_picker_invalid_range = 2131820894;

  public static final int mtrl_picker_navigate_to_year_description = 2131820895;

  public static final int mtrl_picker_out_of_range = 2131820896;

  public static final int mtrl_picker_range_header_only_end_selected = 2131820897;

  public static final int mtrl_picker_range_header_only_start_selected = 2131820898;

  public static final int mtrl_picker_range_header_selected = 2131820899;

  public static final int mtrl_picker_range_header_title = 2131820900;

  public static final int mtrl_picker_range_header_unselected = 2131820901;

  public static final int mtrl_picker_save = 2131820902;

  public static final int mtrl_picker_text_input_date_hint = 2131820903;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820904;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820905;

  public static final int mtrl_picker_text_input_day_abbr = 2131820906;

  public static final int mtrl_picker_text_input_month_abbr = 2131820907;

  public static final int mtrl_picker_text_input_year_abbr = 2131820908;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820909;

  public static final int mtrl_picker_toggle_to_day_selection = 2131820910;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820911;

  public static final int mtrl_picker_toggle_to_year_selection = 2131820912;

  public static final int nav_app_bar_navigate_up_description = 2131820913;

  public static final int nav_app_bar_open_drawer_description = 2131820914;

  public static final int need_member_tip = 2131820915;

  public static final int net_adress_error = 2131820916;

  public static final int netsocket_timeout = 2131820917;

  public static final int network_error = 2131820918;

  public static final int new_hot_more_info = 2131820919;

  public static final int new_message_empty_address_hint = 2131820920;

  public static final int new_message_empty_content_hint = 2131820921;

  public static final int no_subnum_new_message_hint = 2131820922;

  public static final int nomore_loading = 2131820923;

  public static final int nonetwork_please_checknet = 2131820924;

  public static final int normal_login_text = 2131820925;

  public static final int notsurport_encodtransform = 2131820926;

  public static final int null_str = 2131820927;

  public static final int operate_manage_forget_text = 2131820928;

  public static final int operate_manage_modify_text = 2131820929;

  public static final int operate_manage_switch_hint = 2131820930;

  public static final int operate_manage_switch_text = 2131820931;

  public static final int operate_manage_title = 2131820932;

  public static final int operate_sms_password_hint = 2131820933;

  public static final int operate_sms_password_text = 2131820934;

  public static final int out_account = 2131820935;

  public static final int passowrd_result_business_name = 2131820936;

  public static final int password_gesture_set = 2131820937;

  public static final int password_result_fail = 2131820938;

  public static final int password_result_finish = 2131820939;

  public static final int password_result_gesture_set_success = 2131820940;

  public static final int password_result_operate_code_set_success = 2131820941;

  public static final int password_result_phone_name = 2131820942;

  public static final int password_result_success = 2131820943;

  public static final int password_result_title = 2131820944;

  public static final int password_toggle_content_description = 2131820945;

  public static final int path_password_eye = 2131820946;

  public static final int path_password_eye_mask_strike_through = 2131820947;

  public static final int path_password_eye_mask_visible = 2131820948;

  public static final int path_password_strike_through = 2131820949;

  public static final int permission_name_calendar = 2131820950;

  public static final int permission_name_camera = 2131820951;

  public static final int permission_name_contacts = 2131820952;

  public static final int permission_name_location = 2131820953;

  public static final int permission_name_microphone = 2131820954;

  public static final int permission_name_phone = 2131820955;

  public static final int permission_name_sensors = 2131820956;

  public static final int permission_name_sms = 2131820957;

  public static final int permission_name_storage = 2131820958;

  public static final int playing_decode_error = 2131820959;

  public static final int playing_error = 2131820960;

  public static final int please_input_account = 2131820961;

  public static final int please_input_dynamic_password = 2131820962;

  public static final int please_input_password = 2131820963;

  public static final int please_input_yanzhengma = 2131820964;

  public static final int poweroff_send_new_message_hint = 2131820965;

  public static final int rate_1080p = 2131820966;

  public static final int rate_720p = 2131820967;

  public static final int rate_flow = 2131820968;

  public static final int rate_high = 2131820969;

  public static final int rate_standard = 2131820970;

  public static final int re_send = 2131820971;

  public static final int re_send_with_time = 2131820972;

  public static final int recommend_name = 2131820973;

  public static final int refresh_done = 2131820974;

  public static final int refreshing = 2131820975;

  public static final int reset_operaet_code_new_code_hint = 2131820976;

  public static final int reset_operate_code_confirm_code_hint = 2131820977;

  public static final int reset_operate_code_confirm_code_text = 2131820978;

  public static final int reset_operate_code_new_code_text = 2131820979;

  public static final int reset_operate_code_title = 2131820980;

  public static final int reset_password_ID_hint = 2131820981;

  public static final int reset_password_sms_password_hint = 2131820982;

  public static final int reset_password_title = 2131820983;

  public static final int resume = 2131820984;

  public static final int scale_16_9 = 2131820985;

  public static final int scale_4_3 = 2131820986;

  public static final int scale_fill = 2131820987;

  public static final int scale_fit = 2131820988;

  public static final int scan_text = 2131820989;

  public static final int screen_snap_shop_failed = 2131820990;

  public static final int sd_card_save_failed_tips = 2131820991;

  public static final int search_edit_text = 2131820992;

  public static final int search_menu_title = 2131820993;

  /**
   * search_menu_title holds 2131820993, leaving 2131820994 to 2131820996 unassigned before this
   * field's 2131820997.
   */
  public static final int search_weizhaodao = 2131820997;

  /**
   * The next gap is 12 numbers: 2131820998 through 2131821009 fall between search_weizhaodao and
   * this field.
   */
  public static final int series_list = 2131821010;

  public static final int service_error = 2131821011;

  public static final int set_operate_code_hint = 2131821012;

  public static final int set_operate_code_text = 2131821013;

  public static final int set_operate_code_title = 2131821014;

  public static final int share_text = 2131821015;

  public static final int share_title = 2131821016;

  public static final int shengyu = 2131821017;

  public static final int show_all = 2131821018;

  public static final int show_detail = 2131821019;

  public static final int skip_path_error = 2131821020;

  public static final int sms_code_init_text = 2131821021;

  public static final int sms_code_on_tick_text = 2131821022;

  public static final int sms_code_sent_toast = 2131821023;

  public static final int sms_password_login_text = 2131821024;

  public static final int snap_shot_remove = 2131821025;

  public static final int snap_shot_save = 2131821026;

  public static final int snap_shot_save_success_tips = 2131821027;

  public static final int star_star_cxhfyue = 2131821028;

  public static final int star_star_czhuafei = 2131821029;

  public static final int star_star_five = 2131821030;

  public static final int star_star_fivejin = 2131821031;

  public static final int star_star_fivezuan = 2131821032;

  public static final int star_star_four = 2131821033;

  public static final int star_star_hftouzhi = 2131821034;

  public static final int star_star_hftouzhi_jieshao = 2131821035;

  public static final int star_star_hftouzhi_jieshao1 = 2131821036;

  public static final int star_star_hftouzhi_jieshao2 = 2131821037;

  public static final int star_star_hftouzhi_jieshao3 = 2131821038;

  public static final int star_star_hftouzhi_jieshao4 = 2131821039;

  public static final int star_star_hftouzhi_jieshao5 = 2131821040;

  public static final int star_star_hftouzhi_jieshao5jin = 2131821041;

  public static final int star_star_hftouzhi_jieshao5zuan = 2131821042;

  public static final int star_star_jfbenxiang = 2131821043;

  public static final int star_star_jfbenxiang_jieshao = 2131821044;

  public static final int star_star_jfbenxiang_jieshao1 = 2131821045;

  public static final int star_star_jfbenxiang_jieshao2 = 2131821046;

  public static final int star_star_jfbenxiang_jieshao3 = 2131821047;

  public static final int star_star_jfbenxiang_jieshao4 = 2131821048;

  public static final int star_star_jfbenxiang_jieshao5 = 2131821049;

  public static final int star_star_jfbenxiang_jieshao5jin = 2131821050;

  public static final int star_star_jfbenxiang_jieshao5zuan = 2131821051;

  public static final int star_star_kefu = 2131821052;

  public static final int star_star_kefu_jieshao = 2131821053;

  public static final int star_star_manyou = 2131821054;

  public static final int star_star_manyou_jieshao = 2131821055;

  public static final int star_star_manyou_jieshao3 = 2131821056;

  public static final int star_star_mfbhuanka = 2131821057;

  public static final int star_star_mfbhuanka_jieshao = 2131821058;

  public static final int star_star_now = 2131821059;

  public static final int star_star_one = 2131821060;

  public static final int star_star_three = 2131821061;

  public static final int star_star_two = 2131821062;

  public static final int star_star_xjtequan = 2131821063;

  public static final int star_star_yxqi = 2131821064;

  public static final int start_des_down = 2131821065;

  public static final int start_name = 2131821066;

  public static final int status_bar_notification_info_overflow = 2131821067;

  public static final int switch_rate_failed = 2131821068;

  public static final int switch_rate_finished = 2131821069;

  public static final int switch_rate_loading = 2131821070;

  public static final int switch_rate_repeat = 2131821071;

  public static final int system_volume_mute_tips = 2131821072;

  public static final int systemiserror_wiilexite = 2131821073;

  public static final int text_day_ago = 2131821074;

  public static final int text_hour_ago = 2131821075;

  public static final int text_just = 2131821076;

  public static final int text_minute_ago = 2131821077;

  public static final int text_month_ago = 2131821078;

  public static final int text_seconds_ago = 2131821079;

  public static final int text_year_ago = 2131821080;

  public static final int the_currentjob_isexecution = 2131821081;

  public static final int title_dialog = 2131821082;

  public static final int toast_no_pay_common = 2131821083;

  public static final int toast_no_pay_live = 2131821084;

  public static final int toast_pay_common = 2131821085;

  public static final int trailer_name = 2131821086;

  public static final int trailer_time = 2131821087;

  public static final int try_watching_time_tip = 2131821088;

  public static final int un_star = 2131821089;

  public static final int un_star_jieshao = 2131821090;

  public static final int un_star_tixing = 2131821091;

  public static final int unbind_hint = 2131821092;

  /**
   * unbind_hint at 2131821092 and this field at 2131821110 leave 17 numbers, 2131821093 to
   * 2131821109, unassigned.
   */
  public static final int userinfo_title = 2131821110;

  public static final int video_3D_des = 2131821111;

  public static final int video_be_coming = 2131821112;

  public static final int video_cache_des = 2131821113;

  public static final int video_cache_txt = 2131821114;

  public static final int video_copyright_party = 2131821115;

  public static final int video_danmaku_des = 2131821116;

  public static final int video_live_vip_tip = 2131821117;

  public static final int video_log_tips = 2131821118;

  public static final int video_love_des = 2131821119;

  public static final int video_operation = 2131821120;

  public static final int video_playback_rate_1_25 = 2131821121;

  public static final int video_playback_rate_1_5 = 2131821122;

  public static final int video_playback_rate_2_0 = 2131821123;

  public static final int video_playback_rate_des = 2131821124;

  public static final int video_playback_rate_normal = 2131821125;

  public static final int video_record_end = 2131821126;

  public static final int video_record_start = 2131821127;

  public static final int video_sharpen_des = 2131821128;

  public static final int video_start_4g_tip = 2131821129;

  public static final int video_style_default = 2131821130;

  public static final int video_style_des = 2131821131;

  public static final int video_style_gorgeous = 2131821132;

  public static final int video_style_soft = 2131821133;

  public static final int watch_ticket_video_tip = 2131821134;

  /**
   * Six numbers, 2131821135 to 2131821140, are held by no field after watch_ticket_video_tip.
   */
  public static final int welcome_liji_tiyan = 2131821141;

  public static final int wenxingtixing1 = 2131821142;

  public static final int wenxingtixing2 = 2131821143;

  public static final int wenxingtixing3 = 2131821144;

  /**
   * wenxingtixing3 holds 2131821144, so the eight numbers 2131821145 to 2131821152 have no field
   * before this one.
   */
  public static final int yxqchaxun = 2131821153;

  public static final int yxzhuanliuliang = 2131821154;

  public static final int zhanghumingxi = 2131821155;

  public static final int zonggong = 2131821156;

  public static final int zsliuliangbi = 2131821157;

  /**
   * Highest value in the table. Counting 2131821158 minus 2131820544 plus one gives 615 numbers in
   * the covered range. Of these, 498 are held by fields and the 117 in the gaps noted above are
   * held by none.
   */
  public static final int zuihoudaoqi = 2131821158;

  static {
    // Runs once, when the class is initialized, and gives each of the 21 blank finals its value.
    // No assignment reads another field, so the order of these statements changes no result. Code
    // outside the class that reads one of these fields triggers this initialization first, so it
    // sees the assigned number rather than the default zero.
    home_fragment_my_card_default_title = 2131820765;
    home_fragment_my_mid_end_default_content = 2131820766;
    home_fragment_my_mid_end_default_title = 2131820767;
    home_fragment_my_mid_mid_default_content = 2131820768;
    home_fragment_my_mid_mid_default_title = 2131820769;
    home_fragment_my_mid_start_default_content = 2131820770;
    home_fragment_my_mid_start_default_title = 2131820771;
    home_fragment_my_nickname_default_guide = 2131820772;
    home_fragment_my_nickname_unset = 2131820773;
    home_item_info_header_login = 2131820774;
    home_list_bottom_text = 2131820775;
    home_ptr_text_complete = 2131820776;
    home_ptr_text_ready = 2131820777;
    home_ptr_text_refreshing = 2131820778;
    home_ptr_text_release_hint = 2131820779;
    home_ptr_text_second_template = 2131820780;
    home_tab_title_category = 2131820781;
    home_tab_title_game = 2131820782;
    home_tab_title_home = 2131820783;
    home_tab_title_my = 2131820784;
    // Assigned last although declared much earlier. Its number, 2131820736, sits inside the flow_
    // run rather than after the home_ run. The numbering therefore follows declaration order, not
    // the order of the statements in this block.
    flow_product_item_default_action = 2131820736;
  }

  /**
   * Private and empty, so no code outside the class can create an instance. With no instance
   * fields, such an object would hold nothing, and all access goes through the static fields.
   */
  private R$string() {}
}
