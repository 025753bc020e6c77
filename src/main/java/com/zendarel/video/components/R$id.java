/*
 * Gives each listed value a second public name: every field is a public static final int copied
 * from the member of the same name under R.id. Callers can therefore write R$id.<name> where they
 * would otherwise write R.id.<name>. The class has no methods and no mutable state. Each field is
 * assigned once, when the class is initialized, and never changes after that. Every field name
 * matches the member it reads, so a new entry needs both a field here and a member of that exact
 * name under R.id, or the class will not compile.
 */
package com.zendarel.video.components;

/**
 * Final, and its only constructor is private, so no other class can subclass it or create an
 * instance. Every member is static and is reached through the class name alone.
 */
public final class R$id {

  /**
   * BOTTOM and the later field bottom are two separate members, because Java names are
   * case-sensitive. Each copies its own same-cased member of R.id, and nothing here checks whether
   * the two values match. The same holds for CENTER and center, LEFT and left, RIGHT and right,
   * and TOP and top.
   */
  public static final int BOTTOM = R.id.BOTTOM;

  /**
   * The member of R.id may be a constant expression. If so, this field is also a constant
   * variable, and code elsewhere that reads it gets the value inlined at compile time. Those
   * callers then keep the old value until they are recompiled. If the member is not a constant,
   * the value is read when R$id is initialized.
   */
  public static final int CENTER = R.id.CENTER;

  /**
   * Static fields are assigned in source order during class initialization. Each initializer here
   * reads only R.id and never another field of this class, so reordering, adding or removing lines
   * cannot expose a field still holding its default of zero.
   */
  public static final int LEFT = R.id.LEFT;

  /**
   * Like every field here, this one has the same name as the member it copies. If that member is
   * renamed or removed, this line stops compiling. That keeps the two lists of names in step, but
   * it also means a rename must be made in both places.
   */
  public static final int RIGHT = R.id.RIGHT;

  public static final int TOP = R.id.TOP;

  public static final int action0 = R.id.action0;

  public static final int action_bar = R.id.action_bar;

  public static final int action_bar_activity_content = R.id.action_bar_activity_content;

  public static final int action_bar_container = R.id.action_bar_container;

  public static final int action_bar_root = R.id.action_bar_root;

  public static final int action_bar_spinner = R.id.action_bar_spinner;

  public static final int action_bar_subtitle = R.id.action_bar_subtitle;

  public static final int action_bar_title = R.id.action_bar_title;

  public static final int action_container = R.id.action_container;

  public static final int action_context_bar = R.id.action_context_bar;

  public static final int action_divider = R.id.action_divider;

  public static final int action_image = R.id.action_image;

  public static final int action_menu_divider = R.id.action_menu_divider;

  public static final int action_menu_presenter = R.id.action_menu_presenter;

  public static final int action_mode_bar = R.id.action_mode_bar;

  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

  public static final int action_mode_close_button = R.id.action_mode_close_button;

  public static final int action_text = R.id.action_text;

  public static final int actions = R.id.actions;

  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

  public static final int activity_first_fragment = R.id.activity_first_fragment;

  public static final int ad_click_btn = R.id.ad_click_btn;

  public static final int ad_count_down = R.id.ad_count_down;

  public static final int ad_flag_layout = R.id.ad_flag_layout;

  public static final int ad_full_screen = R.id.ad_full_screen;

  public static final int ad_image = R.id.ad_image;

  public static final int ad_jump_click = R.id.ad_jump_click;

  public static final int ad_layout = R.id.ad_layout;

  public static final int ad_mark = R.id.ad_mark;

  public static final int ad_mark_img_flag = R.id.ad_mark_img_flag;

  public static final int ad_mark_layout = R.id.ad_mark_layout;

  public static final int ad_mark_txt_flag = R.id.ad_mark_txt_flag;

  public static final int ad_owner_img_flag = R.id.ad_owner_img_flag;

  public static final int ad_owner_txt_flag = R.id.ad_owner_txt_flag;

  public static final int ad_sub_title = R.id.ad_sub_title;

  public static final int ad_volume = R.id.ad_volume;

  public static final int add = R.id.add;

  public static final int alertTitle = R.id.alertTitle;

  public static final int all = R.id.all;

  public static final int always = R.id.always;

  public static final int async = R.id.async;

  public static final int auto = R.id.auto;

  public static final int backImg = R.id.backImg;

  public static final int banner_item_img = R.id.banner_item_img;

  public static final int banner_view = R.id.banner_view;

  public static final int beginning = R.id.beginning;

  public static final int big_play_image_bottom_info = R.id.big_play_image_bottom_info;

  public static final int big_play_image_cover_image = R.id.big_play_image_cover_image;

  public static final int big_play_image_description_text = R.id.big_play_image_description_text;

  public static final int big_play_image_evaluation = R.id.big_play_image_evaluation;

  public static final int big_play_image_play_btn = R.id.big_play_image_play_btn;

  public static final int big_play_image_recycler = R.id.big_play_image_recycler;

  public static final int big_play_image_share = R.id.big_play_image_share;

  public static final int big_play_image_small_video_layout = R.id.big_play_image_small_video_layout;

  public static final int big_play_image_view_count_text = R.id.big_play_image_view_count_text;

