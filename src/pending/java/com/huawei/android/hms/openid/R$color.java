/*
 * Integer identifiers for three gray color resources, as compile-time constants.
 */
package com.huawei.android.hms.openid;

public final class R$color {
    public static final int emui_color_gray_1 = 2131100183;

    public static final int emui_color_gray_10 = 2131100184;

    public static final int emui_color_gray_7 = 2131100185;
}
