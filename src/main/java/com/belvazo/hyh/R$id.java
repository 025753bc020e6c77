/*
 * Declares 1364 named int constants and nothing else: no state, no methods, and no way to create
 * an instance. Each value is a compile-time constant, so javac copies the number into every class
 * that reads it. A value edited here reaches a caller only after that caller is recompiled too.
 * Down the declaration order each value is exactly one more than the one above it, from 2131296256
 * at ALT to 2131297619 at year_text, so no two constants share a value. Names run in ASCII order,
 * which puts digits first, then uppercase letters, then the underscore, then lowercase letters.
 */
package com.belvazo.hyh;

/**
 * A holder of constants only. Being final blocks subclasses, and the private constructor at the
 * bottom blocks instances, so members are read only as R$id.name. Any constant's value can be
 * worked out from its place in the list: the first constant, ALT, sits at place 0 and the value is
 * 2131296256 plus the place. For example, year_text is at place 1363, and 2131296256 + 1363 =
 * 2131297619. Because the values rise strictly, a switch over any set of these constants can never
 * hit a duplicate case label.
 */
public final class R$id {
  /**
   * First and smallest value. The fifteen all-uppercase names, ALT through TOP_START, come before
   * every lowercase name because uppercase letters sort before lowercase ones in ASCII. Together
   * they hold 2131296256 to 2131296270.
   */
  public static final int ALT = 2131296256;

  /**
   * BOTTOM and the lowercase bottom further down are separate constants, because Java names are
   * case-sensitive. Their values also differ: BOTTOM is 2131296257 and bottom is 2131296415, so a
   * comparison against one never matches the other.
   */
  public static final int BOTTOM = 2131296257;

  /**
   * BOTTOM_END follows BOTTOM because a name that is a prefix of another sorts first. The two
   * values are 2131296258 and 2131296257.
   */
  public static final int BOTTOM_END = 2131296258;

  public static final int BOTTOM_START = 2131296259;

  /**
   * CENTER, 2131296260, is a separate constant from the lowercase center, 2131296455. Code that
   * reads one of them will not match the other.
   */
  public static final int CENTER = 2131296260;

  public static final int CTRL = 2131296261;

  public static final int FUNCTION = 2131296262;

  /**
   * LEFT, 2131296263, and the lowercase left, 2131296920, are two separate values. Mixing them up
   * in a comparison gives a silent mismatch, not a compile error.
   */
  public static final int LEFT = 2131296263;

  public static final int META = 2131296264;

  /**
   * RIGHT, 2131296265, is separate from the lowercase right, 2131297138.
   */
  public static final int RIGHT = 2131296265;

  public static final int SHIFT = 2131296266;

  public static final int SYM = 2131296267;

  /**
   * TOP, 2131296268, is separate from the lowercase top, 2131297434. TOP_END and TOP_START follow
   * it because TOP is a prefix of both, and E sorts before S.
   */
  public static final int TOP = 2131296268;

  public static final int TOP_END = 2131296269;

  public static final int TOP_START = 2131296270;

  /**
   * First name that starts with a lowercase letter. Its value, 2131296271, is 15 past ALT, one for
   * each of the uppercase names above it.
   */
  public static final int aboutFragment = 2131296271;

  public static final int about_middle = 2131296272;

  public static final int about_recyclerview = 2131296273;

  public static final int accessibility_action_clickable_span = 2131296274;

  /**
   * The numbered series sorts as text, not by number. The order is _0, _1, _10 to _19, _2, _20 to
   * _29, _3, _30, _31, then _4 to _9. So _0 is 2131296275, _1 is 2131296276, and _10 is
   * 2131296277. Adding an index to the value of _0 does not give the constant for that index.
   */
  public static final int accessibility_custom_action_0 = 2131296275;

  public static final int accessibility_custom_action_1 = 2131296276;

  public static final int accessibility_custom_action_10 = 2131296277;

  public static final int accessibility_custom_action_11 = 2131296278;

  public static final int accessibility_custom_action_12 = 2131296279;

  public static final int accessibility_custom_action_13 = 2131296280;

  public static final int accessibility_custom_action_14 = 2131296281;

  public static final int accessibility_custom_action_15 = 2131296282;

  public static final int accessibility_custom_action_16 = 2131296283;

  public static final int accessibility_custom_action_17 = 2131296284;

  public static final int accessibility_custom_action_18 = 2131296285;

  public static final int accessibility_custom_action_19 = 2131296286;

  /**
   * Worked example of the text ordering: _2 comes after all ten of _10 to _19. Its value is
   * 2131296287, which is 12 past _0, not 2 past.
   */
  public static final int accessibility_custom_action_2 = 2131296287;

  public static final int accessibility_custom_action_20 = 2131296288;

  public static final int accessibility_custom_action_21 = 2131296289;

  public static final int accessibility_custom_action_22 = 2131296290;

  public static final int accessibility_custom_action_23 = 2131296291;

  public static final int accessibility_custom_action_24 = 2131296292;

  public static final int accessibility_custom_action_25 = 2131296293;

  public static final int accessibility_custom_action_26 = 2131296294;

  public static final int accessibility_custom_action_27 = 2131296295;

  public static final int accessibility_custom_action_28 = 2131296296;

  public static final int accessibility_custom_action_29 = 2131296297;

  /**
   * _3 lands at 2131296298, after _2 and the ten entries _20 to _29. _30 and _31 follow right
   * after it, before _4.
   */
  public static final int accessibility_custom_action_3 = 2131296298;

  public static final int accessibility_custom_action_30 = 2131296299;

  public static final int accessibility_custom_action_31 = 2131296300;

  /**
   * _4 through _9 are consecutive here, from 2131296301 to 2131296306, because no other entry of
   * the series sorts between them.
   */
  public static final int accessibility_custom_action_4 = 2131296301;

  public static final int accessibility_custom_action_5 = 2131296302;

  public static final int accessibility_custom_action_6 = 2131296303;

  public static final int accessibility_custom_action_7 = 2131296304;

  public static final int accessibility_custom_action_8 = 2131296305;

  public static final int accessibility_custom_action_9 = 2131296306;

  /**
   * action0 comes before action_bar because the digit 0 sorts before the underscore. Its value,
   * 2131296307, is one less than action_bar's.
   */
  public static final int action0 = 2131296307;

  public static final int action_bar = 2131296308;

  public static final int action_bar_activity_content = 2131296309;

  public static final int action_bar_container = 2131296310;

  public static final int action_bar_root = 2131296311;

  public static final int action_bar_spinner = 2131296312;

  public static final int action_bar_subtitle = 2131296313;

  public static final int action_bar_title = 2131296314;

  public static final int action_container = 2131296315;

  public static final int action_context_bar = 2131296316;

  public static final int action_divider = 2131296317;

  /**
   * Each action_* name here is only an int, like the rest. The class itself links it to no other
   * constant, even where the name spells out two other constants such as hyhSettingFragment and
   * aboutFragment.
   */
  public static final int action_global_aboutFragment = 2131296318;

  /**
   * The action_hyhSettingFragment_to_* entries sit next to each other only because they share a
   * prefix. Their order, aboutFragment, clearCacheDialogFragment, generalSettingFragment,
   * security_settings, is plain alphabetical.
   */
  public static final int action_hyhSettingFragment_to_aboutFragment = 2131296319;

  public static final int action_hyhSettingFragment_to_clearCacheDialogFragment = 2131296320;

  public static final int action_hyhSettingFragment_to_generalSettingFragment = 2131296321;

  public static final int action_hyhSettingFragment_to_security_settings = 2131296322;

  public static final int action_image = 2131296323;

  public static final int action_manageGestureLockFragment_to_setGestureLockFragment = 2131296324;

  public static final int action_menu_divider = 2131296325;

  public static final int action_menu_presenter = 2131296326;

  public static final int action_mode_bar = 2131296327;

  public static final int action_mode_bar_stub = 2131296328;

  public static final int action_mode_close_button = 2131296329;

  public static final int action_oneClickAuthFragment_to_smsFragment = 2131296330;

  public static final int action_securityFragment_to_manageGestureLockFragment = 2131296331;

  public static final int action_securityFragment_to_setGestureLockFragment = 2131296332;

  public static final int action_startFragment_to_emptyResultFragment = 2131296333;

  public static final int action_startFragment_to_oneClickAuthFragment = 2131296334;

  public static final int action_startFragment_to_resultFragment = 2131296335;

  public static final int action_startFragment_to_smsFragment = 2131296336;

  public static final int action_text = 2131296337;

  public static final int action_userInfoFragment_to_avatarChooseFragment = 2131296338;

  public static final int action_userInfoFragment_to_nicknameModFragment = 2131296339;

  public static final int action_userInfoFragment_to_setBirthdayFragment = 2131296340;

  public static final int actions = 2131296341;

  public static final int activity_about_banquan_shijian = 2131296342;

  public static final int activity_about_version_number = 2131296343;

  public static final int activity_chooser_view_content = 2131296344;

  public static final int activity_first_fragment = 2131296345;

  public static final int activity_qrcode_download = 2131296346;

  public static final int activity_qrcode_nickname = 2131296347;

  public static final int activity_qrcode_qrcode = 2131296348;

  public static final int activity_result_recyclerview = 2131296349;

  public static final int activity_setgesture_number = 2131296350;

  public static final int activity_webbrowser_failure = 2131296351;

  public static final int activity_welcome_indicator = 2131296352;

  /**
   * The ad_ group runs from ad_click_btn, 2131296353, to ad_volume, 2131296367. The bounds are set
   * by sort order alone, so a new ad_ name would shift the values of every constant that sorts
   * after it.
   */
  public static final int ad_click_btn = 2131296353;

  public static final int ad_count_down = 2131296354;

  public static final int ad_flag_layout = 2131296355;

  public static final int ad_full_screen = 2131296356;

