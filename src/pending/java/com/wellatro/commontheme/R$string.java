package com.wellatro.commontheme;

public final class R$string {
    /**
     * Same value as app_name in com.wellatro.commonlib.R$string, so both resolve one string.
     */
    public static final int app_name = 2131886261;
}
