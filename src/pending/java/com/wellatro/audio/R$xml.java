/*
 * Holds the identifiers of five XML resources whose names begin with standalone_badge, as public
 * static final int constants with consecutive values from 2132082702 to 2132082706. Every value is
 * above the largest value in R$string (2131888399), so no xml identifier equals a string
 * identifier.
 */
package com.wellatro.audio;

/**
 * Declared final with static fields only, so callers reference R$xml.standalone_badge and the
 * other fields directly.
 */
public final class R$xml {
    /**
     * The values are compile-time constants that callers inline, so changing one requires
     * rebuilding the code that reads it.
     */
    public static final int standalone_badge = 2132082702;
    public static final int standalone_badge_gravity_bottom_end = 2132082703;
    public static final int standalone_badge_gravity_bottom_start = 2132082704;
    public static final int standalone_badge_gravity_top_start = 2132082705;
    public static final int standalone_badge_offset = 2132082706;
}
