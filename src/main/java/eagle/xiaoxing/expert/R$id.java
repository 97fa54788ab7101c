/*
 * Holds the integer identifiers that name view and other id entries in the app's Android
 * resources, one public static final int per name, so Java code can refer to an entry by field
 * instead of by raw number. Each value packs the standard Android resource-id fields 0xPPTTEEEE:
 * package byte 0x7f, type byte 0x09 shared by each constant here, and a 16-bit entry number.
 * Across the 930 constants the entry numbers run from 0 for ALT to 0x3a1 (929) for zoom, and they
 * rise with the ASCII order of the names, so uppercase-initial names get the lowest numbers. There
 * is no mutable state and no call order to respect; the class is only read.
 */
package eagle.xiaoxing.expert;

/**
 * Declared as a top-level final class whose name contains a dollar sign, so source code names it
 * R$id. Every field is a static final int with a constant initializer, which makes it a
 * compile-time constant: javac copies the number into each class that reads it, so a changed value
 * here only reaches callers after they are recompiled. Being constant expressions, the fields can
 * also serve as case labels in a switch over an id.
 */
public final class R$id {
  /**
   * Entry 0, the lowest value in the class, equal to 0x7f * 2^24 + 0x09 * 2^16 = 2130706432 +
   * 589824 = 2131296256 in decimal. Masking any id here with 0xffff yields its entry number, so
   * this one gives 0; subtracting this value from another id gives the same result, e.g.
   * 0x7f0903a1 - 0x7f090000 = 929 for zoom.
   */
  public static final int ALT = 0x7f090000;

  /**
   * Takes entry 2 rather than 1 because Backward holds entry 1: comparing "Backward" with
   * "BaseQuickAdapter..." character by character, 'c' (0x63) sorts before 's' (0x73). The order in
   * which fields are declared in the file has no effect in Java; only the literal value counts.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090002;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090003;

  /**
   * The four BaseQuickAdapter_ names differ only after the underscore, so they take consecutive
   * entries 2 to 5 in the alphabetical order of their suffixes: databinding, dragging, swiping,
   * viewholder.
   */
  public static final int BaseQuickAdapter_swiping_support = 0x7f090004;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090005;

  /**
   * CTRL sits at entry 6, ahead of ChartRectBuilder at 7, because in ASCII the uppercase 'T'
   * (0x54) sorts before the lowercase 'h' (0x68); case, not dictionary order, decides the
   * numbering.
   */
  public static final int CTRL = 0x7f090006;

  public static final int ChartRectBuilder = 0x7f090007;

  public static final int CircleBuilder = 0x7f090008;

  public static final int ClockBuilder = 0x7f090009;

  public static final int DoubleCircleBuilder = 0x7f09000a;

  public static final int ElasticBallBuilder = 0x7f09000b;

  /**
   * Declared before FUNCTION yet holds 0x0d while FUNCTION holds 0x0c, since 'U' (0x55) sorts
   * ahead of 'o' (0x6f). Anyone scanning the file top-down for neighbouring numbers must read the
   * literal, not the position.
   */
  public static final int Forward = 0x7f09000d;

  public static final int FUNCTION = 0x7f09000c;

  public static final int Backward = 0x7f090001;

  public static final int InfectionBallBuilder = 0x7f09000e;

  public static final int IntertwineBuilder = 0x7f09000f;

  public static final int LeafBuilder = 0x7f090010;

  public static final int META = 0x7f090011;

  public static final int MusicPathBuilder = 0x7f090012;

  public static final int PacManBuilder = 0x7f090013;

  public static final int RotateCircleBuilder = 0x7f090014;

  /**
   * SHIFT (0x15), SYM (0x16) and SearchPathBuilder (0x17) follow ASCII order of their second
   * letter: 'H' (0x48) < 'Y' (0x59) < 'e' (0x65).
   */
  public static final int SHIFT = 0x7f090015;

  public static final int SYM = 0x7f090016;

  public static final int SearchPathBuilder = 0x7f090017;

  public static final int SingleCircleBuilder = 0x7f090018;

  public static final int SnakeCircleBuilder = 0x7f090019;

  public static final int StairsPathBuilder = 0x7f09001a;

  /**
   * StairsPathBuilder (0x1a) and StairsRectBuilder (0x1b) come before StarBuilder (0x1c) because
   * "Stai" and "Star" first differ at 'i' (0x69) versus 'r' (0x72).
   */
  public static final int StairsRectBuilder = 0x7f09001b;

  public static final int StarBuilder = 0x7f09001c;

  /**
   * Entry 0x1d (29) is the last uppercase-initial name; account_balance_text_view takes 0x1e
   * because every lowercase letter follows every uppercase letter in ASCII.
   */
  public static final int TextBuilder = 0x7f09001d;

  public static final int account_balance_text_view = 0x7f09001e;

  /**
   * A name that is a prefix of another sorts first, so action is 0x1f, then action0 is 0x20 and
   * action_bar is 0x21, since the digit '0' (0x30) sorts before '_' (0x5f).
   */
  public static final int action = 0x7f09001f;

  public static final int action0 = 0x7f090020;

  public static final int action_bar = 0x7f090021;

  public static final int action_bar_activity_content = 0x7f090022;

  public static final int action_bar_container = 0x7f090023;

  public static final int action_bar_root = 0x7f090024;

  public static final int action_bar_spinner = 0x7f090025;

  public static final int action_bar_subtitle = 0x7f090026;

  public static final int action_bar_title = 0x7f090027;

  public static final int action_container = 0x7f090028;

  public static final int action_context_bar = 0x7f090029;

  public static final int action_divider = 0x7f09002a;

  public static final int action_image = 0x7f09002b;

  public static final int action_menu_divider = 0x7f09002c;

  public static final int action_menu_presenter = 0x7f09002d;

  public static final int action_mode_bar = 0x7f09002e;

  public static final int action_mode_bar_stub = 0x7f09002f;

  public static final int action_mode_close_button = 0x7f090030;

  public static final int action_text = 0x7f090031;

  /**
   * actions (0x32) comes after action_text (0x31) and the whole action_ group because '_' (0x5f)
   * sorts before 's' (0x73).
   */
  public static final int actions = 0x7f090032;

  /**
   * The four activity_account_ buttons are numbered by text, not by the number in their names:
   * _30_ is 0x33, _60_ is 0x34, _6_ is 0x35 and _98_ is 0x36, since in "60" versus "6_" the '0'
   * sorts before '_'.
   */
  public static final int activity_account_30_button = 0x7f090033;

  public static final int activity_account_60_button = 0x7f090034;

  public static final int activity_account_6_button = 0x7f090035;

  public static final int activity_account_98_button = 0x7f090036;

  public static final int activity_account_deposit = 0x7f090037;

  public static final int activity_account_money = 0x7f090038;

  public static final int activity_account_money_value = 0x7f090039;

  public static final int activity_back = 0x7f09003a;

  public static final int activity_bottom = 0x7f09003b;

  public static final int activity_browser_webview = 0x7f09003c;

  public static final int activity_chooser_view_content = 0x7f09003d;

  public static final int activity_explore_webview = 0x7f09003e;

  public static final int activity_feedback_content = 0x7f09003f;

  public static final int activity_feedback_wechat = 0x7f090040;

  public static final int activity_header = 0x7f090041;

  public static final int activity_income_pager = 0x7f090042;

  public static final int activity_income_tabs = 0x7f090043;

  public static final int activity_input_edit = 0x7f090044;

  public static final int activity_invite_count = 0x7f090045;

  public static final int activity_invite_friends = 0x7f090046;

  /**
   * Declared ahead of activity_invite_scrollview yet holds 0x48 against its 0x47, because "sc"
   * sorts before "sh". Both values remain distinct, so swapping the two declarations changes
   * nothing.
   */
  public static final int activity_invite_share = 0x7f090048;

  public static final int activity_invite_scrollview = 0x7f090047;