  public static final int ad_image = 2131296357;

  public static final int ad_jump_click = 2131296358;

  public static final int ad_layout = 2131296359;

  public static final int ad_mark = 2131296360;

  public static final int ad_mark_img_flag = 2131296361;

  public static final int ad_mark_layout = 2131296362;

  public static final int ad_mark_txt_flag = 2131296363;

  public static final int ad_owner_img_flag = 2131296364;

  public static final int ad_owner_txt_flag = 2131296365;

  public static final int ad_sub_title = 2131296366;

  public static final int ad_volume = 2131296367;

  /**
   * add is a four-letter name that sorts after every ad_ entry, because the underscore sorts
   * before the letter d.
   */
  public static final int add = 2131296368;

  public static final int adjust_height = 2131296369;

  public static final int adjust_width = 2131296370;

  public static final int alertTitle = 2131296371;

  public static final int alignBounds = 2131296372;

  public static final int alignMargins = 2131296373;

  public static final int all = 2131296374;

  public static final int always = 2131296375;

  public static final int appbar = 2131296376;

  public static final int arrow = 2131296377;

  public static final int async = 2131296378;

  public static final int auth_item_phone_list_user_name = 2131296379;

  public static final int auth_menu_delete = 2131296380;

  public static final int auth_nav_graph = 2131296381;

  public static final int auth_nav_host_fragment = 2131296382;

  public static final int auto = 2131296383;

  public static final int avatarChooseFragment = 2131296384;

  public static final int avatar_appbar = 2131296385;

  public static final int avatar_btn_commit = 2131296386;

  public static final int avatar_current = 2131296387;

  public static final int avatar_current_frame = 2131296388;

  public static final int avatar_current_text = 2131296389;

  public static final int avatar_rv = 2131296390;

  public static final int avatar_toolbar = 2131296391;

  public static final int backImg = 2131296392;

  public static final int banner_image_view = 2131296393;

  public static final int banner_item_img = 2131296394;

  public static final int banner_view = 2131296395;

  public static final int barrier = 2131296396;

  public static final int beginning = 2131296397;

  public static final int big_play_image_bottom_info = 2131296398;

  public static final int big_play_image_cover_image = 2131296399;

  public static final int big_play_image_description_text = 2131296400;

  public static final int big_play_image_evaluation = 2131296401;

  public static final int big_play_image_play_btn = 2131296402;

  public static final int big_play_image_recycler = 2131296403;

  public static final int big_play_image_share = 2131296404;

  public static final int big_play_image_small_video_layout = 2131296405;

  public static final int big_play_image_view_count_text = 2131296406;

  public static final int big_play_video_list = 2131296407;

  public static final int birth_place_text = 2131296408;

  public static final int birthday_appbar = 2131296409;

  public static final int birthday_edit_section = 2131296410;

  public static final int birthday_image = 2131296411;

  public static final int birthday_text = 2131296412;

  public static final int blocking = 2131296413;

  public static final int blur_image = 2131296414;

  /**
   * The lowercase bottom, 2131296415, is a different constant from BOTTOM, 2131296257.
   */
  public static final int bottom = 2131296415;

  public static final int bottom_call = 2131296416;

  public static final int bottom_expand_button = 2131296417;

  public static final int bottom_layout = 2131296418;

  public static final int bottom_layout_inscroll = 2131296419;

  public static final int bottom_radiogroup = 2131296420;

  public static final int bottom_scrollview = 2131296421;

  public static final int bottom_sms = 2131296422;

  public static final int bottom_view = 2131296423;

  public static final int brightness_progressbar = 2131296424;

  public static final int browser_actions_header_text = 2131296425;

  public static final int browser_actions_menu_item_icon = 2131296426;

  public static final int browser_actions_menu_item_text = 2131296427;

  public static final int browser_actions_menu_items = 2131296428;

  public static final int browser_actions_menu_view = 2131296429;

  public static final int browser_loading_text = 2131296430;

  /**
   * btnCommit, 2131296431, and btn_commit, 2131296435, are separate constants whose names differ
   * only in separator style. btnCommit sorts first because the uppercase C comes before the
   * underscore.
   */
  public static final int btnCommit = 2131296431;

  /**
   * btnNext and btnSend also sort ahead of every btn_ name, for the same reason: an uppercase
   * letter after btn comes before the underscore.
   */
  public static final int btnNext = 2131296432;

  public static final int btnSend = 2131296433;

  public static final int btnSure = 2131296434;

  public static final int btn_commit = 2131296435;

  public static final int btn_dialog_negative = 2131296436;

  public static final int btn_dialog_positive = 2131296437;

  public static final int btn_download = 2131296438;

  public static final int btn_dropdown = 2131296439;

  public static final int btn_login = 2131296440;

  public static final int btn_logout = 2131296441;

  public static final int btn_skip = 2131296442;

  public static final int btn_upload = 2131296443;

  public static final int buffering_loading_layout = 2131296444;

  public static final int buffering_loading_view = 2131296445;

  /**
   * button1 and button2 are consecutive, 2131296446 and 2131296447. buttonPanel follows them
   * because digits sort before uppercase letters.
   */
  public static final int button1 = 2131296446;

  public static final int button2 = 2131296447;

  public static final int buttonPanel = 2131296448;

  public static final int buy_tip = 2131296449;

  public static final int buy_tip_view = 2131296450;

  public static final int cancel_action = 2131296451;

  public static final int cancel_button = 2131296452;

  public static final int cbLoopViewPager = 2131296453;

  public static final int cb_item_tag = 2131296454;

  /**
   * The lowercase center, 2131296455, is separate from CENTER, 2131296260. center_horizontal and
   * center_vertical follow because center is a prefix of both.
   */
  public static final int center = 2131296455;

  public static final int center_horizontal = 2131296456;

  public static final int center_vertical = 2131296457;

  public static final int chains = 2131296458;

  public static final int channel_image = 2131296459;

  public static final int channel_item = 2131296460;

  public static final int channel_name = 2131296461;

  public static final int channel_program = 2131296462;

  public static final int channel_view = 2131296463;

  public static final int checkbox = 2131296464;

  public static final int checked = 2131296465;

  public static final int chip = 2131296466;

  public static final int chip_group = 2131296467;

  public static final int chronometer = 2131296468;

  public static final int class_text = 2131296469;

  public static final int clearCacheDialogFragment = 2131296470;

  public static final int clear_text = 2131296471;

  public static final int clip_horizontal = 2131296472;

  public static final int clip_vertical = 2131296473;

  public static final int closeTxt = 2131296474;

  public static final int close_button = 2131296475;

  public static final int collapseActionView = 2131296476;

  public static final int confirm_button = 2131296477;

  public static final int container = 2131296478;

  public static final int content = 2131296479;

  public static final int contentPanel = 2131296480;

  public static final int content_view_group = 2131296481;

  public static final int coordinator = 2131296482;

  public static final int count_layout = 2131296483;

  public static final int count_text = 2131296484;

  public static final int cover_image = 2131296485;

  public static final int custom = 2131296486;

  public static final int customPanel = 2131296487;

  public static final int cut = 2131296488;

  public static final int dark = 2131296489;

  public static final int dataBinding = 2131296490;

  public static final int date_picker_actions = 2131296491;

  public static final int decor_content_parent = 2131296492;

  public static final int decor_left = 2131296493;

  public static final int decor_right = 2131296494;

  public static final int default_activity_button = 2131296495;

  public static final int description_text = 2131296496;

  public static final int design_bottom_sheet = 2131296497;

  public static final int design_menu_item_action_area = 2131296498;

  public static final int design_menu_item_action_area_stub = 2131296499;

  public static final int design_menu_item_text = 2131296500;

  public static final int design_navigation_view = 2131296501;

  public static final int detail_text = 2131296502;

  /**
   * dial_0 to dial_9 are consecutive, so that dial_n equals 2131296503 + n while nothing sorts
   * between them. For example, dial_7 = 2131296510. A new name that sorts inside this run, such as
   * dial_5a, would shift dial_6 to dial_9 up by one and break that sum.
   */
  public static final int dial_0 = 2131296503;

  public static final int dial_1 = 2131296504;

  public static final int dial_2 = 2131296505;

  public static final int dial_3 = 2131296506;

  public static final int dial_4 = 2131296507;

  public static final int dial_5 = 2131296508;

  public static final int dial_6 = 2131296509;

  public static final int dial_7 = 2131296510;

  public static final int dial_8 = 2131296511;

  public static final int dial_9 = 2131296512;

  /**
   * dial_dodial follows dial_9 because a letter sorts after any digit. The named keys after it run
   * in alphabetical order, not keypad order: dodial, erase, hide, sharp, star.
   */
  public static final int dial_dodial = 2131296513;

  public static final int dial_erase = 2131296514;

  public static final int dial_hide = 2131296515;

  public static final int dial_sharp = 2131296516;

  /**
   * dial_star is 2131296517, the last of the dial_ run. It ends the run because star sorts after
   * sharp.
   */
  public static final int dial_star = 2131296517;

  public static final int dialog_banner = 2131296518;

  public static final int dialog_button = 2131296519;

  public static final int dialog_button_negative = 2131296520;

  public static final int dialog_button_positive = 2131296521;

  public static final int dialog_checkbox = 2131296522;

  public static final int dialog_content = 2131296523;

  public static final int dialog_extra_content = 2131296524;

  public static final int dialog_get_sms = 2131296525;

  public static final int dialog_negative_button = 2131296526;

  public static final int dialog_positive_button = 2131296527;

  public static final int dialog_sms_edit = 2131296528;

  public static final int dialog_sms_title = 2131296529;

  public static final int dialog_title = 2131296530;

  public static final int dialog_updateapk_negativebutton = 2131296531;

  public static final int dialog_updateapk_nohint = 2131296532;

  public static final int dialog_updateapk_positivebutton = 2131296533;

