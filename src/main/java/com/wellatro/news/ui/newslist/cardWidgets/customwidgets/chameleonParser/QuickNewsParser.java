/*
 * Chameleon view parser registered as "NewsRichLabel" that creates QuickNewsTextViewGroup views
 * and maps template attributes onto its setters. Each handler follows the same pattern: it asks
 * the given value parser whether it accepts the raw string, and only then calls the matching
 * setter with the parsed value. Any value a parser rejects is ignored, so the view keeps its
 * current setting.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.value.base.BooleanValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.chameleon.value.common.CommonColorValueParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets.QuickNewsTextViewGroup;

import parser.NMBaseViewParser;

/**
 * The viewName registered here differs from the class and view names, and it is the key the
 * template uses to pick this parser.
 */
@ViewParserFactory(category = "Wellatro", viewName = "NewsRichLabel")
public class QuickNewsParser extends NMBaseViewParser<QuickNewsTextViewGroup> {

    @Override
    public QuickNewsTextViewGroup createView(Context context) {
        return new QuickNewsTextViewGroup(context);
    }

    /**
     * text
     */
    @BindingData
    public void bindData(final QuickNewsTextViewGroup view, String value, CommonTextViewStringValueParser parser) {
        // The bound data is the label's text.
        if (parser.canAppliedTo(value)) {
            view.setValue(parser.apply(value));
        }
    }

    /**
     * clickable
     */
    @SetAttribute(value = "clickable")
    public void setClickable(final QuickNewsTextViewGroup view, String value, BooleanValueParser parser) {
        // The string is parsed as a boolean and forwarded to setViewClickable.
        if (parser.canAppliedTo(value)) {
            view.setViewClickable(parser.apply(value));
        }
    }

    /**
     * textColor
     */
    @SetAttribute(value = "textColor")
    public void setTextColor(final QuickNewsTextViewGroup view, String value, CommonColorValueParser parser) {
        if (parser.canAppliedTo(value) && parser.canAppliedTo(value)) {
            // The parsed color is applied immediately.
            view.setViewTextColor(parser.apply(value));
            // The raw string is also kept on the view, so it holds the unparsed color value
            // alongside the applied color.
            view.setTextColorResValue(value);
        }
    }

    /**
     * textSize
     */
    @SetAttribute(value = "textSize")
    public void setTextSize(final QuickNewsTextViewGroup view, String value, IntegerValueParser parser) {
        // Sizes are parsed as integers; how the view interprets their units is left to
        // setViewTextSize.
        if (parser.canAppliedTo(value)) {
            view.setViewTextSize(parser.apply(value));
        }
    }

    /**
     * fontStyle
     */
    @SetAttribute(value = "fontStyle")
    public void setFontStyle(final QuickNewsTextViewGroup view, String value, CommonTextViewStringValueParser parser) {
        // The font style is passed through as text, with no parsing beyond the string parser.
        if (parser.canAppliedTo(value)) {
            view.setViewFontStyle(parser.apply(value));
        }
    }

    /**
     * cornerText
     */
    @SetAttribute(value = "cornerText")
    public void setCornerText(final QuickNewsTextViewGroup view, String value, CommonTextViewStringValueParser parser) {
        // Corner text and its color and size set up a separate corner label within the group.
        if (parser.canAppliedTo(value)) {
            view.setViewCornerText(parser.apply(value));
        }
    }

    /**
     * cornerTextColor
     */
    @SetAttribute(value = "cornerTextColor")
    public void setCornerTextColor(final QuickNewsTextViewGroup view, String value, CommonColorValueParser parser) {
        if (parser.canAppliedTo(value)) {
            view.setViewCornerTextColor(parser.apply(value));
        }
    }

    /**
     * cornerTextSize
     */
    @SetAttribute(value = "cornerTextSize")
    public void setCornerTextSize(final QuickNewsTextViewGroup view, String value, IntegerValueParser parser) {
        if (parser.canAppliedTo(value)) {
            view.setViewCornerTextSize(parser.apply(value));
        }
    }

    /**
     * maxLines
     */
    @SetAttribute(value = "maxLines")
    public void setMaxLines(final QuickNewsTextViewGroup view, String value, IntegerValueParser parser) {
        // Parsed as an integer and passed straight to the view's setMaxLines.
        if (parser.canAppliedTo(value)) {
            view.setMaxLines(parser.apply(value));
        }
    }

}