  public static final int activity_moker_count = 0x7f090049;

  public static final int activity_moker_time = 0x7f09004a;

  public static final int activity_msg_btn = 0x7f09004b;

  public static final int activity_msg_list = 0x7f09004c;

  public static final int activity_msg_location = 0x7f09004d;

  public static final int activity_notify = 0x7f09004e;

  public static final int activity_play_ctrl_btn = 0x7f09004f;

  public static final int activity_play_pb_view = 0x7f090050;

  public static final int activity_play_time_view = 0x7f090051;

  public static final int activity_send_btn = 0x7f090052;

  public static final int activity_setting_cache = 0x7f090053;

  public static final int activity_setting_clean_cache = 0x7f090054;

  public static final int activity_setting_exit = 0x7f090055;

  public static final int activity_setting_feedback = 0x7f090056;

  public static final int activity_setting_give_mark = 0x7f090057;

  public static final int activity_setting_share_friend = 0x7f090058;

  public static final int activity_setting_version = 0x7f090059;

  public static final int activity_share = 0x7f09005a;

  public static final int activity_start_btn = 0x7f09005b;

  public static final int activity_user_edit_avatar = 0x7f09005c;

  public static final int activity_user_edit_icon = 0x7f09005d;

  public static final int activity_user_edit_name = 0x7f09005e;

  public static final int activity_user_edit_phone = 0x7f09005f;

  public static final int add = 0x7f090060;

  public static final int add_comment = 0x7f090061;

  public static final int agree_text_view = 0x7f090062;

  public static final int alertTitle = 0x7f090063;

  public static final int all = 0x7f090064;

  /**
   * allDkLl (0x65), allPriceTextView (0x66) and allsize_textview (0x67) are ordered by the
   * character after "all": 'D' < 'P' < 's'.
   */
  public static final int allDkLl = 0x7f090065;

  public static final int allPriceTextView = 0x7f090066;

  public static final int allsize_textview = 0x7f090067;

  public static final int always = 0x7f090068;

  public static final int ampm_hitspace = 0x7f090069;

  public static final int ampm_label = 0x7f09006a;

  public static final int animation_group_constraint_layout = 0x7f09006b;

  public static final int appsize_textview = 0x7f09006c;

  public static final int async = 0x7f09006d;

  public static final int audio_back_cover = 0x7f09006e;

  public static final int avatar = 0x7f09006f;

  public static final int avatar_image_view = 0x7f090070;

  public static final int background_constraint_layout = 0x7f090071;

  public static final int background_style_default = 0x7f090072;

  public static final int background_style_ripple = 0x7f090073;

  public static final int background_style_static = 0x7f090074;

  public static final int banner = 0x7f090075;

  public static final int bannerContainer = 0x7f090076;

  public static final int bannerDefaultImage = 0x7f090077;

  public static final int bannerTitle = 0x7f090078;

  public static final int bannerViewPager = 0x7f090079;

  public static final int basic = 0x7f09007a;

  public static final int beginning = 0x7f09007b;

  public static final int blocking = 0x7f09007c;

  public static final int blur_constraint_layout = 0x7f09007d;

  public static final int bottom = 0x7f09007e;

  /**
   * The bottom_navigation_bar names take four consecutive entries, 0x7f to 0x82; each longer name
   * follows its prefix, so the bare name comes first and _overLay comes last.
   */
  public static final int bottom_navigation_bar = 0x7f09007f;

  public static final int bottom_navigation_bar_container = 0x7f090080;

  public static final int bottom_navigation_bar_item_container = 0x7f090081;

  public static final int bottom_navigation_bar_overLay = 0x7f090082;

  public static final int buttonPanel = 0x7f090083;

  public static final int button_container_linear_layout = 0x7f090084;

  public static final int button_moker_follow = 0x7f090085;

  public static final int button_switch = 0x7f090086;

  public static final int buyTextView = 0x7f090087;

  public static final int cancel_action = 0x7f090088;

  public static final int cancel_bg = 0x7f090089;

  public static final int cancel_imageview = 0x7f09008a;

  public static final int cancel_text_view = 0x7f09008b;

  /**
   * center (0x8c), centerCrop (0x8d), centerInside (0x8e) and center_crop (0x8f) are four separate
   * constants; the camel-case and underscore spellings have different numbers, so passing one
   * where the other is expected addresses a different entry.
   */
  public static final int center = 0x7f09008c;

  public static final int centerCrop = 0x7f09008d;

  public static final int centerInside = 0x7f09008e;

  public static final int center_crop = 0x7f09008f;

  public static final int center_horizontal = 0x7f090090;

  public static final int center_inside = 0x7f090091;

  public static final int center_vertical = 0x7f090092;

  public static final int chains = 0x7f090093;

  public static final int change_view = 0x7f090094;

  public static final int charge_list_view = 0x7f090095;

  public static final int checkbox = 0x7f090096;

  public static final int choose_audio = 0x7f090097;

  public static final int choose_video = 0x7f090098;

  public static final int chronometer = 0x7f090099;

  public static final int circleIndicator = 0x7f09009a;

  public static final int cl_bottom_container = 0x7f09009b;

  public static final int cl_charge_list = 0x7f09009c;

  public static final int cl_container = 0x7f09009d;

  public static final int cl_fans_list_container = 0x7f09009e;

  public static final int cl_first_rank = 0x7f09009f;

  public static final int cl_gift_list_container = 0x7f0900a0;

  public static final int cl_myself = 0x7f0900a1;

  public static final int cl_privacy_policy = 0x7f0900a2;

  public static final int cl_room_setting = 0x7f0900a3;

  public static final int cl_second_rank = 0x7f0900a4;

  public static final int cl_temp = 0x7f0900a5;

  public static final int cl_third_rank = 0x7f0900a6;

  /**
   * clip_horizontal (0xa7) follows the cl_ group (0x9b to 0xa6) because "cl_" and "cli" first
   * differ at '_' (0x5f) versus 'i' (0x69).
   */
  public static final int clip_horizontal = 0x7f0900a7;

  public static final int clip_vertical = 0x7f0900a8;

  public static final int cloud_video_view = 0x7f0900a9;

  public static final int collapseActionView = 0x7f0900aa;

  public static final int comment_view = 0x7f0900ab;

  public static final int confirm_exit_pop_up_view = 0x7f0900ac;

  public static final int container_constraint_layout = 0x7f0900ad;

  public static final int contentPanel = 0x7f0900ae;

  public static final int content_layout = 0x7f0900af;

  public static final int content_textview = 0x7f0900b0;

  public static final int controller_float = 0x7f0900b1;

  public static final int controller_large = 0x7f0900b2;

  public static final int controller_small = 0x7f0900b3;

  public static final int cover = 0x7f0900b4;

  public static final int ctrl_view = 0x7f0900b5;

  public static final int custom = 0x7f0900b6;

  public static final int customPanel = 0x7f0900b7;

  public static final int danmaku_view = 0x7f0900b8;

  public static final int data_view = 0x7f0900b9;

  public static final int datePicker = 0x7f0900ba;

  public static final int dateSwitcher = 0x7f0900bb;

  public static final int date_picker_month_and_day = 0x7f0900bc;

  public static final int date_picker_year = 0x7f0900bd;

  public static final int datetime_picker = 0x7f0900be;

  /**
   * decor_content_parent is 0xbf and decorated_disabled is 0xc0 since '_' sorts before 'a'; the
   * same rule puts default_activity_button (0xc1) before defaults (0xc2).
   */
  public static final int decor_content_parent = 0x7f0900bf;

  public static final int decorated_disabled = 0x7f0900c0;

  public static final int default_activity_button = 0x7f0900c1;

  public static final int defaults = 0x7f0900c2;

  public static final int desTextView = 0x7f0900c3;

  /**
   * The dialog_ names fill a run of 19 consecutive entries, 0xc4 through 0xd6, from dialog_avatar
   * to dialog_withdraw_submit; the count is 0xd6 - 0xc4 + 1.
   */
  public static final int dialog_avatar = 0x7f0900c4;

