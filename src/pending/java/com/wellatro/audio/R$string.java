/*
 * Holds the string resource identifiers for the com.wellatro.audio package, one public static
 * final int per string name, with no methods and no state that changes. Each name is bound to a
 * fixed integer, and code elsewhere passes that integer to a resource lookup to get the text. The
 * constants are listed alphabetically, and their values rise strictly from top to bottom, so no
 * two names share a value. The values are not contiguous, so the gaps between neighbours carry no
 * meaning a caller can rely on.
 */
package com.wellatro.audio;

/**
 * Declared final and given only static constants, so the class has no instance state to set up.
 * Callers read the fields directly, as in R$string.app_name.
 */
public final class R$string {
    /**
     * This is the smallest value in the class (2131886085), and the value of every later line is
     * larger than the one above it. Each initializer is a constant expression, so the Java
     * compiler copies these numbers into any class that reads them. If a value changes here,
     * callers compiled against the old value keep it until they are rebuilt.
     */
    public static final int abc_action_bar_home_description = 2131886085;
    public static final int abc_action_bar_up_description = 2131886086;
    public static final int abc_action_menu_overflow_description = 2131886087;
    public static final int abc_action_mode_done = 2131886088;
    public static final int abc_activity_chooser_view_see_all = 2131886089;
    public static final int abc_activitychooserview_choose_application = 2131886090;
    public static final int abc_capital_off = 2131886091;
    public static final int abc_capital_on = 2131886092;
    public static final int abc_menu_alt_shortcut_label = 2131886093;
    public static final int abc_menu_ctrl_shortcut_label = 2131886094;
    public static final int abc_menu_delete_shortcut_label = 2131886095;
    public static final int abc_menu_enter_shortcut_label = 2131886096;
    public static final int abc_menu_function_shortcut_label = 2131886097;
    public static final int abc_menu_meta_shortcut_label = 2131886098;
    public static final int abc_menu_shift_shortcut_label = 2131886099;
    public static final int abc_menu_space_shortcut_label = 2131886100;
    public static final int abc_menu_sym_shortcut_label = 2131886101;
    public static final int abc_prepend_shortcut_label = 2131886102;
    public static final int abc_search_hint = 2131886103;
    public static final int abc_searchview_description_clear = 2131886104;
    public static final int abc_searchview_description_query = 2131886105;
    public static final int abc_searchview_description_search = 2131886106;
    public static final int abc_searchview_description_submit = 2131886107;
    public static final int abc_searchview_description_voice = 2131886108;
    public static final int abc_shareactionprovider_share_with = 2131886109;
    public static final int abc_shareactionprovider_share_with_application = 2131886110;
    /**
     * The abc_ run ends here at 2131886111 and is contiguous from 2131886085: 27 names over 27
     * consecutive values.
     */
    public static final int abc_toolbar_collapse_description = 2131886111;
    /**
     * The value jumps from 2131886111 to 2131886205, a gap of 94. Alphabetical neighbours can
     * therefore sit far apart in value, and no offset between them is stable.
     */
    public static final int after_login_can_follow_friend = 2131886205;
    public static final int app_name = 2131886261;
    public static final int appbar_scrolling_view_behavior = 2131886266;
    /**
     * These two audio_play_ entries are consecutive (2131886275 and 2131886276), but nothing in
     * this class guarantees that adjacency after the string set changes.
     */
    public static final int audio_play_network_error = 2131886275;
    public static final int audio_play_network_not_wifi_remind = 2131886276;
    public static final int begin_download = 2131886284;
    public static final int bottom_sheet_behavior = 2131886310;
    public static final int bottomsheet_action_expand_halfway = 2131886311;
    public static final int cancel = 2131886315;
    public static final int character_counter_content_description = 2131886369;
    public static final int character_counter_overflowed_content_description = 2131886370;
    public static final int character_counter_pattern = 2131886371;
    public static final int chip_text = 2131886372;
    public static final int choose_video_permission_tip = 2131886376;
    public static final int clear_text_end_icon_content_description = 2131886387;
    public static final int comment_not_available = 2131886475;
    public static final int common_permission_deny = 2131886490;
    public static final int common_permission_grant = 2131886491;
    public static final int days_ago = 2131886530;
    public static final int dislike = 2131886553;
    public static final int dislike_reason_hint = 2131886561;
    public static final int done = 2131886570;
    public static final int edit_info_error = 2131886587;
    public static final int empty_response = 2131886614;
    public static final int error_icon_content_description = 2131886619;
    /**
     * The exo_ constants form one contiguous block, from 2131886640 here to 2131886692 at
     * exo_track_unknown: 53 names over 53 values with no holes.
     */
    public static final int exo_controls_cc_disabled_description = 2131886640;
    public static final int exo_controls_cc_enabled_description = 2131886641;
    public static final int exo_controls_custom_playback_speed = 2131886642;
    public static final int exo_controls_fastforward_description = 2131886643;
    public static final int exo_controls_fullscreen_enter_description = 2131886644;
    public static final int exo_controls_fullscreen_exit_description = 2131886645;
    public static final int exo_controls_hide = 2131886646;
    public static final int exo_controls_next_description = 2131886647;
    public static final int exo_controls_overflow_hide_description = 2131886648;
    public static final int exo_controls_overflow_show_description = 2131886649;
    public static final int exo_controls_pause_description = 2131886650;
    public static final int exo_controls_play_description = 2131886651;
    public static final int exo_controls_playback_speed = 2131886652;
    public static final int exo_controls_previous_description = 2131886653;
    public static final int exo_controls_repeat_all_description = 2131886654;
    public static final int exo_controls_repeat_off_description = 2131886655;
    public static final int exo_controls_repeat_one_description = 2131886656;
    public static final int exo_controls_rewind_description = 2131886657;
    public static final int exo_controls_seek_bar_description = 2131886658;
    public static final int exo_controls_settings_description = 2131886659;
    public static final int exo_controls_show = 2131886660;
    public static final int exo_controls_shuffle_off_description = 2131886661;
    public static final int exo_controls_shuffle_on_description = 2131886662;
    public static final int exo_controls_stop_description = 2131886663;
    public static final int exo_controls_time_placeholder = 2131886664;
    public static final int exo_controls_vr_description = 2131886665;
    public static final int exo_download_completed = 2131886666;
    public static final int exo_download_description = 2131886667;
    public static final int exo_download_downloading = 2131886668;
    public static final int exo_download_failed = 2131886669;
    public static final int exo_download_notification_channel_name = 2131886670;
    public static final int exo_download_paused = 2131886671;
    public static final int exo_download_paused_for_network = 2131886672;
    public static final int exo_download_paused_for_wifi = 2131886673;
    public static final int exo_download_removing = 2131886674;
    public static final int exo_item_list = 2131886675;
    public static final int exo_track_bitrate = 2131886676;
    public static final int exo_track_mono = 2131886677;
    public static final int exo_track_resolution = 2131886678;
    public static final int exo_track_role_alternate = 2131886679;
    public static final int exo_track_role_closed_captions = 2131886680;
    public static final int exo_track_role_commentary = 2131886681;
    public static final int exo_track_role_supplementary = 2131886682;
    public static final int exo_track_selection_auto = 2131886683;
    public static final int exo_track_selection_none = 2131886684;
    public static final int exo_track_selection_title_audio = 2131886685;
    public static final int exo_track_selection_title_text = 2131886686;
    public static final int exo_track_selection_title_video = 2131886687;
    public static final int exo_track_stereo = 2131886688;
    public static final int exo_track_surround = 2131886689;
    public static final int exo_track_surround_5_point_1 = 2131886690;
    public static final int exo_track_surround_7_point_1 = 2131886691;
    public static final int exo_track_unknown = 2131886692;
    /**
     * The value 2131886693 between exo_track_unknown and this line is not assigned to any name in
     * this class, so not every number in the range is a valid identifier here.
     */
    public static final int exposed_dropdown_menu_content_description = 2131886694;
    public static final int fab_transformation_scrim_behavior = 2131886695;
    public static final int fab_transformation_sheet_behavior = 2131886696;
    public static final int feedback_dislike_tip = 2131886716;
    public static final int forbid_src = 2131886770;
    public static final int free_music_json = 2131886775;
    public static final int gif_load_failed = 2131886804;
    public static final int gif_load_progress = 2131886805;
    public static final int gif_load_text = 2131886806;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886832;
    public static final int hms_apk_not_installed_hints = 2131886836;
    public static final int hms_bindfaildlg_message = 2131886837;
    public static final int hms_bindfaildlg_title = 2131886838;
    public static final int hms_confirm = 2131886839;
    public static final int hms_is_spoof = 2131886840;
    /**
     * The value skips 2131886841 after hms_is_spoof, another unused number inside the range.
     */
    public static final int hms_spoof_hints = 2131886842;
    public static final int hours_ago = 2131886860;
    public static final int icon_content_description = 2131886863;
    public static final int identifier_hiad_str_2 = 2131886864;
    public static final int identifier_hiad_str_3 = 2131886865;
    public static final int image_download_failed = 2131886869;
    public static final int in_one_minute = 2131886880;
    public static final int info_empty = 2131886881;
    public static final int item_view_role_description = 2131886939;
    public static final int label = 2131886968;
    public static final int loading_failed = 2131886995;
    public static final int loading_yd = 2131886996;
    /**
     * The m3_ block runs contiguously from 2131887060 to 2131887074, which is 15 names over 15
     * values.
     */
    public static final int m3_ref_typeface_brand_medium = 2131887060;
    public static final int m3_ref_typeface_brand_regular = 2131887061;
    public static final int m3_ref_typeface_plain_medium = 2131887062;
    public static final int m3_ref_typeface_plain_regular = 2131887063;
    public static final int m3_sys_motion_easing_emphasized = 2131887064;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131887065;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131887066;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131887067;
    public static final int m3_sys_motion_easing_legacy = 2131887068;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131887069;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131887070;
    public static final int m3_sys_motion_easing_linear = 2131887071;
    public static final int m3_sys_motion_easing_standard = 2131887072;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131887073;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131887074;
    /**
     * The material_ block is contiguous from 2131887082 to 2131887101, which is 20 names over 20
     * values, and it follows the m3_ block after a gap of seven.
     */
    public static final int material_clock_display_divider = 2131887082;
    public static final int material_clock_toggle_content_description = 2131887083;
    public static final int material_hour_selection = 2131887084;
    public static final int material_hour_suffix = 2131887085;
    public static final int material_minute_selection = 2131887086;
    public static final int material_minute_suffix = 2131887087;
    public static final int material_motion_easing_accelerated = 2131887088;
    public static final int material_motion_easing_decelerated = 2131887089;
    public static final int material_motion_easing_emphasized = 2131887090;
    public static final int material_motion_easing_linear = 2131887091;
    public static final int material_motion_easing_standard = 2131887092;
    public static final int material_slider_range_end = 2131887093;
    public static final int material_slider_range_start = 2131887094;
    public static final int material_timepicker_am = 2131887095;
    public static final int material_timepicker_clock_mode_description = 2131887096;
    public static final int material_timepicker_hour = 2131887097;
    public static final int material_timepicker_minute = 2131887098;
    public static final int material_timepicker_pm = 2131887099;
    public static final int material_timepicker_select_time = 2131887100;
    public static final int material_timepicker_text_input_mode_description = 2131887101;
    /**
     * The relative-time names (minutes_ago, hours_ago, days_ago, weeks_ago, months_ago, years_ago)
     * sit far apart in value, for example 2131886530 for days_ago and 2131888399 for years_ago.
     * Code that picks one by time unit has to name each constant, because none can be computed
     * from another.
     */
    public static final int minutes_ago = 2131887138;
    public static final int months_ago = 2131887169;
    /**
     * The mtrl_ block is contiguous from 2131887174 to 2131887209, which is 36 names over 36
     * values.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887174;
    public static final int mtrl_chip_close_icon_content_description = 2131887175;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887176;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887177;
    public static final int mtrl_picker_a11y_next_month = 2131887178;
    public static final int mtrl_picker_a11y_prev_month = 2131887179;
    public static final int mtrl_picker_announce_current_selection = 2131887180;
    public static final int mtrl_picker_cancel = 2131887181;
    public static final int mtrl_picker_confirm = 2131887182;
    public static final int mtrl_picker_date_header_selected = 2131887183;
    public static final int mtrl_picker_date_header_title = 2131887184;
    public static final int mtrl_picker_date_header_unselected = 2131887185;
    public static final int mtrl_picker_day_of_week_column_header = 2131887186;
    public static final int mtrl_picker_invalid_format = 2131887187;
    public static final int mtrl_picker_invalid_format_example = 2131887188;
    public static final int mtrl_picker_invalid_format_use = 2131887189;
    public static final int mtrl_picker_invalid_range = 2131887190;
    public static final int mtrl_picker_navigate_to_year_description = 2131887191;
    public static final int mtrl_picker_out_of_range = 2131887192;
    public static final int mtrl_picker_range_header_only_end_selected = 2131887193;
    public static final int mtrl_picker_range_header_only_start_selected = 2131887194;
    public static final int mtrl_picker_range_header_selected = 2131887195;
    public static final int mtrl_picker_range_header_title = 2131887196;
    public static final int mtrl_picker_range_header_unselected = 2131887197;
    public static final int mtrl_picker_save = 2131887198;
    public static final int mtrl_picker_text_input_date_hint = 2131887199;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887200;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887201;
    public static final int mtrl_picker_text_input_day_abbr = 2131887202;
    public static final int mtrl_picker_text_input_month_abbr = 2131887203;
    public static final int mtrl_picker_text_input_year_abbr = 2131887204;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887205;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887206;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887207;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887208;
    public static final int mtrl_timepicker_confirm = 2131887209;
    public static final int network_disconnected = 2131887236;
    public static final int network_error_retry = 2131887239;
    public static final int network_timeout = 2131887241;
    public static final int next = 2131887262;
    public static final int no_content_default = 2131887274;
    public static final int ok = 2131887339;
    /**
     * The one_*_ago entries are not evenly spaced: 2131887342, 2131887343 and 2131887344, then
     * 2131887347 and 2131887348, with 2131887345 and 2131887346 left unused here.
     */
    public static final int one_day_ago = 2131887342;
    public static final int one_hour_ago = 2131887343;
    public static final int one_month_ago = 2131887344;
    public static final int one_week_ago = 2131887347;
    public static final int one_year_ago = 2131887348;
    public static final int operation_fail = 2131887360;
    public static final int operation_fail_retry = 2131887361;
    public static final int operation_succ = 2131887362;
    public static final int password_toggle_content_description = 2131887418;
    public static final int path_password_eye = 2131887419;
    public static final int path_password_eye_mask_strike_through = 2131887420;
    public static final int path_password_eye_mask_visible = 2131887421;
    public static final int path_password_strike_through = 2131887422;
    public static final int permission_deny = 2131887460;
    public static final int permission_grant = 2131887461;
    public static final int please_wait_default = 2131887485;
    public static final int push_cat_body = 2131887557;
    public static final int push_cat_head = 2131887558;
    public static final int refresh_empty_news_list = 2131887616;
    public static final int refresh_list_load_finished = 2131887618;
    public static final int refresh_list_loading = 2131887619;
    public static final int refresh_list_pull_to_load = 2131887620;
    public static final int request_camera_permission_tip = 2131887653;
    public static final int request_image_permission_tip = 2131887654;
    public static final int request_photo_state_tip = 2131887655;
    public static final int request_video_permission_tip = 2131887658;
    public static final int search_menu_title = 2131887854;
    public static final int server_error = 2131887875;
    public static final int server_failed = 2131887876;
    public static final int status_bar_notification_info_overflow = 2131887934;
    /**
     * The value jumps from 2131887934 to 2131888005 here, one of the larger gaps near the top of
     * the range.
     */
    public static final int tip_download_auto = 2131888005;
    public static final int unconnnect = 2131888238;
    public static final int webservice_issue = 2131888345;
    public static final int weeks_ago = 2131888351;
    /**
     * The widget_ entries run 2131888365 to 2131888373 but skip 2131888369 between widget_edit and
     * widget_share.
     */
    public static final int widget_cancel = 2131888365;
    public static final int widget_confirm = 2131888366;
    public static final int widget_delete = 2131888367;
    public static final int widget_edit = 2131888368;
    public static final int widget_share = 2131888370;
    public static final int widget_shrink_ellipsis = 2131888371;
    public static final int widget_shrink_surfix = 2131888372;
    public static final int widget_shrink_total = 2131888373;
    /**
     * This is the largest value in the class (2131888399). The whole list spans 2314 numbers, from
     * 2131886085 to 2131888399, but only 254 of them are named, so most values inside the range
     * are unassigned.
     */
    public static final int years_ago = 2131888399;
}