  public static final int dialog_updateapk_titleversion = 2131296534;

  public static final int dialog_updateapk_updatecontent = 2131296535;

  public static final int dimensions = 2131296536;

  public static final int direct = 2131296537;

  public static final int director_text = 2131296538;

  public static final int disableHome = 2131296539;

  public static final int double_click_switch = 2131296540;

  public static final int dropdown_menu = 2131296541;

  public static final int duration_text = 2131296542;

  public static final int edit_query = 2131296543;

  public static final int emptyResultFragment = 2131296544;

  public static final int end = 2131296545;

  public static final int end_padder = 2131296546;

  public static final int end_viewstub = 2131296547;

  public static final int enterAlways = 2131296548;

  public static final int enterAlwaysCollapsed = 2131296549;

  public static final int episode_list = 2131296550;

  public static final int episode_page = 2131296551;

  public static final int episode_text = 2131296552;

  public static final int err_view = 2131296553;

  public static final int err_view_retry = 2131296554;

  public static final int err_view_retry_channels = 2131296555;

  /**
   * etMessageCode, 2131296556, sorts before etMessageCode_line, 2131296557, because a name that is
   * a prefix of another comes first. etPhoneNo and etPhoneNo_line pair up the same way.
   */
  public static final int etMessageCode = 2131296556;

  public static final int etMessageCode_line = 2131296557;

  public static final int etPhoneNo = 2131296558;

  public static final int etPhoneNo_line = 2131296559;

  /**
   * et_message_chat_body comes after every etX name because the underscore sorts after uppercase
   * letters.
   */
  public static final int et_message_chat_body = 2131296560;

  public static final int et_newmessage_address = 2131296561;

  public static final int et_newmessage_content = 2131296562;

  public static final int et_nickname = 2131296563;

  public static final int exitUntilCollapsed = 2131296564;

  public static final int expand_activities_button = 2131296565;

  public static final int expanded_menu = 2131296566;

  public static final int fade = 2131296567;

  public static final int fill = 2131296568;

  public static final int fill_horizontal = 2131296569;

  public static final int fill_vertical = 2131296570;

  public static final int filled = 2131296571;

  public static final int filter_chip = 2131296572;

  public static final int fingerprint_description = 2131296573;

  public static final int fingerprint_error = 2131296574;

  public static final int fingerprint_icon = 2131296575;

  public static final int fingerprint_subtitle = 2131296576;

  public static final int finish_tip_view = 2131296577;

  public static final int first = 2131296578;

  public static final int fitToContents = 2131296579;

  public static final int fixed = 2131296580;

  public static final int fl_container = 2131296581;

  public static final int fl_player = 2131296582;

  public static final int fl_player_container = 2131296583;

  public static final int fl_tab_layout = 2131296584;

  public static final int flow_average = 2131296585;

  public static final int flow_avg_text = 2131296586;

  public static final int flow_battery = 2131296587;

  public static final int flow_battery_left = 2131296588;

  public static final int flow_fragment_header = 2131296589;

  public static final int flow_fragment_scrollview = 2131296590;

  public static final int flow_fragment_scrollview_container = 2131296591;

  public static final int flow_fragment_scrollview_content = 2131296592;

  public static final int flow_fragment_sticky = 2131296593;

  public static final int flow_fragment_sticky_header = 2131296594;

  public static final int flow_fragment_sticky_header_container = 2131296595;

  public static final int flow_fragment_tablayout = 2131296596;

  public static final int flow_left = 2131296597;

  public static final int flow_left_time = 2131296598;

  public static final int flow_left_time_title = 2131296599;

  public static final int flow_left_title = 2131296600;

  public static final int flow_month_used = 2131296601;

  public static final int flow_product_description_text = 2131296602;

  public static final int flow_product_divider = 2131296603;

  public static final int flow_product_extra = 2131296604;

  public static final int flow_product_item_action_button = 2131296605;

  public static final int flow_product_item_content = 2131296606;

  public static final int flow_product_item_divider = 2131296607;

  public static final int flow_product_item_price = 2131296608;

  public static final int flow_product_item_recyclerview = 2131296609;

  public static final int flow_product_recyclerview = 2131296610;

  public static final int flow_product_tag = 2131296611;

  public static final int flow_product_title = 2131296612;

  public static final int flow_suggest_average = 2131296613;

  public static final int flow_suggest_average_title = 2131296614;

  public static final int forever = 2131296615;

  public static final int fragment_container = 2131296616;

  public static final int fragment_container_view_tag = 2131296617;

  public static final int fragment_flow_pullrefresh = 2131296618;

  public static final int fragment_welcome_four_checkbox = 2131296619;

  public static final int fragment_welcome_four_image = 2131296620;

  public static final int fragment_welcome_four_xieyi = 2131296621;

  public static final int free_alert = 2131296622;

  public static final int game_subitem_button = 2131296623;

  public static final int game_subitem_content = 2131296624;

  public static final int game_subitem_desc = 2131296625;

  public static final int game_subitem_image = 2131296626;

  public static final int game_subitem_tags = 2131296627;

  public static final int game_subitem_title = 2131296628;

  public static final int generalSettingFragment = 2131296629;

  public static final int gestureLockHintTextView = 2131296630;

  public static final int gesture_lock_switch = 2131296631;

  public static final int ghost_view = 2131296632;

  public static final int ghost_view_holder = 2131296633;

  public static final int glide_custom_view_target_tag = 2131296634;

  public static final int glide_tag = 2131296635;

  public static final int gone = 2131296636;

  public static final int graphy = 2131296637;

  public static final int groupHint = 2131296638;

  public static final int group_divider = 2131296639;

  public static final int group_title = 2131296640;

  public static final int groups = 2131296641;

  public static final int guideline = 2131296642;

  /**
   * guideline2, 2131296643, follows guideline, 2131296642, and precedes guideline_left, because
   * the digit sorts before the underscore.
   */
  public static final int guideline2 = 2131296643;

  public static final int guideline_left = 2131296644;

  public static final int guideline_right = 2131296645;

  public static final int guideline_tag = 2131296646;

  public static final int hdh_appbar = 2131296647;

  public static final int hdh_menu_manage = 2131296648;

  public static final int header = 2131296649;

  public static final int header_inc = 2131296650;

  public static final int hideable = 2131296651;

  /**
   * home, 2131296652, comes before homeAsUp, 2131296653, because it is a prefix of it. Every home_
   * name follows, because uppercase A sorts before the underscore.
   */
  public static final int home = 2131296652;

  public static final int homeAsUp = 2131296653;

  public static final int home_category_group_title = 2131296654;

  public static final int home_category_indicator = 2131296655;

  public static final int home_category_item_image = 2131296656;

  public static final int home_category_item_image_flipper = 2131296657;

  public static final int home_category_item_title = 2131296658;

  public static final int home_category_title = 2131296659;

  public static final int home_column_header_content = 2131296660;

  public static final int home_column_header_image = 2131296661;

  public static final int home_column_header_title = 2131296662;

  public static final int home_column_left_content = 2131296663;

  public static final int home_column_left_image = 2131296664;

  public static final int home_column_left_title = 2131296665;

  public static final int home_column_mid_frame = 2131296666;

  public static final int home_column_right_bottom_content = 2131296667;

  public static final int home_column_right_bottom_image = 2131296668;

  public static final int home_column_right_bottom_title = 2131296669;

  public static final int home_column_right_top_content = 2131296670;

  public static final int home_column_right_top_image = 2131296671;

  public static final int home_column_right_top_title = 2131296672;

  public static final int home_fragment_category_content_rv = 2131296673;

  public static final int home_fragment_category_rv = 2131296674;

  public static final int home_fragment_headline = 2131296675;

  public static final int home_fragment_life_toolbar = 2131296676;

  public static final int home_fragment_main_rv = 2131296677;

  public static final int home_fragment_migu_toolbar_image_button = 2131296678;

  public static final int home_fragment_my_avatar = 2131296679;

  public static final int home_fragment_my_birthday = 2131296680;

  public static final int home_fragment_my_card = 2131296681;

  public static final int home_fragment_my_card_end_title = 2131296682;

  public static final int home_fragment_my_card_end_value = 2131296683;

  public static final int home_fragment_my_card_guideline_end = 2131296684;

  public static final int home_fragment_my_card_guideline_start = 2131296685;

  public static final int home_fragment_my_card_guideline_start_one_sixth = 2131296686;

  public static final int home_fragment_my_card_image = 2131296687;

  public static final int home_fragment_my_card_mid_title = 2131296688;

  public static final int home_fragment_my_card_mid_value = 2131296689;

  public static final int home_fragment_my_card_more = 2131296690;

  public static final int home_fragment_my_card_start_misc = 2131296691;

  public static final int home_fragment_my_card_start_title = 2131296692;

  public static final int home_fragment_my_card_start_value = 2131296693;

  public static final int home_fragment_my_card_text = 2131296694;

  public static final int home_fragment_my_guideline_end = 2131296695;

  public static final int home_fragment_my_guideline_start = 2131296696;

  public static final int home_fragment_my_mid_end_content = 2131296697;

  public static final int home_fragment_my_mid_end_image = 2131296698;

  public static final int home_fragment_my_mid_end_text = 2131296699;

  public static final int home_fragment_my_mid_mid_content = 2131296700;

  public static final int home_fragment_my_mid_mid_image = 2131296701;

  public static final int home_fragment_my_mid_mid_text = 2131296702;

  public static final int home_fragment_my_mid_start_content = 2131296703;

  public static final int home_fragment_my_mid_start_image = 2131296704;

  public static final int home_fragment_my_mid_start_text = 2131296705;

  public static final int home_fragment_my_nickname = 2131296706;

  public static final int home_fragment_my_nickname_mod = 2131296707;

  public static final int home_fragment_my_phone = 2131296708;