  public static final int big_play_video_list = R.id.big_play_video_list;

  public static final int birth_place_text = R.id.birth_place_text;

  public static final int birthday_text = R.id.birthday_text;

  public static final int blocking = R.id.blocking;

  public static final int blur_image = R.id.blur_image;

  /**
   * Distinct from BOTTOM near the top of the class; the case of the name selects which member of
   * R.id is copied.
   */
  public static final int bottom = R.id.bottom;

  public static final int bottom_expand_button = R.id.bottom_expand_button;

  public static final int bottom_layout = R.id.bottom_layout;

  public static final int bottom_layout_inscroll = R.id.bottom_layout_inscroll;

  public static final int bottom_scrollview = R.id.bottom_scrollview;

  public static final int bottom_view = R.id.bottom_view;

  public static final int brightness_progressbar = R.id.brightness_progressbar;

  public static final int buffering_loading_layout = R.id.buffering_loading_layout;

  public static final int buffering_loading_view = R.id.buffering_loading_view;

  public static final int button1 = R.id.button1;

  public static final int button2 = R.id.button2;

  public static final int buttonPanel = R.id.buttonPanel;

  public static final int buy_tip = R.id.buy_tip;

  public static final int buy_tip_view = R.id.buy_tip_view;

  public static final int cancel_action = R.id.cancel_action;

  public static final int cbLoopViewPager = R.id.cbLoopViewPager;

  public static final int cb_item_tag = R.id.cb_item_tag;

  /**
   * Distinct from CENTER; each reads the member of R.id with its own exact spelling, so the two
   * are not interchangeable unless their values happen to be equal.
   */
  public static final int center = R.id.center;

  /**
   * center_horizontal and center_vertical are their own members, not derived from center; each
   * copies only the member of R.id with the same name.
   */
  public static final int center_horizontal = R.id.center_horizontal;

  public static final int center_vertical = R.id.center_vertical;

  public static final int chains = R.id.chains;

  public static final int channel_image = R.id.channel_image;

  public static final int channel_item = R.id.channel_item;

  public static final int channel_name = R.id.channel_name;

  public static final int channel_program = R.id.channel_program;

  public static final int channel_view = R.id.channel_view;

  public static final int checkbox = R.id.checkbox;

  public static final int chronometer = R.id.chronometer;

  public static final int class_text = R.id.class_text;

  public static final int clip_horizontal = R.id.clip_horizontal;

  public static final int clip_vertical = R.id.clip_vertical;

  public static final int closeTxt = R.id.closeTxt;

  public static final int close_button = R.id.close_button;

  public static final int collapseActionView = R.id.collapseActionView;

  public static final int container = R.id.container;

  public static final int contentPanel = R.id.contentPanel;

  public static final int coordinator = R.id.coordinator;

  public static final int count_layout = R.id.count_layout;

  public static final int count_text = R.id.count_text;

  public static final int cover_image = R.id.cover_image;

  public static final int custom = R.id.custom;

  public static final int customPanel = R.id.customPanel;

  public static final int decor_content_parent = R.id.decor_content_parent;

  public static final int default_activity_button = R.id.default_activity_button;

  public static final int description_text = R.id.description_text;

  public static final int design_bottom_sheet = R.id.design_bottom_sheet;

  public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

  public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

  public static final int design_menu_item_text = R.id.design_menu_item_text;

  public static final int design_navigation_view = R.id.design_navigation_view;

  public static final int detail_text = R.id.detail_text;

  public static final int director_text = R.id.director_text;

  public static final int disableHome = R.id.disableHome;

  public static final int double_click_switch = R.id.double_click_switch;

  public static final int duration_text = R.id.duration_text;

  public static final int edit_query = R.id.edit_query;

  public static final int end = R.id.end;

  public static final int end_padder = R.id.end_padder;

  public static final int end_viewstub = R.id.end_viewstub;

  public static final int enterAlways = R.id.enterAlways;

  public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;

  public static final int episode_list = R.id.episode_list;

  public static final int episode_page = R.id.episode_page;

  public static final int episode_text = R.id.episode_text;

  public static final int err_view = R.id.err_view;

  public static final int err_view_retry = R.id.err_view_retry;

  public static final int err_view_retry_channels = R.id.err_view_retry_channels;

  public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;

  public static final int expand_activities_button = R.id.expand_activities_button;

  public static final int expanded_menu = R.id.expanded_menu;

  public static final int fill = R.id.fill;

  public static final int fill_horizontal = R.id.fill_horizontal;

  public static final int fill_vertical = R.id.fill_vertical;

  public static final int finish_tip_view = R.id.finish_tip_view;

  public static final int first = R.id.first;

  public static final int fixed = R.id.fixed;

  public static final int fl_player = R.id.fl_player;

  public static final int fl_player_container = R.id.fl_player_container;

  public static final int fl_tab_layout = R.id.fl_tab_layout;

  public static final int forever = R.id.forever;

  public static final int free_alert = R.id.free_alert;

  public static final int ghost_view = R.id.ghost_view;

  public static final int home = R.id.home;

  public static final int homeAsUp = R.id.homeAsUp;

  public static final int icon = R.id.icon;

  public static final int icon_group = R.id.icon_group;

  public static final int icon_share_image = R.id.icon_share_image;

