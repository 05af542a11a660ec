/*
 * Maps each animation resource name to a fixed int id that resource lookups accept. All ids share
 * the upper half 0x7f01 and rise in the same order as the names, from 0x7f010000 to 0x7f01007c,
 * with gaps between groups. Most fields carry inline constants, while seven blank finals get their
 * values in the static block, which runs when the class is first initialized.
 */
package com.wellatro.commonutil;

/** Animation resources */
public final class R$anim {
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
   * The ids jump from 0x7f01000b to 0x7f010016 here, skipping ten values, so an id cannot be
   * worked out from its neighbour by adding one.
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
   * Without an initializer these are not compile-time constants, so other classes read them at run
   * time instead of inlining them, and they cannot serve as switch case labels.
   */
  public static final int fade_in;
  public static final int fade_out;
  public static final int fragment_fast_out_extra_slow_in = 0x7f010053;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f01005e;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f01005f;
  public static final int mtrl_card_lowers_interpolator = 0x7f010060;
  public static final int rotate_cw_360;
  public static final int slide_in_from_bot;
  public static final int slide_in_right;
  public static final int slide_out_right;
  public static final int slide_out_to_bot;

  static {
    // Each of the seven blank finals must be assigned exactly once in this block, or the class
    // does not compile.
    fade_in = 0x7f010048;
    fade_out = 0x7f010049;
    rotate_cw_360 = 0x7f01006d;
    slide_in_from_bot = 0x7f010075;
    slide_in_right = 0x7f010077;
    slide_out_right = 0x7f01007b;
    slide_out_to_bot = 0x7f01007c;
  }
}