  public static final int dialog_buy_t1 = 0x7f0900c5;

  public static final int dialog_buy_t2 = 0x7f0900c6;

  public static final int dialog_buy_t3 = 0x7f0900c7;

  public static final int dialog_buy_t4 = 0x7f0900c8;

  public static final int dialog_buy_t5 = 0x7f0900c9;

  public static final int dialog_cancel = 0x7f0900ca;

  public static final int dialog_chooses = 0x7f0900cb;

  public static final int dialog_message = 0x7f0900cc;

  public static final int dialog_name = 0x7f0900cd;

  public static final int dialog_submit = 0x7f0900ce;

  public static final int dialog_subtitle = 0x7f0900cf;

  public static final int dialog_tip = 0x7f0900d0;

  public static final int dialog_title = 0x7f0900d1;

  public static final int dialog_withdraw_address = 0x7f0900d2;

  public static final int dialog_withdraw_cancel = 0x7f0900d3;

  public static final int dialog_withdraw_help = 0x7f0900d4;

  public static final int dialog_withdraw_number = 0x7f0900d5;

  public static final int dialog_withdraw_submit = 0x7f0900d6;

  /**
   * disTextView (0xd7) precedes disableHome (0xd8) because 'T' (0x54) is uppercase and sorts
   * before 'a' (0x61).
   */
  public static final int disTextView = 0x7f0900d7;

  public static final int disableHome = 0x7f0900d8;

  public static final int divider = 0x7f0900d9;

  public static final int download_info_progress = 0x7f0900da;

  public static final int duration_text_view = 0x7f0900db;

  public static final int duration_tip_image_view = 0x7f0900dc;

  public static final int edit_query = 0x7f0900dd;

  public static final int enable_service_text = 0x7f0900de;

  public static final int end = 0x7f0900df;

  public static final int end_padder = 0x7f0900e0;

  public static final int exit_or_end_salon_menu_item_view = 0x7f0900e1;

  /**
   * The exo_ names take 21 consecutive entries, 0xe2 to 0xf6, ordered by suffix from artwork to
   * track_selection_view.
   */
  public static final int exo_artwork = 0x7f0900e2;

  public static final int exo_buffering = 0x7f0900e3;

  public static final int exo_content_frame = 0x7f0900e4;

  public static final int exo_controller = 0x7f0900e5;

  public static final int exo_controller_placeholder = 0x7f0900e6;

  public static final int exo_duration = 0x7f0900e7;

  public static final int exo_error_message = 0x7f0900e8;

  public static final int exo_ffwd = 0x7f0900e9;

  public static final int exo_next = 0x7f0900ea;

  public static final int exo_overlay = 0x7f0900eb;

  public static final int exo_pause = 0x7f0900ec;

  public static final int exo_play = 0x7f0900ed;

  public static final int exo_position = 0x7f0900ee;

  public static final int exo_prev = 0x7f0900ef;

  public static final int exo_progress = 0x7f0900f0;

  public static final int exo_repeat_toggle = 0x7f0900f1;

  public static final int exo_rew = 0x7f0900f2;

  public static final int exo_shuffle = 0x7f0900f3;

  public static final int exo_shutter = 0x7f0900f4;

  public static final int exo_subtitles = 0x7f0900f5;

  public static final int exo_track_selection_view = 0x7f0900f6;

  public static final int expand_activities_button = 0x7f0900f7;

  public static final int expanded_menu = 0x7f0900f8;

  /**
   * Within each explore_ group the a to d suffixes are consecutive: banner_a to banner_d are 0xf9
   * to 0xfc, and part_btn, part_image and part_name follow in blocks of four up to 0x108.
   */
  public static final int explore_banner_a = 0x7f0900f9;

  public static final int explore_banner_b = 0x7f0900fa;

  public static final int explore_banner_c = 0x7f0900fb;

  public static final int explore_banner_d = 0x7f0900fc;

  public static final int explore_part_btn_a = 0x7f0900fd;

  public static final int explore_part_btn_b = 0x7f0900fe;

  public static final int explore_part_btn_c = 0x7f0900ff;

  public static final int explore_part_btn_d = 0x7f090100;

  public static final int explore_part_image_a = 0x7f090101;

  public static final int explore_part_image_b = 0x7f090102;

  public static final int explore_part_image_c = 0x7f090103;

  public static final int explore_part_image_d = 0x7f090104;

  public static final int explore_part_name_a = 0x7f090105;

  public static final int explore_part_name_b = 0x7f090106;

  public static final int explore_part_name_c = 0x7f090107;

  public static final int explore_part_name_d = 0x7f090108;

  public static final int explore_section = 0x7f090109;

  public static final int extra_view = 0x7f09010a;

  public static final int fans_list_view = 0x7f09010b;

  public static final int favor_button = 0x7f09010c;

  public static final int favor_num = 0x7f09010d;

  public static final int fifth_user_view = 0x7f09010e;

  public static final int fill = 0x7f09010f;

  public static final int fill_horizontal = 0x7f090110;

  public static final int fill_vertical = 0x7f090111;

  public static final int first_fans_avatar = 0x7f090112;

  public static final int first_user_view = 0x7f090113;

  /**
   * fit is 0x114, the camel-case fitCenter, fitEnd, fitStart and fitXY take 0x115 to 0x118, and
   * the underscore forms fit_center to fit_xy take 0x119 to 0x11c, since each uppercase letter
   * sorts before '_'.
   */
  public static final int fit = 0x7f090114;

  public static final int fitCenter = 0x7f090115;

  public static final int fitEnd = 0x7f090116;

  public static final int fitStart = 0x7f090117;

  public static final int fitXY = 0x7f090118;

  public static final int fit_center = 0x7f090119;

  public static final int fit_end = 0x7f09011a;

  public static final int fit_start = 0x7f09011b;

  public static final int fit_xy = 0x7f09011c;

  /**
   * The fixed_bottom_navigation_ names take five entries, 0x11d to 0x121, with the same suffix
   * order as the shifting_bottom_navigation_ names at 0x2fc to 0x300.
   */
  public static final int fixed_bottom_navigation_badge = 0x7f09011d;

  public static final int fixed_bottom_navigation_container = 0x7f09011e;

  public static final int fixed_bottom_navigation_icon = 0x7f09011f;

  public static final int fixed_bottom_navigation_icon_container = 0x7f090120;

  public static final int fixed_bottom_navigation_title = 0x7f090121;

  public static final int fixed_height = 0x7f090122;

  public static final int fixed_width = 0x7f090123;

  public static final int float_cloud_video_view = 0x7f090124;

  public static final int focusCrop = 0x7f090125;

  public static final int forever = 0x7f090126;

  public static final int fourth_user_view = 0x7f090127;

  /**
   * The fragment_ names take 31 consecutive entries, 0x128 to 0x146; fragment_send (0x143)
   * precedes fragment_sign_1_phone (0x144) because "se" sorts before "si".
   */
  public static final int fragment_avatar = 0x7f090128;

  public static final int fragment_bind_wechat_button = 0x7f090129;

  public static final int fragment_binding = 0x7f09012a;

  public static final int fragment_country = 0x7f09012b;

  public static final int fragment_header = 0x7f09012c;

  public static final int fragment_home_header = 0x7f09012d;

  public static final int fragment_input = 0x7f09012e;

  public static final int fragment_moker_avatar = 0x7f09012f;

  public static final int fragment_moker_channels = 0x7f090130;

  public static final int fragment_moker_data = 0x7f090131;

  public static final int fragment_moker_detail = 0x7f090132;

  public static final int fragment_moker_follow = 0x7f090133;

  public static final int fragment_moker_header = 0x7f090134;

  public static final int fragment_moker_info = 0x7f090135;

  public static final int fragment_moker_title = 0x7f090136;

  public static final int fragment_moker_videos = 0x7f090137;

