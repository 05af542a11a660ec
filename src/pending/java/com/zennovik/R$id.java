/*
 * Assigns each view id name a distinct int constant: the value a layout gives a view and the value
 * code passes to lookups such as findViewById. Values increase down the list, in step with the
 * names' sort order, from 2131362047 to 2131367362, with gaps between many neighbours. Every field
 * is a static final int, so callers have the number compiled in. A lookup matches only a view that
 * carries exactly that number, so a near-identical name never stands in for another.
 */
package com.zennovik;

public final class R$id {
    /**
     * The two adwin_ ids are adjacent, 2131362047 and 2131362048, while circular_bar_daojishi,
     * next in sort order, jumps to 2131362739.
     */
    public static final int adwin_about_web = 2131362047;
    public static final int adwin_reward_video = 2131362048;
    public static final int circular_bar_daojishi = 2131362739;
    /**
     * The three fl_ ids are not consecutive (2131363544, 2131363548 and 2131363550), so one cannot
     * be derived from another by adding one.
     */
    public static final int fl_media_container = 2131363544;
    public static final int fl_splash_content = 2131363548;
    public static final int fl_video_container = 2131363550;
    /**
     * The 4002 names are split across prefixes: iv_4002_ here, then ll_4002_ad_info, rl_4002_ and
     * tv_4002_ further down. Their values therefore lie far apart even though the names share that
     * number.
     */
    public static final int iv_4002_logo = 2131364190;
    public static final int iv_4002_shake_icon = 2131364191;
    public static final int iv_ad_logo = 2131364193;
    public static final int iv_adwin_banner_close = 2131364194;
    public static final int iv_adwin_banner_view = 2131364195;
    public static final int iv_brand_logo = 2131364202;
    /**
     * iv_bubble_1 to iv_bubble_3 are consecutive, so each equals 2131364204 plus its number:
     * iv_bubble_2 is 2131364204 + 2 = 2131364206. This relation holds only for these shown values.
     */
    public static final int iv_bubble_1 = 2131364205;
    public static final int iv_bubble_2 = 2131364206;
    public static final int iv_bubble_3 = 2131364207;
    public static final int iv_chaping_logo = 2131364208;
    public static final int iv_chaping_u_max_logo = 2131364209;
    public static final int iv_chaping_u_max_logo_a = 2131364210;
    public static final int iv_chaping_u_max_logo_c = 2131364211;
    public static final int iv_chaping_u_max_logo_video = 2131364212;
    /**
     * iv_com_score_a to _e run from 2131364214 to 2131364218, one per letter. They are separate
     * from the iv_score_ _pop set at 2131364268 to 2131364272.
     */
    public static final int iv_com_score_a = 2131364214;
    public static final int iv_com_score_b = 2131364215;
    public static final int iv_com_score_c = 2131364216;
    public static final int iv_com_score_d = 2131364217;
    public static final int iv_com_score_e = 2131364218;
    public static final int iv_cp_ad_content = 2131364220;
    /**
     * iv_dream_reward_logo, 2131364223, is unrelated in value to the rl_dream_chaping_ and
     * tv_dream_reward_ ids further down, which share the dream prefix but sit in other ranges.
     */
    public static final int iv_dream_reward_logo = 2131364223;
    public static final int iv_fingerprint = 2131364226;
    public static final int iv_mg_chaping_ad = 2131364240;
    public static final int iv_mg_chaping_ad_h = 2131364241;
    public static final int iv_mg_chaping_close_w = 2131364242;
    public static final int iv_mg_chaping_splash_d = 2131364243;
    public static final int iv_reward_app_logo_pop = 2131364263;
    public static final int iv_reward_com_app_logo = 2131364264;
    public static final int iv_reward_com_shake_icon = 2131364265;
    public static final int iv_reward_max_logo = 2131364266;
    public static final int iv_reward_video_cover = 2131364267;
    public static final int iv_score_a_pop = 2131364268;
    public static final int iv_score_b_pop = 2131364269;
    public static final int iv_score_c_pop = 2131364270;
    public static final int iv_score_d_pop = 2131364271;
    public static final int iv_score_e_pop = 2131364272;
    /**
     * iv_video_close and iv_video_sound are 2131364278 and 2131364280, two apart rather than
     * adjacent.
     */
    public static final int iv_video_close = 2131364278;
    public static final int iv_video_sound = 2131364280;
    /**
     * iv_xh_ad_datial_about, 2131364288, is spelled datial and sorts just before the four detial
     * ids at 2131364289 to 2131364292, so each lookup must use the name exactly as written.
     */
    public static final int iv_xh_ad_datial_about = 2131364288;
    public static final int iv_xh_ad_detial_bg = 2131364289;
    public static final int iv_xh_ad_detial_close = 2131364290;
    public static final int iv_xh_ad_detial_icon = 2131364291;
    public static final int iv_xh_ad_detial_info = 2131364292;
    public static final int iv_xh_ad_logo = 2131364293;
    public static final int iv_xh_ad_reward_source = 2131364294;
    public static final int iv_xh_app_logo = 2131364295;
    /**
     * iv_xh_feed, iv_xh_feed_2 and iv_xh_feed_3 take 2131364296 to 2131364298; the unsuffixed name
     * sorts first and holds the lowest value.
     */
    public static final int iv_xh_feed = 2131364296;
    public static final int iv_xh_feed_2 = 2131364297;
    public static final int iv_xh_feed_3 = 2131364298;
    public static final int iv_xh_feed_app_logo = 2131364299;
    public static final int iv_xh_feed_down_logo = 2131364300;
    /**
     * The a, b and c app logo ids follow one another, 2131364301 to 2131364303, in the same a to c
     * order as the tv_xh_int_ad_source_ ids at 2131367017 to 2131367019.
     */
    public static final int iv_xh_int_app_logo_a = 2131364301;
    public static final int iv_xh_int_app_logo_b = 2131364302;
    public static final int iv_xh_int_app_logo_c = 2131364303;
    public static final int iv_xh_logo = 2131364304;
    public static final int iv_xh_mobi_review_logo = 2131364305;
    public static final int iv_xh_reward_pop_close = 2131364306;
    public static final int iv_xh_splash = 2131364307;
    public static final int iv_xh_splash_d = 2131364308;
    public static final int iv_xh_splash_shake_c = 2131364309;
    /**
     * The ll_ ids run from 2131364452 to 2131364504, with a jump from ll_brand_logo at 2131364464
     * to the four adjacent ll_xh_ ids starting at 2131364501.
     */
    public static final int ll_4002_ad_info = 2131364452;
    public static final int ll_ad_info_detial_wjx = 2131364453;
    public static final int ll_ad_media_info = 2131364454;
    public static final int ll_brand_logo = 2131364464;
    public static final int ll_xh_com_reward_download_info = 2131364501;
    public static final int ll_xh_feed_download_info = 2131364502;
    public static final int ll_xh_feed_images = 2131364503;
    public static final int ll_xh_reward_download_info = 2131364504;
    /**
     * pb_splash_button_anim and reward_video_djs sit alone between the ll_ and rl_ runs, at
     * 2131365127 and 2131365543.
     */
    public static final int pb_splash_button_anim = 2131365127;
    public static final int reward_video_djs = 2131365543;
    /**
     * The rl_ ids begin at 2131365592 and end at 2131365697 with gaps; for instance, no id here
     * takes 2131365600 or 2131365601, between rl_adwin_confim_bg and rl_confim_btn.
     */
    public static final int rl_4002_claim_btn = 2131365592;
    public static final int rl_4002_popup = 2131365593;
    public static final int rl_ad_chap_cta = 2131365594;
    public static final int rl_ad_cp_info = 2131365595;
    public static final int rl_ad_logo_int = 2131365596;
    public static final int rl_ad_logo_splash = 2131365597;
    public static final int rl_ad_video_logo = 2131365598;
    /**
     * rl_adwin_confim_bg and the three rl_confim_ ids share the confim spelling with the
     * adwin_confim_video_ strings in R$string. Ids and strings are separate types with unrelated
     * values: 2131365599 here against 2131886201 there.
     */
    public static final int rl_adwin_confim_bg = 2131365599;
    public static final int rl_confim_btn = 2131365602;
    public static final int rl_confim_close = 2131365603;
    public static final int rl_confim_continue = 2131365604;
    public static final int rl_cp_ad_content = 2131365606;
    public static final int rl_cp_ad_content_info = 2131365607;
    public static final int rl_donghua_btn = 2131365608;
    public static final int rl_donghua_container = 2131365609;
    /**
     * The four rl_dream_chaping_ ids (h, info, video and w) are adjacent, at 2131365610 to
     * 2131365613.
     */
    public static final int rl_dream_chaping_h = 2131365610;
    public static final int rl_dream_chaping_info = 2131365611;
    public static final int rl_dream_chaping_video = 2131365612;
    public static final int rl_dream_chaping_w = 2131365613;
    public static final int rl_feel_logo = 2131365615;
    public static final int rl_left_count_down = 2131365620;
    /**
     * rl_mg_chaping_ad_adress through rl_mg_com_reward_extends form an unbroken run from
     * 2131365624 to 2131365633.
     */
    public static final int rl_mg_chaping_ad_adress = 2131365624;
    public static final int rl_mg_chaping_ad_info = 2131365625;
    public static final int rl_mg_chaping_base = 2131365626;
    public static final int rl_mg_chaping_cta = 2131365627;
    public static final int rl_mg_chaping_cta_a = 2131365628;
    public static final int rl_mg_chaping_info = 2131365629;
    public static final int rl_mg_chaping_other_setting = 2131365630;
    public static final int rl_mg_chaping_yao = 2131365631;
    public static final int rl_mg_com_reward_app_cta = 2131365632;
    public static final int rl_mg_com_reward_extends = 2131365633;
    /**
     * The six rl_rewad_ ids, 2131365644 to 2131365649, sort before the rl_reward_ ids that start
     * at 2131365650; the two spellings are distinct names with distinct values.
     */
    public static final int rl_rewad_app_com_info_desc_b = 2131365644;
    public static final int rl_rewad_app_com_info_desc_c = 2131365645;
    public static final int rl_rewad_app_info_desc_a_pop = 2131365646;
    public static final int rl_rewad_app_info_desc_b_pop = 2131365647;
    public static final int rl_rewad_app_info_desc_c_pop = 2131365648;
    public static final int rl_rewad_app_info_desc_pop = 2131365649;
    public static final int rl_reward_app_com_gongneng = 2131365650;
    public static final int rl_reward_app_com_quanxian = 2131365651;
    public static final int rl_reward_app_com_yinsi = 2131365652;
    public static final int rl_reward_app_gongneng_pop = 2131365653;
    public static final int rl_reward_app_quanxian_pop = 2131365654;
    public static final int rl_reward_app_yinsi_pop = 2131365655;
    public static final int rl_reward_com_app_name = 2131365656;
    public static final int rl_reward_complete_info = 2131365657;
    public static final int rl_right_count_down = 2131365658;
    /**
     * rl_rl_xh_splash_shake_niu, 2131365659, begins with rl_rl_ and so sorts ahead of
     * rl_shake_circle; the tv_rl_rl_ ids further down use the same doubled prefix.
     */
    public static final int rl_rl_xh_splash_shake_niu = 2131365659;
    public static final int rl_shake_circle = 2131365664;
    /**
     * rl_video_countdown and rl_video_countdown_close are adjacent, 2131365665 and 2131365666, as
     * are the two rl_video_detial_info ids that follow.
     */
    public static final int rl_video_countdown = 2131365665;
    public static final int rl_video_countdown_close = 2131365666;
    public static final int rl_video_detial_info = 2131365667;
    public static final int rl_video_detial_info_pop = 2131365668;
    public static final int rl_xh_action_info = 2131365670;
    public static final int rl_xh_ad_detial = 2131365671;
    /**
     * rl_xh_ads_container (2131365672) and rl_zennovik_ads_container (2131365695) are different ids.
     * Looking up one never finds a view tagged with the other.
     */
    public static final int rl_xh_ads_container = 2131365672;
    public static final int rl_xh_com_reward_app_cta = 2131365673;
    public static final int rl_xh_feed_cta = 2131365674;
    public static final int rl_xh_feed_footer = 2131365675;
    /**
     * rl_xh_feed_info, 2131365676, and rl_xh_geed_info, 2131365677, are two separate ids, so a
     * view given one is not found through the other.
     */
    public static final int rl_xh_feed_info = 2131365676;
    public static final int rl_xh_geed_info = 2131365677;
    public static final int rl_xh_mobi_review = 2131365678;
    public static final int rl_xh_reward_app_cta_pop = 2131365679;
    public static final int rl_xh_reward_app_info_pop = 2131365680;
    public static final int rl_xh_reward_extends_pop = 2131365681;
    public static final int rl_xh_reward_video_base = 2131365682;
    public static final int rl_xh_reward_yao = 2131365683;
    public static final int rl_xh_shake = 2131365684;
    public static final int rl_xh_shake_info = 2131365685;
    public static final int rl_xh_splash_shake_down = 2131365686;
    /**
     * rl_xh_splash_shake_xiang and its a, b, content and trail_1 to trail_3 variants run without a
     * gap from 2131365687 to 2131365693, so trail_n equals 2131365690 + n.
     */
    public static final int rl_xh_splash_shake_xiang = 2131365687;
    public static final int rl_xh_splash_shake_xiang_a = 2131365688;
    public static final int rl_xh_splash_shake_xiang_b = 2131365689;
    public static final int rl_xh_splash_shake_xiang_content = 2131365690;
    public static final int rl_xh_splash_shake_xiang_trail_1 = 2131365691;
    public static final int rl_xh_splash_shake_xiang_trail_2 = 2131365692;
    public static final int rl_xh_splash_shake_xiang_trail_3 = 2131365693;
    /**
     * The four rl_zennovik_ ids close the rl_ range, at 2131365694 to 2131365697.
     */
    public static final int rl_zennovik_ads = 2131365694;
    public static final int rl_zennovik_ads_container = 2131365695;
    public static final int rl_zennovik_complate_close = 2131365696;
    public static final int rl_zennovik_reward_desc = 2131365697;
    /**
     * sdfgf, 2131365755, is the only id between the rl_ range and the tv_ range, which starts at
     * 2131366826.
     */
    public static final int sdfgf = 2131365755;
    /**
     * The ten tv_4002_ ids are adjacent, 2131366826 to 2131366835, in the sorted order app_title,
     * bottom_btn, btn_text and so on.
     */
    public static final int tv_4002_app_title = 2131366826;
    public static final int tv_4002_bottom_btn = 2131366827;
    public static final int tv_4002_btn_text = 2131366828;
    public static final int tv_4002_can_close = 2131366829;
    public static final int tv_4002_congrats = 2131366830;
    public static final int tv_4002_desc = 2131366831;
    public static final int tv_4002_hint = 2131366832;
    public static final int tv_4002_remain_time = 2131366833;
    public static final int tv_4002_subtitle = 2131366834;
    public static final int tv_4002_title = 2131366835;
    public static final int tv_ad_app_desc = 2131366836;
    public static final int tv_ad_app_name = 2131366837;
    public static final int tv_brand_name = 2131366845;
    public static final int tv_chaping_cta_a = 2131366849;
    public static final int tv_click_tiaoguo = 2131366853;
    public static final int tv_close_text = 2131366854;
    /**
     * tv_com_reward_adresss and tv_reward_adresss_pop end in adresss, while tv_text_adress ends in
     * adress; each is a separate id and must be named exactly.
     */
    public static final int tv_com_reward_adresss = 2131366855;
    public static final int tv_com_reward_score_desc = 2131366856;
    public static final int tv_confim_desc = 2131366858;
    public static final int tv_confim_title = 2131366859;
    public static final int tv_continue_text = 2131366865;
    public static final int tv_cp_cta_desc_a = 2131366869;
    public static final int tv_cp_cta_desc_b = 2131366870;
    public static final int tv_cp_install_btn = 2131366871;
    public static final int tv_dream_reward_bottom_desc = 2131366875;
    public static final int tv_dream_reward_bottom_name = 2131366876;
    public static final int tv_dream_reward_close = 2131366877;
    public static final int tv_mg_chaping_ad_name = 2131366899;
    public static final int tv_mg_chaping_ad_version = 2131366900;
    public static final int tv_mg_chaping_cta = 2131366901;
    public static final int tv_mg_chaping_gongneng = 2131366902;
    public static final int tv_mg_chaping_quanxian = 2131366903;
    public static final int tv_mg_chaping_xieyi = 2131366904;
    public static final int tv_mg_com_reward_app_cta = 2131366905;
    public static final int tv_mg_reward_app_com_gongneng = 2131366906;
    public static final int tv_mg_reward_app_com_quanxian = 2131366907;
    public static final int tv_mg_reward_app_com_yinsi = 2131366908;
    public static final int tv_mg_reward_com_app_version = 2131366909;
    public static final int tv_reward_adresss_pop = 2131366965;
    public static final int tv_reward_com_app_name = 2131366966;
    public static final int tv_reward_granted = 2131366967;
    public static final int tv_reward_score_desc_pop = 2131366968;
    /**
     * The four tv_rl_rl_ ids combine down_desc and niu_desc with the suffixes a and b, taking
     * 2131366969 to 2131366972.
     */
    public static final int tv_rl_rl_xh_splash_shake_down_desc_a = 2131366969;
    public static final int tv_rl_rl_xh_splash_shake_down_desc_b = 2131366970;
    public static final int tv_rl_rl_xh_splash_shake_niu_desc_a = 2131366971;
    public static final int tv_rl_rl_xh_splash_shake_niu_desc_b = 2131366972;
    public static final int tv_shake_desc = 2131366974;
    public static final int tv_shake_title = 2131366975;
    /**
     * tv_text_adress sorts between tv_text_a and tv_text_b because a is a prefix of adress, so the
     * four tv_text_ values go a, adress, b, time at 2131366981 to 2131366984.
     */
    public static final int tv_text_a = 2131366981;
    public static final int tv_text_adress = 2131366982;
    public static final int tv_text_b = 2131366983;
    public static final int tv_text_time = 2131366984;
    public static final int tv_video_countdown_text = 2131366994;
    public static final int tv_xh_ad_detial_count = 2131366996;
    public static final int tv_xh_ad_detial_cta = 2131366997;
    public static final int tv_xh_ad_detial_desc = 2131366998;
    public static final int tv_xh_ad_detial_title = 2131366999;
    public static final int tv_xh_com_reward_app_cta = 2131367000;
    public static final int tv_xh_com_reward_app_info = 2131367001;
    public static final int tv_xh_com_reward_corp = 2131367002;
    public static final int tv_xh_com_reward_link_sep = 2131367003;
    public static final int tv_xh_com_reward_permission = 2131367004;
    public static final int tv_xh_com_reward_privacy = 2131367005;
    public static final int tv_xh_com_reward_sep_a = 2131367006;
    public static final int tv_xh_down_desc = 2131367007;
    public static final int tv_xh_feed_ad_desc = 2131367008;
    public static final int tv_xh_feed_ad_info = 2131367009;
    public static final int tv_xh_feed_app_info = 2131367010;
    public static final int tv_xh_feed_corp = 2131367011;
    public static final int tv_xh_feed_cta = 2131367012;
    public static final int tv_xh_feed_link_sep = 2131367013;
    public static final int tv_xh_feed_name = 2131367014;
    public static final int tv_xh_feed_permission = 2131367015;
    public static final int tv_xh_feed_privacy = 2131367016;
    public static final int tv_xh_int_ad_source_a = 2131367017;
    public static final int tv_xh_int_ad_source_b = 2131367018;
    public static final int tv_xh_int_ad_source_c = 2131367019;
    public static final int tv_xh_reward_ad_resource = 2131367020;
    public static final int tv_xh_reward_app_cta_pop = 2131367021;
    public static final int tv_xh_reward_app_gongneng_pop = 2131367022;
    public static final int tv_xh_reward_app_info = 2131367023;
    public static final int tv_xh_reward_app_name_pop = 2131367024;
    public static final int tv_xh_reward_app_quanxian_pop = 2131367025;
    public static final int tv_xh_reward_app_version_pop = 2131367026;
    public static final int tv_xh_reward_app_yinsi_pop = 2131367027;
    public static final int tv_xh_reward_com_app_version = 2131367028;
    public static final int tv_xh_reward_corp = 2131367029;
    public static final int tv_xh_reward_intro = 2131367030;
    public static final int tv_xh_reward_intro_link = 2131367031;
    public static final int tv_xh_reward_intro_sep = 2131367032;
    public static final int tv_xh_reward_link_sep = 2131367033;
    public static final int tv_xh_reward_permission = 2131367034;
    public static final int tv_xh_reward_privacy = 2131367035;
    /**
     * tv_xh_sp_ad_resource sorts before tv_xh_splash_a because an underscore precedes l, and
     * tv_xhmobi_review_text, 2131367039, follows every tv_xh_ name.
     */
    public static final int tv_xh_sp_ad_resource = 2131367036;
    public static final int tv_xh_splash_a = 2131367037;
    public static final int tv_xh_splash_b = 2131367038;
    public static final int tv_xhmobi_review_text = 2131367039;
    /**
     * view_line and view_reward_line are four apart, 2131367318 and 2131367322; the two vv_ ids
     * after them hold the highest values in the class.
     */
    public static final int view_line = 2131367318;
    public static final int view_reward_line = 2131367322;
    public static final int vv_mg_chaping_video = 2131367361;
    public static final int vv_xh_splash = 2131367362;
}
