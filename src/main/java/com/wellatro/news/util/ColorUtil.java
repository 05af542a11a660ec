package com.wellatro.news.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

/** Colours given as text by the server, and tinted drawables. */
public class ColorUtil {

    /** The colour that the text names ("#RRGGBB" or "#AARRGGBB"), else the default colour or colour resource. */
    public static int getIntColor(String color, int defaultColorId) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException e) {
                // fall back to the default
            }
        }
        // callers pass either a colour resource id or a colour itself (-1, Color.WHITE):
        // only an id carries a package byte and is positive
        return defaultColorId > 0 && (defaultColorId >>> 24) != 0 ? ResourceUtil.getColor(defaultColorId) : defaultColorId;
    }

    public static Drawable tintDrawable(int drawableId, int color) {
        return tintDrawable(ResourceUtil.getDrawable(drawableId), ColorStateList.valueOf(color));
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }

    /** Tints the compound drawables of the text view with the colour. */
    public static void tintDrawables(TextView textView, int color) {
        if (textView == null) {
            return;
        }
        Drawable[] drawables = textView.getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                drawables[i] = tintDrawable(drawables[i], ColorStateList.valueOf(color));
            }
        }
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
