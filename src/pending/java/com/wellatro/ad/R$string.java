/*
 * Maps string names to fixed int IDs, one public static final int field per string, so code can
 * pass a value such as R$string.ad_ok to an Android API that takes a string resource ID, for
 * example Context.getString(int), instead of the text itself. There are no methods and no state
 * that changes. Each of the 672 fields is a compile-time constant, which javac copies into every
 * class that reads it, so a changed value reaches other classes only when they are recompiled.
 * Fields are sorted by name and their values rise in the same order, from 2131886080 to
 * 2131888416, so no two fields share a value.
 */
package com.wellatro.ad;

/**
 * Define Android string resource items.
 */
public final class R$string {
    /**
     * These three fields hold the smallest values in the class, 2131886080 to 2131886082, one
     * apart. Names that begin with an underscore sort ahead of every lowercase name here, because
     * the underscore character comes before the letters in character order. That is why they lead
     * the list, and the values follow the same order.
     */
    public static final int _1_85_0 = 2131886080;

    public static final int _25 = 2131886081;

    public static final int _4_639 = 2131886082;

    /**
     * Start of an unbroken run: the 27 abc_ fields take every value from 2131886085 to 2131886111,
     * since 2131886111 − 2131886085 + 1 = 27. No field in this class holds 2131886083 or
     * 2131886084, so looking up either number by value finds no name here.
     */
    public static final int abc_action_bar_home_description = 2131886085;

    public static final int abc_action_bar_up_description = 2131886086;

    public static final int abc_action_menu_overflow_description = 2131886087;

    public static final int abc_action_mode_done = 2131886088;

    public static final int abc_activity_chooser_view_see_all = 2131886089;

    public static final int abc_activitychooserview_choose_application = 2131886090;

    public static final int abc_capital_off = 2131886091;

    public static final int abc_capital_on = 2131886092;

    /**
     * The nine shortcut-label fields, alt through sym, hold 2131886093 to 2131886101. Their order
     * comes from the word between abc_menu_ and _shortcut_label, not from any key layout, because
     * the whole list follows name order. Reordering them by meaning would break the rule that
     * values rise down the list.
     */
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
     * A second unbroken run: the 53 ad_ fields hold every value from 2131886134 to 2131886186. The
     * 22 numbers 2131886112 through 2131886133, between abc_toolbar_collapse_description and this
     * field, belong to no field in this class.
     */
    public static final int ad_begin_download = 2131886134;

    public static final int ad_call = 2131886135;

    public static final int ad_cancel = 2131886136;

    /**
     * The trailing digit is only part of the name. The values 2131886137 and 2131886138 happen to
     * differ by one, but nothing in this class ties the digit to the value. Code should name each
     * field directly rather than add an offset to the first one.
     */
    public static final int ad_click_launch_tip_default_1 = 2131886137;

    public static final int ad_click_launch_tip_default_2 = 2131886138;

    public static final int ad_click_url = 2131886139;

    public static final int ad_debug_msg_download_splash_complete = 2131886140;

    public static final int ad_debug_msg_splash_fetch_error_message = 2131886141;

    public static final int ad_debug_msg_splash_fetch_time_exceed_message = 2131886142;

    public static final int ad_debug_msg_splash_image_download_message = 2131886143;

    public static final int ad_debug_msg_splash_show_debug_message = 2131886144;

    public static final int ad_debug_msg_splash_waiting_time_exceed_message = 2131886145;

    public static final int ad_debug_reource_download_start_wifi_work = 2131886146;

    public static final int ad_debug_reource_download_wifi_work_fail = 2131886147;

    public static final int ad_debug_reource_download_wifi_work_success = 2131886148;

    public static final int ad_default_tag = 2131886149;

    public static final int ad_detail = 2131886150;

    public static final int ad_dialog_text = 2131886151;

    public static final int ad_dislike = 2131886152;

    public static final int ad_dislike_frequency = 2131886153;

    public static final int ad_dislike_irrelevance = 2131886154;

    public static final int ad_dislike_poor_quality = 2131886155;

    public static final int ad_dislike_reason_hint = 2131886156;

    public static final int ad_dislike_seen = 2131886157;

    public static final int ad_download_default = 2131886158;

    public static final int ad_download_failed = 2131886159;

    public static final int ad_download_install = 2131886160;

    public static final int ad_download_installing = 2131886161;

    public static final int ad_download_open = 2131886162;

    public static final int ad_download_pasued = 2131886163;

    public static final int ad_download_pending = 2131886164;