  public static final int ifRoom = R.id.ifRoom;

  public static final int image = R.id.image;

  public static final int imageView6 = R.id.imageView6;

  public static final int indicator = R.id.indicator;

  public static final int indicator_view = R.id.indicator_view;

  public static final int info = R.id.info;

  public static final int info_text = R.id.info_text;

  public static final int info_tips = R.id.info_tips;

  public static final int introduction_button = R.id.introduction_button;

  public static final int introduction_panel = R.id.introduction_panel;

  public static final int introduction_text = R.id.introduction_text;

  public static final int italic = R.id.italic;

  public static final int item_list = R.id.item_list;

  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static final int iv_back = R.id.iv_back;

  public static final int iv_channel = R.id.iv_channel;

  public static final int iv_close_switcher = R.id.iv_close_switcher;

  public static final int iv_full_screen = R.id.iv_full_screen;

  public static final int iv_images = R.id.iv_images;

  public static final int iv_light_left = R.id.iv_light_left;

  public static final int iv_light_right = R.id.iv_light_right;

  public static final int iv_lock = R.id.iv_lock;

  public static final int iv_more = R.id.iv_more;

  public static final int iv_next = R.id.iv_next;

  public static final int iv_play = R.id.iv_play;

  public static final int iv_record_video = R.id.iv_record_video;

  public static final int iv_share = R.id.iv_share;

  public static final int iv_skip_switcher = R.id.iv_skip_switcher;

  public static final int iv_snapshot = R.id.iv_snapshot;

  public static final int iv_team_pic = R.id.iv_team_pic;

  public static final int iv_team_pic2 = R.id.iv_team_pic2;

  public static final int iv_team_pic3 = R.id.iv_team_pic3;

  public static final int iv_ticket_icon = R.id.iv_ticket_icon;

  public static final int iv_tv = R.id.iv_tv;

  public static final int iv_video_tag = R.id.iv_video_tag;

  public static final int iv_vip = R.id.iv_vip;

  public static final int iv_volume_left = R.id.iv_volume_left;

  public static final int iv_volume_right = R.id.iv_volume_right;

  public static final int iv_yindao = R.id.iv_yindao;

  public static final int jump_button = R.id.jump_button;

  public static final int jump_title = R.id.jump_title;

  public static final int largeLabel = R.id.largeLabel;

  public static final int last_refresh_time = R.id.last_refresh_time;

  /**
   * Lower-case counterpart of LEFT; the two fields are separate and each copies the same-cased
   * member of R.id.
   */
  public static final int left = R.id.left;

  public static final int left_icon = R.id.left_icon;

  public static final int left_right_comment_text = R.id.left_right_comment_text;

  public static final int left_right_image_cover_image = R.id.left_right_image_cover_image;

  public static final int left_right_image_description_text = R.id.left_right_image_description_text;

  public static final int left_right_image_duration_text = R.id.left_right_image_duration_text;

  public static final int left_right_image_text_recycler = R.id.left_right_image_text_recycler;

  public static final int left_right_image_view_count_text = R.id.left_right_image_view_count_text;

  public static final int left_right_share = R.id.left_right_share;

  public static final int left_right_update_time_text = R.id.left_right_update_time_text;

  public static final int line = R.id.line;

  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int listMode = R.id.listMode;

  public static final int list_item = R.id.list_item;

  public static final int listview_header_arrow = R.id.listview_header_arrow;

  public static final int listview_header_content = R.id.listview_header_content;

  public static final int listview_header_progressbar = R.id.listview_header_progressbar;

  public static final int listview_header_text = R.id.listview_header_text;

  public static final int live_choose_channel = R.id.live_choose_channel;

  public static final int live_choose_channel_line = R.id.live_choose_channel_line;

  public static final int live_choose_channel_text = R.id.live_choose_channel_text;

  public static final int live_choose_station = R.id.live_choose_station;

  public static final int live_choose_station_line = R.id.live_choose_station_line;

  public static final int live_choose_station_text = R.id.live_choose_station_text;

  public static final int ll_collect = R.id.ll_collect;

  public static final int ll_danmaku = R.id.ll_danmaku;

  public static final int ll_download = R.id.ll_download;

  public static final int ll_logo = R.id.ll_logo;

  public static final int ll_play = R.id.ll_play;

  public static final int ll_scale_mode = R.id.ll_scale_mode;

  public static final int ll_system_info = R.id.ll_system_info;

  public static final int ll_time_list = R.id.ll_time_list;

  public static final int ll_vs_scroe = R.id.ll_vs_scroe;

  public static final int ll_vs_scroe2 = R.id.ll_vs_scroe2;

  public static final int loPageTurningPoint = R.id.loPageTurningPoint;

  public static final int load_buffer_view_layout = R.id.load_buffer_view_layout;

  public static final int loading_end_text = R.id.loading_end_text;

  public static final int loading_layout = R.id.loading_layout;

  public static final int loading_progressbar = R.id.loading_progressbar;

  public static final int loading_text = R.id.loading_text;

  public static final int loading_view = R.id.loading_view;

  public static final int loading_viewstub = R.id.loading_viewstub;

  public static final int lv_channel_list = R.id.lv_channel_list;

  public static final int lv_rate_list = R.id.lv_rate_list;