  public static final int fragment_moker_viewpager = 0x7f090138;

  public static final int fragment_mozhi = 0x7f090139;

  public static final int fragment_next_button = 0x7f09013a;

  public static final int fragment_notification_header = 0x7f09013b;

  public static final int fragment_picker = 0x7f09013c;

  public static final int fragment_search_back = 0x7f09013d;

  public static final int fragment_search_clear = 0x7f09013e;

  public static final int fragment_search_input = 0x7f09013f;

  public static final int fragment_search_moker_list = 0x7f090140;

  public static final int fragment_search_scrollview = 0x7f090141;

  public static final int fragment_search_video_list = 0x7f090142;

  public static final int fragment_send = 0x7f090143;

  public static final int fragment_sign_1_phone = 0x7f090144;

  public static final int fragment_sign_1_wechat = 0x7f090145;

  public static final int fragment_wechat = 0x7f090146;

  public static final int friday = 0x7f090147;

  public static final int gesture_progress = 0x7f090148;

  /**
   * gift_09 through gift_99 have equal-length digit suffixes, so text order matches numeric order
   * and they take 0x149 to 0x14d; gift_animation_image_view follows at 0x14e because '9' (0x39)
   * sorts before 'a'.
   */
  public static final int gift_09 = 0x7f090149;

  public static final int gift_19 = 0x7f09014a;

  public static final int gift_39 = 0x7f09014b;

  public static final int gift_59 = 0x7f09014c;

  public static final int gift_99 = 0x7f09014d;

  public static final int gift_animation_image_view = 0x7f09014e;

  public static final int gift_hot_value_text_view = 0x7f09014f;

  public static final int gift_image = 0x7f090150;

  public static final int gift_list_pop_up_view = 0x7f090151;

  public static final int gift_list_recycler_view = 0x7f090152;

  public static final int gift_list_view = 0x7f090153;

  public static final int gift_rank_list_pop_up_view = 0x7f090154;

  public static final int gift_rank_recycler_view = 0x7f090155;

  public static final int gift_svga_image_view = 0x7f090156;

  public static final int gift_thumbnail_image_view = 0x7f090157;

  public static final int glide_custom_view_target_tag = 0x7f090158;

  public static final int go_recharge_text_view = 0x7f090159;

  public static final int gridView = 0x7f09015a;

  public static final int headerA = 0x7f09015b;

  public static final int headerB = 0x7f09015c;

  public static final int hms_message_text = 0x7f09015d;

  public static final int hms_progress_bar = 0x7f09015e;

  public static final int hms_progress_text = 0x7f09015f;

  public static final int home = 0x7f090160;

  /**
   * homeAsUp (0x161) comes before home_collection_button (0x162) since 'A' (0x41) sorts before '_'
   * (0x5f).
   */
  public static final int homeAsUp = 0x7f090161;

  public static final int home_collection_button = 0x7f090162;

  public static final int horizontal = 0x7f090163;

  public static final int hot_value_text_view = 0x7f090164;

  public static final int hours = 0x7f090165;

  public static final int iaward = 0x7f090166;

  public static final int icon = 0x7f090167;

  public static final int icon_audio = 0x7f090168;

  public static final int icon_group = 0x7f090169;

  public static final int icon_image_view = 0x7f09016a;

  public static final int icon_video = 0x7f09016b;

  public static final int ifRoom = 0x7f09016c;

  public static final int igift = 0x7f09016d;

  public static final int ilive = 0x7f09016e;

  public static final int image = 0x7f09016f;

  public static final int imageRl = 0x7f090170;

  public static final int imageView = 0x7f090171;

  public static final int imember = 0x7f090172;

  public static final int income_current_month = 0x7f090173;

  public static final int income_donate_num = 0x7f090174;

  public static final int income_follow_num = 0x7f090175;

  public static final int income_other_recyclerview = 0x7f090176;

  /**
   * income_other_th (0x177) precedes income_other_th_1 to _3 (0x178 to 0x17a) because a name sorts
   * ahead of any longer name it is a prefix of; income_video_th and its _1 to _4 follow the same
   * pattern at 0x17d to 0x181.
   */
  public static final int income_other_th = 0x7f090177;

  public static final int income_other_th_1 = 0x7f090178;

  public static final int income_other_th_2 = 0x7f090179;

  public static final int income_other_th_3 = 0x7f09017a;

  public static final int income_video_head = 0x7f09017b;

  public static final int income_video_recyclerview = 0x7f09017c;

  public static final int income_video_th = 0x7f09017d;

  public static final int income_video_th_1 = 0x7f09017e;

  public static final int income_video_th_2 = 0x7f09017f;

  public static final int income_video_th_3 = 0x7f090180;

  public static final int income_video_th_4 = 0x7f090181;

  public static final int indicatorInside = 0x7f090182;

  public static final int info = 0x7f090183;

  public static final int info_constraint_layout = 0x7f090184;

  public static final int info_linear_layout = 0x7f090185;

  public static final int info_view = 0x7f090186;

  /**
   * ingTextView (0x187) follows the info names (0x183 to 0x186) since "inf" and "ing" first differ
   * at 'f' versus 'g'.
   */
  public static final int ingTextView = 0x7f090187;

  public static final int input = 0x7f090188;

  public static final int input_audio = 0x7f090189;

  public static final int input_bg = 0x7f09018a;

  public static final int input_cover = 0x7f09018b;

  public static final int input_date = 0x7f09018c;

  public static final int input_price = 0x7f09018d;

  public static final int input_submit = 0x7f09018e;

  public static final int input_title = 0x7f09018f;

  public static final int input_video = 0x7f090190;

  public static final int input_view = 0x7f090191;

  public static final int iprogram = 0x7f090192;

  public static final int isingle = 0x7f090193;

  public static final int italic = 0x7f090194;

  /**
   * itemLl (0x195) and itemRl (0x196) precede item_avatar (0x197) because uppercase 'L' and 'R'
   * sort before '_'.
   */
  public static final int itemLl = 0x7f090195;

  public static final int itemRl = 0x7f090196;

  public static final int item_avatar = 0x7f090197;

  public static final int item_buy = 0x7f090198;

  public static final int item_center_button_icon = 0x7f090199;

  public static final int item_center_button_subtitle = 0x7f09019a;

  public static final int item_center_button_tag = 0x7f09019b;

  public static final int item_center_button_title = 0x7f09019c;

  public static final int item_center_userinfo_avatar = 0x7f09019d;

  public static final int item_center_userinfo_moker = 0x7f09019e;

  public static final int item_center_userinfo_name = 0x7f09019f;

  public static final int item_channel_add = 0x7f0901a0;

  public static final int item_channel_bought = 0x7f0901a1;

  public static final int item_channel_buy = 0x7f0901a2;

  public static final int item_channel_cover = 0x7f0901a3;

  public static final int item_channel_info = 0x7f0901a4;

  public static final int item_channel_name = 0x7f0901a5;

  public static final int item_channel_triangle = 0x7f0901a6;

  public static final int item_cover = 0x7f0901a7;

  public static final int item_default = 0x7f0901a8;

  public static final int item_feedvideo_avatar = 0x7f0901a9;

  public static final int item_feedvideo_cover = 0x7f0901aa;

  public static final int item_feedvideo_subtitle = 0x7f0901ab;

  public static final int item_feedvideo_tag = 0x7f0901ac;

  public static final int item_feedvideo_time = 0x7f0901ad;

  public static final int item_feedvideo_title = 0x7f0901ae;

  public static final int item_gift = 0x7f0901af;

  public static final int item_income_other_td_1 = 0x7f0901b0;

  public static final int item_income_other_td_2 = 0x7f0901b1;

  public static final int item_income_other_td_3 = 0x7f0901b2;

  public static final int item_income_other_td_3_button = 0x7f0901b3;

  public static final int item_income_other_td_3_text = 0x7f0901b4;

  public static final int item_income_video_td_1 = 0x7f0901b5;

