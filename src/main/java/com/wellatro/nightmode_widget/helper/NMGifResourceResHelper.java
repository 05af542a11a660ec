package com.wellatro.nightmode_widget.helper;

import android.widget.ImageView;

import parser.value.NMGifDrawableValueParser;

/**
 * Keeps the raw gif value of a dynamic image view and loads the gif of the current theme again on
 * a theme switch.
 */
public class NMGifResourceResHelper {
    public final String value;

    public NMGifResourceResHelper(String value) {
        this.value = value;
    }

    public void setTheme(ImageView view) {
        NMGifDrawableValueParser parser = new NMGifDrawableValueParser();
        if (value != null && parser.canAppliedTo(value)) {
            view.setImageDrawable(parser.apply(value));
        }
    }
}
