/*
 * Holds one public int constant per drawable resource name, giving the id that the platform's
 * resource system uses to look that drawable up. Callers read a field and pass its value to
 * resource-taking calls such as Resources.getDrawable or View.setBackgroundResource; nothing here
 * loads or checks a drawable. There is no mutable state and no required call order, since every
 * member is a static final constant. The values climb by exactly one per field, in the sorted text
 * order of the names.
 */
package com.belvazo.hyh;

/**
 * Final with a private constructor, so it cannot be subclassed or instantiated and serves only as
 * a namespace for the constants. Every field is a static final int with a literal initializer,
 * which makes it a Java constant variable. Code that reads one gets the number copied in when that
 * code is compiled, so a changed value here reaches only callers compiled against it. The same
 * property lets these fields serve as case labels in a switch over a resource id.
 */
public final class R$drawable {
  /**
   * Each value packs three parts into 32 bits: the top byte 0x7f is the package, the next byte
   * 0x08 is the resource type shared by every field here, and the low 16 bits are the entry index.
   * For 0x7f080075, id >>> 24 gives 0x7f, (id >> 16) & 0xff gives 0x08, and id & 0xffff gives
   * 0x0075, which is entry 117; the next field gets 118.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080075;
  public static final int abc_action_bar_item_background_material = 0x7f080076;
  public static final int abc_btn_borderless_material = 0x7f080077;
  public static final int abc_btn_check_material = 0x7f080078;
  /**
   * A name that extends another as a prefix sorts directly behind it, so this _anim variant
   * follows abc_btn_check_material and the pair holds adjacent entries 0x78 and 0x79 (120 and
   * 121).
   */
  public static final int abc_btn_check_material_anim = 0x7f080079;
  /**
   * Digit suffixes are compared as text, not as numbers; here 000 before 015 happens to agree with
   * numeric order, giving entries 122 and 123.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007a;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08007b;
  public static final int abc_btn_colored_material = 0x7f08007c;
  public static final int abc_btn_default_mtrl_shape = 0x7f08007d;
  public static final int abc_btn_radio_material = 0x7f08007e;
  public static final int abc_btn_radio_material_anim = 0x7f08007f;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080080;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080081;
  /**
   * Only the characters after the shared prefix decide the order: 00001 and 00012 first differ at
   * the fourth digit, so this entry takes 130 and the next takes 131.
   */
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
  /**
   * Dark and light variants sit side by side because dark sorts before light; this pair is 157 and
   * 158, and the same dark-then-light pattern repeats through the list_selector entries below.
   */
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
   * Last of the 86 abc_ entries, which span 0x75 to 0xca (117 to 202) without a gap; the count
   * checks as 0xca - 0x75 + 1 = 86.
   */
  public static final int abc_vector_test = 0x7f0800ca;
  /**
   * The names after the abc_ block continue the same sequence at 0xcb (203), so a change of prefix
   * never restarts the numbering.
   */
  public static final int ad_gray_radius = 0x7f0800cb;
  public static final int ad_player_full_ic = 0x7f0800cc;
  public static final int agreement_arrows = 0x7f0800cd;
  public static final int auth_activity_background = 0x7f0800ce;
  public static final int auth_ic_add_user = 0x7f0800cf;
  public static final int auth_ic_clear_text = 0x7f0800d0;
  public static final int auth_ic_dropdown = 0x7f0800d1;
  public static final int auth_ic_phone = 0x7f0800d2;
  public static final int auth_ic_sms = 0x7f0800d3;
  public static final int auth_ic_user_current = 0x7f0800d4;
  public static final int auth_image_auth_background_bottomleft = 0x7f0800d5;
  public static final int auth_image_auth_background_topright = 0x7f0800d6;
  public static final int auth_login_button_bg = 0x7f0800d7;
  /**
   * avd_hide_password and avd_show_password are one apart, at 216 and 217; hide comes first only
   * because h sorts before s.
   */
  public static final int avd_hide_password = 0x7f0800d8;
  public static final int avd_show_password = 0x7f0800d9;
  /**
   * backgroud_ sorts ahead of background_ because the ninth character d comes before n, so both
   * backgroud_ fields (218, 219) precede background_ad at 0xdc (220).
   */
  public static final int backgroud_banner_point = 0x7f0800da;
  public static final int backgroud_banner_point_gray = 0x7f0800db;
  public static final int background_ad = 0x7f0800dc;
  public static final int background_button_selector = 0x7f0800dd;
  public static final int background_current_episode = 0x7f0800de;
  public static final int background_episode = 0x7f0800df;
  public static final int background_horizontal_review_image = 0x7f0800e0;
  public static final int background_horizontal_review_image_live = 0x7f0800e1;
  public static final int background_horizontal_review_image_reservation = 0x7f0800e2;
  public static final int background_horizontal_score_image = 0x7f0800e3;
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
  public static final int background_tag_vip_new = 0x7f0800f0;
  public static final int background_tip = 0x7f0800f1;
  public static final int background_white_right_radius = 0x7f0800f2;
  public static final int backup_arrow = 0x7f0800f3;
  public static final int backup_local = 0x7f0800f4;
  public static final int backup_remote = 0x7f0800f5;
  public static final int banner_shade = 0x7f0800f6;
  public static final int battery_bg = 0x7f0800f7;
  public static final int bind_loading = 0x7f0800f8;
  public static final int bind_success = 0x7f0800f9;
  public static final int blog = 0x7f0800fa;
  /**
   * Digits inside a name are ordered as characters, so border_30_373737 and its _choose extension
   * land at 251 and 252, ahead of the letter-led border_corner_ names, because '3' (0x33) sorts
   * below 'c' (0x63).
   */
  public static final int border_30_373737 = 0x7f0800fb;
  public static final int border_30_373737_choose = 0x7f0800fc;
  public static final int border_corner_be9448 = 0x7f0800fd;
  public static final int border_corner_gray = 0x7f0800fe;
  public static final int bottom_color = 0x7f0800ff;
  /**
   * The btn_checkbox_ entries start at 0x100 (256), the first entry index here that needs more
   * than one byte; callers see no difference, because the index field is 16 bits wide and holds up
   * to 0xffff.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080100;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080101;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080102;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080103;
  public static final int btn_radio_off_mtrl = 0x7f080104;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080105;
  public static final int btn_radio_on_mtrl = 0x7f080106;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080107;
  public static final int btn_sms_dialog = 0x7f080108;
  public static final int button_backup = 0x7f080109;
  public static final int button_load_failure = 0x7f08010a;
  public static final int button_login_login = 0x7f08010b;
  public static final int button_login_rectangle = 0x7f08010c;
  public static final int button_welcome_use = 0x7f08010d;
  public static final int change_password_ciphertext = 0x7f08010e;
  public static final int change_password_cleartext = 0x7f08010f;
  public static final int checkbox_password_visibility = 0x7f080110;
  public static final int common_full_open_on_phone = 0x7f080111;
  /**
   * The next eighteen common_ names share a longer prefix and run 0x112 to 0x123 (274 to 291);
   * 0x123 - 0x112 + 1 = 18 confirms the run is unbroken, with the _dark, _light, _focused and
   * _normal variants kept together.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f080112;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080113;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080114;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080115;
  public static final int common_google_signin_btn_icon_disabled = 0x7f080116;
  public static final int common_google_signin_btn_icon_light = 0x7f080117;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080118;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f080119;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08011a;
  public static final int common_google_signin_btn_text_dark = 0x7f08011b;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f08011c;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f08011d;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08011e;
  public static final int common_google_signin_btn_text_disabled = 0x7f08011f;
  public static final int common_google_signin_btn_text_light = 0x7f080120;
  public static final int common_google_signin_btn_text_light_focused = 0x7f080121;
  public static final int common_google_signin_btn_text_light_normal = 0x7f080122;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080123;
  /**
   * common_ic_setting follows those eighteen at 0x124 (292), because its eighth character i sorts
   * after the g that all of them share.
   */
  public static final int common_ic_setting = 0x7f080124;
  public static final int common_indicator_highlight = 0x7f080125;
  /**
   * The core_ block runs 0x126 to 0x12a (294 to 298). core_ic_favorite_red_400_24dp and
   * home_ic_favorite_red_400_24dp further down are separate fields with separate ids, so choosing
   * one name over the other selects a different resource.
   */
  public static final int core_default_head = 0x7f080126;
  public static final int core_ic_favorite_red_400_24dp = 0x7f080127;
  public static final int core_ic_order = 0x7f080128;
  public static final int core_ic_refresh = 0x7f080129;
  public static final int core_rectangle_with_ovals = 0x7f08012a;
  public static final int cover_shade = 0x7f08012b;
  /**
   * The design_ entries run 300 to 305, after cover_shade at 299. The difference of two ids equals
   * their distance in the sorted list: 0x131 - 0x12c = 5 steps from the first design_ entry to the
   * last.
   */
  public static final int design_bottom_navigation_item_background = 0x7f08012c;
  public static final int design_fab_background = 0x7f08012d;
  public static final int design_ic_visibility = 0x7f08012e;
  public static final int design_ic_visibility_off = 0x7f08012f;
  public static final int design_password_eye = 0x7f080130;
  public static final int design_snackbar_background = 0x7f080131;
  public static final int dialog_back_rectangle = 0x7f080132;
  public static final int dialog_confirm_bg_drawable = 0x7f080133;
  public static final int dialog_password_erase_bg = 0x7f080134;
  public static final int dialog_password_item_bg = 0x7f080135;
  public static final int dialog_psd_item_bg = 0x7f080136;
  public static final int download_arrow = 0x7f080137;
  public static final int dropmenu_drawable = 0x7f080138;
  public static final int edt_sms_dialog = 0x7f080139;
  public static final int episode_tag_free_new = 0x7f08013a;
  public static final int episode_tag_new = 0x7f08013b;
  public static final int episode_tag_preview = 0x7f08013c;
  public static final int episode_tag_ticket = 0x7f08013d;
  public static final int episode_tag_vip = 0x7f08013e;
  /**
   * The two fingerprint_dialog_ entries are 319 and 320; error_to_fp sorts first because e
   * precedes f.
   */
  public static final int fingerprint_dialog_error_to_fp = 0x7f08013f;
  public static final int fingerprint_dialog_fp_to_error = 0x7f080140;
  /**
   * The flow_battery_ group holds seven consecutive ids, 0x141 to 0x147 (321 to 327). The three
   * _progress_ colour variants come last because p follows b, f, h and l.
   */
  public static final int flow_battery_background = 0x7f080141;
  public static final int flow_battery_full = 0x7f080142;
  public static final int flow_battery_half = 0x7f080143;
  public static final int flow_battery_lack = 0x7f080144;
  public static final int flow_battery_progress_green = 0x7f080145;
  public static final int flow_battery_progress_red = 0x7f080146;
  public static final int flow_battery_progress_yellow = 0x7f080147;
  /**
   * The flow_card_item_ variants cheap, discount, hot and normal take 328 to 331, in that
   * alphabetical order.
   */
  public static final int flow_card_item_cheap = 0x7f080148;
  public static final int flow_card_item_discount = 0x7f080149;
  public static final int flow_card_item_hot = 0x7f08014a;
  public static final int flow_card_item_normal = 0x7f08014b;
  public static final int flow_charge = 0x7f08014c;
  public static final int flow_product_item_bg = 0x7f08014d;
  public static final int flow_product_item_highlight_bg = 0x7f08014e;
  public static final int flux_progress = 0x7f08014f;
  public static final int friend = 0x7f080150;
  public static final int game_exit = 0x7f080151;
  public static final int game_exit_full = 0x7f080152;
  public static final int game_set_full = 0x7f080153;
  public static final int googleg_disabled_color_18 = 0x7f080154;
  public static final int googleg_standard_color_18 = 0x7f080155;
  /**
   * The hdh_ block covers 0x156 to 0x161 (342 to 353), twelve entries. The three hdh_dial names
   * stay together because each of the longer two begins with the shortest one, and hdh_dodial
   * follows them since i precedes o.
   */
  public static final int hdh_bottom_manage = 0x7f080156;
  public static final int hdh_bottom_phone = 0x7f080157;
  public static final int hdh_bottom_sms = 0x7f080158;
  public static final int hdh_card_bg = 0x7f080159;
  public static final int hdh_chat_left = 0x7f08015a;
  public static final int hdh_chat_right = 0x7f08015b;
  public static final int hdh_dial = 0x7f08015c;
  public static final int hdh_dial_bg = 0x7f08015d;
  public static final int hdh_dial_hide = 0x7f08015e;
  public static final int hdh_dodial = 0x7f08015f;
  public static final int hdh_erase = 0x7f080160;
  public static final int hdh_write_message = 0x7f080161;
  /**
   * Start of the largest prefix group: 56 home_ entries from 0x162 (354) to 0x199 (409). 0x199 -
   * 0x162 + 1 = 56 confirms there is no gap in the run.
   */
  public static final int home_adimg_close = 0x7f080162;
  public static final int home_category_title_left = 0x7f080163;
  public static final int home_category_title_right = 0x7f080164;
  public static final int home_divider_dot = 0x7f080165;
  public static final int home_fragment_my_bubble = 0x7f080166;
  public static final int home_headline_tag = 0x7f080167;
  public static final int home_ic_chevron_right_white_24dp = 0x7f080168;
  public static final int home_ic_favorite_red_400_24dp = 0x7f080169;
  public static final int home_ic_friends = 0x7f08016a;
  public static final int home_ic_head = 0x7f08016b;
  public static final int home_ic_magnify = 0x7f08016c;
  public static final int home_ic_main_headline = 0x7f08016d;
  public static final int home_ic_message = 0x7f08016e;
  public static final int home_ic_my_exp = 0x7f08016f;
  public static final int home_ic_my_hyscore = 0x7f080170;
  public static final int home_image_fee = 0x7f080171;
  public static final int home_image_flow = 0x7f080172;
  public static final int home_image_minutes = 0x7f080173;
  public static final int home_img_header_bg = 0x7f080174;
  public static final int home_info_header_background = 0x7f080175;
  public static final int home_info_header_right_bg = 0x7f080176;
  public static final int home_item_act_round_rectangle_button = 0x7f080177;
  public static final int home_item_coupon_border = 0x7f080178;
  public static final int home_item_placeholder = 0x7f080179;
  public static final int home_item_rectangle_border = 0x7f08017a;
  public static final int home_my_avatar_set = 0x7f08017b;
  public static final int home_my_bg_top = 0x7f08017c;
  public static final int home_my_header_menu_bg = 0x7f08017d;
  public static final int home_my_ic_birthday = 0x7f08017e;
  public static final int home_my_ic_check = 0x7f08017f;
  /**
   * The medal names sort by their spelled number, not its value: five, four, one, six, three and
   * two occupy 384 to 389. Code that steps through the medals by adding to an id would therefore
   * not follow counting order.
   */
  public static final int home_my_ic_medal_five = 0x7f080180;
  public static final int home_my_ic_medal_four = 0x7f080181;
  public static final int home_my_ic_medal_one = 0x7f080182;
  public static final int home_my_ic_medal_six = 0x7f080183;
  public static final int home_my_ic_medal_three = 0x7f080184;
  public static final int home_my_ic_medal_two = 0x7f080185;
  public static final int home_my_ic_name = 0x7f080186;
  public static final int home_my_ic_qrcode = 0x7f080187;
  public static final int home_my_ic_uncheck = 0x7f080188;
  public static final int home_my_image_down = 0x7f080189;
  public static final int home_my_img_bubble = 0x7f08018a;
  /**
   * Each home_nav_ icon has a plain entry and a _selected entry side by side (395 to 402). The
   * four home_nav_ic_selector_ names follow as 403 to 406, because s sorts after the words
   * entertainment, home, life and my.
   */
  public static final int home_nav_ic_entertainment = 0x7f08018b;
  public static final int home_nav_ic_entertainment_selected = 0x7f08018c;
  public static final int home_nav_ic_home = 0x7f08018d;
  public static final int home_nav_ic_home_selected = 0x7f08018e;
  public static final int home_nav_ic_life = 0x7f08018f;
  public static final int home_nav_ic_life_selected = 0x7f080190;
  public static final int home_nav_ic_my = 0x7f080191;
  public static final int home_nav_ic_my_selected = 0x7f080192;
  public static final int home_nav_ic_selector_entertainment = 0x7f080193;
  public static final int home_nav_ic_selector_home = 0x7f080194;
  public static final int home_nav_ic_selector_life = 0x7f080195;
  public static final int home_nav_ic_selector_my = 0x7f080196;
  public static final int home_search_bar_background = 0x7f080197;
  public static final int home_square_oval = 0x7f080198;
  public static final int home_trapezium = 0x7f080199;
  /**
   * hysocre_incomedetail_tipbg lands after every hyscore_ entry, at 0x19f (415), because its
   * fourth character o follows c. The hyscore_ names hold 410 to 414.
   */
  public static final int hyscore_icon_nodata = 0x7f08019a;
  public static final int hyscore_incomedetail_footer = 0x7f08019b;
  public static final int hyscore_incomedetail_line = 0x7f08019c;
  public static final int hyscore_incomedetail_tip_icon = 0x7f08019d;
  public static final int hyscore_usedetail_totop_icon = 0x7f08019e;
  public static final int hysocre_incomedetail_tipbg = 0x7f08019f;
  /**
   * The ic_ block spans 36 ids, 0x1a0 to 0x1c3 (416 to 451), checked as 0x1c3 - 0x1a0 + 1 = 36.
   */
  public static final int ic_action_cancel = 0x7f0801a0;
  public static final int ic_arrow_back = 0x7f0801a1;
  public static final int ic_arrow_right = 0x7f0801a2;
  public static final int ic_calendar_black_24dp = 0x7f0801a3;
  public static final int ic_clear_black_24dp = 0x7f0801a4;
  public static final int ic_edit_black_24dp = 0x7f0801a5;
  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0801a6;
  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0801a7;
  public static final int ic_launcher_foreground = 0x7f0801a8;
  public static final int ic_light_left = 0x7f0801a9;
  public static final int ic_light_right = 0x7f0801aa;
  public static final int ic_logo = 0x7f0801ab;
  public static final int ic_logo_color_primary = 0x7f0801ac;
  public static final int ic_menu_arrow_down_black_24dp = 0x7f0801ad;
  public static final int ic_menu_arrow_up_black_24dp = 0x7f0801ae;
  public static final int ic_mtrl_checked_circle = 0x7f0801af;
  public static final int ic_mtrl_chip_checked_black = 0x7f0801b0;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801b1;
  public static final int ic_mtrl_chip_close_circle = 0x7f0801b2;
  public static final int ic_player_collect = 0x7f0801b3;
  public static final int ic_player_collected = 0x7f0801b4;
  public static final int ic_player_danmaku = 0x7f0801b5;
  public static final int ic_player_download = 0x7f0801b6;
  /**
   * Aspect-ratio suffixes compare character by character: _16_9 precedes _4_3 because 1 precedes
   * 4, and full and normal follow, giving 439 to 442.
   */
  public static final int ic_player_preview_16_9 = 0x7f0801b7;
  public static final int ic_player_preview_4_3 = 0x7f0801b8;
  public static final int ic_player_preview_full = 0x7f0801b9;
  public static final int ic_player_preview_normal = 0x7f0801ba;
  public static final int ic_pulltorefresh_arrow = 0x7f0801bb;
  public static final int ic_sharpen_left = 0x7f0801bc;
  public static final int ic_sharpen_middle = 0x7f0801bd;
  public static final int ic_sharpen_right = 0x7f0801be;
  public static final int ic_small_video_arrow_left = 0x7f0801bf;
  public static final int ic_small_video_arrow_right = 0x7f0801c0;
  public static final int ic_tip = 0x7f0801c1;
  public static final int ic_volume_left = 0x7f0801c2;
  public static final int ic_volume_right = 0x7f0801c3;
  /**
   * Every icon_ name follows every ic_ name because the underscore in ic_ (0x5f) sorts below the
   * letter o (0x6f). That puts icon_avatar_default at 0x1c4 (452), one after ic_volume_right.
   */
  public static final int icon_avatar_default = 0x7f0801c4;
  public static final int icon_back = 0x7f0801c5;
  public static final int icon_back_personal_center = 0x7f0801c6;
  public static final int icon_cancel = 0x7f0801c7;
  public static final int icon_check = 0x7f0801c8;
  public static final int icon_close = 0x7f0801c9;
  public static final int icon_comment = 0x7f0801ca;
  public static final int icon_dropmenu = 0x7f0801cb;
  public static final int icon_dropmenu_gray = 0x7f0801cc;
  public static final int icon_load_failure = 0x7f0801cd;
  /**
   * The plain and _focus variants for manage, phone and sms are adjacent, so for these three pairs
   * the focused id is the plain id plus one; here they are 462 and 463.
   */
  public static final int icon_manage = 0x7f0801ce;
  public static final int icon_manage_focus = 0x7f0801cf;
  public static final int icon_more = 0x7f0801d0;
  public static final int icon_more_opt = 0x7f0801d1;
  public static final int icon_password_dialog_erase = 0x7f0801d2;
  public static final int icon_password_dialog_erase_pressed = 0x7f0801d3;
  public static final int icon_pause = 0x7f0801d4;
  public static final int icon_pause_port = 0x7f0801d5;
  public static final int icon_phone = 0x7f0801d6;
  public static final int icon_phone_focus = 0x7f0801d7;
  public static final int icon_photo = 0x7f0801d8;
  public static final int icon_right = 0x7f0801d9;
  public static final int icon_share = 0x7f0801da;
  public static final int icon_sms = 0x7f0801db;
  public static final int icon_sms_focus = 0x7f0801dc;
  public static final int icon_upmenu = 0x7f0801dd;
  public static final int icon_upmenu_gray = 0x7f0801de;
  public static final int icon_view_count = 0x7f0801df;
  public static final int idcard_icon_blue = 0x7f0801e0;
  public static final int idcard_icon_gray = 0x7f0801e1;
  /**
   * The six jz_ entries run 0x1e2 to 0x1e7 (482 to 487).
   */
  public static final int jz_add_ad_volume = 0x7f0801e2;
  public static final int jz_add_volume = 0x7f0801e3;
  public static final int jz_brightness_video = 0x7f0801e4;
  public static final int jz_close_ad_volume = 0x7f0801e5;
  public static final int jz_close_volume = 0x7f0801e6;
  public static final int jz_dialog_progress_bg = 0x7f0801e7;
  public static final int lib_button_rectangle = 0x7f0801e8;
  public static final int lib_button_update_dialog_negative = 0x7f0801e9;
  public static final int lib_rectangle_bg = 0x7f0801ea;
  public static final int list_item_border_new = 0x7f0801eb;
  /**
   * A bare name sorts before the same name with a digit appended, so loading_running takes 492 and
   * its numbered forms 1 to 3 take 493 to 495.
   */
  public static final int loading_running = 0x7f0801ec;
  public static final int loading_running1 = 0x7f0801ed;
  public static final int loading_running2 = 0x7f0801ee;
  public static final int loading_running3 = 0x7f0801ef;
  public static final int lock_progress_bg = 0x7f0801f0;
  public static final int login_account_icon = 0x7f0801f1;
  public static final int login_account_icon_blue = 0x7f0801f2;
  public static final int login_sms_password_icon = 0x7f0801f3;
  public static final int login_sms_password_icon_blue = 0x7f0801f4;
  public static final int mgs_play_icon = 0x7f0801f5;
  public static final int mgsv_small_video_txt_background = 0x7f0801f6;
  public static final int migu_mascot = 0x7f0801f7;
  public static final int msg_continue_bg = 0x7f0801f8;
  /**
   * The nine mtrl_ entries run 0x1f9 to 0x201 (505 to 513). mtrl_popupmenu_background_dark extends
   * mtrl_popupmenu_background, so it directly follows it.
   */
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
  public static final int new_series_four_button_bg = 0x7f080203;
  public static final int new_series_four_framelayout_bg = 0x7f080204;
  public static final int new_series_two_dot_bg = 0x7f080205;
  public static final int nickname_edit = 0x7f080206;
  /**
   * The eleven notification_ entries take 0x207 to 0x211 (519 to 529); each of the _low and
   * _normal bases is followed by its own _normal or _pressed variants.
   */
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
  public static final int password_set_result_fail = 0x7f080214;
  public static final int password_set_result_success = 0x7f080215;
  public static final int pause_ad_close = 0x7f080216;
  public static final int pic_hd = 0x7f080217;
  public static final int player_back_ic = 0x7f080218;
  public static final int player_bg = 0x7f080219;
  public static final int player_collect_land_btn = 0x7f08021a;
  public static final int player_full_ic = 0x7f08021b;
  /**
   * The ten player_gold_line_ entries sort as text, so _10 sits between _1 and _2: _1 is 540, _10
   * is 541 and _2 is 542, on up to _9 at 549. Adding n - 1 to the _1 id to pick line n therefore
   * returns a different line for every n from 2 upward.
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
  /**
   * The player_jump_ names take 550 to 552 in the order btn, close_btn, open_btn.
   */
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
  public static final int player_play_ic = 0x7f080230;
  /**
   * player_playback_seekbar (561) comes before player_progress (562) and player_seekbar (563),
   * because its fourth character y follows the shared pla and then decides against r and s further
   * on by position.
   */
  public static final int player_playback_seekbar = 0x7f080231;
  public static final int player_progress = 0x7f080232;
  public static final int player_seekbar = 0x7f080233;
  public static final int player_share_land_ic = 0x7f080234;
  public static final int player_snapshot_ic = 0x7f080235;
  public static final int player_tv_land_ic = 0x7f080236;
  public static final int player_unlock_ic = 0x7f080237;
  public static final int player_vip_ic = 0x7f080238;
  public static final int playing_tag_vip = 0x7f080239;
  public static final int prepare_list_animation = 0x7f08023a;
  public static final int program_item_bg = 0x7f08023b;
  public static final int ptr_rotate_arrow = 0x7f08023c;
  public static final int qq = 0x7f08023d;
  public static final int qq_default_face = 0x7f08023e;
  public static final int qqzone = 0x7f08023f;
  public static final int qrcode_save_icon = 0x7f080240;
  public static final int retry_btn_default = 0x7f080241;
  public static final int retry_btn_press = 0x7f080242;
  public static final int retry_btn_selector = 0x7f080243;
  public static final int retry_button = 0x7f080244;
  public static final int search_bar_input_box_background = 0x7f080245;
  public static final int search_empty_result = 0x7f080246;
  public static final int search_history_arrow = 0x7f080247;
  public static final int security_logout_button_bg = 0x7f080248;
  /**
   * seekbark_thumb is used as spelled and sits at 0x249 (585), ahead of selected because its third
   * character e precedes l.
   */
  public static final int seekbark_thumb = 0x7f080249;
  public static final int selected = 0x7f08024a;
  public static final int selector_input_idcard_icon = 0x7f08024b;
  public static final int selector_input_phone_icon = 0x7f08024c;
  public static final int selector_input_random_code_icon = 0x7f08024d;
  public static final int set_birthday_background_image = 0x7f08024e;
  public static final int shape_corner = 0x7f08024f;
  public static final int shape_message_num = 0x7f080250;
  /**
   * The shape_oval_ and shape_point_ pairs are adjacent, with blue before gray and normal before
   * select, at 593 to 596.
   */
  public static final int shape_oval_blue_fill = 0x7f080251;
  public static final int shape_oval_gray_fill = 0x7f080252;
  public static final int shape_point_normal = 0x7f080253;
  public static final int shape_point_select = 0x7f080254;
  public static final int sms = 0x7f080255;
  public static final int sms_password_counter = 0x7f080256;
  public static final int start_image = 0x7f080257;
  public static final int tab_flow_fragment_bg_oval = 0x7f080258;
  public static final int test_custom_background = 0x7f080259;
  public static final int text_gray_click_two = 0x7f08025a;
  public static final int thirdparty_bind_image = 0x7f08025b;
  public static final int thirdparty_manage_qq_icon = 0x7f08025c;
  public static final int thirdparty_manage_weixin_icon = 0x7f08025d;
  public static final int tip_msg_use_ticket = 0x7f08025e;
  /**
   * toast_background (607) and toast_bg (608) are distinct ids; background sorts first because a
   * precedes g at the eighth character.
   */
  public static final int toast_background = 0x7f08025f;
  public static final int toast_bg = 0x7f080260;
  public static final int tooltip_frame_dark = 0x7f080261;
  public static final int tooltip_frame_light = 0x7f080262;
  public static final int txt_background_top_bottom = 0x7f080263;
  public static final int universal_blue_button = 0x7f080264;
  public static final int universe_right_array = 0x7f080265;
  public static final int update_header_img = 0x7f080266;
  public static final int update_negative_button_bg = 0x7f080267;
  /**
   * The three updateapk_ entries run 616 to 618 in the order checkbox, checked, unchecked;
   * checkbox precedes checked because b sorts before e at the sixth letter of that word.
   */
  public static final int updateapk_checkbox = 0x7f080268;
  public static final int updateapk_checked = 0x7f080269;
  public static final int updateapk_unchecked = 0x7f08026a;
  public static final int verify_optcode_close_icon = 0x7f08026b;
  /**
   * The vicon_ names take 620 to 622; vicon_close_light extends vicon_close and follows it
   * directly.
   */
  public static final int vicon_clock = 0x7f08026c;
  public static final int vicon_close = 0x7f08026d;
  public static final int vicon_close_light = 0x7f08026e;
  public static final int video_controller_bg_reverse = 0x7f08026f;
  public static final int video_replay = 0x7f080270;
  public static final int video_start_record = 0x7f080271;
  public static final int video_stop_record = 0x7f080272;
  public static final int web_download_dialog_button_bg = 0x7f080273;
  public static final int wechat = 0x7f080274;
  public static final int wechat_default_face = 0x7f080275;
  public static final int weibosdk_common_shadow_top = 0x7f080276;
  /**
   * The last and highest entry is 0x277 (631). From 0x75 to here the table holds 0x277 - 0x75 + 1
   * = 515 consecutive ids, one per field, so no two fields share a value and comparing ids with ==
   * tells exactly which field a value came from.
   */
  public static final int weibosdk_empty_failed = 0x7f080277;

  /**
   * Private and empty, so no instance can be made; all access goes through the static fields, and
   * there is no per-instance data to set up.
   */
  private R$drawable() { }
}