    public static final int ad_download_rightnow = 2131886165;

    public static final int ad_download_to_continue = 2131886166;

    public static final int ad_download_to_pause = 2131886167;

    public static final int ad_feedback_dislike_tip = 2131886168;

    public static final int ad_forbid_src = 2131886169;

    public static final int ad_login = 2131886170;

    /**
     * Because every field here is a constant expression, it can serve as a case label in a Java
     * switch. Such a switch compiles only while the values stay distinct, since two equal labels
     * are a compile error. Giving a new field an existing value would break any switch that lists
     * both.
     */
    public static final int ad_ok = 2131886171;

    public static final int ad_show_detail = 2131886172;

    public static final int ad_skip_no_ad_text = 2131886173;

    public static final int ad_skip_with_ad_text = 2131886174;

    public static final int ad_submit_success = 2131886175;

    public static final int ad_subscribe_button_name = 2131886176;

    /**
     * The five ad_template_116_ fields occupy 2131886177 through 2131886181. The number inside the
     * name has no arithmetic link to these values.
     */
    public static final int ad_template_116_error_name = 2131886177;

    public static final int ad_template_116_error_phone = 2131886178;

    public static final int ad_template_116_name_input = 2131886179;

    public static final int ad_template_116_phone_input = 2131886180;

    public static final int ad_template_116_sign_up_defualt = 2131886181;

    public static final int ad_tip_download_auto = 2131886182;

    public static final int ad_video_wifi_preload = 2131886183;

    public static final int ad_vr_video_hint = 2131886184;

    public static final int ad_web_dialog_cancel = 2131886185;

    public static final int ad_web_dialog_confirm = 2131886186;

    /**
     * adwin_ and after_login_ continue one run, from 2131886201 to 2131886205, across the change
     * of prefix. The 14 numbers from 2131886187 to 2131886200, after ad_web_dialog_confirm, belong
     * to no field here.
     */
    public static final int adwin_confim_video_close = 2131886201;

    public static final int adwin_confim_video_continue = 2131886202;

    public static final int adwin_confim_video_desc = 2131886203;

    public static final int adwin_confim_video_title = 2131886204;

    public static final int after_login_can_follow_friend = 2131886205;

    /**
     * Neighbours in name order need not hold neighbouring values. app_name is 2131886261 and the
     * next field, appbar_scrolling_view_behavior, is 2131886266, and no field in this class holds
     * the four values in between.
     */
    public static final int app_name = 2131886261;

    public static final int appbar_scrolling_view_behavior = 2131886266;

    public static final int audio_play_network_error = 2131886275;

    public static final int audio_play_network_not_wifi_remind = 2131886276;

    public static final int begin_download = 2131886284;

    public static final int bind_success = 2131886294;

    /**
     * bottom_sheet_behavior sorts before bottomsheet_action_expand_halfway because the underscore
     * after "bottom" comes before the letter "s". So these two near-identical names hold
     * 2131886310 and 2131886311 in that order, and mixing them up selects a different ID.
     */
    public static final int bottom_sheet_behavior = 2131886310;

    public static final int bottomsheet_action_expand_halfway = 2131886311;

    /**
     * Several fields end in cancel: ad_cancel 2131886136, cancel 2131886315, tt_cancel 2131888100,
     * video_cancel 2131888274 and widget_cancel 2131888365. Each is its own ID. Swapping one for
     * another changes which entry is looked up, even where the names look interchangeable.
     */
    public static final int cancel = 2131886315;

    /**
     * The three character_counter_ fields hold 2131886369 to 2131886371. chip_text continues the
     * run at 2131886372, so the run follows name order, not prefix.
     */
    public static final int character_counter_content_description = 2131886369;

    public static final int character_counter_overflowed_content_description = 2131886370;

    public static final int character_counter_pattern = 2131886371;

    public static final int chip_text = 2131886372;

    public static final int choose_video_permission_tip = 2131886376;

    public static final int clear_text_end_icon_content_description = 2131886387;

    public static final int comment_not_available = 2131886475;

    public static final int common_permission_deny = 2131886490;

    public static final int common_permission_grant = 2131886491;

    public static final int copy_fail = 2131886511;

    public static final int copy_success = 2131886512;

    /**
     * Fields that read as a set sit far apart because placement follows spelling. days_ago is
     * 2131886530, hours_ago 2131886860, minutes_ago 2131887138, months_ago 2131887169, weeks_ago
     * 2131888351 and years_ago 2131888399. Code that needs all of them must name each one, because
     * no arithmetic on one value reaches the others.
     */
    public static final int days_ago = 2131886530;

