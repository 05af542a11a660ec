/*
 * Maps animation resource names to the int IDs that Android resource lookups accept. The class
 * holds only compile-time constants and an empty constructor. Each ID has the form 0xPPTTEEEE: the
 * package byte is 0x7f, the type byte is 0x01 for every entry here, and the last 16 bits are the
 * entry index.
 */
package com.wellatro.thor;

public final class R$anim
{

    /**
     * These are static final int constants, so javac copies their values into every class that
     * reads them. A changed value therefore takes effect in a caller only after that caller is
     * recompiled.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * The entry index jumps here from 0x000b to 0x0016. The numbering is not contiguous, although
     * values still rise with the names in alphabetical order, so a new ID cannot be worked out
     * from its neighbours.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010016;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010017;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010018;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010019;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001a;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001b;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001c;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001d;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001e;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001f;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010020;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010021;
    public static final int design_bottom_sheet_slide_in = 0x7f010030;
    public static final int design_bottom_sheet_slide_out = 0x7f010031;
    public static final int design_snackbar_in = 0x7f010032;
    public static final int design_snackbar_out = 0x7f010033;
    /**
     * Example: fade_in is 0x7f010048, which splits into package 0x7f, type 0x01 and entry 0x0048,
     * which is 72 in decimal.
     */
    public static final int fade_in = 0x7f010048;
    public static final int fade_out = 0x7f010049;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010053;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01005e;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01005f;
    public static final int mtrl_card_lowers_interpolator = 0x7f010060;
    public static final int rotate_cw_360 = 0x7f01006d;
    public static final int slide_in_from_bot = 0x7f010075;
    public static final int slide_in_right = 0x7f010077;
    public static final int slide_out_right = 0x7f01007b;
    public static final int slide_out_to_bot = 0x7f01007c;

    /**
     * No instance state exists, so an instance gives nothing beyond the static fields that callers
     * can already read directly.
     */
    public R$anim()
    {
    }
}
