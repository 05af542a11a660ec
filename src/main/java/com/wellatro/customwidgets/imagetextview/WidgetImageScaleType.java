package com.wellatro.customwidgets.imagetextview;

import android.widget.ImageView;

/**
 * Maps the int that layout attributes store for an image scale type, the ordinal of
 * {@link ImageView.ScaleType}, back to the scale type.
 */
public class WidgetImageScaleType {

    /**
     * The scale type with the given ordinal; FIT_CENTER for any other number.
     */
    public static ImageView.ScaleType getScaleType(int ordinal) {
        ImageView.ScaleType[] values = ImageView.ScaleType.values();
        if (ordinal >= 0 && ordinal < values.length) {
            return values[ordinal];
        }
        return ImageView.ScaleType.FIT_CENTER;
    }
}
