/*
 * Maps custom attribute names to int identifiers.
 */
package com.zennovik;

public final class R$attr {
    /**
     * The two civ_ values and the eight ksad_ values appear again, in the same order, as the
     * elements of the two arrays in R$styleable.
     */
    public static final int civ_border_color = 2130968939;
    public static final int civ_border_width = 2130968940;
    public static final int ksad_innerCirclePadding = 2130969586;
    public static final int ksad_innerCircleStrokeColor = 2130969587;
    public static final int ksad_innerCircleStrokeWidth = 2130969588;
    public static final int ksad_outerStrokeColor = 2130969589;
    public static final int ksad_outerStrokeWidth = 2130969590;
    public static final int ksad_shakeIcon = 2130969591;
    public static final int ksad_shakeViewStyle = 2130969592;
    public static final int ksad_solidColor = 2130969593;
}
