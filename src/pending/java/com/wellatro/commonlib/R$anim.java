/*
 * Declares integer resource ids for animation resources as static final constants. Each is a
 * compile-time constant, so javac copies its value into every class that reads it. A changed value
 * therefore takes effect only after those classes are recompiled. The values rise in the same
 * order as the names.
 */
package com.wellatro.commonlib;

public final class R$anim {
    /**
     * Two constants with equal values resolve the same resource, as with the ids the theme classes
     * share with this one.
     */
    public static final int addressbar_fade_out = 2130771982;
    public static final int app_enter = 2130771988;
    public static final int app_rotate = 2130771989;
    public static final int app_tip_pop_enter = 2130771990;
    public static final int app_tip_pop_enter2 = 2130771991;
    public static final int app_tip_pop_exit = 2130771992;
    public static final int app_tip_pop_exit2 = 2130771993;
    public static final int audioplayer_animation = 2130771994;
    public static final int fade = 2130772046;
    public static final int fade_in = 2130772047;
    public static final int fade_out = 2130772048;
    /**
     * Eight zoom constants follow, one per combination of in or out, up or down, and left or
     * right.
     */
    public static final int feedback_zoom_in_down_left = 2130772049;
    public static final int feedback_zoom_in_down_right = 2130772050;
    public static final int feedback_zoom_in_up_left = 2130772051;
    public static final int feedback_zoom_in_up_right = 2130772052;
    public static final int feedback_zoom_out_down_left = 2130772053;
    public static final int feedback_zoom_out_down_right = 2130772054;
    public static final int feedback_zoom_out_up_left = 2130772055;
    public static final int feedback_zoom_out_up_right = 2130772056;
    public static final int hold = 2130772059;
    public static final int keyword_translate = 2130772062;
    public static final int loading_rotate = 2130772064;
    /**
     * Four slide constants, one per combination of in or out and left or right.
     */
    public static final int mobile_register_fragment_slide_in_left = 2130772065;
    public static final int mobile_register_fragment_slide_in_right = 2130772066;
    public static final int mobile_register_fragment_slide_out_left = 2130772067;
    public static final int mobile_register_fragment_slide_out_right = 2130772068;
    /**
     * The plain and from_bottom enter and exit constants for popups occupy four consecutive ids.
     */
    public static final int popup_enter = 2130772076;
    public static final int popup_enter_from_bottom = 2130772077;
    public static final int popup_exit = 2130772078;
    public static final int popup_exit_from_bottom = 2130772079;
    public static final int push_up_out = 2130772081;
    public static final int role_text_translate = 2130772082;
    public static final int rotate_cw_180 = 2130772083;
    public static final int rotate_cw_360 = 2130772084;
    public static final int rotate_cw_m180 = 2130772085;
    public static final int slide_down = 2130772090;
    public static final int slide_in_from_bot = 2130772092;
    /**
     * Its value also appears as slide_in_right in com.wellatro.commontheme.R$anim, and
     * slide_out_right below is shared the same way.
     */
    public static final int slide_in_right = 2130772094;
    public static final int slide_out_down = 2130772096;
    public static final int slide_out_left = 2130772097;
    public static final int slide_out_right = 2130772098;
    public static final int slide_out_to_bot = 2130772099;
    public static final int slide_up = 2130772103;
    public static final int splash_fade_in = 2130772106;
    public static final int stay = 2130772107;
    /**
     * zoom_in_from_right, zoom_out and zoom_out_from_right end the class with three consecutive
     * ids.
     */
    public static final int zoom_in_from_right = 2130772119;
    public static final int zoom_out = 2130772120;
    public static final int zoom_out_from_right = 2130772121;
}
