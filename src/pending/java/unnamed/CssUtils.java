/*
 * Helpers that produce CSS text: a class selector covering an element and all its descendants, and
 * an rgba() string from an Android color int.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.google.android.exoplayer2.util.Util;

public final class CssUtils {

    public static String buildSelector(String name) {
        // For name "tip" this returns ".tip,.tip *".
        return "." + name + ",." + name + " *";
    }

    public static String colorToRgba(@ColorInt int color) {
        int alpha = Color.alpha(color);
        // Alpha 128 gives 128/255 ≈ 0.502, printed with three decimals; formatInvariant keeps the
        // decimal point locale-independent.
        double a = alpha / 255d;
        return Util.formatInvariant("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), a);
    }
}
