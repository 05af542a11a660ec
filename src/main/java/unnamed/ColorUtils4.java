/*
 * Color helpers: parse a color string with a resource fallback, and tint either a single drawable
 * or all compound drawables of a text view.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.DrawableCompat;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;

/**
 * Functions for color operation.
 */
public class ColorUtils4 {
    public static final String TAG = "q16";


    /**
     * Parses the color string; on failure returns the color of defaultColorRes, or -1 if defaultColorRes is -1.
     */
    public static int parseColorOrDefault(String colorString, @ColorRes int defaultColorRes) {
        // Stays -1 when parsing fails and no fallback is given; as a color int that is 0xFFFFFFFF,
        // opaque white, so callers cannot tell it from a parsed white.
        int color = -1;
        try {
            color = Color.parseColor(colorString);
        } catch (Exception e) {
            LogUtils.d(TAG, "Color cannot parse:" + colorString);
            // -1 means no fallback; any other value is looked up through the application context.
            if (defaultColorRes != -1) {
                color = ContextUtil.getApplicationContext().getResources().getColor(defaultColorRes);
            }
        }
        return color;
    }

    public static Drawable getTintedDrawable(@DrawableRes int drawableId, @ColorInt int color) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        return tintDrawable(ResourceUtil.getDrawable(drawableId).mutate(),
                ColorStateList.valueOf(color));
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);

        return wrappedDrawable;
    }

    public static void tintCompoundDrawables(TextView textView, int color) {
        // Four slots in left, top, right, bottom order; empty slots are null and skipped.
        Drawable drawables[] = textView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.mutate();
                // SRC_IN keeps each icon's shape and alpha but replaces its colors with the given
                // one.
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
        // Setting the same drawables back makes the view pick up the changed icons at their
        // natural sizes.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
