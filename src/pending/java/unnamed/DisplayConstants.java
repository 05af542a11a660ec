/*
 * Shared boxed constants: Integers 1 to 4 and Floats mostly from 0 to 16, plus 12.1. It also holds
 * default PointF, Size and ColorFilter instances and an empty Integer array. Interface fields are
 * implicitly static final, but final fixes only the reference. A PointF changed through any of
 * these constants is therefore changed for every user.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface DisplayConstants {
    public static final Integer INT_A = 1;

    public static final Integer INT_B = 2;

    public static final Integer INT_C = 3;

    public static final Integer INT_D = 4;

    public static final PointF POINT_E = new PointF();

    public static final PointF POINT_F = new PointF();

    public static final Float FLOAT_G = 15.0f;
    public static final Float FLOAT_H = 16.0f;

    public static final PointF POINT_I = new PointF();

    public static final PointF POINT_J = new PointF();

    public static final Float FLOAT_K = 0.0f;

    public static final PointF POINT_L = new PointF();

    public static final Size SIZE_M = new Size();

    public static final Float FLOAT_N = 1.0f;
    // shares the FLOAT_K instance
    public static final Float FLOAT_O = FLOAT_K;
    /**
     * FLOAT_K, FLOAT_O and FLOAT_P are one object, so == between them is true.
     */
    public static final Float FLOAT_P = FLOAT_O;

    public static final Float FLOAT_Q = 2.0f;

    public static final Float FLOAT_R = 3.0f;

    public static final Float FLOAT_S = 4.0f;

    public static final Float FLOAT_T = 5.0f;

    public static final Float FLOAT_U = 6.0f;

    public static final Float FLOAT_V = 7.0f;

    public static final Float FLOAT_W = 8.0f;

    public static final Float FLOAT_X = 9.0f;

    public static final Float FLOAT_Y = 10.0f;

    public static final Float FLOAT_Z = 11.0f;
    public static final Float FLOAT_A = 12.0f;

    public static final Float FLOAT_B = 12.1f;

    public static final Float FLOAT_C = 13.0f;

    public static final Float FLOAT_D = 14.0f;

    public static final ColorFilter COLOR_FILTER_E = new ColorFilter();

    /**
     * Zero-length array.
     */
    public static final Integer[] INT_ARRAY_F = new Integer[0];

}
