/*
 * Maps animation resource names to int identifiers; as static final ints, their values are
 * compiled into any caller that reads them.
 */
package com.zennovik;

public final class R$anim {
    public static final int anim_hand_move_up = 2130771983;
    public static final int anim_hand_trail_1 = 2130771984;
    public static final int anim_hand_trail_2 = 2130771985;
    public static final int anim_hand_trail_3 = 2130771986;
    public static final int anim_path_show = 2130771987;
    public static final int bottom_sheet_in = 2130771995;
    public static final int bottom_sheet_out = 2130771996;
}
