/*
 * Maps each drawable resource name to a fixed int id for resource lookups. The 148 fields all
 * share the upper half 0x7f08, and their ids rise in the same order as their names, from
 * 0x7f080007 to 0x7f080c5e, so a name's place in the list tells where its id falls. Long gaps
 * separate the groups of names. Every field is an inline compile-time constant that other classes
 * copy in when they are compiled.
 */
package com.wellatro.commonutil;

/** Drawable resources */
public final class R$drawable {
  /**
   * Numbering in this class starts at entry 0x0007 rather than 0x0000, and from here to
   * abc_vector_test every value is taken.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  /**
   * The _000 and _015 entries of each pair sit on adjacent ids, 0x7f08000c and 0x7f08000d here,
   * with nothing between them.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  public static final int abc_btn_colored_material = 0x7f08000e;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  public static final int abc_btn_radio_material = 0x7f080010;
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  /**
   * These two are also consecutive, 0x7f080014 and 0x7f080015, even though the name suffixes
   * differ by eleven, so an id cannot be computed from the numeric suffix.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  public static final int abc_cab_background_top_material = 0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  public static final int abc_control_background_material = 0x7f080019;
  public static final int abc_dialog_material_background = 0x7f08001a;
  public static final int abc_edit_text_material = 0x7f08001b;
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  public static final int abc_ic_clear_material = 0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_search_api_material = 0x7f080027;
  public static final int abc_ic_voice_search_api_material = 0x7f080028;
  /**
   * Dark and light variants sit on adjacent ids with dark first, here 0x7f080029 and 0x7f08002a,
   * because dark sorts before light.
   */
  public static final int abc_item_background_holo_dark = 0x7f080029;
  public static final int abc_item_background_holo_light = 0x7f08002a;
  public static final int abc_list_divider_material = 0x7f08002b;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;
  public static final int abc_list_focused_holo = 0x7f08002d;
  public static final int abc_list_longpressed_holo = 0x7f08002e;
  public static final int abc_list_pressed_holo_dark = 0x7f08002f;
  public static final int abc_list_pressed_holo_light = 0x7f080030;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080034;
  public static final int abc_list_selector_holo_dark = 0x7f080035;
  public static final int abc_list_selector_holo_light = 0x7f080036;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;
  public static final int abc_popup_background_mtrl_mult = 0x7f080038;
  public static final int abc_ratingbar_indicator_material = 0x7f080039;
  public static final int abc_ratingbar_material = 0x7f08003a;
  public static final int abc_ratingbar_small_material = 0x7f08003b;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;
  public static final int abc_seekbar_thumb_material = 0x7f080041;
  public static final int abc_seekbar_tick_mark_material = 0x7f080042;
  public static final int abc_seekbar_track_material = 0x7f080043;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;
  public static final int abc_spinner_textfield_background_material = 0x7f080045;
  public static final int abc_star_black_48dp = 0x7f080046;
  public static final int abc_star_half_black_48dp = 0x7f080047;
  public static final int abc_switch_thumb_material = 0x7f080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
  public static final int abc_tab_indicator_material = 0x7f08004a;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
  public static final int abc_text_cursor_material = 0x7f08004c;
  public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_material = 0x7f080054;
  /**
   * This ends the contiguous run: the 79 ids from 0x7f080007 to 0x7f080055 match the 79 fields so
   * far.
   */
  public static final int abc_vector_test = 0x7f080055;
  /**
   * The ids skip the 329 values after 0x7f080055, and none of them belongs to a field here.
   */
  public static final int avd_hide_password = 0x7f08019f;
  public static final int avd_show_password = 0x7f0801a0;
  /**
   * Another jump, from 0x7f0801a0 to 0x7f08032d, skipping 396 values.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f08032d;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08032e;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f08032f;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080330;
  /**
   * The radio drawables start 42 values after the last checkbox id, 0x7f080330.
   */
  public static final int btn_radio_off_mtrl = 0x7f08035b;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08035c;
  public static final int btn_radio_on_mtrl = 0x7f08035d;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08035e;
  /**
   * The design group follows a gap of 269 values after 0x7f08035e.
   */
  public static final int design_fab_background = 0x7f08046c;
  public static final int design_ic_visibility = 0x7f08046d;
  public static final int design_ic_visibility_off = 0x7f08046e;
  public static final int design_password_eye = 0x7f08046f;
  public static final int design_snackbar_background = 0x7f080470;
  /**
   * From 0x7f080470 to 0x7f0805c4 the ids skip 339 values, and within this icon group they stay
   * sparse, with six skipped before 0x7f0805cb.
   */
  public static final int ic_clock_black_24dp = 0x7f0805c4;
  public static final int ic_keyboard_black_24dp = 0x7f0805cb;
  public static final int ic_m3_chip_check = 0x7f0805d1;
  public static final int ic_m3_chip_checked_circle = 0x7f0805d2;
  public static final int ic_m3_chip_close = 0x7f0805d3;
  /**
   * 0x7f0805d4 lies between ic_m3_chip_close and this entry and belongs to no field here.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0805d5;
  public static final int ic_mtrl_chip_checked_black = 0x7f0805d6;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0805d7;
  public static final int ic_mtrl_chip_close_circle = 0x7f0805d8;
  /**
   * The m3 group opens 380 values after 0x7f0805d8 and runs unbroken through 0x7f08075c.
   */
  public static final int m3_appbar_background = 0x7f080755;
  public static final int m3_popupmenu_background_overlay = 0x7f080756;
  public static final int m3_radiobutton_ripple = 0x7f080757;
  public static final int m3_selection_control_ripple = 0x7f080758;
  public static final int m3_tabs_background = 0x7f080759;
  public static final int m3_tabs_line_indicator = 0x7f08075a;
  public static final int m3_tabs_rounded_line_indicator = 0x7f08075b;
  public static final int m3_tabs_transparent_background = 0x7f08075c;
  /**
   * Five values, 0x7f08075d to 0x7f080761, separate the m3 group from the material group.
   */
  public static final int material_cursor_drawable = 0x7f080762;
  public static final int material_ic_calendar_black_24dp = 0x7f080763;
  public static final int material_ic_clear_black_24dp = 0x7f080764;
  public static final int material_ic_edit_black_24dp = 0x7f080765;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080766;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080767;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080768;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080769;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08076a;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08076b;
  /**
   * The mtrl group begins 45 values after 0x7f08076b and covers ten consecutive ids up to
   * 0x7f0807a2.
   */
  public static final int mtrl_dialog_background = 0x7f080799;
  public static final int mtrl_dropdown_arrow = 0x7f08079a;
  public static final int mtrl_ic_arrow_drop_down = 0x7f08079b;
  public static final int mtrl_ic_arrow_drop_up = 0x7f08079c;
  public static final int mtrl_ic_cancel = 0x7f08079d;
  public static final int mtrl_ic_error = 0x7f08079e;
  public static final int mtrl_navigation_bar_item_background = 0x7f08079f;
  public static final int mtrl_popupmenu_background = 0x7f0807a0;
  public static final int mtrl_popupmenu_background_overlay = 0x7f0807a1;
  public static final int mtrl_tabs_default_indicator = 0x7f0807a2;
  /**
   * This entry stands alone, 22 values after 0x7f0807a2 and 81 values before the next one.
   */
  public static final int navigation_empty_icon = 0x7f0807b9;
  public static final int notification_action_background = 0x7f08080b;
  /**
   * The notification_bg names take six consecutive ids from 0x7f08080c to 0x7f080811 in name
   * order; after that the run breaks, skipping four values before notification_icon_background.
   */
  public static final int notification_bg = 0x7f08080c;
  public static final int notification_bg_low = 0x7f08080d;
  public static final int notification_bg_low_normal = 0x7f08080e;
  public static final int notification_bg_low_pressed = 0x7f08080f;
  public static final int notification_bg_normal = 0x7f080810;
  public static final int notification_bg_normal_pressed = 0x7f080811;
  public static final int notification_icon_background = 0x7f080816;
  /**
   * Two values, 0x7f080817 and 0x7f080818, lie between this entry and the one above.
   */
  public static final int notification_template_icon_bg = 0x7f080819;
  public static final int notification_template_icon_low_bg = 0x7f08081a;
  public static final int notification_tile_bg = 0x7f08081b;
  /**
   * The spelling notify_ sorts after every notification_ name, which matches its higher id
   * 0x7f08083b.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f08083b;
  /**
   * This is the largest gap in the class: 1017 values separate 0x7f08083b from 0x7f080c35.
   */
  public static final int test_custom_background = 0x7f080c35;
  public static final int test_level_drawable = 0x7f080c36;
  /**
   * The tooltip pair is consecutive and ends at 0x7f080c5e, the highest id in this class, 38
   * values after test_level_drawable.
   */
  public static final int tooltip_frame_dark = 0x7f080c5d;
  public static final int tooltip_frame_light = 0x7f080c5e;
}
