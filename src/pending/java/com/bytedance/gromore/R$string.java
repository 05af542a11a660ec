/*
 * Holds one public static final int constant per name, each a fixed integer identifier that
 * callers refer to by field name instead of by number. The class has no methods and no mutable
 * state, so nothing needs to be called in any order. Every field is a compile-time constant, so
 * javac copies its literal value into each class that reads it; changing a number here does not
 * reach already-compiled callers until they are rebuilt as well. The fields appear in ascending
 * name order (character by character, so '_' sorts before letters and '0' before 'a'), and the
 * values rise strictly along that same order, so no two names share a number.
 */
package com.bytedance.gromore;

/**
 * 字符串配置文件
 */
public final class R$string {
    /**
     * The 27 names from here through abc_toolbar_collapse_description take consecutive values,
     * 2131886085 up to 2131886111 (111 - 85 + 1 = 27), with no number skipped inside the run.
     */
    public static final int abc_action_bar_home_description = 2131886085;
    public static final int abc_action_bar_up_description = 2131886086;
    public static final int abc_action_menu_overflow_description = 2131886087;
    public static final int abc_action_mode_done = 2131886088;
    /**
     * abc_activity_chooser_view_see_all comes before abc_activitychooserview_choose_application
     * because '_' sorts before 'c', and its value is one lower to match.
     */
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
    public static final int abc_toolbar_collapse_description = 2131886111;
    /**
     * Values stop being consecutive after the abc group, jumping from 2131886111 to 2131886261.
     * Code that takes an identifier by field name is unaffected by such jumps, but a loop that
     * steps through numbers would not line up with the fields.
     */
    public static final int app_name = 2131886261;
    /**
     * hours_ago and minutes_ago sit apart because of name order, not because they are related, and
     * their values (2131886860 and 2131887138) are likewise not adjacent.
     */
    public static final int hours_ago = 2131886860;
    /**
     * live_in_loading and live_in_loading_failed hold neighbouring values, 2131886980 and
     * 2131886981, since the shorter name sorts first and nothing lies between them.
     */
    public static final int live_in_loading = 2131886980;
    public static final int live_in_loading_failed = 2131886981;
    public static final int minutes_ago = 2131887138;
    public static final int search_menu_title = 2131887854;
    public static final int status_bar_notification_info_overflow = 2131887934;
    /**
     * The tt_ run starts here and holds 171 names through tt_will_play, with values running
     * without a gap from 2131888043 to 2131888213 (2131888213 - 2131888043 + 1 = 171). Because '0'
     * sorts before 'a', tt_00_00 is first and takes the lowest value of the run.
     */
    public static final int tt_00_00 = 2131888043;
    public static final int tt_ad = 2131888044;
    public static final int tt_ad_logo_txt = 2131888045;
    public static final int tt_agg_page_close = 2131888046;
    /**
     * tt_app_name and tt_app_privacy_dialog_title come before the tt_appdownloader names because
     * '_' sorts before 'd' at the same position, and tt_application_detail follows the whole
     * tt_appdownloader group because 'd' sorts before 'l'.
     */
    public static final int tt_app_name = 2131888047;
    public static final int tt_app_privacy_dialog_title = 2131888048;
    public static final int tt_appdownloader_button_cancel_download = 2131888049;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131888050;
    public static final int tt_appdownloader_button_start_now = 2131888051;
    public static final int tt_appdownloader_download_percent = 2131888052;
    public static final int tt_appdownloader_download_remaining = 2131888053;
    public static final int tt_appdownloader_download_unknown_title = 2131888054;
    public static final int tt_appdownloader_duration_hours = 2131888055;
    public static final int tt_appdownloader_duration_minutes = 2131888056;
    public static final int tt_appdownloader_duration_seconds = 2131888057;
    public static final int tt_appdownloader_jump_unknown_source = 2131888058;
    public static final int tt_appdownloader_label_cancel = 2131888059;
    public static final int tt_appdownloader_label_cancel_directly = 2131888060;
    public static final int tt_appdownloader_label_ok = 2131888061;
    public static final int tt_appdownloader_label_reserve_wifi = 2131888062;
    public static final int tt_appdownloader_notification_download = 2131888063;
    public static final int tt_appdownloader_notification_download_complete_open = 2131888064;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131888065;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131888066;
    public static final int tt_appdownloader_notification_download_continue = 2131888067;
    public static final int tt_appdownloader_notification_download_delete = 2131888068;
    public static final int tt_appdownloader_notification_download_failed = 2131888069;
    public static final int tt_appdownloader_notification_download_install = 2131888070;
    public static final int tt_appdownloader_notification_download_open = 2131888071;
    public static final int tt_appdownloader_notification_download_pause = 2131888072;
    public static final int tt_appdownloader_notification_download_restart = 2131888073;
    public static final int tt_appdownloader_notification_download_resume = 2131888074;
    public static final int tt_appdownloader_notification_download_space_failed = 2131888075;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131888076;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131888077;
    public static final int tt_appdownloader_notification_downloading = 2131888078;
    public static final int tt_appdownloader_notification_install_finished_open = 2131888079;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131888080;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131888081;
    public static final int tt_appdownloader_notification_no_internet_error = 2131888082;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131888083;
    public static final int tt_appdownloader_notification_paused_in_background = 2131888084;
    public static final int tt_appdownloader_notification_pausing = 2131888085;
    public static final int tt_appdownloader_notification_prepare = 2131888086;
    public static final int tt_appdownloader_notification_request_btn_no = 2131888087;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131888088;
    public static final int tt_appdownloader_notification_request_message = 2131888089;
    public static final int tt_appdownloader_notification_request_title = 2131888090;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131888091;
    public static final int tt_appdownloader_resume_in_wifi = 2131888092;
    public static final int tt_appdownloader_tip = 2131888093;
    public static final int tt_appdownloader_wifi_recommended_body = 2131888094;
    public static final int tt_appdownloader_wifi_recommended_title = 2131888095;
    public static final int tt_appdownloader_wifi_required_body = 2131888096;
    public static final int tt_appdownloader_wifi_required_title = 2131888097;
    public static final int tt_application_detail = 2131888098;
    public static final int tt_auto_play_cancel_text = 2131888099;
    public static final int tt_cancel = 2131888100;
    public static final int tt_change_other = 2131888101;
    public static final int tt_click_replay = 2131888102;
    public static final int tt_comment_num = 2131888103;
    public static final int tt_comment_num_backup = 2131888104;
    public static final int tt_comment_score = 2131888105;
    public static final int tt_common_download_app_detail = 2131888106;
    public static final int tt_common_download_app_privacy = 2131888107;
    public static final int tt_common_download_cancel = 2131888108;
    public static final int tt_confirm_download = 2131888109;
    public static final int tt_confirm_download_have_app_name = 2131888110;
    public static final int tt_dislike_comment_hint = 2131888111;
    public static final int tt_dislike_feedback_repeat = 2131888112;
    public static final int tt_dislike_feedback_success = 2131888113;
    public static final int tt_dislike_header_tv_back = 2131888114;
    public static final int tt_dislike_header_tv_title = 2131888115;
    public static final int tt_dislike_other_suggest = 2131888116;
    public static final int tt_dislike_other_suggest_out = 2131888117;
    public static final int tt_dislike_submit = 2131888118;
    public static final int tt_download = 2131888119;
    public static final int tt_download_finish = 2131888120;
    public static final int tt_ecomm_page_reward_acquire = 2131888121;
    public static final int tt_ecomm_page_reward_slide_tip = 2131888122;
    public static final int tt_ecomm_page_reward_tip = 2131888123;
    public static final int tt_ensure_exit = 2131888124;
    public static final int tt_feedback = 2131888125;
    public static final int tt_full_screen_skip_tx = 2131888126;
    public static final int tt_image_download_apk = 2131888127;
    public static final int tt_install = 2131888128;
    public static final int tt_label_cancel = 2131888129;
    public static final int tt_label_ok = 2131888130;
    public static final int tt_live_back_btn = 2131888131;
    public static final int tt_live_fans_text = 2131888132;
    public static final int tt_live_feed_btn = 2131888133;
    public static final int tt_live_feed_logo = 2131888134;
    public static final int tt_live_finish = 2131888135;
    public static final int tt_live_full_reward_btn = 2131888136;
    public static final int tt_live_loading_btn = 2131888137;
    public static final int tt_live_loading_text = 2131888138;
    public static final int tt_live_watch_text = 2131888139;
    public static final int tt_logo_cn = 2131888140;
    public static final int tt_logo_en = 2131888141;
    /**
     * The tt_mediation names form their own block inside the tt_ run, still following name order:
     * format, then label, then permission, then request, with values 2131888142 to 2131888153.
     */
    public static final int tt_mediation_format_adapter_name = 2131888142;
    public static final int tt_mediation_format_error_msg = 2131888143;
    public static final int tt_mediation_format_no_ad_error_msg = 2131888144;
    public static final int tt_mediation_format_setting_error_msg = 2131888145;
    public static final int tt_mediation_format_show_success_msg = 2131888146;
    public static final int tt_mediation_format_success_msg = 2131888147;
    public static final int tt_mediation_label_cancel = 2131888148;
    public static final int tt_mediation_label_ok = 2131888149;
    public static final int tt_mediation_permission_denied = 2131888150;
    public static final int tt_mediation_request_permission_descript_external_storage = 2131888151;
    public static final int tt_mediation_request_permission_descript_location = 2131888152;
    public static final int tt_mediation_request_permission_descript_read_phone_state = 2131888153;
    public static final int tt_no_network = 2131888154;
    public static final int tt_open_app_detail_developer = 2131888155;
    public static final int tt_open_app_detail_privacy = 2131888156;
    public static final int tt_open_app_detail_privacy_list = 2131888157;
    public static final int tt_open_app_name = 2131888158;
    public static final int tt_open_app_version = 2131888159;
    public static final int tt_open_landing_page_app_name = 2131888160;
    public static final int tt_permission_denied = 2131888161;
    public static final int tt_permission_list = 2131888162;
    public static final int tt_privacy_back = 2131888163;
    public static final int tt_privacy_policy = 2131888164;
    public static final int tt_privacy_start_download = 2131888165;
    public static final int tt_quit = 2131888166;
    public static final int tt_request_permission_descript_external_storage = 2131888167;
    public static final int tt_request_permission_descript_location = 2131888168;
    public static final int tt_request_permission_descript_read_phone_state = 2131888169;
    public static final int tt_retain_tips_message = 2131888170;
    public static final int tt_reward_auto_jump_live = 2131888171;
    public static final int tt_reward_empty = 2131888172;
    public static final int tt_reward_feedback = 2131888173;
    /**
     * Inside the tt_reward block, tt_reward_live_dialog_cancel_count_down_text comes before
     * tt_reward_live_dialog_cancel_text because 'c' sorts before 't', and its value is one lower.
     */
    public static final int tt_reward_full_skip_count_down = 2131888174;
    public static final int tt_reward_live_dialog_btn_text = 2131888175;
    public static final int tt_reward_live_dialog_cancel_count_down_text = 2131888176;
    public static final int tt_reward_live_dialog_cancel_text = 2131888177;
    public static final int tt_reward_live_grant = 2131888178;
    public static final int tt_reward_screen_skip_tx = 2131888179;
    public static final int tt_reward_slip_up_lp_tip = 2131888180;
    public static final int tt_reward_slip_up_tip = 2131888181;
    public static final int tt_reward_slip_up_tip2 = 2131888182;
    public static final int tt_slide_up_3d = 2131888183;
    public static final int tt_splash_backup_ad_btn = 2131888184;
    public static final int tt_splash_backup_ad_title = 2131888185;
    public static final int tt_splash_brush_mask_hint = 2131888186;
    public static final int tt_splash_brush_mask_title = 2131888187;
    public static final int tt_splash_click_bar_text = 2131888188;
    public static final int tt_splash_default_click_shake = 2131888189;
    public static final int tt_splash_rock_desc = 2131888190;
    public static final int tt_splash_rock_text = 2131888191;
    public static final int tt_splash_rock_top = 2131888192;
    public static final int tt_splash_rock_top_text = 2131888193;
    public static final int tt_splash_skip_tv_text = 2131888194;
    public static final int tt_splash_wriggle_text = 2131888195;
    public static final int tt_splash_wriggle_top_text = 2131888196;
    /**
     * A name that extends another, such as this one extending tt_splash_wriggle_top_text, always
     * follows it directly and takes the next value, here 2131888197 after 2131888196.
     */
    public static final int tt_splash_wriggle_top_text_style_17 = 2131888197;
    public static final int tt_text_privacy_app_version = 2131888198;
    public static final int tt_text_privacy_development = 2131888199;
    public static final int tt_tip = 2131888200;
    public static final int tt_unlike = 2131888201;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are separate constants with
     * consecutive values 2131888202 to 2131888204. Uppercase letters in a name are kept as
     * written, and the shorter name sorts first.
     */
    public static final int tt_video_bytesize = 2131888202;
    public static final int tt_video_bytesize_M = 2131888203;
    public static final int tt_video_bytesize_MB = 2131888204;
    public static final int tt_video_continue_play = 2131888205;
    public static final int tt_video_dial_phone = 2131888206;
    public static final int tt_video_dial_replay = 2131888207;
    public static final int tt_video_download_apk = 2131888208;
    public static final int tt_video_mobile_go_detail = 2131888209;
    public static final int tt_video_retry_des_txt = 2131888210;
    public static final int tt_video_without_wifi_tips = 2131888211;
    public static final int tt_web_title_default = 2131888212;
    /**
     * tt_will_play ends the class and holds its largest value, 2131888213, which is still below
     * Integer.MAX_VALUE (2147483647). Every value here therefore fits in an int as a positive
     * number.
     */
    public static final int tt_will_play = 2131888213;
}