    public static final int dislike = 2131886553;

    /**
     * dislike_reason_hint (2131886561) and ad_dislike_reason_hint (2131886156) differ only by
     * prefix and are separate IDs. The same holds for feedback_dislike_tip and
     * ad_feedback_dislike_tip, forbid_src and ad_forbid_src, and tip_download_auto and
     * ad_tip_download_auto.
     */
    public static final int dislike_reason_hint = 2131886561;

    public static final int done = 2131886570;

    public static final int edit_info_error = 2131886587;

    public static final int empty_response = 2131886614;

    public static final int error_icon_content_description = 2131886619;

    public static final int exposed_dropdown_menu_content_description = 2131886694;

    public static final int fab_transformation_scrim_behavior = 2131886695;

    public static final int fab_transformation_sheet_behavior = 2131886696;

    public static final int feedback_dislike_tip = 2131886716;

    public static final int forbid_src = 2131886770;

    public static final int gif_load_failed = 2131886804;

    public static final int gif_load_progress = 2131886805;

    public static final int gif_load_text = 2131886806;

    public static final int hide_bottom_view_on_scroll_behavior = 2131886832;

    public static final int hint_download_weichat = 2131886833;

    public static final int hint_download_weichat_at_login = 2131886834;

    /**
     * The hms_ fields run from 2131886836 to 2131886840, and the last one, hms_spoof_hints, is
     * 2131886842. No field in this class holds 2131886841, so the prefix alone does not promise
     * consecutive values.
     */
    public static final int hms_apk_not_installed_hints = 2131886836;

    public static final int hms_bindfaildlg_message = 2131886837;

    public static final int hms_bindfaildlg_title = 2131886838;

    public static final int hms_confirm = 2131886839;

    public static final int hms_is_spoof = 2131886840;

    public static final int hms_spoof_hints = 2131886842;

    public static final int hours_ago = 2131886860;

    public static final int icon_content_description = 2131886863;

    public static final int identifier_hiad_str_2 = 2131886864;

    public static final int identifier_hiad_str_3 = 2131886865;

    public static final int ijkplayer_dummy = 2131886866;

    public static final int image_download_failed = 2131886869;

    /**
     * in_one_minute (2131886880) comes before info_empty (2131886881) because the underscore after
     * "in" sorts before "f". A new name starting with "in" has to be placed by that character rule
     * to keep values rising.
     */
    public static final int in_one_minute = 2131886880;

    public static final int info_empty = 2131886881;

    public static final int item_view_role_description = 2131886939;

    public static final int label = 2131886968;

    public static final int like_from_external_link = 2131886974;

    public static final int live_in_loading = 2131886980;

    public static final int live_in_loading_failed = 2131886981;

    public static final int loading_failed = 2131886995;

    public static final int loading_yd = 2131886996;

    /**
     * The 15 m3_ fields take every value from 2131887060 to 2131887074, counted as 2131887074 −
     * 2131887060 + 1 = 15.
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
     * The 20 material_ fields run unbroken from 2131887082 to 2131887101. The seven numbers
     * 2131887075 to 2131887081, after the m3_ run, belong to no field here.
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

    public static final int millionaire_content = 2131887131;

    public static final int millionaire_share_logo_addr = 2131887132;

    public static final int millionaire_title = 2131887133;

    public static final int minutes_ago = 2131887138;

    public static final int months_ago = 2131887169;

    /**
     * The 36 mtrl_ fields take every value from 2131887174 to 2131887209, which is 2131887209 −
     * 2131887174 + 1 = 36.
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

    /**
     * network_disconnected is 2131887236, network_error_retry 2131887239 and network_timeout
     * 2131887241. Fields with a shared prefix can be spaced apart, so a loop over a numeric range
     * would reach values that have no name here.
     */
    public static final int network_disconnected = 2131887236;

    public static final int network_error_retry = 2131887239;

    public static final int network_timeout = 2131887241;

    public static final int next = 2131887262;

    public static final int next_btn_tips = 2131887263;

    public static final int no_content_default = 2131887274;

    public static final int no_wifi_toast = 2131887286;

    /**
     * ok (2131887339) and ad_ok (2131886171) are different IDs despite the shared word, just as
     * tt_label_ok and tt_mediation_label_ok differ. The prefix decides which entry a caller gets.
     */
    public static final int ok = 2131887339;

