/*
 * Declares integer resource ids for six drawables; selector_big_back_black_button here differs in
 * value from the same-named constant in R$attr.
 */
package com.wellatro.commontheme;

public final class R$drawable {
    public static final int big_back = 2131231497;
    public static final int big_back_h = 2131231498;
    public static final int big_back_h_nt = 2131231499;
    public static final int big_back_nt = 2131231500;
    public static final int selector_big_back_black_button = 2131233545;
    public static final int selector_big_back_black_button_nt = 2131233546;
}
