/*
 * Declares integer resource ids for four styles, among them common_theme_day and
 * common_theme_night.
 */
package com.wellatro.commontheme;

public final class R$style {
    public static final int AnimationActivity = 2131951626;
    public static final int CommonTheme = 2131951899;
    public static final int common_theme_day = 2131952826;
    public static final int common_theme_night = 2131952827;
}