  public static final int mark_text = R.id.mark_text;

  public static final int masked = R.id.masked;

  public static final int media_actions = R.id.media_actions;

  public static final int message = R.id.message;

  public static final int mgsv_display_banner = R.id.mgsv_display_banner;

  public static final int mgsv_display_bg_pic = R.id.mgsv_display_bg_pic;

  public static final int mgsv_display_ll_layout = R.id.mgsv_display_ll_layout;

  public static final int mgsv_score_horizontal_convenientbanner = R.id.mgsv_score_horizontal_convenientbanner;

  public static final int mgsv_score_horizontal_indicator = R.id.mgsv_score_horizontal_indicator;

  public static final int mgsv_score_vertical_recyclerview = R.id.mgsv_score_vertical_recyclerview;

  public static final int middle = R.id.middle;

  public static final int mini = R.id.mini;

  public static final int more_base_view = R.id.more_base_view;

  public static final int more_button = R.id.more_button;

  public static final int more_icon1 = R.id.more_icon1;

  public static final int more_icon2 = R.id.more_icon2;

  public static final int more_indicator = R.id.more_indicator;

  public static final int multiply = R.id.multiply;

  public static final int name = R.id.name;

  public static final int name_text = R.id.name_text;

  public static final int nav_bar_03_cover_image = R.id.nav_bar_03_cover_image;

  public static final int nav_bar_03_recycler_view = R.id.nav_bar_03_recycler_view;

  public static final int nav_bar_03_title = R.id.nav_bar_03_title;

  public static final int navigation_header_container = R.id.navigation_header_container;

  public static final int network_error_text = R.id.network_error_text;

  public static final int network_error_viewstub = R.id.network_error_viewstub;

  public static final int never = R.id.never;

  public static final int new_series_describe_text = R.id.new_series_describe_text;

  public static final int new_series_four_bg = R.id.new_series_four_bg;

  public static final int new_series_four_recycler_view = R.id.new_series_four_recycler_view;

  public static final int new_series_recycle_view_layout = R.id.new_series_recycle_view_layout;

  public static final int new_series_recycler_item_layout = R.id.new_series_recycler_item_layout;

  public static final int new_series_recycler_layout = R.id.new_series_recycler_layout;

  public static final int new_series_recycler_view = R.id.new_series_recycler_view;

  public static final int new_series_seven_bg = R.id.new_series_seven_bg;

  public static final int new_series_seven_recycler_view = R.id.new_series_seven_recycler_view;

  public static final int new_series_station_layout = R.id.new_series_station_layout;

  public static final int new_series_text_layout = R.id.new_series_text_layout;

  public static final int new_series_three_big_image = R.id.new_series_three_big_image;

  public static final int new_series_three_starname_text = R.id.new_series_three_starname_text;

  public static final int new_series_three_title_text = R.id.new_series_three_title_text;

  public static final int new_series_two_title_text = R.id.new_series_two_title_text;

  public static final int no_content_cover = R.id.no_content_cover;

  public static final int none = R.id.none;

  public static final int normal = R.id.normal;

  public static final int normal_view = R.id.normal_view;

  public static final int notification_background = R.id.notification_background;

  public static final int notification_main_column = R.id.notification_main_column;

  public static final int notification_main_column_container = R.id.notification_main_column_container;

  public static final int packed = R.id.packed;

  public static final int parallax = R.id.parallax;

  public static final int parent = R.id.parent;

  public static final int parentPanel = R.id.parentPanel;

  public static final int parent_matrix = R.id.parent_matrix;

  public static final int pb_loading = R.id.pb_loading;

  public static final int pb_loading_channel = R.id.pb_loading_channel;

  public static final int pb_loading_channels = R.id.pb_loading_channels;

  public static final int pb_loading_station = R.id.pb_loading_station;

  public static final int pin = R.id.pin;

  public static final int prepare_moving_tip = R.id.prepare_moving_tip;

  public static final int preview_image = R.id.preview_image;

  public static final int preview_image_time = R.id.preview_image_time;

  public static final int preview_seek_time = R.id.preview_seek_time;

  public static final int preview_show_layout = R.id.preview_show_layout;

  public static final int program_container = R.id.program_container;

  public static final int progress_circular = R.id.progress_circular;

  public static final int progress_horizontal = R.id.progress_horizontal;

  public static final int progressbar_bg = R.id.progressbar_bg;

  public static final int radio = R.id.radio;

  public static final int rate_tip_text = R.id.rate_tip_text;

  public static final int rate_tip_view = R.id.rate_tip_view;

  public static final int rec_teams_ball = R.id.rec_teams_ball;

  public static final int recommend_feed_bottom_info = R.id.recommend_feed_bottom_info;

  public static final int recommend_feed_cover_image = R.id.recommend_feed_cover_image;

  public static final int recommend_feed_description_text = R.id.recommend_feed_description_text;

  public static final int recommend_feed_play_btn = R.id.recommend_feed_play_btn;

  public static final int recommend_feed_playing_widget = R.id.recommend_feed_playing_widget;

  public static final int recommend_feed_playing_widget_container = R.id.recommend_feed_playing_widget_container;

  public static final int recommend_feed_user_name_or_play_times = R.id.recommend_feed_user_name_or_play_times;