    /**
     * The one_*_ago fields hold 2131887342, 2131887343, 2131887344, 2131887347 and 2131887348. No
     * field here holds 2131887345 or 2131887346, between one_month_ago and one_week_ago.
     */
    public static final int one_day_ago = 2131887342;

    public static final int one_hour_ago = 2131887343;

    public static final int one_month_ago = 2131887344;

    public static final int one_week_ago = 2131887347;

    public static final int one_year_ago = 2131887348;

    public static final int operation_fail = 2131887360;

    public static final int operation_fail_retry = 2131887361;

    public static final int operation_succ = 2131887362;

    /**
     * password_toggle_content_description and the four path_ fields form the run 2131887418 to
     * 2131887422, five values with none skipped.
     */
    public static final int password_toggle_content_description = 2131887418;

    public static final int path_password_eye = 2131887419;

    public static final int path_password_eye_mask_strike_through = 2131887420;

    public static final int path_password_eye_mask_visible = 2131887421;

    public static final int path_password_strike_through = 2131887422;

    /**
     * permission_deny and permission_grant (2131887460 and 2131887461) are separate from
     * common_permission_deny and common_permission_grant (2131886490 and 2131886491), though their
     * last two words match.
     */
    public static final int permission_deny = 2131887460;

    public static final int permission_grant = 2131887461;

    public static final int please_wait_default = 2131887485;

    public static final int press_share = 2131887490;

    public static final int push_cat_body = 2131887557;

    public static final int push_cat_head = 2131887558;

    /**
     * refresh_empty_news_list is 2131887616 and the next field, refresh_list_load_finished, is
     * 2131887618. No field holds 2131887617, and the remaining two refresh_list_ fields continue
     * at 2131887619 and 2131887620.
     */
    public static final int refresh_empty_news_list = 2131887616;

    public static final int refresh_list_load_finished = 2131887618;

    public static final int refresh_list_loading = 2131887619;

    public static final int refresh_list_pull_to_load = 2131887620;

    public static final int relate_btn_tips = 2131887634;

    /**
     * The request_ fields hold 2131887653, 2131887654, 2131887655 and then 2131887658. The two
     * values between request_photo_state_tip and request_video_permission_tip belong to no field
     * here.
     */
    public static final int request_camera_permission_tip = 2131887653;

    public static final int request_image_permission_tip = 2131887654;

    public static final int request_photo_state_tip = 2131887655;

    public static final int request_video_permission_tip = 2131887658;

    /**
     * The 155 sdm_ fields run unbroken from 2131887691 to 2131887845, since 2131887845 −
     * 2131887691 + 1 = 155. Inserting a field into the middle of this block while keeping name
     * order would need renumbering everything after it, and any class compiled against the old
     * numbers keeps them.
     */
    public static final int sdm_basead_ad_text = 2131887691;

    public static final int sdm_basead_click_empty = 2131887692;

    public static final int sdm_basead_click_fail = 2131887693;

    public static final int sdm_btn_cancel = 2131887694;

    public static final int sdm_btn_install = 2131887695;

    public static final int sdm_btn_install_tip = 2131887696;

    public static final int sdm_btn_open = 2131887697;

    public static final int sdm_btn_open_tip = 2131887698;

    public static final int sdm_confirm_dialog_application_desc = 2131887699;

    public static final int sdm_confirm_dialog_application_permission = 2131887700;

    public static final int sdm_confirm_dialog_download_now = 2131887701;

    public static final int sdm_confirm_dialog_give_up = 2131887702;

    public static final int sdm_confirm_dialog_install_give_up = 2131887703;

    public static final int sdm_confirm_dialog_privacy_agreement = 2131887704;

    public static final int sdm_confirm_dialog_publisher = 2131887705;

    public static final int sdm_confirm_dialog_version = 2131887706;

    public static final int sdm_cta_download_finished = 2131887707;

    public static final int sdm_cta_download_installed = 2131887708;

    public static final int sdm_cta_download_paused = 2131887709;

    public static final int sdm_cta_downloading = 2131887710;

    public static final int sdm_g2c_swipe_hint_text = 2131887711;

    public static final int sdm_g2c_twist_main_title = 2131887712;

    public static final int sdm_g2c_twist_subtitle = 2131887713;

    public static final int sdm_location_allow = 2131887714;

    public static final int sdm_location_ask_title = 2131887715;

    public static final int sdm_location_deny = 2131887716;

    /**
     * Within the sdm_ block, the 109 sdm_myoffer_ fields take every value from 2131887717 to
     * 2131887825.
     */
    public static final int sdm_myoffer_anim_reward_exit_confirm_continue = 2131887717;

