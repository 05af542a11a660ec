/*
 * Maps layout resource names to int identifiers, the values passed when a layout is inflated.
 */
package com.zennovik;

public final class R$layout {
    public static final int activity_ad_win_about = 2131558431;
    public static final int chaping_new = 2131559148;
    public static final int dream_reward_complete = 2131559304;
    /**
     * The fourteen xh_ layouts run without a gap from 2131560516 to 2131560529, so xh_splash, the
     * last of them, is 2131560516 + 13.
     */
    public static final int xh_ad_info_detial = 2131560516;
    public static final int xh_banner_view = 2131560517;
    public static final int xh_chaping_info = 2131560518;
    public static final int xh_confim_close = 2131560519;
    public static final int xh_feed_big = 2131560520;
    public static final int xh_feed_image_left = 2131560521;
    public static final int xh_feed_image_right = 2131560522;
    public static final int xh_feed_image_top = 2131560523;
    public static final int xh_feed_triple_image = 2131560524;
    public static final int xh_feed_vertical = 2131560525;
    public static final int xh_reward_4002_dialog = 2131560526;
    public static final int xh_reward_complete = 2131560527;
    public static final int xh_reward_video = 2131560528;
    public static final int xh_splash = 2131560529;
    /**
     * your_bottom_sheet_layout, 2131560547, is the largest value here and stands 18 above
     * xh_splash.
     */
    public static final int your_bottom_sheet_layout = 2131560547;
}