  public static final int item_income_video_td_2 = 0x7f0901b6;

  public static final int item_income_video_td_3 = 0x7f0901b7;

  public static final int item_income_video_td_4 = 0x7f0901b8;

  public static final int item_income_video_td_5 = 0x7f0901b9;

  public static final int item_info = 0x7f0901ba;

  public static final int item_invite_line = 0x7f0901bb;

  public static final int item_invite_phone = 0x7f0901bc;

  public static final int item_listvideo_cover = 0x7f0901bd;

  public static final int item_listvideo_data = 0x7f0901be;

  public static final int item_listvideo_delete = 0x7f0901bf;

  public static final int item_listvideo_tag = 0x7f0901c0;

  public static final int item_listvideo_time = 0x7f0901c1;

  public static final int item_listvideo_title = 0x7f0901c2;

  public static final int item_loadmore = 0x7f0901c3;

  public static final int item_moker = 0x7f0901c4;

  public static final int item_moker_avatar = 0x7f0901c5;

  public static final int item_moker_data = 0x7f0901c6;

  public static final int item_moker_program = 0x7f0901c7;

  public static final int item_moker_title = 0x7f0901c8;

  public static final int item_msc_date = 0x7f0901c9;

  public static final int item_msc_info = 0x7f0901ca;

  public static final int item_msc_value = 0x7f0901cb;

  public static final int item_name = 0x7f0901cc;

  public static final int item_notice_avatar = 0x7f0901cd;

  public static final int item_notice_cover = 0x7f0901ce;

  public static final int item_notice_time = 0x7f0901cf;

  public static final int item_notice_title = 0x7f0901d0;

  public static final int item_notice_unread_circle = 0x7f0901d1;

  public static final int item_share = 0x7f0901d2;

  public static final int item_state = 0x7f0901d3;

  public static final int item_tag = 0x7f0901d4;

  public static final int item_text = 0x7f0901d5;

  public static final int item_time = 0x7f0901d6;

  public static final int item_title = 0x7f0901d7;

  public static final int item_touch_helper_previous_elevation = 0x7f0901d8;

  public static final int item_unlockmoker_cover = 0x7f0901d9;

  public static final int item_unlockmoker_data = 0x7f0901da;

  public static final int item_unlockmoker_num = 0x7f0901db;

  public static final int item_unlockmoker_title = 0x7f0901dc;

  /**
   * itotal (0x1dd) comes after the whole item_ run ending at item_unlockmoker_title (0x1dc)
   * because "ite" sorts before "ito".
   */
  public static final int itotal = 0x7f0901dd;

  public static final int itotal_add = 0x7f0901de;

  public static final int iv_avatar = 0x7f0901df;

  public static final int iv_back = 0x7f0901e0;

  public static final int iv_center = 0x7f0901e1;

  public static final int iv_close = 0x7f0901e2;

  public static final int iv_danmuku = 0x7f0901e3;

  public static final int iv_filter = 0x7f0901e4;

  public static final int iv_fullscreen = 0x7f0901e5;

  public static final int iv_gift_image = 0x7f0901e6;

  public static final int iv_gift_list = 0x7f0901e7;

  public static final int iv_lock = 0x7f0901e8;

  public static final int iv_mirror_mode = 0x7f0901e9;

  public static final int iv_moker_setting = 0x7f0901ea;

  public static final int iv_more = 0x7f0901eb;

  public static final int iv_operation = 0x7f0901ec;

  public static final int iv_pause = 0x7f0901ed;

  public static final int iv_replay = 0x7f0901ee;

  public static final int iv_share = 0x7f0901ef;

  public static final int iv_snap = 0x7f0901f0;

  public static final int iv_snapshot = 0x7f0901f1;

  /**
   * l1 to l5 take 0x1f2 to 0x1f6 and label follows at 0x1f7, since digits (0x31 to 0x35) sort
   * before the letter 'a'. In decimal l1 is 2131296256 + 498 = 2131296754.
   */
  public static final int l1 = 0x7f0901f2;

  public static final int l2 = 0x7f0901f3;

  public static final int l3 = 0x7f0901f4;

  public static final int l4 = 0x7f0901f5;

  public static final int l5 = 0x7f0901f6;

  public static final int label = 0x7f0901f7;

  public static final int label_header = 0x7f0901f8;

  public static final int large_iv_water_mark = 0x7f0901f9;

  public static final int large_tv_vtt_text = 0x7f0901fa;

  public static final int layout_auback = 0x7f0901fb;

  public static final int layout_aufor = 0x7f0901fc;

  public static final int layout_back = 0x7f0901fd;

  public static final int layout_bottom = 0x7f0901fe;

  public static final int layout_btns = 0x7f0901ff;

  public static final int layout_buy = 0x7f090200;

  public static final int layout_enable_accelerate = 0x7f090201;

  public static final int layout_endview = 0x7f090202;

  public static final int layout_mirror = 0x7f090203;

  public static final int layout_play = 0x7f090204;

  public static final int layout_replay = 0x7f090205;

  public static final int layout_right = 0x7f090206;

  public static final int layout_scale = 0x7f090207;

  public static final int layout_share = 0x7f090208;

  public static final int layout_speed = 0x7f090209;

  public static final int layout_title = 0x7f09020a;

  public static final int layout_top = 0x7f09020b;

  public static final int leave_text_view = 0x7f09020c;

  public static final int leave_tip_text_view = 0x7f09020d;

  public static final int left = 0x7f09020e;

  public static final int line = 0x7f09020f;

  /**
   * line1 to line3 (0x210 to 0x212) follow line (0x20f) because each extends it by one character.
   */
  public static final int line1 = 0x7f090210;

  public static final int line2 = 0x7f090211;

  public static final int line3 = 0x7f090212;

  public static final int listMode = 0x7f090213;

  public static final int list_item = 0x7f090214;

  public static final int live_audio_bg = 0x7f090215;

  public static final int live_bg_view = 0x7f090216;

  public static final int live_player_view = 0x7f090217;

  public static final int live_room_moker_setting_view = 0x7f090218;

  public static final int live_room_page_top_left_fans_info_view = 0x7f090219;

  public static final int live_streamer_view = 0x7f09021a;

  /**
   * livelist_recycleView (0x21b) comes after every live_ name, the last being live_streamer_view
   * at 0x21a, because '_' sorts before 'l'.
   */
  public static final int livelist_recycleView = 0x7f09021b;

  public static final int livelist_swipeRefreshLayout = 0x7f09021c;

  public static final int ll_buttons = 0x7f09021d;

  public static final int ll_container = 0x7f09021e;

  public static final int ln_avatar1 = 0x7f09021f;

  public static final int ln_avatar2 = 0x7f090220;

  public static final int ln_avatar3 = 0x7f090221;

  public static final int ln_count_view = 0x7f090222;

  public static final int ln_newcome_view = 0x7f090223;

  public static final int load_more_load_end_view = 0x7f090224;

  public static final int load_more_load_fail_view = 0x7f090225;

  public static final int load_more_loading_view = 0x7f090226;

  public static final int loading = 0x7f090227;

  public static final int loading_progress = 0x7f090228;

  public static final int loading_text = 0x7f090229;

  public static final int lv_quality = 0x7f09022a;

  public static final int main_container = 0x7f09022b;

  public static final int manage_dialogue_state_pop_up_view = 0x7f09022c;

  public static final int mask = 0x7f09022d;

  public static final int match_parent = 0x7f09022e;

  public static final int matrix = 0x7f09022f;

  public static final int mcv_pager = 0x7f090230;

  public static final int media_actions = 0x7f090231;

  public static final int menu_recycler_view = 0x7f090232;

  public static final int message = 0x7f090233;

  public static final int middle = 0x7f090234;

  public static final int minutes = 0x7f090235;

  /**
   * The five mode_ names take 0x236 to 0x23a, each _no_title form directly after its shorter name.
   */
  public static final int mode_default = 0x7f090236;

