package com.wellatro.commontheme;

public final class R$anim {
    /**
     * Same value as slide_in_right in com.wellatro.commonlib.R$anim, so both classes name one
     * resource.
     */
    public static final int slide_in_right = 2130772094;
    /**
     * Same value as slide_out_right in com.wellatro.commonlib.R$anim.
     */
    public static final int slide_out_right = 2130772098;
}