  public static final int home_fragment_my_qrcode = 2131296709;

  public static final int home_fragment_my_rv = 2131296710;

  public static final int home_fragment_my_toolbar = 2131296711;

  public static final int home_fragment_nav_grid = 2131296712;

  public static final int home_fragment_ptr = 2131296713;

  public static final int home_fragment_rv = 2131296714;

  public static final int home_fragment_scrollview = 2131296715;

  public static final int home_fragment_toolbar = 2131296716;

  public static final int home_item_content = 2131296717;

  public static final int home_item_half_horizontal_guideline = 2131296718;

  public static final int home_item_half_vertical_guideline = 2131296719;

  public static final int home_item_img = 2131296720;

  public static final int home_item_scroll_container = 2131296721;

  public static final int home_item_search_bar = 2131296722;

  public static final int home_item_search_text = 2131296723;

  public static final int home_item_title = 2131296724;

  public static final int home_item_top_bar_frame = 2131296725;

  public static final int home_item_top_bar_image = 2131296726;

  public static final int home_nav_item_image = 2131296727;

  public static final int home_nav_item_title = 2131296728;

  public static final int home_popup_stub = 2131296729;

  public static final int home_tablayout = 2131296730;

  public static final int home_toolbar_icon_one = 2131296731;

  public static final int home_toolbar_icon_two = 2131296732;

  public static final int home_viewpager = 2131296733;

  public static final int horizontal = 2131296734;

  public static final int hw_switch = 2131296735;

  public static final int hyhSettingFragment = 2131296736;

  public static final int hyscore_incomedetail_detail = 2131296737;

  public static final int hyscore_incomedetail_linechar = 2131296738;

  public static final int hyscore_incomedetail_listheadline = 2131296739;

  public static final int hyscore_incomedetail_loading = 2131296740;

  public static final int hyscore_incomedetail_main = 2131296741;

  public static final int hyscore_incomedetail_monthincome = 2131296742;

  public static final int hyscore_incomedetail_monthincometext = 2131296743;

  public static final int hyscore_incomedetail_name = 2131296744;

  public static final int hyscore_incomedetail_nodata = 2131296745;

  public static final int hyscore_incomedetail_recyclerview = 2131296746;

  public static final int hyscore_incomedetail_switchtocost = 2131296747;

  public static final int hyscore_incomedetail_title_bar = 2131296748;

  public static final int hyscore_incomedetail_todayincome = 2131296749;

  public static final int hyscore_incomedetail_totalincome = 2131296750;

  public static final int hyscore_incomedetail_totalincomelayout = 2131296751;

  public static final int hyscore_incomedetail_totalincometext = 2131296752;

  public static final int hyscore_incomedetail_totalincometip = 2131296753;

  public static final int hyscore_use_recyclerview = 2131296754;

  public static final int hyscore_use_tablayout = 2131296755;

  public static final int hyscore_use_totop = 2131296756;

  public static final int hyscore_usedetail_title_bar = 2131296757;

  public static final int hyscore_userdetail_content = 2131296758;

  public static final int hyscore_userdetail_cost = 2131296759;

  public static final int hyscore_userdetail_time = 2131296760;

  public static final int icon = 2131296761;

  public static final int icon_group = 2131296762;

  public static final int icon_only = 2131296763;

  public static final int icon_share_image = 2131296764;

  public static final int id_gestureLockViewGroup = 2131296765;

  public static final int ifRoom = 2131296766;

  public static final int image = 2131296767;

  /**
   * imageView and imageView6 are consecutive, 2131296768 and 2131296769. image_1 comes after both,
   * because V and 6 each sort before the underscore.
   */
  public static final int imageView = 2131296768;

  public static final int imageView6 = 2131296769;

  public static final int image_1 = 2131296770;

  public static final int indicator = 2131296771;

  public static final int indicator_view = 2131296772;

  public static final int info = 2131296773;

  public static final int info_header_avatar = 2131296774;

  public static final int info_header_bottom_divider = 2131296775;

  public static final int info_header_bottom_left_title = 2131296776;

  public static final int info_header_bottom_left_value = 2131296777;

  public static final int info_header_bottom_right_title = 2131296778;

  public static final int info_header_bottom_right_value = 2131296779;

  public static final int info_header_left_title = 2131296780;

  public static final int info_header_left_value = 2131296781;

  public static final int info_header_nickname = 2131296782;

  public static final int info_header_right_text = 2131296783;

  public static final int info_header_text_group = 2131296784;

  public static final int info_header_wave = 2131296785;

  public static final int info_item_button = 2131296786;

  public static final int info_item_content = 2131296787;

  public static final int info_item_title = 2131296788;

  public static final int info_subheader_title = 2131296789;

  public static final int info_text = 2131296790;

  public static final int info_tips = 2131296791;

  public static final int input_area_group = 2131296792;

  public static final int introduction_button = 2131296793;

  public static final int introduction_panel = 2131296794;

  public static final int introduction_text = 2131296795;

  public static final int invisible = 2131296796;

  public static final int italic = 2131296797;

  public static final int item_action_button = 2131296798;

  public static final int item_button_one = 2131296799;

  public static final int item_button_two = 2131296800;

  public static final int item_content = 2131296801;

  public static final int item_cost = 2131296802;

  public static final int item_coupon_content = 2131296803;

  public static final int item_coupon_image = 2131296804;

  public static final int item_coupon_title = 2131296805;

  public static final int item_divider = 2131296806;

  public static final int item_divider_text = 2131296807;

  public static final int item_finance_icon = 2131296808;

  public static final int item_finance_percent = 2131296809;

  public static final int item_finance_percent_description = 2131296810;

  public static final int item_finance_right_content = 2131296811;

  public static final int item_finance_right_desc = 2131296812;

  public static final int item_finance_tags = 2131296813;

  public static final int item_finance_title = 2131296814;

  public static final int item_footer_progressbar = 2131296815;

  public static final int item_footer_text = 2131296816;

  public static final int item_frame = 2131296817;

  public static final int item_goods_desc = 2131296818;

  public static final int item_goods_image = 2131296819;

  public static final int item_goods_ori_price = 2131296820;

  public static final int item_goods_price = 2131296821;

  public static final int item_goods_tags = 2131296822;

  public static final int item_goods_title = 2131296823;

  public static final int item_icon = 2131296824;

  public static final int item_image = 2131296825;

  public static final int item_key = 2131296826;

  public static final int item_large_image = 2131296827;

  public static final int item_left_body = 2131296828;

  public static final int item_left_subindex = 2131296829;

  public static final int item_left_time = 2131296830;

  public static final int item_list = 2131296831;

  public static final int item_main_button = 2131296832;

  public static final int item_main_content = 2131296833;

  public static final int item_main_title = 2131296834;

  public static final int item_my_avatar = 2131296835;

  public static final int item_my_avatar_mod = 2131296836;

  public static final int item_my_header_bottom_left_title = 2131296837;

  public static final int item_my_header_bottom_left_value = 2131296838;

  public static final int item_my_header_bottom_right_title = 2131296839;

  public static final int item_my_header_bottom_right_value = 2131296840;

  public static final int item_my_header_panel = 2131296841;

  public static final int item_my_header_vip_level = 2131296842;

  public static final int item_my_nickname = 2131296843;

  public static final int item_my_username = 2131296844;

  public static final int item_right_body = 2131296845;

  public static final int item_right_text = 2131296846;

  public static final int item_right_time = 2131296847;

  public static final int item_small_image = 2131296848;

  public static final int item_small_tag = 2131296849;

  public static final int item_small_title = 2131296850;

  public static final int item_sms_body = 2131296851;

  public static final int item_sms_num = 2131296852;

  public static final int item_sms_subindex = 2131296853;

  public static final int item_sms_time = 2131296854;

  public static final int item_subcontent = 2131296855;

  public static final int item_tag = 2131296856;

  public static final int item_time = 2131296857;

  public static final int item_title = 2131296858;

  public static final int item_touch_helper_previous_elevation = 2131296859;

  /**
   * ivHeadline and ivLogo come before every iv_ name because uppercase letters sort before the
   * underscore. So ivHeadline is 2131296860 and iv_back is 2131296862.
   */
  public static final int ivHeadline = 2131296860;

  public static final int ivLogo = 2131296861;

  public static final int iv_back = 2131296862;

  public static final int iv_bind_loading = 2131296863;

  public static final int iv_channel = 2131296864;

  public static final int iv_choose_update_network_type = 2131296865;

  public static final int iv_close_switcher = 2131296866;

  public static final int iv_dial = 2131296867;

  public static final int iv_exit_fullscreen = 2131296868;

  public static final int iv_exit_game = 2131296869;

  public static final int iv_flow_charge = 2131296870;

  public static final int iv_full_screen = 2131296871;

  public static final int iv_head_img = 2131296872;

  public static final int iv_icon = 2131296873;

  public static final int iv_images = 2131296874;

  public static final int iv_light_left = 2131296875;

  public static final int iv_light_right = 2131296876;

  public static final int iv_local_icon = 2131296877;

  public static final int iv_lock = 2131296878;

  public static final int iv_main_splash = 2131296879;

  public static final int iv_more = 2131296880;

  public static final int iv_next = 2131296881;

  public static final int iv_play = 2131296882;

  public static final int iv_popup_adimg = 2131296883;

  public static final int iv_popup_close = 2131296884;

  public static final int iv_record_video = 2131296885;

  public static final int iv_remote_icon = 2131296886;

  public static final int iv_set_fullscreen = 2131296887;

  public static final int iv_set_item_arrow = 2131296888;

  public static final int iv_share = 2131296889;

  public static final int iv_skip_switcher = 2131296890;

  public static final int iv_snapshot = 2131296891;

  public static final int iv_status = 2131296892;

  public static final int iv_switch_list_user_avatar = 2131296893;

  public static final int iv_team_pic = 2131296894;

