/*
 * Maps each drawable name to a fixed int through public static final fields that callers read
 * directly, with no methods and no mutable state. Every value has the upper half 0x7f08, and the
 * lower half counts up by one per field, from 0x0001 for the first field to 0x0118 for the last.
 * So the 280 fields hold 280 distinct values. The fields appear in ascending character order of
 * their names, which is why the numbering follows the spelling and not any grouping by use. The
 * class cannot be instantiated, so the constants are reached only through the class name.
 */
package eagle.xiaoxing.expert;

/**
 * The class is final and has only static members, so it acts purely as a namespace. Each field is
 * a compile-time constant, so the Java compiler copies its value into every class that reads it.
 * Editing a number here therefore changes nothing in callers that are already compiled until they
 * are recompiled as well. Every value is positive, since the top byte 0x7f leaves the int sign bit
 * clear.
 */
public final class R$drawable {
  /**
   * The first entry takes the low half 0x0001 rather than 0x0000. The low half of any field equals
   * its position in this list counting from one. For example, abc_btn_borderless_material is the
   * third field and holds 0x7f080003, and white_radius is the 280th and holds 0x7f080118.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080001;
  /**
   * Every field here is a constant expression with a distinct value, so any of them can serve as a
   * case label. Any number of them can share one switch without a duplicate-label compile error,
   * and they also never collide with the 0x7f0a values of the integer constants.
   */
  public static final int abc_action_bar_item_background_material=0x7f080002;
  public static final int abc_btn_borderless_material=0x7f080003;
  public static final int abc_btn_check_material=0x7f080004;
  /**
   * Suffixes such as _000 and _015, and _00001 and _00012 below, are compared character by
   * character. They sort in numeric order only because each pair has equal length and is padded
   * with leading zeros.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f080005;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f080006;
  public static final int abc_btn_colored_material=0x7f080007;
  public static final int abc_btn_default_mtrl_shape=0x7f080008;
  public static final int abc_btn_radio_material=0x7f080009;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f08000a;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f08000b;
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f08000c;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f08000d;
  public static final int abc_cab_background_internal_bg=0x7f08000e;
  public static final int abc_cab_background_top_material=0x7f08000f;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f080010;
  public static final int abc_control_background_material=0x7f080011;
  public static final int abc_dialog_material_background=0x7f080012;
  public static final int abc_edit_text_material=0x7f080013;
  public static final int abc_ic_ab_back_material=0x7f080014;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080015;
  public static final int abc_ic_clear_material=0x7f080016;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080017;
  public static final int abc_ic_go_search_api_material=0x7f080018;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080019;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08001a;
  public static final int abc_ic_menu_overflow_material=0x7f08001b;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f08001c;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f08001d;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f08001e;
  public static final int abc_ic_search_api_material=0x7f08001f;
  public static final int abc_ic_star_black_16dp=0x7f080020;
  public static final int abc_ic_star_black_36dp=0x7f080021;
  public static final int abc_ic_star_black_48dp=0x7f080022;
  public static final int abc_ic_star_half_black_16dp=0x7f080023;
  public static final int abc_ic_star_half_black_36dp=0x7f080024;
  public static final int abc_ic_star_half_black_48dp=0x7f080025;
  public static final int abc_ic_voice_search_api_material=0x7f080026;
  public static final int abc_item_background_holo_dark=0x7f080027;
  public static final int abc_item_background_holo_light=0x7f080028;
  public static final int abc_list_divider_mtrl_alpha=0x7f080029;
  public static final int abc_list_focused_holo=0x7f08002a;
  public static final int abc_list_longpressed_holo=0x7f08002b;
  public static final int abc_list_pressed_holo_dark=0x7f08002c;
  public static final int abc_list_pressed_holo_light=0x7f08002d;
  public static final int abc_list_selector_background_transition_holo_dark=0x7f08002e;
  public static final int abc_list_selector_background_transition_holo_light=0x7f08002f;
  public static final int abc_list_selector_disabled_holo_dark=0x7f080030;
  public static final int abc_list_selector_disabled_holo_light=0x7f080031;
  public static final int abc_list_selector_holo_dark=0x7f080032;
  public static final int abc_list_selector_holo_light=0x7f080033;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080034;
  public static final int abc_popup_background_mtrl_mult=0x7f080035;
  public static final int abc_ratingbar_indicator_material=0x7f080036;
  public static final int abc_ratingbar_material=0x7f080037;
  public static final int abc_ratingbar_small_material=0x7f080038;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080039;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f08003a;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003b;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003c;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f08003d;
  public static final int abc_seekbar_thumb_material=0x7f08003e;
  public static final int abc_seekbar_tick_mark_material=0x7f08003f;
  public static final int abc_seekbar_track_material=0x7f080040;
  public static final int abc_spinner_mtrl_am_alpha=0x7f080041;
  public static final int abc_spinner_textfield_background_material=0x7f080042;
  public static final int abc_switch_thumb_material=0x7f080043;
  public static final int abc_switch_track_mtrl_alpha=0x7f080044;
  public static final int abc_tab_indicator_material=0x7f080045;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f080046;
  public static final int abc_text_cursor_material=0x7f080047;
  public static final int abc_text_select_handle_left_mtrl_dark=0x7f080048;
  public static final int abc_text_select_handle_left_mtrl_light=0x7f080049;
  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f08004a;
  public static final int abc_text_select_handle_middle_mtrl_light=0x7f08004b;
  public static final int abc_text_select_handle_right_mtrl_dark=0x7f08004c;
  public static final int abc_text_select_handle_right_mtrl_light=0x7f08004d;
  /**
   * Entries starting with abc_textfield follow every abc_text_ entry because the underscore
   * character sorts below lowercase letters. The same rule puts shap_ fields before shape_ fields
   * further down, and ic_ fields before icon_ fields.
   */
  public static final int abc_textfield_activated_mtrl_alpha=0x7f08004e;
  public static final int abc_textfield_default_mtrl_alpha=0x7f08004f;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080050;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080051;
  public static final int abc_textfield_search_material=0x7f080052;
  public static final int abc_vector_test=0x7f080053;
  /**
   * The abc_ prefixed block ends just above this field and spans 0x7f080001 to 0x7f080053, which
   * is 83 fields. Names without that prefix resume the alphabetical run here.
   */
  public static final int biz_video_progressbar=0x7f080054;
  public static final int black_background=0x7f080055;
  public static final int brvah_sample_footer_loading=0x7f080056;
  public static final int brvah_sample_footer_loading_progress=0x7f080057;
  public static final int btn_back_play=0x7f080058;
  public static final int bubble_bg=0x7f080059;
  public static final int dialog_background=0x7f08005a;
  public static final int edit_cursor_color=0x7f08005b;
  public static final int edit_sign_cursor_color=0x7f08005c;
  /**
   * The exo_ prefixed fields form one contiguous run from 0x7f08005d to 0x7f080078, 28 fields in
   * all. Within the run they order by the next word (controls, edit, icon, notification) and then
   * by the rest of the name.
   */
  public static final int exo_controls_fastforward=0x7f08005d;
  public static final int exo_controls_fullscreen_enter=0x7f08005e;
  public static final int exo_controls_fullscreen_exit=0x7f08005f;
  public static final int exo_controls_next=0x7f080060;
  public static final int exo_controls_pause=0x7f080061;
  public static final int exo_controls_play=0x7f080062;
  public static final int exo_controls_previous=0x7f080063;
  public static final int exo_controls_repeat_all=0x7f080064;
  public static final int exo_controls_repeat_off=0x7f080065;
  public static final int exo_controls_repeat_one=0x7f080066;
  public static final int exo_controls_rewind=0x7f080067;
  public static final int exo_controls_shuffle=0x7f080068;
  public static final int exo_edit_mode_logo=0x7f080069;
  public static final int exo_icon_fastforward=0x7f08006a;
  public static final int exo_icon_next=0x7f08006b;
  public static final int exo_icon_pause=0x7f08006c;
  public static final int exo_icon_play=0x7f08006d;
  public static final int exo_icon_previous=0x7f08006e;
  public static final int exo_icon_rewind=0x7f08006f;
  public static final int exo_icon_stop=0x7f080070;
  public static final int exo_notification_fastforward=0x7f080071;
  public static final int exo_notification_next=0x7f080072;
  public static final int exo_notification_pause=0x7f080073;
  public static final int exo_notification_play=0x7f080074;
  public static final int exo_notification_previous=0x7f080075;
  public static final int exo_notification_rewind=0x7f080076;
  public static final int exo_notification_small_icon=0x7f080077;
  public static final int exo_notification_stop=0x7f080078;
  /**
   * explore_ follows the exo_ run because, after the shared ex, the letter o sorts before p.
   */
  public static final int explore_active=0x7f080079;
  public static final int explore_default=0x7f08007a;
  public static final int gradient_6=0x7f08007b;
  public static final int gray_radius=0x7f08007c;
  public static final int gray_thumb=0x7f08007d;
  public static final int gray_track=0x7f08007e;
  public static final int green_thumb=0x7f08007f;
  public static final int green_track=0x7f080080;
  public static final int home_active=0x7f080081;
  public static final int home_default=0x7f080082;
  /**
   * The ic_ entries end at ic_volume_min, 0x7f080097, and icon_ entries begin at 0x7f080098. This
   * is because the underscore after ic sorts below the letter o, not because of any relation
   * between the two groups.
   */
  public static final int ic_danmuku_off=0x7f080083;
  public static final int ic_danmuku_on=0x7f080084;
  public static final int ic_float_close=0x7f080085;
  public static final int ic_launcher_background=0x7f080086;
  public static final int ic_launcher_foreground=0x7f080087;
  public static final int ic_light_max=0x7f080088;
  public static final int ic_light_min=0x7f080089;
  public static final int ic_play=0x7f08008a;
  public static final int ic_player_lock=0x7f08008b;
  public static final int ic_player_unlock=0x7f08008c;
  public static final int ic_replay=0x7f08008d;
  public static final int ic_view_carousel_black_32dp=0x7f08008e;
  public static final int ic_vod_fullscreen=0x7f08008f;
  public static final int ic_vod_more_normal=0x7f080090;
  public static final int ic_vod_pause_normal=0x7f080091;
  public static final int ic_vod_play_normal=0x7f080092;
  public static final int ic_vod_player_cover_top=0x7f080093;
  public static final int ic_vod_snapshot_normal=0x7f080094;
  public static final int ic_vod_thumb=0x7f080095;
  public static final int ic_volume_max=0x7f080096;
  public static final int ic_volume_min=0x7f080097;
  public static final int icon_first_rank=0x7f080098;
  public static final int icon_gift_list_icon=0x7f080099;
  public static final int icon_live_manage=0x7f08009a;
  public static final int icon_mo_account_balance_mo_dot=0x7f08009b;
  public static final int icon_second_rank=0x7f08009c;
  public static final int icon_switch_off=0x7f08009d;
  public static final int icon_switch_on=0x7f08009e;
  public static final int icon_third_rank=0x7f08009f;
  /**
   * layer_list_progress_bar precedes laylist_super_vod_video_progress because e sorts before l at
   * their first differing character.
   */
  public static final int layer_list_progress_bar=0x7f0800a0;
  public static final int laylist_super_vod_video_progress=0x7f0800a1;
  public static final int mcv_action_next=0x7f0800a2;
  public static final int mcv_action_previous=0x7f0800a3;
  public static final int no_banner=0x7f0800a4;
  /**
   * The notification_ fields run contiguously from 0x7f0800a5 to 0x7f0800b1, 13 fields, with
   * shorter names such as notification_bg placed before the longer names they prefix.
   */
  public static final int notification_action_background=0x7f0800a5;
  public static final int notification_active=0x7f0800a6;
  public static final int notification_bg=0x7f0800a7;
  public static final int notification_bg_low=0x7f0800a8;
  public static final int notification_bg_low_normal=0x7f0800a9;
  public static final int notification_bg_low_pressed=0x7f0800aa;
  public static final int notification_bg_normal=0x7f0800ab;
  public static final int notification_bg_normal_pressed=0x7f0800ac;
  public static final int notification_default=0x7f0800ad;
  public static final int notification_icon_background=0x7f0800ae;
  public static final int notification_template_icon_bg=0x7f0800af;
  public static final int notification_template_icon_low_bg=0x7f0800b0;
  public static final int notification_tile_bg=0x7f0800b1;
  /**
   * notify_ sorts after every notification_ entry because, after the shared notif, y comes after
   * i.
   */
  public static final int notify_panel_notification_icon_bg=0x7f0800b2;
  public static final int player_bottom_shadow=0x7f0800b3;
  public static final int player_top_shadow=0x7f0800b4;
  public static final int push_pure_close=0x7f0800b5;
  public static final int rect_f5_10=0x7f0800b6;
  public static final int rect_red_4=0x7f0800b7;
  public static final int retry_btn_default=0x7f0800b8;
  public static final int retry_btn_press=0x7f0800b9;
  public static final int retry_btn_selector=0x7f0800ba;
  /**
   * The salon_ fields form one contiguous run from 0x7f0800bb to 0x7f0800d0, 22 fields. The
   * salon_list_ entries come before all salon_room_ entries.
   */
  public static final int salon_active=0x7f0800bb;
  public static final int salon_default=0x7f0800bc;
  public static final int salon_list_empty=0x7f0800bd;
  public static final int salon_list_going=0x7f0800be;
  public static final int salon_list_lock=0x7f0800bf;
  public static final int salon_list_mask=0x7f0800c0;
  public static final int salon_list_more=0x7f0800c1;
  public static final int salon_list_verification=0x7f0800c2;
  public static final int salon_room_camera_off_icon=0x7f0800c3;
  public static final int salon_room_camera_on_icon=0x7f0800c4;
  public static final int salon_room_duration_tip=0x7f0800c5;
  public static final int salon_room_end_icon=0x7f0800c6;
  public static final int salon_room_exit_icon=0x7f0800c7;
  public static final int salon_room_gift_icon=0x7f0800c8;
  public static final int salon_room_hand_icon=0x7f0800c9;
  public static final int salon_room_hand_raised_icon=0x7f0800ca;
  public static final int salon_room_mic_off_icon=0x7f0800cb;
  public static final int salon_room_mic_on_icon=0x7f0800cc;
  public static final int salon_room_raise_hand=0x7f0800cd;
  public static final int salon_room_seat_icon=0x7f0800ce;
  public static final int salon_room_seat_mic_off_icon=0x7f0800cf;
  public static final int salon_room_seat_mic_on_icon=0x7f0800d0;
  public static final int selector_switch=0x7f0800d1;
  /**
   * shap_ entries sort before shape_ entries because the underscore is below e. The two spellings
   * therefore form separate runs that are not interleaved.
   */
  public static final int shap_black_circle=0x7f0800d2;
  public static final int shap_search_field_bg=0x7f0800d3;
  public static final int shap_withdraw_bg=0x7f0800d4;
  public static final int shape_blue_button_bg=0x7f0800d5;
  public static final int shape_channel_buy_btn=0x7f0800d6;
  public static final int shape_comment_button_bg=0x7f0800d7;
  public static final int shape_common_button_bg=0x7f0800d8;
  /**
   * The ordering compares characters, not numbers. So shape_corner_12dp and 16dp entries come
   * before 2dp, 4dp and 6dp ones, and 6_12 precedes 6dp because the underscore sorts below d. Look
   * these up by name rather than by expected size order.
   */
  public static final int shape_corner_12dp_solid_0086ff=0x7f0800d9;
  public static final int shape_corner_12dp_solid_202020=0x7f0800da;
  public static final int shape_corner_12dp_solid_568bce=0x7f0800db;
  public static final int shape_corner_12dp_solid_e7f1f8=0x7f0800dc;
  public static final int shape_corner_12dp_solid_eb812a=0x7f0800dd;
  public static final int shape_corner_12dp_solid_f7f7f7=0x7f0800de;
  public static final int shape_corner_12dp_solid_ff0000=0x7f0800df;
  public static final int shape_corner_12dp_solid_ff1e1e=0x7f0800e0;
  public static final int shape_corner_16dp_solid_e7f1f8=0x7f0800e1;
  public static final int shape_corner_2dp_solid_ffffff=0x7f0800e2;
  public static final int shape_corner_4dp_solid_ffffff=0x7f0800e3;
  public static final int shape_corner_6_12_0_0_solid_ffffff=0x7f0800e4;
  public static final int shape_corner_6dp_solid_f7f5f4_stroke_ffffff=0x7f0800e5;
  public static final int shape_corner_6dp_solid_ffffff=0x7f0800e6;
  public static final int shape_corner_7dp_solid_ff0000=0x7f0800e7;
  public static final int shape_corner_8_8_0_0_solid_ffffff=0x7f0800e8;
  public static final int shape_corner_8dp_background_gradient_fadb9c_eabe64=0x7f0800e9;
  public static final int shape_corner_8dp_solid_f6f4f2=0x7f0800ea;
  public static final int shape_corner_8dp_solid_f8f8f8=0x7f0800eb;
  public static final int shape_corner_8dp_solid_ff6406_to_eabe64=0x7f0800ec;
  public static final int shape_corner_8dp_solid_ffffff=0x7f0800ed;
  public static final int shape_corner_topleft_topright_8dp_solid_f7f7f7=0x7f0800ee;
  public static final int shape_deposit_button_bg=0x7f0800ef;
  public static final int shape_gray_button_bg=0x7f0800f0;
  public static final int shape_green_button_bg=0x7f0800f1;
  public static final int shape_invite_table_bg=0x7f0800f2;
  public static final int shape_light_line=0x7f0800f3;
  public static final int shape_live_banbtn_bg=0x7f0800f4;
  public static final int shape_live_bg=0x7f0800f5;
  public static final int shape_live_bubble_bg=0x7f0800f6;
  public static final int shape_live_input_bg=0x7f0800f7;
  public static final int shape_live_start_btn_bg=0x7f0800f8;
  public static final int shape_live_time_bg=0x7f0800f9;
  public static final int shape_live_view_active=0x7f0800fa;
  public static final int shape_live_view_unactive=0x7f0800fb;
  public static final int shape_moker_follow_btn_false=0x7f0800fc;
  public static final int shape_moker_follow_btn_true=0x7f0800fd;
  public static final int shape_pop_up_dialog_container_background=0x7f0800fe;
  public static final int shape_pop_up_view_background=0x7f0800ff;
  public static final int shape_process_point=0x7f080100;
  public static final int shape_red_circle=0x7f080101;
  public static final int shape_replay_btn_bg=0x7f080102;
  public static final int shape_round_bg=0x7f080103;
  public static final int shape_sign_number_bottom_active=0x7f080104;
  public static final int shape_sign_number_bottom_inactive=0x7f080105;
  public static final int shape_unlock_btn_bg=0x7f080106;
  public static final int shape_vtt_text_bg=0x7f080107;
  public static final int shape_white_bg=0x7f080108;
  public static final int stat_sys_third_app_notify=0x7f080109;
  /**
   * Unprefixed names such as thumb and track are ordered with the rest. They sit between stat_ and
   * tooltip_ and between tooltip_ and upsdk_, apart from gray_thumb or green_track.
   */
  public static final int thumb=0x7f08010a;
  public static final int tooltip_frame_dark=0x7f08010b;
  public static final int tooltip_frame_light=0x7f08010c;
  public static final int track=0x7f08010d;
  /**
   * The upsdk_ fields run from 0x7f08010e to 0x7f080113, six fields, ordered by the word after the
   * prefix.
   */
  public static final int upsdk_btn_emphasis_normal_layer=0x7f08010e;
  public static final int upsdk_cancel_bg=0x7f08010f;
  public static final int upsdk_cancel_normal=0x7f080110;
  public static final int upsdk_cancel_pressed_bg=0x7f080111;
  public static final int upsdk_third_download_bg=0x7f080112;
  public static final int upsdk_update_all_button=0x7f080113;
  public static final int usercenter_active=0x7f080114;
  public static final int usercenter_default=0x7f080115;
  public static final int weibosdk_common_shadow_top=0x7f080116;
  public static final int weibosdk_empty_failed=0x7f080117;
  /**
   * This is the highest value in the class, 0x7f080118, whose low half of 280 matches the field
   * count. Values here never reach the 0x7f0a range used by the integer constants.
   */
  public static final int white_radius=0x7f080118;

  /**
   * The private constructor blocks instantiation from outside the class. No instance is needed to
   * read the static fields.
   */
  private R$drawable() {}
}
