package com.wellatro.nightmode_widget.helper;

import android.widget.ImageView;

import parser.value.NMImageDrawableValueParser;

/**
 * Keeps the raw image value of a dynamic image view and loads the drawable of the current theme
 * again on a theme switch.
 */
public class NMImageResourceResHelper {
    public interface IResSetter {
        void setImageResValue(String value);
    }

    public final String value;

    public NMImageResourceResHelper(String value) {
        this.value = value;
    }

    public void setTheme(ImageView view) {
        NMImageDrawableValueParser parser = new NMImageDrawableValueParser();
        if (value != null && parser.canAppliedTo(value)) {
            view.setImageDrawable(parser.apply(value));
        }
    }
}
