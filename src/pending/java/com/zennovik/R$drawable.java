/*
 * Maps drawable resource names to int identifiers, the values used wherever a drawable is
 * requested by id. Values rise down the list in step with the names' sort order. Being static
 * final ints, they are compiled into each caller.
 */
package com.zennovik;

public final class R$drawable {
    /**
     * _anim_notify_long__0 to __2 take the consecutive values 2131230727 to 2131230729 and are
     * resources separate from anim_notify_long at 2131231008, so requesting one never yields
     * another.
     */
    public static final int _anim_notify_long__0 = 2131230727;
    public static final int _anim_notify_long__1 = 2131230728;
    public static final int _anim_notify_long__2 = 2131230729;
    public static final int anim_notify_long = 2131231008;
    /**
     * avd_fingerprint and ic_fingerprint_scan are two distinct ids, 2131231139 and 2131232210, so
     * swapping one for the other loads a different drawable.
     */
    public static final int avd_fingerprint = 2131231139;
    public static final int bubble_effect = 2131231595;
    public static final int ic_fingerprint_scan = 2131232210;
    public static final int qipao = 2131233149;
    /**
     * From xh_about to xhmobi_review_a the 54 values run without a gap, 2131234598 to 2131234651,
     * so each id's offset from xh_about equals its position in the run; xh_close, twelfth, is
     * 2131234598 + 11 = 2131234609.
     */
    public static final int xh_about = 2131234598;
    public static final int xh_ad_feed_close = 2131234599;
    public static final int xh_ad_logo_bg = 2131234600;
    public static final int xh_ad_pop_close = 2131234601;
    public static final int xh_back = 2131234602;
    public static final int xh_banner_close = 2131234603;
    public static final int xh_bubble = 2131234604;
    public static final int xh_chaping_bg = 2131234605;
    public static final int xh_chaping_close_bg = 2131234606;
    public static final int xh_chaping_cta = 2131234607;
    public static final int xh_chaping_cta_a_bg = 2131234608;
    public static final int xh_close = 2131234609;
    public static final int xh_close_logo = 2131234610;
    public static final int xh_close_vector = 2131234611;
    public static final int xh_cp_cta_bg = 2131234612;
    public static final int xh_cp_info_bg = 2131234613;
    public static final int xh_detial_install = 2131234614;
    public static final int xh_donghua_btn_bg = 2131234615;
    public static final int xh_feed_big_bg_bottom = 2131234616;
    public static final int xh_feed_big_bg_top = 2131234617;
    public static final int xh_feed_down_bg = 2131234618;
    public static final int xh_feed_down_logo = 2131234619;
    public static final int xh_ic_shake_phone = 2131234620;
    public static final int xh_install_shape = 2131234621;
    public static final int xh_interstitial_shake_bg = 2131234622;
    public static final int xh_logo = 2131234623;
    public static final int xh_next_right = 2131234624;
    public static final int xh_review_a = 2131234625;
    public static final int xh_reward_a_bottom_info = 2131234626;
    public static final int xh_reward_close_bg = 2131234627;
    public static final int xh_splash_button_anim = 2131234628;
    public static final int xh_splash_button_breathe = 2131234629;
    public static final int xh_splash_button_vector = 2131234630;
    public static final int xh_splash_djs_shape = 2131234631;
    public static final int xh_splash_shake_down = 2131234632;
    public static final int xh_splash_slash_move = 2131234633;
    public static final int xh_splash_up_swipe_hand = 2131234634;
    public static final int xh_splash_up_swipe_path = 2131234635;
    public static final int xh_text_stroke_shape = 2131234636;
    public static final int xh_text_stroke_shape_a = 2131234637;
    public static final int xh_under_line_shape = 2131234638;
    public static final int xh_video_bottom_btn_bg = 2131234639;
    public static final int xh_video_btn_bg = 2131234640;
    public static final int xh_video_btn_bg_round = 2131234641;
    public static final int xh_video_confim = 2131234642;
    public static final int xh_video_confim_back = 2131234643;
    public static final int xh_video_confim_continue = 2131234644;
    public static final int xh_video_no_sund = 2131234645;
    public static final int xh_video_sound = 2131234646;
    public static final int xh_video_timer_back = 2131234647;
    public static final int xh_wjx = 2131234648;
    /**
     * The xhad_ and xhmobi_ names sort after every xh_ name because an underscore comes before
     * letters, which gives them 2131234649 to 2131234651.
     */
    public static final int xhad_ic_rotate_line = 2131234649;
    public static final int xhad_ic_shake_phone = 2131234650;
    public static final int xhmobi_review_a = 2131234651;
    /**
     * yaoyiyao_new, 2131234687, is the largest value here and sits 36 above xhmobi_review_a.
     */
    public static final int yaoyiyao_new = 2131234687;
}