  public static final int iv_team_pic2 = 2131296895;

  public static final int iv_team_pic3 = 2131296896;

  public static final int iv_ticket_icon = 2131296897;

  public static final int iv_tv = 2131296898;

  public static final int iv_update = 2131296899;

  public static final int iv_video_tag = 2131296900;

  public static final int iv_vip = 2131296901;

  public static final int iv_volume_left = 2131296902;

  public static final int iv_volume_right = 2131296903;

  public static final int iv_write_message = 2131296904;

  public static final int iv_yindao = 2131296905;

  public static final int jump_button = 2131296906;

  public static final int jump_title = 2131296907;

  public static final int labeled = 2131296908;

  public static final int largeLabel = 2131296909;

  public static final int last_refresh_time = 2131296910;

  public static final int layout_blank = 2131296911;

  public static final int layout_bottom = 2131296912;

  public static final int layout_chatmessage_choose_num = 2131296913;

  public static final int layout_content = 2131296914;

  public static final int layout_dial_choose_num = 2131296915;

  public static final int layout_dial_keyboard = 2131296916;

  public static final int layout_newmessage_choose_num = 2131296917;

  public static final int layout_title_bar = 2131296918;

  public static final int layout_title_bar_action = 2131296919;

  /**
   * The lowercase left, 2131296920, is separate from LEFT, 2131296263. left_icon and the other
   * left_ names follow it.
   */
  public static final int left = 2131296920;

  public static final int left_icon = 2131296921;

  public static final int left_right_comment_text = 2131296922;

  public static final int left_right_image_cover_image = 2131296923;

  public static final int left_right_image_description_text = 2131296924;

  public static final int left_right_image_duration_text = 2131296925;

  public static final int left_right_image_text_recycler = 2131296926;

  public static final int left_right_image_view_count_text = 2131296927;

  public static final int left_right_share = 2131296928;

  public static final int left_right_update_time_text = 2131296929;

  public static final int light = 2131296930;

  public static final int line = 2131296931;

  /**
   * line1 and line3 are consecutive values, 2131296932 and 2131296933, with no line2 between them.
   * Code that steps from line1 to the next value gets line3.
   */
  public static final int line1 = 2131296932;

  public static final int line3 = 2131296933;

  public static final int listMode = 2131296934;

  public static final int list_item = 2131296935;

  public static final int list_item_button = 2131296936;

  public static final int list_item_content = 2131296937;

  public static final int list_item_image = 2131296938;

  public static final int list_item_title = 2131296939;

  public static final int listitem_result_busname = 2131296940;

  public static final int listitem_result_busvalue = 2131296941;

  public static final int listview_header_arrow = 2131296942;

  public static final int listview_header_content = 2131296943;

  public static final int listview_header_progressbar = 2131296944;

  public static final int listview_header_text = 2131296945;

  public static final int live_choose_channel = 2131296946;

  public static final int live_choose_channel_line = 2131296947;

  public static final int live_choose_channel_text = 2131296948;

  public static final int live_choose_station = 2131296949;

  public static final int live_choose_station_line = 2131296950;

  public static final int live_choose_station_text = 2131296951;

  public static final int ll_collect = 2131296952;

  public static final int ll_danmaku = 2131296953;

  public static final int ll_download = 2131296954;

  public static final int ll_game_bottom = 2131296955;

  public static final int ll_logo = 2131296956;

  public static final int ll_play = 2131296957;

  public static final int ll_progress_text = 2131296958;

  public static final int ll_scale_mode = 2131296959;

  public static final int ll_system_info = 2131296960;

  public static final int ll_time_list = 2131296961;

  public static final int ll_update = 2131296962;

  public static final int ll_vs_scroe = 2131296963;

  public static final int ll_vs_scroe2 = 2131296964;

  public static final int loPageTurningPoint = 2131296965;

  public static final int load_buffer_view_layout = 2131296966;

  public static final int loading_end_text = 2131296967;

  public static final int loading_layout = 2131296968;

  public static final int loading_progressbar = 2131296969;

  public static final int loading_text = 2131296970;

  public static final int loading_view = 2131296971;

  public static final int loading_viewstub = 2131296972;

  public static final int lv_channel_list = 2131296973;

  public static final int lv_rate_list = 2131296974;

  public static final int main_scroll = 2131296975;

  public static final int main_splash_logo = 2131296976;

  public static final int main_splash_slogan = 2131296977;

  public static final int manageGestureLockFragment = 2131296978;

  public static final int mark_text = 2131296979;

  public static final int masked = 2131296980;

  public static final int media_actions = 2131296981;

  public static final int message = 2131296982;

  public static final int mgsv_display_banner = 2131296983;

  public static final int mgsv_display_bg_pic = 2131296984;

  public static final int mgsv_display_ll_layout = 2131296985;

  public static final int mgsv_score_horizontal_convenientbanner = 2131296986;

  public static final int mgsv_score_horizontal_indicator = 2131296987;

  public static final int mgsv_score_vertical_recyclerview = 2131296988;

  public static final int middle = 2131296989;

  public static final int mini = 2131296990;

  public static final int modify_gesture_layout = 2131296991;

  public static final int month_grid = 2131296992;

  public static final int month_navigation_bar = 2131296993;

  public static final int month_navigation_fragment_toggle = 2131296994;

  public static final int month_navigation_next = 2131296995;

  public static final int month_navigation_previous = 2131296996;

  public static final int month_title = 2131296997;

  public static final int more_base_view = 2131296998;

  public static final int more_button = 2131296999;

  public static final int more_icon1 = 2131297000;

  public static final int more_icon2 = 2131297001;

  public static final int more_indicator = 2131297002;

  public static final int mtrl_calendar_day_selector_frame = 2131297003;

  public static final int mtrl_calendar_days_of_week = 2131297004;

  public static final int mtrl_calendar_frame = 2131297005;

  public static final int mtrl_calendar_main_pane = 2131297006;

  public static final int mtrl_calendar_months = 2131297007;

  public static final int mtrl_calendar_selection_frame = 2131297008;

  public static final int mtrl_calendar_text_input_frame = 2131297009;

  public static final int mtrl_calendar_year_selector_frame = 2131297010;

  public static final int mtrl_card_checked_layer_id = 2131297011;

  public static final int mtrl_child_content_container = 2131297012;

  public static final int mtrl_internal_children_alpha_tag = 2131297013;

  public static final int mtrl_picker_fullscreen = 2131297014;

  public static final int mtrl_picker_header = 2131297015;

  public static final int mtrl_picker_header_selection_text = 2131297016;

  public static final int mtrl_picker_header_title_and_selection = 2131297017;

  public static final int mtrl_picker_header_toggle = 2131297018;

  public static final int mtrl_picker_text_input_date = 2131297019;

  public static final int mtrl_picker_text_input_range_end = 2131297020;

  public static final int mtrl_picker_text_input_range_start = 2131297021;

  public static final int mtrl_picker_title_text = 2131297022;

  public static final int multiply = 2131297023;

  public static final int mvHeadline = 2131297024;

  public static final int name = 2131297025;

  public static final int name_text = 2131297026;

  public static final int nav_bar_03_cover_image = 2131297027;

  public static final int nav_bar_03_recycler_view = 2131297028;

  public static final int nav_bar_03_title = 2131297029;

  public static final int nav_controller_view_tag = 2131297030;

  public static final int nav_host_fragment_container = 2131297031;

  public static final int navigation_header_container = 2131297032;

  public static final int network_error_text = 2131297033;

  public static final int network_error_viewstub = 2131297034;

  public static final int never = 2131297035;

  public static final int new_series_describe_text = 2131297036;

  public static final int new_series_four_bg = 2131297037;

  public static final int new_series_four_recycler_view = 2131297038;

  public static final int new_series_recycle_view_layout = 2131297039;

  public static final int new_series_recycler_item_layout = 2131297040;

  public static final int new_series_recycler_layout = 2131297041;

  public static final int new_series_recycler_view = 2131297042;

  public static final int new_series_seven_bg = 2131297043;

  public static final int new_series_seven_recycler_view = 2131297044;

  public static final int new_series_station_layout = 2131297045;

  public static final int new_series_text_layout = 2131297046;

  public static final int new_series_three_big_image = 2131297047;

  public static final int new_series_three_starname_text = 2131297048;

  public static final int new_series_three_title_text = 2131297049;

  public static final int new_series_two_title_text = 2131297050;

  public static final int nicknameModFragment = 2131297051;

  public static final int noScroll = 2131297052;

  public static final int no_content_cover = 2131297053;

  public static final int none = 2131297054;

  public static final int normal = 2131297055;

  public static final int normal_view = 2131297056;

  public static final int notification_background = 2131297057;

  public static final int notification_main_column = 2131297058;

  public static final int notification_main_column_container = 2131297059;

  public static final int off = 2131297060;

  public static final int on = 2131297061;

  public static final int onAttachStateChangeListener = 2131297062;

  public static final int onDateChanged = 2131297063;

  public static final int oneClickAuthFragment = 2131297064;

  public static final int operation_result_hint_text = 2131297065;

  public static final int operation_result_image = 2131297066;

  public static final int operation_result_text = 2131297067;

  public static final int outline = 2131297068;

  public static final int packed = 2131297069;

  public static final int parallax = 2131297070;

  public static final int parent = 2131297071;

  public static final int parentPanel = 2131297072;

  public static final int parent_matrix = 2131297073;

  public static final int password_dialog_dismiss = 2131297074;

  public static final int password_toggle = 2131297075;

  public static final int pb_loading = 2131297076;

  public static final int pb_loading_channel = 2131297077;

  public static final int pb_loading_channels = 2131297078;

  public static final int pb_loading_station = 2131297079;

  public static final int peekHeight = 2131297080;

  public static final int percent = 2131297081;

  public static final int pin = 2131297082;