  public static final int mode_fixed = 0x7f090237;

  public static final int mode_fixed_no_title = 0x7f090238;

  public static final int mode_shifting = 0x7f090239;

  public static final int mode_shifting_no_title = 0x7f09023a;

  public static final int moker_avatar = 0x7f09023b;

  public static final int monday = 0x7f09023c;

  public static final int month = 0x7f09023d;

  public static final int msc_btn = 0x7f09023e;

  public static final int msc_icon = 0x7f09023f;

  public static final int msc_info = 0x7f090240;

  public static final int msc_list = 0x7f090241;

  public static final int msc_value = 0x7f090242;

  public static final int multiply = 0x7f090243;

  public static final int my_avatar_image_view = 0x7f090244;

  public static final int my_gift_hot_value_text_view = 0x7f090245;

  public static final int my_name_text_view = 0x7f090246;

  public static final int my_rank_index_text_view = 0x7f090247;

  /**
   * myself_constraint_layout (0x248) follows the my_ names (0x244 to 0x247) because '_' sorts
   * before 's'.
   */
  public static final int myself_constraint_layout = 0x7f090248;

  public static final int nameTextView = 0x7f090249;

  public static final int name_layout = 0x7f09024a;

  public static final int name_text_view = 0x7f09024b;

  public static final int name_textview = 0x7f09024c;

  public static final int name_view = 0x7f09024d;

  public static final int never = 0x7f09024e;

  public static final int noDataLl = 0x7f09024f;

  public static final int none = 0x7f090250;

  public static final int normal = 0x7f090251;

  public static final int not_in_rank_tips_text_view = 0x7f090252;

  public static final int notification_background = 0x7f090253;

  public static final int notification_bar_image = 0x7f090254;

  public static final int notification_large_icon1 = 0x7f090255;

  public static final int notification_large_icon2 = 0x7f090256;

  public static final int notification_main_column = 0x7f090257;

  public static final int notification_main_column_container = 0x7f090258;

  public static final int notification_text = 0x7f090259;

  public static final int notification_title = 0x7f09025a;

  /**
   * numIndicator (0x25b), numIndicatorInside (0x25c) and numTextView (0x25d) precede number_1
   * (0x25e) because 'I' and 'T' are uppercase and sort before 'b'.
   */
  public static final int numIndicator = 0x7f09025b;

  public static final int numIndicatorInside = 0x7f09025c;

  public static final int numTextView = 0x7f09025d;

  /**
   * number_1 to number_6 take 0x25e to 0x263, one digit each, so text order and numeric order
   * coincide.
   */
  public static final int number_1 = 0x7f09025e;

  public static final int number_2 = 0x7f09025f;

  public static final int number_3 = 0x7f090260;

  public static final int number_4 = 0x7f090261;

  public static final int number_5 = 0x7f090262;

  public static final int number_6 = 0x7f090263;

  public static final int one = 0x7f090264;

  public static final int open_album = 0x7f090265;

  public static final int other_months = 0x7f090266;

  public static final int out_of_range = 0x7f090267;

  public static final int packed = 0x7f090268;

  public static final int pactive = 0x7f090269;

  public static final int paidnew = 0x7f09026a;

  public static final int paidtotal = 0x7f09026b;

  public static final int parent = 0x7f09026c;

  public static final int parentPanel = 0x7f09026d;

  public static final int pb_live = 0x7f09026e;

  public static final int pep = 0x7f09026f;

  public static final int pfans = 0x7f090270;

  public static final int pic = 0x7f090271;

  /**
   * played_seconds (0x272) precedes player_view (0x273) since "playe" is followed by 'd' versus
   * 'r'.
   */
  public static final int played_seconds = 0x7f090272;

  public static final int player_view = 0x7f090273;

  public static final int pmember = 0x7f090274;

  public static final int point = 0x7f090275;

  public static final int present_normal_gift_info_view = 0x7f090276;

  public static final int priceTextView = 0x7f090277;

  public static final int process_bar = 0x7f090278;

  public static final int process_cache = 0x7f090279;

  public static final int process_play = 0x7f09027a;

  public static final int process_point = 0x7f09027b;

  public static final int process_view = 0x7f09027c;

  public static final int program_list = 0x7f09027d;

  public static final int progress_circular = 0x7f09027e;

  public static final int progress_horizontal = 0x7f09027f;

  public static final int progress_iv_thumbnail = 0x7f090280;

  public static final int progress_ll_head = 0x7f090281;

  public static final int progress_pb_bar = 0x7f090282;

  public static final int progress_tv_time = 0x7f090283;

  public static final int psubscribe = 0x7f090284;

  public static final int pupdate = 0x7f090285;

  /**
   * The push_ names take 14 consecutive entries, 0x286 to 0x293, ordered by the text after
   * push_big_ and push_pure_.
   */
  public static final int push_big_bigtext_defaultView = 0x7f090286;

  public static final int push_big_bigview_defaultView = 0x7f090287;

  public static final int push_big_defaultView = 0x7f090288;

  public static final int push_big_notification = 0x7f090289;

  public static final int push_big_notification_content = 0x7f09028a;

  public static final int push_big_notification_date = 0x7f09028b;

  public static final int push_big_notification_icon = 0x7f09028c;

  public static final int push_big_notification_icon2 = 0x7f09028d;

  public static final int push_big_notification_title = 0x7f09028e;

  public static final int push_big_pic_default_Content = 0x7f09028f;

  public static final int push_big_text_notification_area = 0x7f090290;

  public static final int push_pure_bigview_banner = 0x7f090291;

  public static final int push_pure_bigview_expanded = 0x7f090292;

  public static final int push_pure_close = 0x7f090293;

  public static final int radio = 0x7f090294;

  public static final int radioGroup = 0x7f090295;

  public static final int raised_hand_user_pop_up_view = 0x7f090296;

  public static final int rank_index_text_view = 0x7f090297;

  /**
   * rb_speed1 (0x298), rb_speed125 (0x299), rb_speed15 (0x29a) and rb_speed2 (0x29b) follow text
   * order, not the numbers in the names: "125" sorts before "15" because '2' < '5'.
   */
  public static final int rb_speed1 = 0x7f090298;

  public static final int rb_speed125 = 0x7f090299;

  public static final int rb_speed15 = 0x7f09029a;

  public static final int rb_speed2 = 0x7f09029b;

  public static final int recharge_pop_up_view = 0x7f09029c;

  /**
   * recycleViewDk (0x29d) and recycleViewHj (0x29e) precede recycler_both (0x29f) because
   * uppercase 'V' sorts before lowercase 'r'.
   */
  public static final int recycleViewDk = 0x7f09029d;

  public static final int recycleViewHj = 0x7f09029e;

  public static final int recycler_both = 0x7f09029f;

  public static final int recycler_footer = 0x7f0902a0;

  public static final int recycler_none = 0x7f0902a1;

  public static final int red_point_text_view = 0x7f0902a2;

  public static final int refresh_header_text = 0x7f0902a3;

  public static final int register_gif = 0x7f0902a4;

  public static final int right = 0x7f0902a5;

  public static final int right_icon = 0x7f0902a6;

  public static final int right_side = 0x7f0902a7;

  public static final int rl_filter = 0x7f0902a8;

  public static final int rl_mirror = 0x7f0902a9;

  public static final int rmtv_moker_info = 0x7f0902aa;

  public static final int rv_fans_list = 0x7f0902ab;

  public static final int rv_gift_list = 0x7f0902ac;

  public static final int rv_packages = 0x7f0902ad;

  public static final int rv_salons = 0x7f0902ae;

  public static final int rv_video_list = 0x7f0902af;

  /**
   * The salon_list_ names take 37 consecutive entries, 0x2b0 to 0x2d4, grouped by the word after
   * salon_list_: card, input, item, loadingview, space, swipelayout.
   */
  public static final int salon_list_card_animateview = 0x7f0902b0;

