/*
 * Maps 396 names to fixed int values in one constant-only class, with no methods, no instance
 * state and no required call order. Other code reads a value by naming the field, and nothing here
 * computes or checks it. Every value shares the high half 0x7f12 and differs only in its low 16
 * bits. The fields are listed in text order of their names, and their values rise strictly down
 * the list, so no two fields share a value. Name prefixes group related entries, and several
 * groups sit on consecutive values.
 */
package com.wellatro.account;

/**
 * Holds only static constants, so nothing is stored per object and no instance is needed to read a
 * value. Because the class is final it cannot be subclassed, so no subtype can hide these fields
 * behind fields of the same name. Each field is public static final with a constant initializer,
 * which makes it a constant variable in Java. Callers may use it in switch case labels, and other
 * classes that refer to it copy the value into their own code. If a value here changes, every
 * class that reads it must be rebuilt or it keeps the old number.
 */
public final class R$string {
    /**
     * Smallest value in the list, with low 16 bits 0x0004. Each later field is strictly larger
     * than the one before it, and the largest is the last field in the class.
     */
    public static final int abandon_old_account = 0x7f120004;
    /**
     * Opens a run of 27 fields sharing one name prefix, ending at the collapse description below.
     * Their values go from 0x7f120005 to 0x7f12001f with no gaps, since 0x1f - 0x05 + 1 = 27.
     */
    public static final int abc_action_bar_home_description = 0x7f120005;
    public static final int abc_action_bar_up_description = 0x7f120006;
    public static final int abc_action_menu_overflow_description = 0x7f120007;
    public static final int abc_action_mode_done = 0x7f120008;
    public static final int abc_activity_chooser_view_see_all = 0x7f120009;
    public static final int abc_activitychooserview_choose_application = 0x7f12000a;
    public static final int abc_capital_off = 0x7f12000b;
    public static final int abc_capital_on = 0x7f12000c;
    public static final int abc_menu_alt_shortcut_label = 0x7f12000d;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000e;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000f;
    public static final int abc_menu_enter_shortcut_label = 0x7f120010;
    public static final int abc_menu_function_shortcut_label = 0x7f120011;
    public static final int abc_menu_meta_shortcut_label = 0x7f120012;
    public static final int abc_menu_shift_shortcut_label = 0x7f120013;
    public static final int abc_menu_space_shortcut_label = 0x7f120014;
    public static final int abc_menu_sym_shortcut_label = 0x7f120015;
    public static final int abc_prepend_shortcut_label = 0x7f120016;
    public static final int abc_search_hint = 0x7f120017;
    public static final int abc_searchview_description_clear = 0x7f120018;
    public static final int abc_searchview_description_query = 0x7f120019;
    public static final int abc_searchview_description_search = 0x7f12001a;
    public static final int abc_searchview_description_submit = 0x7f12001b;
    public static final int abc_searchview_description_voice = 0x7f12001c;
    public static final int abc_shareactionprovider_share_with = 0x7f12001d;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001e;
    public static final int abc_toolbar_collapse_description = 0x7f12001f;
    /**
     * Values are not contiguous across the whole class. The previous field ends at 0x7f12001f and
     * this one is 0x7f12002a, so the ten values 0x7f120020 through 0x7f120029 belong to no field
     * here.
     */
    public static final int account_is_empty = 0x7f12002a;
    public static final int after_login_can_follow_friend = 0x7f12007d;
    public static final int agree_clear_account = 0x7f1200a3;
    public static final int app_name = 0x7f1200b5;
    public static final int appbar_scrolling_view_behavior = 0x7f1200ba;
    public static final int audio_play_network_error = 0x7f1200c3;
    public static final int audio_play_network_not_wifi_remind = 0x7f1200c4;
    public static final int author_wechat_summary = 0x7f1200c7;
    public static final int author_wechat_title = 0x7f1200c8;
    public static final int auto_register_text = 0x7f1200ca;
    public static final int begin_download = 0x7f1200cc;
    /**
     * Fields sharing the bind_ prefix run from 0x7f1200cf to 0x7f1200db. 0x7f1200d7 is skipped
     * between bind_success and bind_unbound, so a caller cannot reach neighbouring entries by
     * adding one to a value.
     */
    public static final int bind_click_bind = 0x7f1200cf;
    public static final int bind_mobile = 0x7f1200d0;
    public static final int bind_mobile_account = 0x7f1200d1;
    public static final int bind_mobile_hint = 0x7f1200d2;
    public static final int bind_mobile_prompt = 0x7f1200d3;
    public static final int bind_sina_weibo = 0x7f1200d4;
    public static final int bind_social_account = 0x7f1200d5;
    public static final int bind_success = 0x7f1200d6;
    public static final int bind_unbound = 0x7f1200d8;
    public static final int bind_we_chat_summary = 0x7f1200d9;
    public static final int bind_we_chat_title = 0x7f1200da;
    public static final int bind_weibo_failed = 0x7f1200db;
    public static final int blacklist = 0x7f1200dc;
    public static final int bottom_sheet_behavior = 0x7f1200e6;
    public static final int bottomsheet_action_expand_halfway = 0x7f1200e7;
    /**
     * This field and widget_cancel further down have different values (0x7f1200eb against
     * 0x7f1208ed). Code that compares a value against one of them will not match the other.
     */
    public static final int cancel = 0x7f1200eb;
    public static final int cancel_wechat_bind = 0x7f1200ed;
    public static final int cancle_mobile_bind = 0x7f1200ee;
    /**
     * Java identifiers are case-sensitive, so this name must be written with the capital letter
     * exactly as declared. A reference spelled all in lower case will not resolve.
     */
    public static final int cannot_unBind_weibo = 0x7f1200ef;
    /**
     * The change_ group runs on consecutive values 0x7f12010a to 0x7f12010e. The next field jumps
     * to 0x7f120121.
     */
    public static final int change_bind_mobile = 0x7f12010a;
    public static final int change_bind_wechat_summary = 0x7f12010b;
    public static final int change_bind_wechat_title = 0x7f12010c;
    public static final int change_image_captcha = 0x7f12010d;
    public static final int change_password = 0x7f12010e;
    public static final int character_counter_content_description = 0x7f120121;
    public static final int character_counter_overflowed_content_description = 0x7f120122;
    public static final int character_counter_pattern = 0x7f120123;
    public static final int chip_text = 0x7f120124;
    public static final int choose_video_permission_tip = 0x7f120128;
    /**
     * The clear_account entries take six consecutive values, 0x7f12012b through 0x7f120130. The
     * bare name sorts first because a shorter prefix comes before any longer name that starts with
     * it.
     */
    public static final int clear_account = 0x7f12012b;
    public static final int clear_account_confirm_content = 0x7f12012c;
    public static final int clear_account_confirm_title = 0x7f12012d;
    public static final int clear_account_tip = 0x7f12012e;
    public static final int clear_account_tip_content = 0x7f12012f;
    public static final int clear_account_tip_title = 0x7f120130;
    public static final int clear_text_end_icon_content_description = 0x7f120133;
    public static final int close_page = 0x7f12013b;
    public static final int code_is_empty = 0x7f12013c;
    public static final int code_length_wrong = 0x7f12013d;
    public static final int comment_not_available = 0x7f12018b;
    public static final int common_permission_deny = 0x7f12019a;
    public static final int common_permission_grant = 0x7f12019b;
    public static final int communication_error = 0x7f12019c;
    /**
     * The plain name and its _1 and _2 variants sit on the consecutive values 0x7f1201a1,
     * 0x7f1201a2 and 0x7f1201a3. The numeric suffixes order them after the unsuffixed name.
     */
    public static final int confirm_abandon_old_account = 0x7f1201a1;
    public static final int confirm_abandon_old_account_1 = 0x7f1201a2;
    public static final int confirm_abandon_old_account_2 = 0x7f1201a3;
    public static final int confirm_image_captcha = 0x7f1201a4;
    public static final int copy_fail = 0x7f1201af;
    public static final int copy_success = 0x7f1201b0;
    public static final int days_ago = 0x7f1201c2;
    public static final int dislike = 0x7f1201d9;
    public static final int dislike_reason_hint = 0x7f1201e1;
    public static final int do_wechat_author = 0x7f1201e6;
    public static final int do_wechat_bind = 0x7f1201e7;
    public static final int done = 0x7f1201ea;
    public static final int edit_info_error = 0x7f1201fb;
    public static final int empty_response = 0x7f120216;
    /**
     * Sixteen error_ fields run on consecutive values 0x7f12021a to 0x7f120229, since 0x229 -
     * 0x21a + 1 = 16. A switch over this range has distinct case labels throughout.
     */
    public static final int error_field_required = 0x7f12021a;
    public static final int error_icon_content_description = 0x7f12021b;
    public static final int error_incorrect_password = 0x7f12021c;
    public static final int error_invalid_email = 0x7f12021d;
    public static final int error_invalid_password = 0x7f12021e;
    public static final int error_mobile_code_expired = 0x7f12021f;
    public static final int error_mobile_code_forbidden = 0x7f120220;
    public static final int error_mobile_code_generate_failed = 0x7f120221;
    public static final int error_mobile_code_sent = 0x7f120222;
    public static final int error_mobile_code_wrong = 0x7f120223;
    public static final int error_mobile_get_code_failed = 0x7f120224;
    public static final int error_mobile_number_exist = 0x7f120225;
    public static final int error_mobile_register_failed = 0x7f120226;
    public static final int error_password_reset_failed = 0x7f120227;
    public static final int error_user_not_found = 0x7f120228;
    public static final int error_username_used = 0x7f120229;
    public static final int exposed_dropdown_menu_content_description = 0x7f120266;
    public static final int fab_transformation_scrim_behavior = 0x7f120267;
    public static final int fab_transformation_sheet_behavior = 0x7f120268;
    public static final int fast_login_get_mobile_captcha_hint = 0x7f12026b;
    public static final int fast_login_mobile_captcha_hint = 0x7f12026c;
    public static final int fast_login_mobile_hint = 0x7f12026d;
    public static final int feedback_dislike_tip = 0x7f12027c;
    public static final int forbid_src = 0x7f1202b2;
    public static final int forget_password = 0x7f1202b3;
    public static final int gif_load_failed = 0x7f1202d4;
    public static final int gif_load_progress = 0x7f1202d5;
    public static final int gif_load_text = 0x7f1202d6;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1202f0;
    public static final int hint_download_weichat = 0x7f1202f1;
    public static final int hint_download_weichat_at_login = 0x7f1202f2;
    public static final int hms_apk_not_installed_hints = 0x7f1202f4;
    public static final int hms_bindfaildlg_message = 0x7f1202f5;
    public static final int hms_bindfaildlg_title = 0x7f1202f6;
    public static final int hms_confirm = 0x7f1202f7;
    public static final int hms_is_spoof = 0x7f1202f8;
    public static final int hms_spoof_hints = 0x7f1202fa;
    /**
     * The relative-time names are spread across the class by text order rather than kept together.
     * This one is 0x7f12030c, while in_one_minute, minutes_ago, months_ago, the one_*_ago group,
     * weeks_ago and years_ago are far apart. Code that picks among them must name each field
     * rather than use an offset.
     */
    public static final int hours_ago = 0x7f12030c;
    public static final int icon_content_description = 0x7f12030f;
    public static final int identifier_hiad_str_2 = 0x7f120310;
    public static final int identifier_hiad_str_3 = 0x7f120311;
    public static final int image_captcha_error_reminder_txt = 0x7f120313;
    public static final int image_captcha_title = 0x7f120314;
    public static final int image_download_failed = 0x7f120315;
    public static final int in_one_minute = 0x7f120320;
    public static final int info_empty = 0x7f120321;
    public static final int item_view_role_description = 0x7f12035b;
    public static final int label = 0x7f120378;
    public static final int like_from_external_link = 0x7f12037e;
    public static final int loading_failed = 0x7f120393;
    public static final int loading_yd = 0x7f120394;
    public static final int login = 0x7f12039c;
    public static final int login_failed = 0x7f12039d;
    public static final int login_ing = 0x7f12039e;
    public static final int login_means_agreeing_with_protocol = 0x7f1203a0;
    public static final int login_pwd_prompt = 0x7f1203a1;
    public static final int login_with_mobile = 0x7f1203a6;
    public static final int login_with_other_ways = 0x7f1203a7;
    public static final int login_with_other_ways_login = 0x7f1203a8;
    public static final int login_with_other_ways_new = 0x7f1203a9;
    public static final int login_with_password = 0x7f1203aa;
    public static final int login_with_qq = 0x7f1203ab;
    public static final int login_with_wechat = 0x7f1203ac;
    public static final int login_with_weibo = 0x7f1203ad;
    public static final int login_with_xiaomi = 0x7f1203ae;
    /**
     * Fifteen fields with the m3_ prefix run with no gaps from 0x7f1203d4 to 0x7f1203e2.
     */
    public static final int m3_ref_typeface_brand_medium = 0x7f1203d4;
    public static final int m3_ref_typeface_brand_regular = 0x7f1203d5;
    public static final int m3_ref_typeface_plain_medium = 0x7f1203d6;
    public static final int m3_ref_typeface_plain_regular = 0x7f1203d7;
    public static final int m3_sys_motion_easing_emphasized = 0x7f1203d8;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1203d9;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1203da;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1203db;
    public static final int m3_sys_motion_easing_legacy = 0x7f1203dc;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1203dd;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1203de;
    public static final int m3_sys_motion_easing_linear = 0x7f1203df;
    public static final int m3_sys_motion_easing_standard = 0x7f1203e0;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1203e1;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1203e2;
    /**
     * Twenty fields with the material_ prefix follow on consecutive values from 0x7f1203ea to
     * 0x7f1203fd. They are separated from the m3_ run by the seven unused values 0x7f1203e3
     * through 0x7f1203e9.
     */
    public static final int material_clock_display_divider = 0x7f1203ea;
    public static final int material_clock_toggle_content_description = 0x7f1203eb;
    public static final int material_hour_selection = 0x7f1203ec;
    public static final int material_hour_suffix = 0x7f1203ed;
    public static final int material_minute_selection = 0x7f1203ee;
    public static final int material_minute_suffix = 0x7f1203ef;
    public static final int material_motion_easing_accelerated = 0x7f1203f0;
    public static final int material_motion_easing_decelerated = 0x7f1203f1;
    public static final int material_motion_easing_emphasized = 0x7f1203f2;
    public static final int material_motion_easing_linear = 0x7f1203f3;
    public static final int material_motion_easing_standard = 0x7f1203f4;
    public static final int material_slider_range_end = 0x7f1203f5;
    public static final int material_slider_range_start = 0x7f1203f6;
    public static final int material_timepicker_am = 0x7f1203f7;
    public static final int material_timepicker_clock_mode_description = 0x7f1203f8;
    public static final int material_timepicker_hour = 0x7f1203f9;
    public static final int material_timepicker_minute = 0x7f1203fa;
    public static final int material_timepicker_pm = 0x7f1203fb;
    public static final int material_timepicker_select_time = 0x7f1203fc;
    public static final int material_timepicker_text_input_mode_description = 0x7f1203fd;
    public static final int millionaire_content = 0x7f12041b;
    public static final int millionaire_share_logo_addr = 0x7f12041c;
    public static final int millionaire_title = 0x7f12041d;
    public static final int minutes_ago = 0x7f120422;
    public static final int mobile_bind_success = 0x7f120426;
    /**
     * The mobile_ fields start a long stretch of consecutive values at 0x7f120426. Gaps appear
     * only at 0x7f120439 before mobile_register_success and after months_ago.
     */
    public static final int mobile_captcha_count_down_txt = 0x7f120427;
    public static final int mobile_captcha_loading = 0x7f120428;
    public static final int mobile_code = 0x7f120429;
    public static final int mobile_code_prompt_hint = 0x7f12042a;
    public static final int mobile_is_empty = 0x7f12042b;
    public static final int mobile_is_equal = 0x7f12042c;
    public static final int mobile_length_wrong = 0x7f12042d;
    public static final int mobile_login_button_text = 0x7f12042e;
    /**
     * Suffixes order by text, not by number. 21 comes before 220 because its second character is
     * '1' against '2', and 220 through 223 come before 32 because '2' is less than '3'. The values
     * follow that order, from 0x7f12042f up to 0x7f120434 for the 32 entry.
     */
    public static final int mobile_login_error_21 = 0x7f12042f;
    public static final int mobile_login_error_220 = 0x7f120430;
    public static final int mobile_login_error_221 = 0x7f120431;
    public static final int mobile_login_error_222 = 0x7f120432;
    public static final int mobile_login_error_223 = 0x7f120433;
    public static final int mobile_login_error_32 = 0x7f120434;
    /**
     * mobile_number_or_email comes right after the error fields at 0x7f120435, since "mobile_n"
     * sorts after "mobile_l". The prompt and hint fields then take 0x7f120436 through 0x7f120438.
     */
    public static final int mobile_number_or_email = 0x7f120435;
    public static final int mobile_password_prompt_hint = 0x7f120436;
    public static final int mobile_prompt = 0x7f120437;
    public static final int mobile_prompt_hint = 0x7f120438;
    public static final int mobile_register_success = 0x7f12043a;
    public static final int mobile_resending_code = 0x7f12043b;
    public static final int mobile_too_much_send = 0x7f12043c;
    public static final int mobile_value_binding_account = 0x7f12043d;
    public static final int mobile_value_binding_account_name = 0x7f12043e;
    public static final int mobile_value_binding_account_tip = 0x7f12043f;
    public static final int mobile_wrong = 0x7f120440;
    public static final int months_ago = 0x7f120441;
    /**
     * Thirty-six fields with the mtrl_ prefix take every value from 0x7f120446 to 0x7f120469
     * inclusive, since 0x469 - 0x446 + 1 = 36. This is the longest gap-free run in the class.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f120446;
    public static final int mtrl_chip_close_icon_content_description = 0x7f120447;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120448;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120449;
    public static final int mtrl_picker_a11y_next_month = 0x7f12044a;
    public static final int mtrl_picker_a11y_prev_month = 0x7f12044b;
    public static final int mtrl_picker_announce_current_selection = 0x7f12044c;
    public static final int mtrl_picker_cancel = 0x7f12044d;
    public static final int mtrl_picker_confirm = 0x7f12044e;
    public static final int mtrl_picker_date_header_selected = 0x7f12044f;
    public static final int mtrl_picker_date_header_title = 0x7f120450;
    public static final int mtrl_picker_date_header_unselected = 0x7f120451;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f120452;
    public static final int mtrl_picker_invalid_format = 0x7f120453;
    public static final int mtrl_picker_invalid_format_example = 0x7f120454;
    public static final int mtrl_picker_invalid_format_use = 0x7f120455;
    public static final int mtrl_picker_invalid_range = 0x7f120456;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f120457;
    public static final int mtrl_picker_out_of_range = 0x7f120458;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f120459;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f12045a;
    public static final int mtrl_picker_range_header_selected = 0x7f12045b;
    public static final int mtrl_picker_range_header_title = 0x7f12045c;
    public static final int mtrl_picker_range_header_unselected = 0x7f12045d;
    public static final int mtrl_picker_save = 0x7f12045e;
    public static final int mtrl_picker_text_input_date_hint = 0x7f12045f;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120460;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120461;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f120462;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f120463;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f120464;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120465;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f120466;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120467;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f120468;
    public static final int mtrl_timepicker_confirm = 0x7f120469;
    /**
     * After the mtrl_ run the values jump from 0x7f120469 to 0x7f120484, leaving 26 unused values.
     * The network_ fields then skip 0x7f120486 and 0x7f120488.
     */
    public static final int network_disconnected = 0x7f120484;
    public static final int network_error = 0x7f120485;
    public static final int network_error_retry = 0x7f120487;
    public static final int network_timeout = 0x7f120489;
    public static final int new_bind_mobile = 0x7f12048c;
    public static final int new_mobile_hint = 0x7f120491;
    public static final int next = 0x7f12049e;
    public static final int no_content_default = 0x7f1204aa;
    public static final int not_agree_user_protocol = 0x7f1204b7;
    public static final int ok = 0x7f1204eb;
    public static final int old_bind_mobile = 0x7f1204ec;
    public static final int old_mobile_hint = 0x7f1204ed;
    /**
     * The one_*_ago fields are close but not contiguous. Day, hour and month take 0x7f1204ee to
     * 0x7f1204f0, then week and year take 0x7f1204f3 and 0x7f1204f4, because "one_w" and "one_y"
     * sort after "one_m" with two unused values between.
     */
    public static final int one_day_ago = 0x7f1204ee;
    public static final int one_hour_ago = 0x7f1204ef;
    public static final int one_month_ago = 0x7f1204f0;
    public static final int one_week_ago = 0x7f1204f3;
    public static final int one_year_ago = 0x7f1204f4;
    /**
     * The operation_ group takes three consecutive values, 0x7f120500 to 0x7f120502. The
     * fail_retry variant sits between fail and succ because "fail_" sorts before "succ".
     */
    public static final int operation_fail = 0x7f120500;
    public static final int operation_fail_retry = 0x7f120501;
    public static final int operation_succ = 0x7f120502;
    public static final int other_ways_login = 0x7f120518;
    /**
     * Nine fields from pass_length_wrong to path_password_strike_through take every value from
     * 0x7f120536 to 0x7f12053e.
     */
    public static final int pass_length_wrong = 0x7f120536;
    public static final int passport_oauth_actionbar_title = 0x7f120537;
    public static final int passport_oauth_sucess_tip = 0x7f120538;
    public static final int password_is_empty = 0x7f120539;
    public static final int password_toggle_content_description = 0x7f12053a;
    public static final int path_password_eye = 0x7f12053b;
    public static final int path_password_eye_mask_strike_through = 0x7f12053c;
    public static final int path_password_eye_mask_visible = 0x7f12053d;
    public static final int path_password_strike_through = 0x7f12053e;
    public static final int permission_deny = 0x7f120564;
    public static final int permission_grant = 0x7f120565;
    public static final int phone_login_operator_detail = 0x7f120569;
    public static final int phone_login_privacy = 0x7f12056a;
    public static final int please_wait_default = 0x7f12057d;
    public static final int press_share = 0x7f120582;
    public static final int primary_profile_setting = 0x7f120584;
    public static final int profile_cancel_bind = 0x7f120596;
    public static final int profile_login_tip_one = 0x7f1205a1;
    public static final int profile_login_tip_two = 0x7f1205a2;
    public static final int prompt_email = 0x7f1205af;
    public static final int prompt_password = 0x7f1205b0;
    public static final int push_cat_body = 0x7f1205c5;
    public static final int push_cat_head = 0x7f1205c6;
    public static final int query_blacklist_fail = 0x7f1205de;
    /**
     * Entries near the middle of the alphabet are spaced unevenly. This one is 0x7f1205e7 and
     * refresh_empty_news_list is 0x7f120600, a gap of 24 unused values.
     */
    public static final int real_clear_account = 0x7f1205e7;
    public static final int refresh_empty_news_list = 0x7f120600;
    public static final int refresh_list_load_finished = 0x7f120602;
    public static final int refresh_list_loading = 0x7f120603;
    public static final int refresh_list_pull_to_load = 0x7f120604;
    public static final int regist_with_mail = 0x7f12060e;
    public static final int register_failed = 0x7f120610;
    public static final int remove_from_blacklist = 0x7f120619;
    public static final int remove_from_blacklist_fail = 0x7f12061a;
    public static final int remove_from_blacklist_success = 0x7f12061b;
    public static final int request_camera_permission_tip = 0x7f120625;
    public static final int request_image_permission_tip = 0x7f120626;
    public static final int request_photo_state_tip = 0x7f120627;
    public static final int request_video_permission_tip = 0x7f12062a;
    /**
     * The reset_ fields run from 0x7f12062b to 0x7f120633. 0x7f12062c and 0x7f12062d are unused
     * between resend_code and the first reset_ entry.
     */
    public static final int resend_code = 0x7f12062b;
    public static final int reset_mobile_password_failed = 0x7f12062e;
    public static final int reset_mobile_password_success = 0x7f12062f;
    public static final int reset_passwd_failed = 0x7f120630;
    public static final int reset_passwd_success = 0x7f120631;
    public static final int reset_password = 0x7f120632;
    public static final int reset_password_success = 0x7f120633;
    public static final int richman_quitdlg_bind_tip = 0x7f12063a;
    public static final int richman_quitdlg_login_tip = 0x7f12063b;
    /**
     * This is the widest gap in the class. The previous field is 0x7f12063b (1595 in decimal) and
     * this one is 0x7f1206ee (1774), so 178 values between them belong to no field.
     */
    public static final int search_menu_title = 0x7f1206ee;
    public static final int server_error = 0x7f120703;
    public static final int server_failed = 0x7f120704;
    public static final int share_app_message = 0x7f12070c;
    public static final int share_channel_message_find = 0x7f12070f;
    public static final int share_channel_message_find_fm = 0x7f120710;
    public static final int share_channel_message_find_for_group = 0x7f120711;
    public static final int share_channel_message_find_theme = 0x7f120712;
    /**
     * The share_ group spans 0x7f12070c to 0x7f12072b with several skipped values, for example
     * 0x7f120715, 0x7f120717 and 0x7f120719. Its members must each be named directly.
     */
    public static final int share_content = 0x7f120713;
    public static final int share_fail = 0x7f120714;
    public static final int share_from_wellatro = 0x7f120716;
    public static final int share_link = 0x7f120718;
    public static final int share_mail_not_found = 0x7f12071a;
    public static final int share_operation_failed = 0x7f12071b;
    public static final int share_original_link = 0x7f12071c;
    public static final int share_success = 0x7f120721;
    public static final int share_suffix = 0x7f120722;
    public static final int share_title = 0x7f120726;
    public static final int share_title_with_at = 0x7f120727;
    public static final int share_xinmeitong_not_found = 0x7f12072b;
    public static final int show_pwd = 0x7f12072f;
    public static final int social_account_binding = 0x7f120734;
    public static final int social_account_has_binding = 0x7f120735;
    /**
     * Every value stays below Integer.MAX_VALUE (0x7fffffff), so each is positive as a Java int.
     * Comparisons and sorting by value match the field order with no sign surprises.
     */
    public static final int status_bar_notification_info_overflow = 0x7f12073e;
    public static final int submit = 0x7f120753;
    public static final int third_login_failed = 0x7f12077b;
    public static final int tip_bind = 0x7f120783;
    public static final int tip_change = 0x7f120784;
    public static final int tip_download_auto = 0x7f120785;
    public static final int tip_need_real_name = 0x7f12078a;
    public static final int tip_need_real_name_law = 0x7f12078b;
    /**
     * Four fields with the tuwen_ prefix take the consecutive values 0x7f120859 to 0x7f12085c. The
     * zhibo_ trio at the end of the class is laid out the same way.
     */
    public static final int tuwen_content = 0x7f120859;
    public static final int tuwen_share_addr = 0x7f12085a;
    public static final int tuwen_share_logo_addr = 0x7f12085b;
    public static final int tuwen_title = 0x7f12085c;
    public static final int umcsdk_login = 0x7f120864;
    public static final int umcsdk_login_owner_number = 0x7f120865;
    public static final int unbind_account = 0x7f120867;
    public static final int unbind_dialog_message = 0x7f120868;
    public static final int unknown_error = 0x7f120871;
    public static final int unlogin = 0x7f120872;
    public static final int user_cancel = 0x7f120883;
    /**
     * verify_code_been_sent_to is 0x7f12088b, and the next field is 0x7f1208d9, leaving 77 unused
     * values between them.
     */
    public static final int verify_code_been_sent_to = 0x7f12088b;
    public static final int webservice_issue = 0x7f1208d9;
    public static final int wechat_bind_other_account_summary = 0x7f1208db;
    public static final int wechat_bind_other_account_title_1 = 0x7f1208dc;
    public static final int wechat_bind_other_account_title_2 = 0x7f1208dd;
    public static final int wechat_login_failed = 0x7f1208de;
    public static final int weeks_ago = 0x7f1208df;
    public static final int weibo_login_failed = 0x7f1208e1;
    public static final int wemedia_clear_account_tip_content = 0x7f1208e7;
    public static final int wemedia_clear_account_tip_title = 0x7f1208e8;
    /**
     * The widget_ group runs from 0x7f1208ed to 0x7f1208f5 but skips 0x7f1208f1 between
     * widget_edit and widget_share.
     */
    public static final int widget_cancel = 0x7f1208ed;
    public static final int widget_confirm = 0x7f1208ee;
    public static final int widget_delete = 0x7f1208ef;
    public static final int widget_edit = 0x7f1208f0;
    public static final int widget_share = 0x7f1208f2;
    public static final int widget_shrink_ellipsis = 0x7f1208f3;
    public static final int widget_shrink_surfix = 0x7f1208f4;
    public static final int widget_shrink_total = 0x7f1208f5;
    public static final int xiaomi_login_failed = 0x7f120903;
    public static final int years_ago = 0x7f12090f;
    public static final int zhibo_content = 0x7f12091e;
    public static final int zhibo_share_addr = 0x7f12091f;
    /**
     * Last and largest value in the class, with low 16 bits 0x0920 (2336 in decimal). Any new
     * field whose name sorts after this one would continue the rising order only with a larger
     * value.
     */
    public static final int zhibo_title = 0x7f120920;
}