  public static final int recommend_feed_user_pic_or_play_icon = R.id.recommend_feed_user_pic_or_play_icon;

  public static final int recommend_feed_video_duration = R.id.recommend_feed_video_duration;

  public static final int recommend_list = R.id.recommend_list;

  public static final int recommend_recyclerview = R.id.recommend_recyclerview;

  public static final int recommend_view = R.id.recommend_view;

  public static final int recycler_view = R.id.recycler_view;

  public static final int refresh_status_textview = R.id.refresh_status_textview;

  public static final int region_text = R.id.region_text;

  public static final int related_movie_list = R.id.related_movie_list;

  public static final int related_movie_panel = R.id.related_movie_panel;

  public static final int related_tv_list = R.id.related_tv_list;

  public static final int related_tv_panel = R.id.related_tv_panel;

  public static final int retry_button = R.id.retry_button;

  public static final int retry_button_tv = R.id.retry_button_tv;

  public static final int retry_button_tv_channels = R.id.retry_button_tv_channels;

  public static final int retry_info_text = R.id.retry_info_text;

  /**
   * Lower-case counterpart of RIGHT; as with the other case pairs, changing one never affects the
   * other.
   */
  public static final int right = R.id.right;

  public static final int rightTv = R.id.rightTv;

  public static final int right_click = R.id.right_click;

  public static final int right_expand_button = R.id.right_expand_button;

  public static final int right_icon = R.id.right_icon;

  public static final int right_side = R.id.right_side;

  public static final int rl_bottom_control = R.id.rl_bottom_control;

  public static final int rl_center_control = R.id.rl_center_control;

  public static final int rl_channel_pop_view = R.id.rl_channel_pop_view;

  public static final int rl_control = R.id.rl_control;

  public static final int rl_control_seek = R.id.rl_control_seek;

  public static final int rl_episode_pop_view = R.id.rl_episode_pop_view;

  public static final int rl_item = R.id.rl_item;

  public static final int rl_lock_bottom_control = R.id.rl_lock_bottom_control;

  public static final int rl_match_display_icon = R.id.rl_match_display_icon;

  public static final int rl_more_pop_view = R.id.rl_more_pop_view;

  public static final int rl_play_control = R.id.rl_play_control;

  public static final int rl_pop_right_control = R.id.rl_pop_right_control;

  public static final int rl_rate_pop_view = R.id.rl_rate_pop_view;

  public static final int rl_station = R.id.rl_station;

  public static final int rl_tips = R.id.rl_tips;

  public static final int rl_top_control = R.id.rl_top_control;

  public static final int rv_channel_content = R.id.rv_channel_content;

  public static final int rv_program = R.id.rv_program;

  public static final int rv_program_content = R.id.rv_program_content;

  public static final int rv_station = R.id.rv_station;

  public static final int rv_station_content = R.id.rv_station_content;

  public static final int samll_buffering_loading_view = R.id.samll_buffering_loading_view;

  public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

  public static final int sb_light = R.id.sb_light;

  public static final int sb_lock_seekbar = R.id.sb_lock_seekbar;

  public static final int sb_seekbar = R.id.sb_seekbar;

  public static final int sb_volume = R.id.sb_volume;

  public static final int score_divider = R.id.score_divider;

  public static final int score_horizontal_match_count = R.id.score_horizontal_match_count;

  public static final int score_horizontal_match_recyclerview_layout = R.id.score_horizontal_match_recyclerview_layout;

  public static final int score_horizontal_match_time_layout = R.id.score_horizontal_match_time_layout;

  public static final int score_horizontal_match_time_text = R.id.score_horizontal_match_time_text;

  public static final int score_horizontal_review_image = R.id.score_horizontal_review_image;

  public static final int score_horizontal_review_layout = R.id.score_horizontal_review_layout;

  public static final int score_horizontal_review_text = R.id.score_horizontal_review_text;

  public static final int score_horizontal_team_image_left = R.id.score_horizontal_team_image_left;

  public static final int score_horizontal_team_image_right = R.id.score_horizontal_team_image_right;

  public static final int score_horizontal_team_left_layout = R.id.score_horizontal_team_left_layout;

  public static final int score_horizontal_team_left_text_layout = R.id.score_horizontal_team_left_text_layout;

  public static final int score_horizontal_team_match_layout = R.id.score_horizontal_team_match_layout;

  public static final int score_horizontal_team_name_left = R.id.score_horizontal_team_name_left;

  public static final int score_horizontal_team_name_right = R.id.score_horizontal_team_name_right;

  public static final int score_horizontal_team_right_layout = R.id.score_horizontal_team_right_layout;

  public static final int score_horizontal_team_right_text_layout = R.id.score_horizontal_team_right_text_layout;

  public static final int score_horizontal_team_score_left = R.id.score_horizontal_team_score_left;

  public static final int score_horizontal_team_score_right = R.id.score_horizontal_team_score_right;

  public static final int score_horizontal_team_vs = R.id.score_horizontal_team_vs;

  public static final int score_horizontal_team_vs_layout = R.id.score_horizontal_team_vs_layout;

  public static final int score_text = R.id.score_text;

  public static final int score_use_ticket_image = R.id.score_use_ticket_image;

  public static final int screen = R.id.screen;

