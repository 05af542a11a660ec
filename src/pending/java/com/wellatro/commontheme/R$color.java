/*
 * Declares integer resource ids for six color resources as compile-time constants.
 */
package com.wellatro.commontheme;

public final class R$color {
    public static final int black_1a1f24 = 2131099798;
    public static final int black_333333 = 2131099813;
    public static final int gray_777777 = 2131100240;
    public static final int gray_888888 = 2131100245;
    public static final int white_f3f3f3 = 2131101386;
    public static final int white_ffffff = 2131101401;
}
