package com.zennovik;

/**
 * Maps style resource names to int identifiers; uppercase names sort first, so Animation through
 * XhConfirmDialogTheme come before dialogActivityTheme and xhChapingBg.
 */
public final class R$style {
    public static final int Animation = 2131951620;
    public static final int BottomSheetAnimation = 2131951893;
    public static final int FullScreenDialog = 2131951948;
    public static final int Transparent = 2131952423;
    public static final int XhConfirmDialogTheme = 2131952773;
    public static final int dialogActivityTheme = 2131952828;
    public static final int xhChapingBg = 2131952911;
}