    public static final int sdm_myoffer_anim_reward_exit_confirm_msg = 2131887718;

    public static final int sdm_myoffer_click_no_response = 2131887719;

    public static final int sdm_myoffer_confirm_msg = 2131887720;

    public static final int sdm_myoffer_continue = 2131887721;

    public static final int sdm_myoffer_count_down_finish_rewarded = 2131887722;

    public static final int sdm_myoffer_count_down_to_rewarded = 2131887723;

    public static final int sdm_myoffer_cta_install_now = 2131887724;

    public static final int sdm_myoffer_cta_learn_more = 2131887725;

    public static final int sdm_myoffer_feedback_abnormal = 2131887726;

    public static final int sdm_myoffer_feedback_black_white_screen = 2131887727;

    public static final int sdm_myoffer_feedback_can_not_close = 2131887728;

    public static final int sdm_myoffer_feedback_fraud_ads = 2131887729;

    public static final int sdm_myoffer_feedback_hint = 2131887730;

    public static final int sdm_myoffer_feedback_induce_click = 2131887731;

    public static final int sdm_myoffer_feedback_not_interesting = 2131887732;

    public static final int sdm_myoffer_feedback_plagiarism = 2131887733;

    public static final int sdm_myoffer_feedback_report = 2131887734;

    public static final int sdm_myoffer_feedback_submit = 2131887735;

    public static final int sdm_myoffer_feedback_suggestion = 2131887736;

    public static final int sdm_myoffer_feedback_text = 2131887737;

    public static final int sdm_myoffer_feedback_video_freeze = 2131887738;

    public static final int sdm_myoffer_feedback_violation_of_laws = 2131887739;

    public static final int sdm_myoffer_feedback_vulgar_porn = 2131887740;

    public static final int sdm_myoffer_g2c_chop_once_subtitle = 2131887741;

    public static final int sdm_myoffer_g2c_chop_once_title = 2131887742;

    public static final int sdm_myoffer_g2c_fuu_ori_hint = 2131887743;

    public static final int sdm_myoffer_g2c_fuu_ori_hint_small = 2131887744;

    public static final int sdm_myoffer_g2c_hint_text = 2131887745;

    public static final int sdm_myoffer_g2c_inner_ct_cta = 2131887746;

    public static final int sdm_myoffer_g2c_inner_ct_hint = 2131887747;

    public static final int sdm_myoffer_g2c_inner_ct_subtitle = 2131887748;

    public static final int sdm_myoffer_g2c_inner_ct_tile_end = 2131887749;

    public static final int sdm_myoffer_g2c_inner_ct_tile_start = 2131887750;

    public static final int sdm_myoffer_g2c_inner_ct_title = 2131887751;

    public static final int sdm_myoffer_g2c_jump_confirm_hint_text1 = 2131887752;

    public static final int sdm_myoffer_g2c_jump_confirm_hint_text2 = 2131887753;

    public static final int sdm_myoffer_g2c_jump_confirm_ignore = 2131887754;

    public static final int sdm_myoffer_g2c_lucky_bag_subtitle = 2131887755;

    public static final int sdm_myoffer_g2c_lucky_bag_title = 2131887756;

    public static final int sdm_myoffer_g2c_puzzle_v2_hint = 2131887757;

    public static final int sdm_myoffer_g2c_puzzle_v2_subtitle = 2131887758;

    public static final int sdm_myoffer_g2c_puzzle_v2_title = 2131887759;

    public static final int sdm_myoffer_g2c_question_dialog_default_answer = 2131887760;

    public static final int sdm_myoffer_g2c_question_dialog_hint = 2131887761;

    public static final int sdm_myoffer_g2c_question_dialog_title = 2131887762;

    public static final int sdm_myoffer_g2c_seek_to_click = 2131887763;

    public static final int sdm_myoffer_g2c_slide_to_click = 2131887764;

    public static final int sdm_myoffer_g2c_slide_to_click2 = 2131887765;

    public static final int sdm_myoffer_give_up = 2131887766;

    public static final int sdm_myoffer_inctask_cts_completed = 2131887767;

    public static final int sdm_myoffer_inctask_cts_completed_cta = 2131887768;

    public static final int sdm_myoffer_inctask_cts_cta_text = 2131887769;

    public static final int sdm_myoffer_inctask_cts_hint = 2131887770;

    public static final int sdm_myoffer_inctask_cts_hint2 = 2131887771;

