package com.zennovik;

/**
 * Maps string resource names to int identifiers; the four adwin_confim_video_ names are
 * consecutive, from 2131886201 to 2131886204.
 */
public final class R$string {
    public static final int _1_85_0 = 2131886080;
    public static final int _25 = 2131886081;
    public static final int _4_639 = 2131886082;
    public static final int adwin_confim_video_close = 2131886201;
    public static final int adwin_confim_video_continue = 2131886202;
    public static final int adwin_confim_video_desc = 2131886203;
    public static final int adwin_confim_video_title = 2131886204;
    public static final int xh_reward_video_desc = 2131888385;
}
