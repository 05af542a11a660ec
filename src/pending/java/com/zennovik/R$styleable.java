/*
 * Pairs each attribute array with index constants that name positions in it, the form read through
 * a TypedArray from obtainStyledAttributes.
 */
package com.zennovik;

public final class R$styleable {
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_width = 1;
    public static final int[] CircleImageView = {2130968939, 2130968940};
    /**
     * Each index points at the matching R$attr id: ksad_KsShakeView_ksad_shakeIcon is 5, and
     * element 5 of the array is 2130969591, R$attr.ksad_shakeIcon. Reordering the array alone
     * breaks reads.
     */
    public static final int ksad_KsShakeView_ksad_innerCirclePadding = 0;
    public static final int ksad_KsShakeView_ksad_innerCircleStrokeColor = 1;
    public static final int ksad_KsShakeView_ksad_innerCircleStrokeWidth = 2;
    public static final int ksad_KsShakeView_ksad_outerStrokeColor = 3;
    public static final int ksad_KsShakeView_ksad_outerStrokeWidth = 4;
    public static final int ksad_KsShakeView_ksad_shakeIcon = 5;
    public static final int ksad_KsShakeView_ksad_shakeViewStyle = 6;
    public static final int ksad_KsShakeView_ksad_solidColor = 7;
    public static final int[] ksad_KsShakeView = {2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593};
}