  public static final int scroll = R.id.scroll;

  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

  /**
   * scrollView here and scroll_view on the next field are different identifiers, each copying its
   * own member of R.id. The two are not linked in any way.
   */
  public static final int scrollView = R.id.scrollView;

  /**
   * Separate from scrollView above; which one a caller gets depends only on the exact spelling
   * used.
   */
  public static final int scroll_view = R.id.scroll_view;

  public static final int scrollable = R.id.scrollable;

  public static final int search_badge = R.id.search_badge;

  public static final int search_bar = R.id.search_bar;

  public static final int search_button = R.id.search_button;

  public static final int search_close_btn = R.id.search_close_btn;

  public static final int search_edit_frame = R.id.search_edit_frame;

  public static final int search_go_btn = R.id.search_go_btn;

  public static final int search_mag_icon = R.id.search_mag_icon;

  public static final int search_plate = R.id.search_plate;

  public static final int search_src_text = R.id.search_src_text;

  public static final int search_voice_btn = R.id.search_voice_btn;

  public static final int select_dialog_listview = R.id.select_dialog_listview;

  public static final int shortcut = R.id.shortcut;

  public static final int showCustom = R.id.showCustom;

  public static final int showHome = R.id.showHome;

  public static final int showTitle = R.id.showTitle;

  public static final int show_detail_view = R.id.show_detail_view;

  public static final int show_more = R.id.show_more;

  public static final int six_back_btn = R.id.six_back_btn;

  public static final int slide_image_bgpic = R.id.slide_image_bgpic;

  public static final int slide_image_content = R.id.slide_image_content;

  public static final int slide_image_four_bottom_left_update_time = R.id.slide_image_four_bottom_left_update_time;

  public static final int slide_image_four_bottom_right_update_time = R.id.slide_image_four_bottom_right_update_time;

  public static final int slide_image_four_button = R.id.slide_image_four_button;

  public static final int slide_image_four_image = R.id.slide_image_four_image;

  public static final int slide_image_four_iv_ticket_icon = R.id.slide_image_four_iv_ticket_icon;

  public static final int slide_image_four_line = R.id.slide_image_four_line;

  public static final int slide_image_four_subheading_text = R.id.slide_image_four_subheading_text;

  public static final int slide_image_four_title_layout = R.id.slide_image_four_title_layout;

  public static final int slide_image_four_title_text = R.id.slide_image_four_title_text;

  public static final int slide_image_four_video_title_text = R.id.slide_image_four_video_title_text;

  public static final int slide_image_four_video_type_text = R.id.slide_image_four_video_type_text;

  public static final int slide_image_framlayout_layout = R.id.slide_image_framlayout_layout;

  public static final int slide_image_horizontal_image_bg = R.id.slide_image_horizontal_image_bg;

  public static final int slide_image_horizontal_layout = R.id.slide_image_horizontal_layout;

  public static final int slide_image_recycler_framlayout = R.id.slide_image_recycler_framlayout;

  public static final int slide_image_recycler_layout = R.id.slide_image_recycler_layout;

  public static final int slide_image_seven_bottom_left_update_time = R.id.slide_image_seven_bottom_left_update_time;

  public static final int slide_image_seven_bottom_right_update_time = R.id.slide_image_seven_bottom_right_update_time;

  public static final int slide_image_seven_image = R.id.slide_image_seven_image;

  public static final int slide_image_seven_iv_ticket_icon = R.id.slide_image_seven_iv_ticket_icon;

  public static final int slide_image_seven_subheading_text = R.id.slide_image_seven_subheading_text;

  public static final int slide_image_seven_title_layout = R.id.slide_image_seven_title_layout;

  public static final int slide_image_seven_title_text = R.id.slide_image_seven_title_text;

  public static final int slide_image_seven_video_title_text = R.id.slide_image_seven_video_title_text;

  public static final int slide_image_seven_video_type_text = R.id.slide_image_seven_video_type_text;

  public static final int slide_image_six_bottom_left_update_time = R.id.slide_image_six_bottom_left_update_time;

  public static final int slide_image_six_bottom_right_update_time = R.id.slide_image_six_bottom_right_update_time;

  public static final int slide_image_six_image = R.id.slide_image_six_image;

  public static final int slide_image_six_iv_ticket_icon = R.id.slide_image_six_iv_ticket_icon;

  public static final int slide_image_six_video_date_text = R.id.slide_image_six_video_date_text;

  public static final int slide_image_six_video_title_text = R.id.slide_image_six_video_title_text;

  public static final int slide_image_six_video_type_text = R.id.slide_image_six_video_type_text;

  public static final int smallLabel = R.id.smallLabel;

  public static final int small_bottom_control = R.id.small_bottom_control;

  public static final int small_buffering_loading_layout = R.id.small_buffering_loading_layout;

  public static final int small_fl_player = R.id.small_fl_player;

  public static final int small_fl_player_container = R.id.small_fl_player_container;

  public static final int small_iv_full_screen = R.id.small_iv_full_screen;

  public static final int small_iv_play = R.id.small_iv_play;

  public static final int small_play = R.id.small_play;

  public static final int small_play_click_switch = R.id.small_play_click_switch;

  public static final int small_play_free_alert = R.id.small_play_free_alert;