    public static final int sdm_myoffer_inctask_cts_subtitle = 2131887772;

    public static final int sdm_myoffer_inctask_cts_time = 2131887773;

    public static final int sdm_myoffer_inctask_cts_title = 2131887774;

    public static final int sdm_myoffer_inctask_qa_default_wrong = 2131887775;

    public static final int sdm_myoffer_inctask_qa_subtitle = 2131887776;

    public static final int sdm_myoffer_inctask_qa_title = 2131887777;

    public static final int sdm_myoffer_inctask_qa_toast_right = 2131887778;

    public static final int sdm_myoffer_inctask_qa_toast_wrong = 2131887779;

    public static final int sdm_myoffer_intercept_web_file_download = 2131887780;

    public static final int sdm_myoffer_minor_cta_text = 2131887781;

    public static final int sdm_myoffer_next_step = 2131887782;

    public static final int sdm_myoffer_panel_disclaimer = 2131887783;

    public static final int sdm_myoffer_panel_funtion = 2131887784;

    public static final int sdm_myoffer_panel_permission = 2131887785;

    public static final int sdm_myoffer_panel_privacy = 2131887786;

    public static final int sdm_myoffer_panel_version = 2131887787;

    public static final int sdm_myoffer_red_packet_bless_text = 2131887788;

    public static final int sdm_myoffer_red_packet_cta_text = 2131887789;

    public static final int sdm_myoffer_red_packet_currency = 2131887790;

    public static final int sdm_myoffer_red_packet_hint_link4_text = 2131887791;

    public static final int sdm_myoffer_red_packet_hint_linkother_text = 2131887792;

    public static final int sdm_myoffer_red_packet_title_text = 2131887793;

    public static final int sdm_myoffer_reward_exit_confirm_continue = 2131887794;

    public static final int sdm_myoffer_reward_exit_confirm_give_up = 2131887795;

    public static final int sdm_myoffer_reward_exit_confirm_msg = 2131887796;

    public static final int sdm_myoffer_reward_exit_tips_msg = 2131887797;

    public static final int sdm_myoffer_reward_tips = 2131887798;

    public static final int sdm_myoffer_reward_tips_rewarded = 2131887799;

    public static final int sdm_myoffer_rp_second_endcard_title = 2131887800;

    public static final int sdm_myoffer_rp_second_hint_link4_text = 2131887801;

    public static final int sdm_myoffer_rp_second_hint_linkother_text = 2131887802;

    public static final int sdm_myoffer_second_endcard_title = 2131887803;

    public static final int sdm_myoffer_shake_desc = 2131887804;

    public static final int sdm_myoffer_shake_full_title = 2131887805;

    public static final int sdm_myoffer_shake_full_title_download_type = 2131887806;

    public static final int sdm_myoffer_shake_simple_title = 2131887807;

    public static final int sdm_myoffer_shake_simple_title2 = 2131887808;

    public static final int sdm_myoffer_shake_title = 2131887809;

    public static final int sdm_myoffer_slide_hint = 2131887810;

    public static final int sdm_myoffer_special_note_cancel = 2131887811;

    public static final int sdm_myoffer_special_note_delay_click = 2131887812;

    public static final int sdm_myoffer_special_note_delay_click_simple = 2131887813;

    public static final int sdm_myoffer_splash_asseblem_card_cta_text = 2131887814;

    public static final int sdm_myoffer_splash_asseblem_card_title = 2131887815;

    public static final int sdm_myoffer_splash_bottom_hint = 2131887816;

    public static final int sdm_myoffer_splash_bottom_hint2 = 2131887817;

    public static final int sdm_myoffer_splash_skip_text = 2131887818;

    public static final int sdm_myoffer_sub_close_default_skip_text = 2131887819;

    public static final int sdm_myoffer_sub_close_default_text = 2131887820;

    public static final int sdm_myoffer_sub_close_default_title = 2131887821;

    public static final int sdm_myoffer_tap_for_detail = 2131887822;

    public static final int sdm_myoffer_tap_for_detail2 = 2131887823;

    public static final int sdm_myoffer_video_paly_fail_tips = 2131887824;

    public static final int sdm_myoffer_webview_reload = 2131887825;

    /**
     * The eight sdm_notification_ fields hold 2131887826 through 2131887833, one apart in name
     * order.
     */
    public static final int sdm_notification_click_to_install = 2131887826;

    public static final int sdm_notification_click_to_open = 2131887827;

    public static final int sdm_notification_click_to_retry = 2131887828;

