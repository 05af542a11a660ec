package com.wellatro.refreshcomponent.base;

/**
 * Colours of the refresh components.
 */
public final class RefreshColors {

    /**
     * The colour that headers and tips paint with when their presenter supplies no other: the
     * primary red (ARGB).
     */
    public static final int DEFAULT_BACKGROUND = 0xFFE53935;

    private RefreshColors() {
    }
}
