/*
 * Maps animation resource names to fixed int identifiers so code can refer to each animation by a
 * named constant; the class holds only public static final ints and has no behavior or shared
 * mutable state.
 */
package com.bytedance.gromore;

/**
 * Every field is a compile-time constant, so javac copies the value into each class that reads it;
 * editing a number here does not change callers that were already compiled, and the ids must match
 * the packaged resource table.
 */
public final class R$anim {
    /**
     * Values rise by one within a run, but the list has gaps, for example from 2130771979 to
     * 2130772009, so no code should get one id by adding an offset to another.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int bullet_bottom_dialog_enter = 2130772009;
    public static final int bullet_bottom_dialog_exit = 2130772010;
    public static final int cj_pay_activity_add_in_animation = 2130772012;
    public static final int cj_pay_activity_fade_in_animation = 2130772013;
    public static final int cj_pay_activity_fade_out_animation = 2130772014;
    public static final int cj_pay_activity_remove_out_animation = 2130772015;
    /**
     * The two entries named as interpolators sit in this same table and are read like the other
     * ids.
     */
    public static final int cj_pay_expo_easeout_interpolator = 2130772016;
    public static final int cj_pay_fragment_down_out_animation = 2130772017;
    public static final int cj_pay_fragment_up_in_animation = 2130772018;
    public static final int cj_pay_quadratic_easein_interpolator = 2130772019;
    public static final int cj_pay_slide_in_from_bottom_with_bezier = 2130772020;
    public static final int cj_pay_slide_out_to_bottom_with_bezier = 2130772021;
    public static final int cj_pay_slide_right_in = 2130772022;
    public static final int ec_alpha_in = 2130772029;
    public static final int ec_alpha_out = 2130772030;
    public static final int ec_base_enter = 2130772031;
    public static final int ec_base_exit = 2130772032;
    public static final int ec_bottom_in = 2130772033;
    public static final int ec_bottom_out = 2130772034;
    public static final int ec_commerce_activity_in = 2130772035;
    public static final int ec_commerce_activity_out = 2130772036;
    public static final int ec_commerce_pre_out = 2130772037;
    public static final int ec_pop_bottom_in = 2130772038;
    public static final int ec_pop_bottom_out = 2130772039;
    public static final int ec_pop_slide_in = 2130772040;
    public static final int ec_pop_slide_out = 2130772041;
    public static final int ec_slide_in = 2130772042;
    public static final int ec_slide_out = 2130772043;
    public static final int ec_zoom_in = 2130772044;
    public static final int ec_zoom_out = 2130772045;
    public static final int shopping_popup_fade_in = 2130772086;
    public static final int shopping_popup_fade_out = 2130772087;
    /**
     * The last three ids are consecutive and end at 2130772110, the highest value in this class.
     */
    public static final int tt_text_animation_x_in = 2130772108;
    public static final int tt_text_animation_y_in = 2130772109;
    public static final int tt_text_animation_y_out = 2130772110;
}