  public static final int small_preview_image_time = R.id.small_preview_image_time;

  public static final int small_preview_seek_time = R.id.small_preview_seek_time;

  public static final int small_preview_show_layout = R.id.small_preview_show_layout;

  public static final int small_sb_seekbar = R.id.small_sb_seekbar;

  public static final int small_tv_button_text = R.id.small_tv_button_text;

  public static final int small_tv_current_time = R.id.small_tv_current_time;

  public static final int small_tv_duration_time = R.id.small_tv_duration_time;

  public static final int small_tv_icon_ok = R.id.small_tv_icon_ok;

  public static final int small_video_cover_image = R.id.small_video_cover_image;

  public static final int small_video_list_bottom = R.id.small_video_list_bottom;

  public static final int small_video_list_image = R.id.small_video_list_image;

  public static final int small_video_list_left = R.id.small_video_list_left;

  public static final int small_video_list_replay = R.id.small_video_list_replay;

  public static final int small_video_list_right = R.id.small_video_list_right;

  public static final int small_video_list_share = R.id.small_video_list_share;

  public static final int small_video_list_top = R.id.small_video_list_top;

  public static final int small_video_preview = R.id.small_video_preview;

  public static final int small_video_title = R.id.small_video_title;

  public static final int snackbar_action = R.id.snackbar_action;

  public static final int snackbar_text = R.id.snackbar_text;

  public static final int snap = R.id.snap;

  public static final int snap_cancel_image = R.id.snap_cancel_image;

  public static final int snap_image = R.id.snap_image;

  public static final int snap_save_image = R.id.snap_save_image;

  public static final int snap_shot_layout = R.id.snap_shot_layout;

  public static final int spacer = R.id.spacer;

  public static final int split_action_bar = R.id.split_action_bar;

  public static final int spread = R.id.spread;

  public static final int spread_inside = R.id.spread_inside;

  public static final int src_atop = R.id.src_atop;

  public static final int src_in = R.id.src_in;

  public static final int src_over = R.id.src_over;

  public static final int staff_text = R.id.staff_text;

  public static final int star_icon = R.id.star_icon;

  public static final int star_image = R.id.star_image;

  public static final int star_item_layout = R.id.star_item_layout;

  public static final int star_list = R.id.star_list;

  public static final int star_name = R.id.star_name;

  public static final int star_role = R.id.star_role;

  public static final int start = R.id.start;

  public static final int station_view = R.id.station_view;

  public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

  public static final int status_text = R.id.status_text;

  public static final int submenuarrow = R.id.submenuarrow;

  public static final int submit_area = R.id.submit_area;

  public static final int tabMode = R.id.tabMode;

  public static final int tab_layout = R.id.tab_layout;

  public static final int tag_text = R.id.tag_text;

  public static final int tag_transition_group = R.id.tag_transition_group;

  public static final int text = R.id.text;

  public static final int text2 = R.id.text2;

  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

  public static final int textView10 = R.id.textView10;

  public static final int textView16 = R.id.textView16;

  public static final int textinput_counter = R.id.textinput_counter;

  public static final int textinput_error = R.id.textinput_error;

  public static final int ticket_tag = R.id.ticket_tag;

  public static final int time = R.id.time;

  public static final int tip_view = R.id.tip_view;

  public static final int title = R.id.title;

  public static final int title1_text = R.id.title1_text;

  public static final int title2_text = R.id.title2_text;

  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

  public static final int titleTxt = R.id.titleTxt;

  public static final int title_frame = R.id.title_frame;

  public static final int title_status = R.id.title_status;

  public static final int title_template = R.id.title_template;

  public static final int title_text = R.id.title_text;

  /**
   * Lower-case counterpart of TOP; the two fields are separate and each reads its own member of
   * R.id.
   */
  public static final int top = R.id.top;

  /**
   * topPanel and top_bg are unrelated to top apart from sharing a prefix; each is copied on its
   * own from the member of the same name.
   */
  public static final int topPanel = R.id.topPanel;

  public static final int top_bg = R.id.top_bg;

  public static final int touch_outside = R.id.touch_outside;

  public static final int trailer_item = R.id.trailer_item;

  public static final int trailer_list = R.id.trailer_list;

  public static final int trailer_view = R.id.trailer_view;

  public static final int transition_current_scene = R.id.transition_current_scene;

  public static final int transition_layout_save = R.id.transition_layout_save;

  public static final int transition_position = R.id.transition_position;

  public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

  public static final int transition_transform = R.id.transition_transform;

  public static final int tv_brightness = R.id.tv_brightness;

  public static final int tv_button_text = R.id.tv_button_text;

  public static final int tv_close_lable = R.id.tv_close_lable;

  public static final int tv_content_name = R.id.tv_content_name;

  public static final int tv_cp = R.id.tv_cp;

  public static final int tv_current_time = R.id.tv_current_time;

  public static final int tv_duration_time = R.id.tv_duration_time;

  public static final int tv_endtime = R.id.tv_endtime;

  public static final int tv_icon_ok = R.id.tv_icon_ok;

  public static final int tv_lable = R.id.tv_lable;

  public static final int tv_list = R.id.tv_list;

  public static final int tv_message = R.id.tv_message;

  public static final int tv_playcontent = R.id.tv_playcontent;