    public static final int sdm_notification_continue_to_download = 2131887829;

    public static final int sdm_notification_in_download = 2131887830;

    public static final int sdm_notification_in_download_or_pause = 2131887831;

    public static final int sdm_notification_waiting_for_download = 2131887832;

    public static final int sdm_notification_waiting_for_download_or_pause = 2131887833;

    public static final int sdm_sample_dialog_confirm = 2131887834;

    public static final int sdm_sample_dialog_download_app = 2131887835;

    public static final int sdm_sample_dialog_give_up = 2131887836;

    public static final int sdm_sample_dialog_install_app = 2131887837;

    public static final int sdm_web_download_file_cancel = 2131887838;

    public static final int sdm_web_download_file_confirm = 2131887839;

    public static final int sdm_web_download_file_confirm_title = 2131887840;

    public static final int sdm_web_land_page_dialog_stay = 2131887841;

    public static final int sdm_web_land_page_dialog_title = 2131887842;

    public static final int sdm_web_land_page_dialog_yes = 2131887843;

    public static final int sdm_web_load_fail_hint = 2131887844;

    public static final int sdm_web_load_fail_refresh = 2131887845;

    public static final int search_menu_title = 2131887854;

    public static final int server_error = 2131887875;

    public static final int server_failed = 2131887876;

    /**
     * The share_ fields are spread out: 2131887884, then 2131887887 to 2131887892, 2131887894,
     * 2131887896, 2131887898 to 2131887900, 2131887905, 2131887906, 2131887910, 2131887911 and
     * 2131887915. Only the listed names are defined.
     */
    public static final int share_app_message = 2131887884;

    public static final int share_channel_message_find = 2131887887;

    public static final int share_channel_message_find_fm = 2131887888;

    public static final int share_channel_message_find_for_group = 2131887889;

    public static final int share_channel_message_find_theme = 2131887890;

    public static final int share_content = 2131887891;

    public static final int share_fail = 2131887892;

    public static final int share_from_wellatro = 2131887894;

    public static final int share_link = 2131887896;

    public static final int share_mail_not_found = 2131887898;

    public static final int share_operation_failed = 2131887899;

    public static final int share_original_link = 2131887900;

    public static final int share_success = 2131887905;

    public static final int share_suffix = 2131887906;

    public static final int share_title = 2131887910;

    public static final int share_title_with_at = 2131887911;

    public static final int share_xinmeitong_not_found = 2131887915;

    /**
     * After status_bar_notification_info_overflow at 2131887934, the next field,
     * tip_download_auto, is 2131888005. The 70 numbers from 2131887935 to 2131888004 belong to no
     * field in this class.
     */
    public static final int status_bar_notification_info_overflow = 2131887934;

    public static final int tip_download_auto = 2131888005;

    /**
     * The 171 tt_ fields form the longest unbroken run in the class, 2131888043 to 2131888213,
     * counted as 2131888213 − 2131888043 + 1 = 171.
     */
    public static final int tt_00_00 = 2131888043;

    public static final int tt_ad = 2131888044;

    public static final int tt_ad_logo_txt = 2131888045;

    public static final int tt_agg_page_close = 2131888046;

    public static final int tt_app_name = 2131888047;

    public static final int tt_app_privacy_dialog_title = 2131888048;

    /**
     * Inside the tt_ run, the 49 tt_appdownloader_ fields take 2131888049 to 2131888097.
     * tt_application_detail follows at 2131888098, because "appl" sorts after "appd".
     */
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
     * The 12 tt_mediation_ fields hold 2131888142 to 2131888153. Their request_permission entries
     * are separate IDs from tt_request_permission_descript_external_storage and its siblings at
     * 2131888167 to 2131888169.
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

    public static final int tt_splash_wriggle_top_text_style_17 = 2131888197;

    public static final int tt_text_privacy_app_version = 2131888198;

    public static final int tt_text_privacy_development = 2131888199;

    public static final int tt_tip = 2131888200;

    public static final int tt_unlike = 2131888201;

    /**
     * Java names are case-sensitive, so tt_video_bytesize (2131888202), tt_video_bytesize_M
     * (2131888203) and tt_video_bytesize_MB (2131888204) are three distinct fields. Each shorter
     * name is a prefix of the next, which places it first.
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

    public static final int tt_will_play = 2131888213;

    public static final int tuwen_content = 2131888217;

    public static final int tuwen_share_addr = 2131888218;

    public static final int tuwen_share_logo_addr = 2131888219;

    public static final int tuwen_title = 2131888220;

    public static final int umcsdk_login = 2131888228;

    public static final int umcsdk_login_owner_number = 2131888229;

    public static final int unknown_error = 2131888241;

    /**
     * The video_ fields hold 2131888271 to 2131888274, 2131888279 to 2131888290, 2131888292 to
     * 2131888295, 2131888299 to 2131888318, and then 2131888321. Values outside those ranges have
     * no video_ name here.
     */
    public static final int video_ad_close = 2131888271;