  public static final int popup_dialog_btn_bar = 2131297083;

  public static final int popup_dialog_btn_negative = 2131297084;

  public static final int popup_dialog_btn_positive = 2131297085;

  public static final int popup_dialog_content = 2131297086;

  public static final int popup_dialog_extra_content = 2131297087;

  public static final int popup_dialog_radio_group = 2131297088;

  public static final int popup_dialog_title = 2131297089;

  public static final int preferences = 2131297090;

  public static final int prepare_moving_tip = 2131297091;

  public static final int preview_image = 2131297092;

  public static final int preview_image_time = 2131297093;

  public static final int preview_seek_time = 2131297094;

  public static final int preview_show_layout = 2131297095;

  public static final int program_container = 2131297096;

  /**
   * progressBar, 2131297097, and progress_bar, 2131297098, are separate constants with adjacent
   * values. Using the wrong one yields a different, though valid-looking, number.
   */
  public static final int progressBar = 2131297097;

  public static final int progress_bar = 2131297098;

  public static final int progress_circular = 2131297099;

  public static final int progress_horizontal = 2131297100;

  public static final int progressbar_bg = 2131297101;

  public static final int ptr_classic_header_rotate_view = 2131297102;

  public static final int ptr_classic_header_rotate_view_header_last_update = 2131297103;

  public static final int ptr_classic_header_rotate_view_header_text = 2131297104;

  public static final int ptr_classic_header_rotate_view_header_title = 2131297105;

  public static final int ptr_classic_header_rotate_view_progressbar = 2131297106;

  public static final int ptr_text_primary = 2131297107;

  public static final int ptr_text_secondary = 2131297108;

  public static final int radio = 2131297109;

  public static final int rate_tip_text = 2131297110;

  public static final int rate_tip_view = 2131297111;

  public static final int rec_teams_ball = 2131297112;

  public static final int recommend_feed_bottom_info = 2131297113;

  public static final int recommend_feed_cover_image = 2131297114;

  public static final int recommend_feed_description_text = 2131297115;

  public static final int recommend_feed_play_btn = 2131297116;

  public static final int recommend_feed_playing_widget = 2131297117;

  public static final int recommend_feed_playing_widget_container = 2131297118;

  public static final int recommend_feed_user_name_or_play_times = 2131297119;

  public static final int recommend_feed_user_pic_or_play_icon = 2131297120;

  public static final int recommend_feed_video_duration = 2131297121;

  public static final int recommend_list = 2131297122;

  public static final int recommend_recyclerview = 2131297123;

  public static final int recommend_view = 2131297124;

  public static final int recycler_view = 2131297125;

  public static final int reference = 2131297126;

  public static final int refresh_status_textview = 2131297127;

  public static final int region_text = 2131297128;

  public static final int related_movie_list = 2131297129;

  public static final int related_movie_panel = 2131297130;

  public static final int related_tv_list = 2131297131;

  public static final int related_tv_panel = 2131297132;

  public static final int resultFragment = 2131297133;

  public static final int retry_button = 2131297134;

  public static final int retry_button_tv = 2131297135;

  public static final int retry_button_tv_channels = 2131297136;

  public static final int retry_info_text = 2131297137;

  /**
   * The lowercase right, 2131297138, is separate from RIGHT, 2131296265. rightTv comes next
   * because the uppercase T sorts before the underscore in right_click.
   */
  public static final int right = 2131297138;

  public static final int rightTv = 2131297139;

  public static final int right_click = 2131297140;

  public static final int right_expand_button = 2131297141;

  public static final int right_icon = 2131297142;

  public static final int right_side = 2131297143;

  public static final int rl_bottom_control = 2131297144;

  public static final int rl_center_control = 2131297145;

  public static final int rl_channel_pop_view = 2131297146;

  public static final int rl_control = 2131297147;

  public static final int rl_control_seek = 2131297148;

  public static final int rl_episode_pop_view = 2131297149;

  public static final int rl_item = 2131297150;

  public static final int rl_lock_bottom_control = 2131297151;

  public static final int rl_match_display_icon = 2131297152;

  public static final int rl_more_pop_view = 2131297153;

  public static final int rl_play_control = 2131297154;

  public static final int rl_pop_right_control = 2131297155;

  public static final int rl_rate_pop_view = 2131297156;

  public static final int rl_station = 2131297157;

  public static final int rl_tips = 2131297158;

  public static final int rl_top_control = 2131297159;

  public static final int rounded = 2131297160;

  /**
   * rv and rvKeypad come before every rv_ name, because a shorter prefix sorts first and the
   * uppercase K sorts before the underscore.
   */
  public static final int rv = 2131297161;

  public static final int rvKeypad = 2131297162;

  public static final int rv_call_list = 2131297163;

  public static final int rv_cancel = 2131297164;

  public static final int rv_channel_content = 2131297165;

  public static final int rv_chat_messages = 2131297166;

  public static final int rv_dialog_items = 2131297167;

  public static final int rv_list = 2131297168;

  public static final int rv_num_list = 2131297169;

  public static final int rv_program = 2131297170;

  public static final int rv_program_content = 2131297171;

  public static final int rv_sms_list = 2131297172;

  public static final int rv_station = 2131297173;

  public static final int rv_station_content = 2131297174;

  public static final int rv_switch_user = 2131297175;

  /**
   * samll_buffering_loading_view is used as it is spelled. It sorts after the rv_ names and before
   * save_non_transition_alpha, because m sorts before v.
   */
  public static final int samll_buffering_loading_view = 2131297176;

  public static final int save_non_transition_alpha = 2131297177;

  public static final int save_overlay_view = 2131297178;

  public static final int sb_light = 2131297179;

  public static final int sb_lock_seekbar = 2131297180;

  public static final int sb_seekbar = 2131297181;

  public static final int sb_volume = 2131297182;

  public static final int scale = 2131297183;

  public static final int score_divider = 2131297184;

  public static final int score_horizontal_match_count = 2131297185;

  public static final int score_horizontal_match_recyclerview_layout = 2131297186;

  public static final int score_horizontal_match_time_layout = 2131297187;

  public static final int score_horizontal_match_time_text = 2131297188;

  public static final int score_horizontal_review_image = 2131297189;

  public static final int score_horizontal_review_layout = 2131297190;

  public static final int score_horizontal_review_text = 2131297191;

  public static final int score_horizontal_team_image_left = 2131297192;

  public static final int score_horizontal_team_image_right = 2131297193;

  public static final int score_horizontal_team_left_layout = 2131297194;

  public static final int score_horizontal_team_left_text_layout = 2131297195;

  public static final int score_horizontal_team_match_layout = 2131297196;

  public static final int score_horizontal_team_name_left = 2131297197;

  public static final int score_horizontal_team_name_right = 2131297198;

  public static final int score_horizontal_team_right_layout = 2131297199;

  public static final int score_horizontal_team_right_text_layout = 2131297200;

  public static final int score_horizontal_team_score_left = 2131297201;

  public static final int score_horizontal_team_score_right = 2131297202;

  public static final int score_horizontal_team_vs = 2131297203;

  public static final int score_horizontal_team_vs_layout = 2131297204;

  public static final int score_text = 2131297205;

  public static final int score_use_ticket_image = 2131297206;

  public static final int screen = 2131297207;

  public static final int scroll = 2131297208;

  public static final int scrollIndicatorDown = 2131297209;

  public static final int scrollIndicatorUp = 2131297210;

  public static final int scrollView = 2131297211;

  public static final int scroll_view = 2131297212;

  public static final int scrollable = 2131297213;

  public static final int search = 2131297214;

  public static final int search_activity_appbar = 2131297215;

  public static final int search_activity_toolbar = 2131297216;

  public static final int search_badge = 2131297217;

  public static final int search_bar = 2131297218;

  public static final int search_bar_button = 2131297219;

  public static final int search_bar_edittext = 2131297220;

  public static final int search_button = 2131297221;

  public static final int search_close_btn = 2131297222;

  public static final int search_edit_frame = 2131297223;

  public static final int search_go_btn = 2131297224;

  public static final int search_history_image = 2131297225;

  public static final int search_history_text = 2131297226;

  public static final int search_mag_icon = 2131297227;

  public static final int search_nav_graph = 2131297228;

  public static final int search_nav_host_fragment = 2131297229;

  public static final int search_plate = 2131297230;

  public static final int search_src_text = 2131297231;

  public static final int search_start_section_history_view = 2131297232;

  public static final int search_start_section_hot_view = 2131297233;

  public static final int search_voice_btn = 2131297234;

  public static final int searchable_desc = 2131297235;

  public static final int searchable_image = 2131297236;

  public static final int searchable_title = 2131297237;

  public static final int searchable_title_decor = 2131297238;

  public static final int sec_tv_setting_wide = 2131297239;

  public static final int securityFragment = 2131297240;

  public static final int security_center_cycle_image = 2131297241;

  public static final int security_center_rv = 2131297242;

  public static final int security_settings = 2131297243;

  public static final int select_dialog_listview = 2131297244;

  public static final int selected = 2131297245;

  public static final int setBirthdayFragment = 2131297246;

  public static final int setGestureLockFragment = 2131297247;

  public static final int set_birthday_apply_button = 2131297248;

  public static final int set_birthday_days = 2131297249;

  public static final int set_birthday_edittext = 2131297250;

  public static final int set_birthday_first = 2131297251;

  public static final int set_birthday_icon = 2131297252;

  public static final int set_birthday_line = 2131297253;

  public static final int set_birthday_set_layout = 2131297254;

  public static final int set_birthday_two = 2131297255;

  public static final int set_fl_verify_activity_container = 2131297256;

  public static final int set_item_icon = 2131297257;

  public static final int set_item_title = 2131297258;

  public static final int set_iv_verify_activity_avatar = 2131297259;

  public static final int set_logout_button = 2131297260;