  public static final int salon_list_card_bg = 0x7f0902b1;

  public static final int salon_list_card_button = 0x7f0902b2;

  public static final int salon_list_card_container = 0x7f0902b3;

  public static final int salon_list_card_info = 0x7f0902b4;

  public static final int salon_list_card_tag = 0x7f0902b5;

  public static final int salon_list_card_text = 0x7f0902b6;

  public static final int salon_list_card_tip = 0x7f0902b7;

  public static final int salon_list_card_title = 0x7f0902b8;

  public static final int salon_list_input_animateview = 0x7f0902b9;

  public static final int salon_list_input_bg = 0x7f0902ba;

  public static final int salon_list_input_button = 0x7f0902bb;

  public static final int salon_list_input_container = 0x7f0902bc;

  public static final int salon_list_input_edit = 0x7f0902bd;

  public static final int salon_list_item_background = 0x7f0902be;

  public static final int salon_list_item_container = 0x7f0902bf;

  public static final int salon_list_item_footer = 0x7f0902c0;

  public static final int salon_list_item_footer_button = 0x7f0902c1;

  public static final int salon_list_item_footer_icon = 0x7f0902c2;

  public static final int salon_list_item_footer_text = 0x7f0902c3;

  public static final int salon_list_item_guest_avatar = 0x7f0902c4;

  public static final int salon_list_item_guest_mask = 0x7f0902c5;

  public static final int salon_list_item_guest_name = 0x7f0902c6;

  public static final int salon_list_item_guest_scroll = 0x7f0902c7;

  /**
   * salon_list_item_guest_tag (0x2c8) precedes salon_list_item_guests (0x2c9) because '_' (0x5f)
   * sorts before 's' (0x73).
   */
  public static final int salon_list_item_guest_tag = 0x7f0902c8;

  public static final int salon_list_item_guests = 0x7f0902c9;

  public static final int salon_list_item_header_icon = 0x7f0902ca;

  public static final int salon_list_item_header_kind = 0x7f0902cb;

  public static final int salon_list_item_header_text = 0x7f0902cc;

  /**
   * salon_list_item_heder (0x2cd) follows salon_list_item_header_text (0x2cc) since "hea" sorts
   * before "hed"; the two are distinct constants with different values.
   */
  public static final int salon_list_item_heder = 0x7f0902cd;

  public static final int salon_list_item_info = 0x7f0902ce;

  public static final int salon_list_item_title = 0x7f0902cf;

  public static final int salon_list_loadingview = 0x7f0902d0;

  public static final int salon_list_space_bg = 0x7f0902d1;

  public static final int salon_list_space_text = 0x7f0902d2;

  public static final int salon_list_space_view = 0x7f0902d3;

  public static final int salon_list_swipelayout = 0x7f0902d4;

  public static final int saturday = 0x7f0902d5;

  public static final int screen = 0x7f0902d6;

  public static final int scrollIndicatorDown = 0x7f0902d7;

  public static final int scrollIndicatorUp = 0x7f0902d8;

  public static final int scrollView = 0x7f0902d9;

  public static final int scroll_layout = 0x7f0902da;

  public static final int searchLl = 0x7f0902db;

  public static final int search_badge = 0x7f0902dc;

  public static final int search_bar = 0x7f0902dd;

  public static final int search_button = 0x7f0902de;

  public static final int search_close_btn = 0x7f0902df;

  public static final int search_edit_frame = 0x7f0902e0;

  public static final int search_go_btn = 0x7f0902e1;

  public static final int search_mag_icon = 0x7f0902e2;

  public static final int search_plate = 0x7f0902e3;

  public static final int search_src_text = 0x7f0902e4;

  public static final int search_voice_btn = 0x7f0902e5;

  public static final int seat_mic_state_image_view = 0x7f0902e6;

  public static final int seat_name_text_view = 0x7f0902e7;

  public static final int second_fans_avatar = 0x7f0902e8;

  public static final int second_user_view = 0x7f0902e9;

  public static final int section_add = 0x7f0902ea;

  /**
   * seekBar_audio (0x2eb), seekBar_light (0x2ec) and seekbar_progress (0x2ed) differ in letter
   * case; 'B' (0x42) sorts before 'b' (0x62), and Java treats the spellings as unrelated fields.
   */
  public static final int seekBar_audio = 0x7f0902eb;

  public static final int seekBar_light = 0x7f0902ec;

  public static final int seekbar_progress = 0x7f0902ed;

  public static final int select_dialog_listview = 0x7f0902ee;

  /**
   * selection_0 to selection_4 take 0x2ef to 0x2f3, and selection_text follows at 0x2f4 because
   * digits sort before letters.
   */
  public static final int selection_0 = 0x7f0902ef;

  public static final int selection_1 = 0x7f0902f0;

  public static final int selection_2 = 0x7f0902f1;

  public static final int selection_3 = 0x7f0902f2;

  public static final int selection_4 = 0x7f0902f3;

  public static final int selection_text = 0x7f0902f4;

  public static final int send = 0x7f0902f5;

  public static final int separator = 0x7f0902f6;

  /**
   * shareRl (0x2f7) precedes share_link (0x2f8) because 'R' (0x52) sorts before '_' (0x5f).
   */
  public static final int shareRl = 0x7f0902f7;

  public static final int share_link = 0x7f0902f8;

  public static final int share_weibo = 0x7f0902f9;

  public static final int share_wf = 0x7f0902fa;

  public static final int share_wx = 0x7f0902fb;

  public static final int shifting_bottom_navigation_badge = 0x7f0902fc;

  public static final int shifting_bottom_navigation_container = 0x7f0902fd;

  public static final int shifting_bottom_navigation_icon = 0x7f0902fe;

  public static final int shifting_bottom_navigation_icon_container = 0x7f0902ff;

  public static final int shifting_bottom_navigation_title = 0x7f090300;

  public static final int shortcut = 0x7f090301;

  public static final int showCustom = 0x7f090302;

  public static final int showHome = 0x7f090303;

  public static final int showTitle = 0x7f090304;

  public static final int sixth_user_view = 0x7f090305;

  public static final int size_layout = 0x7f090306;

  public static final int small_iv_background = 0x7f090307;

  public static final int small_iv_water_mark = 0x7f090308;

  public static final int space_view = 0x7f090309;

  public static final int spacer = 0x7f09030a;

  public static final int split_action_bar = 0x7f09030b;

  public static final int spread = 0x7f09030c;

  public static final int spread_inside = 0x7f09030d;

  public static final int src_atop = 0x7f09030e;

  public static final int src_in = 0x7f09030f;

  public static final int src_over = 0x7f090310;

  public static final int stage_view = 0x7f090311;

  public static final int start = 0x7f090312;

  public static final int status_bar_latest_event_content = 0x7f090313;

  public static final int submenuarrow = 0x7f090314;

  public static final int submit_area = 0x7f090315;

  public static final int sunday = 0x7f090316;

  public static final int sure_text_view = 0x7f090317;

  public static final int surface = 0x7f090318;

  public static final int surface_view = 0x7f090319;

  public static final int swipeRefreshLayout = 0x7f09031a;

  public static final int switch_accelerate = 0x7f09031b;

  public static final int switch_mirror = 0x7f09031c;

  public static final int tabMode = 0x7f09031d;

  public static final int tag_transition_group = 0x7f09031e;

  public static final int take_photo = 0x7f09031f;

  /**
   * text, text2, textSpacerNoButtons, textSpacerNoTitle, text_view, texture_view and textview take
   * seven entries, 0x320 to 0x326; '2' < 'S' < '_' < 'u' < 'v' in ASCII fixes their order.
   */
  public static final int text = 0x7f090320;

  public static final int text2 = 0x7f090321;

  public static final int textSpacerNoButtons = 0x7f090322;

  public static final int textSpacerNoTitle = 0x7f090323;

  public static final int text_view = 0x7f090324;

  public static final int texture_view = 0x7f090325;

