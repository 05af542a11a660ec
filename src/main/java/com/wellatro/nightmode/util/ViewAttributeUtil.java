package com.wellatro.nightmode.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;

/**
 * Reads which theme attribute ("?attr/...") a layout gave to a view attribute, and re-resolves such
 * theme attributes against a theme. -1 means that the attribute is not set from a theme attribute.
 */
public class ViewAttributeUtil {

    /**
     * The theme attribute that the layout set for {@code attr}, or -1 when the attribute is missing
     * or holds a plain value.
     */
    public static int getAttributeValue(Context context, AttributeSet attrs, @AttrRes int attr) {
        if (attrs == null) {
            return -1;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) != attr) {
                continue;
            }
            String value = attrs.getAttributeValue(i);
            if (value != null && value.startsWith("?")) {
                try {
                    return Integer.parseInt(value.substring(1));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
            return -1;
        }
        return -1;
    }

    public static int getBackgroundAttibute(Context context, AttributeSet attrs) {
        return getAttributeValue(context, attrs, android.R.attr.background);
    }

    /**
     * Sets the drawable that {@code attr} stands for in {@code theme} as the view's background.
     */
    public static void applyBackgroundDrawable(View view, Resources.Theme theme, @AttrRes int attr) {
        if (view == null || theme == null || attr == -1) {
            return;
        }
        TypedArray a = theme.obtainStyledAttributes(new int[]{attr});
        try {
            Drawable drawable = a.getDrawable(0);
            view.setBackground(drawable);
        } finally {
            a.recycle();
        }
    }
}
