/*
 * Maps the three animator resource names to int resource identifiers.
 */
package com.zennovik;

public final class R$animator {
    public static final int anim_arc_progress = 2130837504;
    public static final int anim_arc_progress_right = 2130837505;
    public static final int anim_scan_move = 2130837506;
}