  public static final int textview = 0x7f090326;

  public static final int third_app_dl_progress_text = 0x7f090327;

  public static final int third_app_dl_progressbar = 0x7f090328;

  public static final int third_app_warn_text = 0x7f090329;

  public static final int third_fans_avatar = 0x7f09032a;

  public static final int third_user_view = 0x7f09032b;

  public static final int thursday = 0x7f09032c;

  public static final int time = 0x7f09032d;

  public static final int timePicker = 0x7f09032e;

  public static final int timeTextView = 0x7f09032f;

  public static final int time_header_values = 0x7f090330;

  public static final int time_picker = 0x7f090331;

  public static final int tipImageView = 0x7f090332;

  public static final int tipTextView = 0x7f090333;

  public static final int tip_linear_layout = 0x7f090334;

  public static final int tip_text_view = 0x7f090335;

  /**
   * title (0x336), titleDividerNoCustom (0x337) and titleView (0x338) precede title_template,
   * title_text_view and title_view (0x339 to 0x33b) because uppercase letters sort before '_'.
   */
  public static final int title = 0x7f090336;

  public static final int titleDividerNoCustom = 0x7f090337;

  public static final int titleView = 0x7f090338;

  public static final int title_template = 0x7f090339;

  public static final int title_text_view = 0x7f09033a;

  public static final int title_view = 0x7f09033b;

  public static final int top = 0x7f09033c;

  public static final int topPanel = 0x7f09033d;

  public static final int top_view = 0x7f09033e;

  public static final int total_count_text_view = 0x7f09033f;

  public static final int total_hot_value_text_view = 0x7f090340;

  public static final int total_seconds = 0x7f090341;

  public static final int trimModeLength = 0x7f090342;

  public static final int trimModeLine = 0x7f090343;

  public static final int tuesday = 0x7f090344;

  /**
   * The tv_ names take 32 consecutive entries, 0x345 to 0x364, from tv_account_balance to
   * tv_total_count.
   */
  public static final int tv_account_balance = 0x7f090345;

  public static final int tv_agree = 0x7f090346;

  public static final int tv_author = 0x7f090347;

  public static final int tv_backToLive = 0x7f090348;

  public static final int tv_buy_package = 0x7f090349;

  public static final int tv_channel_name = 0x7f09034a;

  public static final int tv_collection = 0x7f09034b;

  public static final int tv_count = 0x7f09034c;

  public static final int tv_current = 0x7f09034d;

  public static final int tv_date_hot_number = 0x7f09034e;

  public static final int tv_duration = 0x7f09034f;

  public static final int tv_fans_count = 0x7f090350;

  public static final int tv_gift_name = 0x7f090351;

  public static final int tv_gift_price = 0x7f090352;

  public static final int tv_go_recharge = 0x7f090353;

  public static final int tv_index = 0x7f090354;

  public static final int tv_interaction = 0x7f090355;

  public static final int tv_live_stream = 0x7f090356;

  public static final int tv_moker_name = 0x7f090357;

  public static final int tv_nick_name = 0x7f090358;

  public static final int tv_not_in_rank = 0x7f090359;

  public static final int tv_not_use_temporarily = 0x7f09035a;

  public static final int tv_package_name = 0x7f09035b;

  public static final int tv_privacy_policy_content = 0x7f09035c;

  public static final int tv_prompt = 0x7f09035d;

  public static final int tv_quality = 0x7f09035e;

  public static final int tv_rank = 0x7f09035f;

  public static final int tv_report = 0x7f090360;

  /**
   * tv_shalong (0x361) precedes tv_share_video (0x362) because "shal" and "shar" first differ at
   * 'l' versus 'r'.
   */
  public static final int tv_shalong = 0x7f090361;

  public static final int tv_share_video = 0x7f090362;

  public static final int tv_title = 0x7f090363;

  public static final int tv_total_count = 0x7f090364;

  public static final int unfavor_button = 0x7f090365;

  public static final int unfavor_num = 0x7f090366;

  public static final int uniform = 0x7f090367;

  public static final int up = 0x7f090368;

  public static final int upload_btn = 0x7f090369;

  public static final int upush_notification1 = 0x7f09036a;

  public static final int upush_notification2 = 0x7f09036b;

  public static final int useLogo = 0x7f09036c;

  public static final int user_avatar = 0x7f09036d;

  public static final int user_list_recycler_view = 0x7f09036e;

  public static final int value_change_image = 0x7f09036f;

  public static final int value_change_text = 0x7f090370;

  public static final int value_dateTime = 0x7f090371;

  public static final int version_layout = 0x7f090372;

  public static final int version_textview = 0x7f090373;

  public static final int vertical = 0x7f090374;

  public static final int video = 0x7f090375;

  public static final int video_cover = 0x7f090376;

  public static final int video_info = 0x7f090377;

  public static final int video_name = 0x7f090378;

  public static final int video_placeholder = 0x7f090379;

  public static final int video_price = 0x7f09037a;

  public static final int video_progress_layout = 0x7f09037b;

  public static final int video_texture_view = 0x7f09037c;

  public static final int video_time = 0x7f09037d;

  public static final int video_tip = 0x7f09037e;

  public static final int video_tip2 = 0x7f09037f;

  public static final int video_view_bg = 0x7f090380;

  /**
   * The videodetail_ names start at 0x381, directly after video_view_bg (0x380), because '_'
   * (0x5f) sorts before 'd' (0x64).
   */
  public static final int videodetail_buy_button = 0x7f090381;

  public static final int videodetail_data = 0x7f090382;

  public static final int videodetail_info = 0x7f090383;

  public static final int videodetail_moker = 0x7f090384;

  public static final int videodetail_moker_avatar = 0x7f090385;

  public static final int videodetail_moker_bg = 0x7f090386;

  public static final int videodetail_moker_program = 0x7f090387;

  public static final int videodetail_moker_title = 0x7f090388;

  public static final int videodetail_playlist_name = 0x7f090389;

  public static final int videodetail_title = 0x7f09038a;

  public static final int videodetail_tools = 0x7f09038b;

  public static final int videodetail_videos = 0x7f09038c;

  public static final int view_blur = 0x7f09038d;

  public static final int viewpager = 0x7f09038e;

  public static final int vodMoreView = 0x7f09038f;

  public static final int vodQualityView = 0x7f090390;

  public static final int wednesday = 0x7f090391;

  public static final int week = 0x7f090392;

  public static final int white_container_constraint_layout = 0x7f090393;

  public static final int withText = 0x7f090394;

  public static final int wrap = 0x7f090395;

  public static final int wrap_content = 0x7f090396;

  public static final int wv_charge = 0x7f090397;

  public static final int wv_content = 0x7f090398;

  /**
   * yearPicker (0x399) precedes year_element_container (0x39a) because 'P' (0x50) sorts before '_'
   * (0x5f).
   */
  public static final int yearPicker = 0x7f090399;

  public static final int year_element_container = 0x7f09039a;

  public static final int year_textView = 0x7f09039b;

  public static final int yyTextView = 0x7f09039c;

  /**
   * The z_ names (0x39d to 0x3a0) come before zoom because '_' (0x5f) sorts before 'o' (0x6f).
   */
  public static final int z_custom_text_view = 0x7f09039d;

  public static final int z_loading = 0x7f09039e;

  public static final int z_loading_view = 0x7f09039f;

  public static final int z_text_view = 0x7f0903a0;

  /**
   * The highest entry, 0x3a1 = 929, decimal 2131296256 + 929 = 2131297185. It is still below
   * Integer.MAX_VALUE (0x7fffffff), so every id here is a positive int and signed comparison
   * orders them by entry number; the 16-bit entry field has room up to 0xffff.
   */
  public static final int zoom = 0x7f0903a1;

  /**
   * The only constructor is private, so no code outside this class can create an instance or call
   * it as a super constructor; the fields are reached statically, as in R$id.zoom.
   */
  private R$id() {}
}