  public static final int set_preference_appbar = 2131297261;

  public static final int set_preference_toolbar = 2131297262;

  public static final int set_tv_verify_activity_alternative_method = 2131297263;

  public static final int set_tv_verify_activity_username = 2131297264;

  public static final int setup_recyclerview = 2131297265;

  public static final int share_cancel = 2131297266;

  public static final int share_recyclerview = 2131297267;

  public static final int shortcut = 2131297268;

  public static final int showCustom = 2131297269;

  public static final int showHome = 2131297270;

  public static final int showTitle = 2131297271;

  public static final int show_detail_view = 2131297272;

  public static final int show_more = 2131297273;

  public static final int single_frag_container = 2131297274;

  public static final int single_frag_toolbar = 2131297275;

  public static final int six_back_btn = 2131297276;

  public static final int skipCollapsed = 2131297277;

  public static final int slide = 2131297278;

  public static final int slide_image_bgpic = 2131297279;

  public static final int slide_image_content = 2131297280;

  public static final int slide_image_four_bottom_left_update_time = 2131297281;

  public static final int slide_image_four_bottom_right_update_time = 2131297282;

  public static final int slide_image_four_button = 2131297283;

  public static final int slide_image_four_image = 2131297284;

  public static final int slide_image_four_iv_ticket_icon = 2131297285;

  public static final int slide_image_four_line = 2131297286;

  public static final int slide_image_four_subheading_text = 2131297287;

  public static final int slide_image_four_title_layout = 2131297288;

  public static final int slide_image_four_title_text = 2131297289;

  public static final int slide_image_four_video_title_text = 2131297290;

  public static final int slide_image_four_video_type_text = 2131297291;

  public static final int slide_image_framlayout_layout = 2131297292;

  public static final int slide_image_horizontal_image_bg = 2131297293;

  public static final int slide_image_horizontal_layout = 2131297294;

  public static final int slide_image_recycler_framlayout = 2131297295;

  public static final int slide_image_recycler_layout = 2131297296;

  public static final int slide_image_seven_bottom_left_update_time = 2131297297;

  public static final int slide_image_seven_bottom_right_update_time = 2131297298;

  public static final int slide_image_seven_image = 2131297299;

  public static final int slide_image_seven_iv_ticket_icon = 2131297300;

  public static final int slide_image_seven_subheading_text = 2131297301;

  public static final int slide_image_seven_title_layout = 2131297302;

  public static final int slide_image_seven_title_text = 2131297303;

  public static final int slide_image_seven_video_title_text = 2131297304;

  public static final int slide_image_seven_video_type_text = 2131297305;

  public static final int slide_image_six_bottom_left_update_time = 2131297306;

  public static final int slide_image_six_bottom_right_update_time = 2131297307;

  public static final int slide_image_six_image = 2131297308;

  public static final int slide_image_six_iv_ticket_icon = 2131297309;

  public static final int slide_image_six_video_date_text = 2131297310;

  public static final int slide_image_six_video_title_text = 2131297311;

  public static final int slide_image_six_video_type_text = 2131297312;

  /**
   * smallLabel comes before every small_ name, because the uppercase L sorts before the
   * underscore.
   */
  public static final int smallLabel = 2131297313;

  public static final int small_bottom_control = 2131297314;

  public static final int small_buffering_loading_layout = 2131297315;

  public static final int small_fl_player = 2131297316;

  public static final int small_fl_player_container = 2131297317;

  public static final int small_iv_full_screen = 2131297318;

  public static final int small_iv_play = 2131297319;

  public static final int small_play = 2131297320;

  public static final int small_play_click_switch = 2131297321;

  public static final int small_play_free_alert = 2131297322;

  public static final int small_preview_image_time = 2131297323;

  public static final int small_preview_seek_time = 2131297324;

  public static final int small_preview_show_layout = 2131297325;

  public static final int small_sb_seekbar = 2131297326;

  public static final int small_tv_button_text = 2131297327;

  public static final int small_tv_current_time = 2131297328;

  public static final int small_tv_duration_time = 2131297329;

  public static final int small_tv_icon_ok = 2131297330;

  public static final int small_video_cover_image = 2131297331;

  public static final int small_video_list_bottom = 2131297332;

  public static final int small_video_list_image = 2131297333;

  public static final int small_video_list_left = 2131297334;

  public static final int small_video_list_replay = 2131297335;

  public static final int small_video_list_right = 2131297336;

  public static final int small_video_list_share = 2131297337;

  public static final int small_video_list_top = 2131297338;

  public static final int small_video_preview = 2131297339;

  public static final int small_video_title = 2131297340;

  public static final int smsFragment = 2131297341;

  public static final int snackbar_action = 2131297342;

  public static final int snackbar_text = 2131297343;

  public static final int snap = 2131297344;

  public static final int snapMargins = 2131297345;

  public static final int snap_cancel_image = 2131297346;

  public static final int snap_image = 2131297347;

  public static final int snap_save_image = 2131297348;

  public static final int snap_shot_layout = 2131297349;

  public static final int spacer = 2131297350;

  public static final int split_action_bar = 2131297351;

  public static final int spread = 2131297352;

  public static final int spread_inside = 2131297353;

  public static final int src_atop = 2131297354;

  public static final int src_in = 2131297355;

  public static final int src_over = 2131297356;

  public static final int staff_text = 2131297357;

  public static final int standard = 2131297358;

  public static final int star_icon = 2131297359;

  public static final int star_image = 2131297360;

  public static final int star_item_layout = 2131297361;

  public static final int star_list = 2131297362;

  public static final int star_name = 2131297363;

  public static final int star_role = 2131297364;

  public static final int start = 2131297365;

  public static final int startFragment = 2131297366;

  public static final int station_view = 2131297367;

  public static final int status_bar_latest_event_content = 2131297368;

  public static final int status_text = 2131297369;

  public static final int statusbar_placeholder = 2131297370;

  public static final int stretch = 2131297371;

  public static final int subitem_button = 2131297372;

  public static final int subitem_content = 2131297373;

  public static final int subitem_desc = 2131297374;

  public static final int subitem_extra = 2131297375;

  public static final int subitem_icon = 2131297376;

  public static final int subitem_image = 2131297377;

  public static final int subitem_tag = 2131297378;

  public static final int subitem_title = 2131297379;

  public static final int submenuarrow = 2131297380;

  public static final int submit_area = 2131297381;

  public static final int switch_inc = 2131297382;

  public static final int tabMode = 2131297383;

  public static final int tab_background_view = 2131297384;

  public static final int tab_indicator = 2131297385;

  public static final int tab_layout = 2131297386;

  public static final int tag_accessibility_actions = 2131297387;

  public static final int tag_accessibility_clickable_spans = 2131297388;

  public static final int tag_accessibility_heading = 2131297389;

  public static final int tag_accessibility_pane_title = 2131297390;

  public static final int tag_screen_reader_focusable = 2131297391;

  public static final int tag_text = 2131297392;

  public static final int tag_transition_group = 2131297393;

  public static final int tag_unhandled_key_event_manager = 2131297394;

  public static final int tag_unhandled_key_listeners = 2131297395;

  public static final int tb_act_hdh = 2131297396;

  public static final int tb_backup = 2131297397;

  public static final int test_checkbox_android_button_tint = 2131297398;

  public static final int test_checkbox_app_button_tint = 2131297399;

  /**
   * text, 2131297400, text2, 2131297401, and textEnd, 2131297402, show the order rule in one
   * place: a shorter prefix first, then a digit, then an uppercase letter.
   */
  public static final int text = 2131297400;

  public static final int text2 = 2131297401;

  public static final int textEnd = 2131297402;

  public static final int textSpacerNoButtons = 2131297403;

  public static final int textSpacerNoTitle = 2131297404;

  public static final int textStart = 2131297405;

  /**
   * textView, textView10 and textView16 run 2131297406 to 2131297408. Numbered suffixes here are
   * compared as text, so a future textView2 would sort after textView16.
   */
  public static final int textView = 2131297406;

  public static final int textView10 = 2131297407;

  public static final int textView16 = 2131297408;

  public static final int textWatcher = 2131297409;

  public static final int text_image_header = 2131297410;

  public static final int text_input_end_icon = 2131297411;

  public static final int text_input_start_icon = 2131297412;

  public static final int textinput_counter = 2131297413;

  public static final int textinput_error = 2131297414;

  public static final int textinput_helper_text = 2131297415;

  public static final int ticket_tag = 2131297416;

  public static final int time = 2131297417;

  public static final int tip_view = 2131297418;

  public static final int title = 2131297419;

  public static final int title1_text = 2131297420;

  public static final int title2_text = 2131297421;

  public static final int titleDividerNoCustom = 2131297422;

  public static final int titleTxt = 2131297423;

  public static final int title_frame = 2131297424;

  public static final int title_status = 2131297425;

  public static final int title_template = 2131297426;

  public static final int title_text = 2131297427;

  public static final int toast_text = 2131297428;

  public static final int toolbar = 2131297429;

  public static final int toolbar_icon = 2131297430;

  public static final int toolbar_setting = 2131297431;

  public static final int toolbar_switch_user = 2131297432;

  public static final int toolbar_title = 2131297433;

  /**
   * The lowercase top, 2131297434, is separate from TOP, 2131296268. topPanel follows it because
   * uppercase P sorts before the underscore in top_bg.
   */
  public static final int top = 2131297434;

  public static final int topPanel = 2131297435;

  public static final int top_bg = 2131297436;

  public static final int top_divider = 2131297437;

  public static final int touch_outside = 2131297438;

  public static final int trailer_item = 2131297439;

  public static final int trailer_list = 2131297440;

  public static final int trailer_view = 2131297441;

  public static final int transition_current_scene = 2131297442;

  public static final int transition_layout_save = 2131297443;

  public static final int transition_position = 2131297444;

