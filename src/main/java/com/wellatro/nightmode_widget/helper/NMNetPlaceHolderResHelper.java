package com.wellatro.nightmode_widget.helper;

import com.wellatro.news.image.YdNetworkImageView;

import parser.value.NMImageDrawableValueParser;

/**
 * Keeps the raw placeholder value of a network image view and sets the placeholder of the current
 * theme again on a theme switch.
 */
public class NMNetPlaceHolderResHelper {
    public final String value;

    public NMNetPlaceHolderResHelper(String value) {
        this.value = value;
    }

    public void setTheme(YdNetworkImageView view) {
        NMImageDrawableValueParser parser = new NMImageDrawableValueParser();
        if (value != null && parser.canAppliedTo(value)) {
            view.withPlaceHolderImageDrawable(parser.apply(value));
        }
    }
}