  public static final int tv_program = R.id.tv_program;

  public static final int tv_rate = R.id.tv_rate;

  public static final int tv_rate_name = R.id.tv_rate_name;

  public static final int tv_scale_btn = R.id.tv_scale_btn;

  public static final int tv_scale_mode = R.id.tv_scale_mode;

  /**
   * The speed-named fields differ only in their suffix text. Each is copied directly from R.id and
   * carries no number of its own; the digits in the name are part of the identifier, not a value
   * used here.
   */
  public static final int tv_speed_1_25x = R.id.tv_speed_1_25x;

  public static final int tv_speed_1_5x = R.id.tv_speed_1_5x;

  public static final int tv_speed_1x = R.id.tv_speed_1x;

  public static final int tv_speed_2x = R.id.tv_speed_2x;

  public static final int tv_starttime = R.id.tv_starttime;

  public static final int tv_status = R.id.tv_status;

  public static final int tv_team_day = R.id.tv_team_day;

  public static final int tv_team_detail = R.id.tv_team_detail;

  public static final int tv_team_detail3 = R.id.tv_team_detail3;

  public static final int tv_team_name = R.id.tv_team_name;

  public static final int tv_team_name2 = R.id.tv_team_name2;

  public static final int tv_team_score = R.id.tv_team_score;

  public static final int tv_team_score2 = R.id.tv_team_score2;

  public static final int tv_team_time = R.id.tv_team_time;

  public static final int tv_time = R.id.tv_time;

  /**
   * tv_time, tv_time_15, tv_time_20, tv_time_60 and tv_time_normal are five independent fields.
   * The numeric suffixes are only parts of the names, and none of them is computed from another.
   */
  public static final int tv_time_15 = R.id.tv_time_15;

  public static final int tv_time_20 = R.id.tv_time_20;

  public static final int tv_time_60 = R.id.tv_time_60;

  public static final int tv_time_normal = R.id.tv_time_normal;

  public static final int tv_timeout = R.id.tv_timeout;

  public static final int tv_timer = R.id.tv_timer;

  public static final int tv_tip = R.id.tv_tip;

  public static final int tv_tips = R.id.tv_tips;

  public static final int tv_title = R.id.tv_title;

  public static final int tv_volume = R.id.tv_volume;

  public static final int tv_vip = R.id.tv_vip;

  public static final int type_text = R.id.type_text;

  public static final int uniform = R.id.uniform;

  public static final int up = R.id.up;

  public static final int update_left = R.id.update_left;

  public static final int update_time = R.id.update_time;

  public static final int url_request_error_back_key = R.id.url_request_error_back_key;

  public static final int url_request_error_layout = R.id.url_request_error_layout;

  public static final int url_request_error_tip = R.id.url_request_error_tip;

  public static final int useLogo = R.id.useLogo;

  public static final int v_line = R.id.v_line;

  public static final int v_line_station = R.id.v_line_station;

  public static final int video_3D = R.id.video_3D;

  public static final int video_3D_switcher = R.id.video_3D_switcher;

  public static final int video_3D_switcher_layout = R.id.video_3D_switcher_layout;

  public static final int video_default = R.id.video_default;

  public static final int video_gorgeous = R.id.video_gorgeous;

  public static final int video_item_list = R.id.video_item_list;

  public static final int video_iv_back = R.id.video_iv_back;

  public static final int video_pause_ad = R.id.video_pause_ad;

  public static final int video_pause_ad_close = R.id.video_pause_ad_close;

  public static final int video_pause_ad_pic = R.id.video_pause_ad_pic;

  public static final int video_preview = R.id.video_preview;

  public static final int video_retry_button = R.id.video_retry_button;

  public static final int video_sharpen_seek_bar = R.id.video_sharpen_seek_bar;

  public static final int video_sharpen_txt = R.id.video_sharpen_txt;

  public static final int video_sharpen_value = R.id.video_sharpen_value;

  public static final int video_size_text = R.id.video_size_text;

  public static final int video_soft = R.id.video_soft;

  public static final int video_type_text = R.id.video_type_text;

  public static final int view_count_text = R.id.view_count_text;

  public static final int view_offset_helper = R.id.view_offset_helper;

  public static final int visible = R.id.visible;

  public static final int volume_image_tip = R.id.volume_image_tip;

  public static final int volume_progressbar = R.id.volume_progressbar;

  public static final int vp_channel_content = R.id.vp_channel_content;

  public static final int vip_tag = R.id.vip_tag;

  public static final int vip_tag_left = R.id.vip_tag_left;

  public static final int web_view_layout = R.id.web_view_layout;

  public static final int welcome_layout = R.id.welcome_layout;

  public static final int widget_divider = R.id.widget_divider;

  public static final int widget_item_container = R.id.widget_item_container;

  public static final int withText = R.id.withText;

  public static final int wrap = R.id.wrap;

  public static final int wrap_content = R.id.wrap_content;

  public static final int xTablayout_item = R.id.xTablayout_item;

  public static final int xbanner_pointId = R.id.xbanner_pointId;

  public static final int year_text = R.id.year_text;

  /**
   * The class's only constructor, empty and private. Nothing in the class calls it, so no instance
   * of R$id is ever created, and the fields are used only as statics.
   */
  private R$id() {
  }
}
