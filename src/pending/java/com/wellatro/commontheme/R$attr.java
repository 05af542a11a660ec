/*
 * Declares integer resource ids for ten attributes as compile-time constants.
 */
package com.wellatro.commontheme;

public final class R$attr {
    public static final int black_first = 2130968817;
    public static final int main_bg = 2130969778;
    /**
     * Shares its name but not its value with the constant in R$drawable, so the two ids cannot
     * replace each other.
     */
    public static final int selector_big_back_black_button = 2130970214;
    public static final int subTitle_dark_text = 2130970408;
    public static final int subTitle_light_text = 2130970410;
    public static final int summary_text = 2130970430;
    public static final int title_text = 2130970586;
    public static final int view_divider_bg = 2130970679;
    public static final int view_divider_dark_bg = 2130970680;
    public static final int view_divider_wide_bg = 2130970683;
}