    public static final int video_ad_detail = 2131888272;

    public static final int video_back_flow_from_youku = 2131888273;

    public static final int video_cancel = 2131888274;

    public static final int video_double_click_hint = 2131888279;

    public static final int video_double_click_step = 2131888280;

    public static final int video_error_tip = 2131888281;

    public static final int video_favorite_video = 2131888282;

    public static final int video_flow_info = 2131888283;

    public static final int video_flow_info_time = 2131888284;

    public static final int video_flow_play_toast = 2131888285;

    public static final int video_flow_tip = 2131888286;

    public static final int video_get_more = 2131888287;

    public static final int video_network_error = 2131888288;

    public static final int video_not_favorite_video = 2131888289;

    public static final int video_notice = 2131888290;

    public static final int video_play_video_one_month_no_wifi_alert = 2131888292;

    public static final int video_play_video_without_wifi = 2131888293;

    public static final int video_play_video_without_wifi_always_allow_go_on = 2131888294;

    public static final int video_play_video_without_wifi_go_on = 2131888295;

    public static final int video_quality_high = 2131888299;

    public static final int video_quality_high_without_resolution = 2131888300;

    public static final int video_quality_normal = 2131888301;

    public static final int video_quality_normal_without_resolution = 2131888302;

    public static final int video_quality_super_high = 2131888303;

    public static final int video_quality_super_high_without_resolution = 2131888304;

    public static final int video_recommend_approve = 2131888305;

    public static final int video_recommend_comment = 2131888306;

    public static final int video_recommend_label_v2 = 2131888307;

    public static final int video_recommend_next = 2131888308;

    public static final int video_recommend_video = 2131888309;

    public static final int video_reload = 2131888310;

    public static final int video_replay = 2131888311;

    public static final int video_share_to = 2131888312;

    /**
     * The digits in names like video_speed_1_25x mean nothing numeric to the compiler. In name
     * order video_speed is 2131888313, 0_75x 2131888314, 1_0x 2131888315, 1_25x 2131888316, 1_5x
     * 2131888317 and 2_0x 2131888318. 1_25x comes before 1_5x because "2" sorts before "5".
     */
    public static final int video_speed = 2131888313;

    public static final int video_speed_0_75x = 2131888314;

    public static final int video_speed_1_0x = 2131888315;

    public static final int video_speed_1_25x = 2131888316;

    public static final int video_speed_1_5x = 2131888317;

    public static final int video_speed_2_0x = 2131888318;

    public static final int video_vr_ad_detail = 2131888321;

    public static final int vine_flow_play_toast = 2131888324;

    public static final int vine_no_wifi_toast = 2131888329;

    public static final int webservice_issue = 2131888345;

    public static final int weeks_ago = 2131888351;

    /**
     * widget_cancel through widget_edit hold 2131888365 to 2131888368. widget_share jumps to
     * 2131888370, and the three widget_shrink_ fields follow at 2131888371 to 2131888373. No field
     * holds 2131888369.
     */
    public static final int widget_cancel = 2131888365;

    public static final int widget_confirm = 2131888366;

    public static final int widget_delete = 2131888367;

    public static final int widget_edit = 2131888368;

    public static final int widget_share = 2131888370;

    public static final int widget_shrink_ellipsis = 2131888371;

    public static final int widget_shrink_surfix = 2131888372;

    public static final int widget_shrink_total = 2131888373;

    public static final int xh_reward_video_desc = 2131888385;

    /**
     * years_ago (2131888399) is the last field in the spread-out set of elapsed-time strings that
     * begins with days_ago.
     */
    public static final int years_ago = 2131888399;

    public static final int zhibo_content = 2131888414;

    public static final int zhibo_share_addr = 2131888415;

    /**
     * This is the largest value in the class, 2131888416, far below Java's int limit of
     * 2147483647. From 2131886080 to here the span covers 2337 numbers, and the 672 fields take
     * 672 of them, so 1665 numbers in the span belong to no field here.
     */
    public static final int zhibo_title = 2131888416;
}
