package com.wellatro.news.ui.newslist.cardWidgets.Insight.span;

import androidx.annotation.ColorInt;

/**
 * A label drawn as text in a rounded box, as RadiusBgSpan draws it, made from the colours first,
 * then the text size and the corner radius.
 */
public class RoundBackgroundSpan extends RadiusBgSpan {

    public RoundBackgroundSpan(@ColorInt int bgColor, @ColorInt int textColor, int textSizePx, int radius) {
        super(bgColor, radius, textColor, textSizePx);
    }
}