  public static final int transition_scene_layoutid_cache = 2131297445;

  public static final int transition_transform = 2131297446;

  /**
   * tttt keeps its value, 2131297447, from its place in the sort, between transition_transform and
   * tvAgreement.
   */
  public static final int tttt = 2131297447;

  /**
   * tvAgreement through tvUseAnother come before every tv_ name, because uppercase letters sort
   * before the underscore.
   */
  public static final int tvAgreement = 2131297448;

  public static final int tvHintNext = 2131297449;

  public static final int tvPhone = 2131297450;

  public static final int tvSlogan = 2131297451;

  public static final int tvUseAnother = 2131297452;

  public static final int tv_about = 2131297453;

  public static final int tv_bind_loading = 2131297454;

  public static final int tv_brightness = 2131297455;

  public static final int tv_button_text = 2131297456;

  public static final int tv_call_item_calltype = 2131297457;

  public static final int tv_call_item_more = 2131297458;

  public static final int tv_call_item_number = 2131297459;

  public static final int tv_call_item_subnumindex = 2131297460;

  public static final int tv_call_item_time = 2131297461;

  public static final int tv_close_lable = 2131297462;

  public static final int tv_content_name = 2131297463;

  public static final int tv_cp = 2131297464;

  public static final int tv_current_time = 2131297465;

  public static final int tv_dial_choose_num = 2131297466;

  public static final int tv_dial_input = 2131297467;

  public static final int tv_dialog_content = 2131297468;

  public static final int tv_dialog_title = 2131297469;

  public static final int tv_download_text = 2131297470;

  public static final int tv_duration_time = 2131297471;

  public static final int tv_earn_more_hyscores = 2131297472;

  public static final int tv_endtime = 2131297473;

  public static final int tv_exit_game = 2131297474;

  public static final int tv_icon_ok = 2131297475;

  public static final int tv_img_group_name = 2131297476;

  public static final int tv_lable = 2131297477;

  public static final int tv_list = 2131297478;

  public static final int tv_local_num = 2131297479;

  public static final int tv_local_text = 2131297480;

  public static final int tv_login_intro = 2131297481;

  public static final int tv_message = 2131297482;

  public static final int tv_no_data = 2131297483;

  public static final int tv_no_sms = 2131297484;

  public static final int tv_playcontent = 2131297485;

  public static final int tv_program = 2131297486;

  public static final int tv_ptext_down = 2131297487;

  public static final int tv_ptext_percent = 2131297488;

  public static final int tv_ptext_upper = 2131297489;

  public static final int tv_rate = 2131297490;

  public static final int tv_rate_name = 2131297491;

  public static final int tv_remote_num = 2131297492;

  public static final int tv_remote_text = 2131297493;

  public static final int tv_scale_btn = 2131297494;

  public static final int tv_scale_mode = 2131297495;

  public static final int tv_send_message = 2131297496;

  public static final int tv_send_newmessage = 2131297497;

  public static final int tv_set_fullscreen = 2131297498;

  public static final int tv_set_item_content = 2131297499;

  public static final int tv_share = 2131297500;

  /**
   * The speed names sort as text: tv_speed_1_25x, then tv_speed_1_5x, then tv_speed_1x, then
   * tv_speed_2x, valued 2131297501 to 2131297504. Their value order does not follow the numeric
   * order of the speeds.
   */
  public static final int tv_speed_1_25x = 2131297501;

  public static final int tv_speed_1_5x = 2131297502;

  public static final int tv_speed_1x = 2131297503;

  public static final int tv_speed_2x = 2131297504;

  public static final int tv_start = 2131297505;

  public static final int tv_starttime = 2131297506;

  public static final int tv_status = 2131297507;

  public static final int tv_switch_user_add = 2131297508;

  public static final int tv_team_day = 2131297509;

  public static final int tv_team_detail = 2131297510;

  public static final int tv_team_detail3 = 2131297511;

  public static final int tv_team_name = 2131297512;

  public static final int tv_team_name2 = 2131297513;

  public static final int tv_team_score = 2131297514;

  public static final int tv_team_score2 = 2131297515;

  public static final int tv_team_time = 2131297516;

  public static final int tv_time = 2131297517;

  /**
   * tv_time_15, tv_time_20, tv_time_60 and tv_time_normal are consecutive, 2131297518 to
   * 2131297521. Digits sort before letters, so normal comes last.
   */
  public static final int tv_time_15 = 2131297518;

  public static final int tv_time_20 = 2131297519;

  public static final int tv_time_60 = 2131297520;

  public static final int tv_time_normal = 2131297521;

  public static final int tv_timeout = 2131297522;

  public static final int tv_timer = 2131297523;

  public static final int tv_tip = 2131297524;

  public static final int tv_tips = 2131297525;

  public static final int tv_title = 2131297526;

  public static final int tv_update_network_type = 2131297527;

  public static final int tv_upload_text = 2131297528;

  public static final int tv_username = 2131297529;

  public static final int tv_vip = 2131297530;

  public static final int tv_volume = 2131297531;

  public static final int type_text = 2131297532;

  public static final int unchecked = 2131297533;

  public static final int uniform = 2131297534;

  public static final int unlabeled = 2131297535;

  public static final int up = 2131297536;

  public static final int update_left = 2131297537;

  public static final int update_time = 2131297538;

  public static final int url_request_error_back_key = 2131297539;

  public static final int url_request_error_layout = 2131297540;

  public static final int url_request_error_tip = 2131297541;

  public static final int useLogo = 2131297542;

  public static final int userInfoFragment = 2131297543;

  public static final int user_activity_user_info_container = 2131297544;

  public static final int user_info_footer_title = 2131297545;

  public static final int user_info_graph = 2131297546;

  public static final int v_line = 2131297547;

  public static final int v_line_station = 2131297548;

  public static final int verify_gestureLockViewGroup = 2131297549;

  public static final int verify_hintTextView = 2131297550;

  public static final int vertical = 2131297551;

  public static final int vguideline = 2131297552;

  public static final int vguidelineOneThird = 2131297553;

  public static final int vguidelineTwoThird = 2131297554;

  /**
   * video_3D, video_3D_switcher and video_3D_switcher_layout come before video_default, because
   * the digit 3 sorts before any letter. Each is a prefix of the next.
   */
  public static final int video_3D = 2131297555;

  public static final int video_3D_switcher = 2131297556;

  public static final int video_3D_switcher_layout = 2131297557;

  public static final int video_default = 2131297558;

  public static final int video_gorgeous = 2131297559;

  public static final int video_item_list = 2131297560;

  public static final int video_iv_back = 2131297561;

  public static final int video_pause_ad = 2131297562;

  public static final int video_pause_ad_close = 2131297563;

  public static final int video_pause_ad_pic = 2131297564;

  public static final int video_preview = 2131297565;

  public static final int video_retry_button = 2131297566;

  public static final int video_sharpen_seek_bar = 2131297567;

  public static final int video_sharpen_txt = 2131297568;

  public static final int video_sharpen_value = 2131297569;

  public static final int video_size_text = 2131297570;

  public static final int video_soft = 2131297571;

  public static final int video_type_text = 2131297572;

  public static final int view_choosenum_blank = 2131297573;

  public static final int view_choosenum_cover = 2131297574;

  public static final int view_choosenum_cover_newmessage = 2131297575;

  public static final int view_count_text = 2131297576;

  public static final int view_dial_blank = 2131297577;

  public static final int view_divider = 2131297578;

  public static final int view_offset_helper = 2131297579;

  public static final int view_sms_cover = 2131297580;

  public static final int vip_tag = 2131297581;

  public static final int vip_tag_left = 2131297582;

  public static final int visible = 2131297583;

  public static final int visible_removing_fragment_view_tag = 2131297584;

  public static final int volume_image_tip = 2131297585;

  public static final int volume_progressbar = 2131297586;

  public static final int vp_channel_content = 2131297587;

  public static final int warn_left_desc = 2131297588;

  public static final int warn_left_progressbar = 2131297589;

  public static final int warn_left_title = 2131297590;

  public static final int warn_right_desc = 2131297591;

  public static final int warn_right_progressbar = 2131297592;

  public static final int warn_right_title = 2131297593;

  public static final int warn_vertical_guideline = 2131297594;

  public static final int web_ctrl_nav = 2131297595;

  public static final int web_ctrl_title = 2131297596;

  public static final int web_download_dialog_button = 2131297597;

  public static final int web_download_dialog_close = 2131297598;

  public static final int web_download_dialog_file_name = 2131297599;

  public static final int web_download_dialog_file_size = 2131297600;

  public static final int web_download_dialog_hint = 2131297601;

  public static final int web_download_dialog_title = 2131297602;

  public static final int web_player_container = 2131297603;

  public static final int web_view_layout = 2131297604;

  public static final int webview_container = 2131297605;

  public static final int webview_load_refresh = 2131297606;

  public static final int welcome_layout = 2131297607;

  public static final int welcome_recyclerview = 2131297608;

  public static final int wide = 2131297609;

  public static final int wide_image = 2131297610;

  public static final int widget_divider = 2131297611;

  public static final int widget_item_container = 2131297612;

  public static final int withText = 2131297613;

  public static final int wrap = 2131297614;

  public static final int wrap_content = 2131297615;

  public static final int wv_game = 2131297616;

  /**
   * xTablayout_item, 2131297617, comes before xbanner_pointId, 2131297618, because the uppercase T
   * sorts before the lowercase b.
   */
  public static final int xTablayout_item = 2131297617;

  public static final int xbanner_pointId = 2131297618;

  /**
   * Last and largest value, 2131297619, which is 1363 more than ALT. That gives 1364 constants in
   * all.
   */
  public static final int year_text = 2131297619;

  /**
   * Private and empty, so nothing outside this class can create an instance. The constants are
   * static, so they need none.
   */
  private R$id() {}
}
