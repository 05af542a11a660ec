package com.wellatro.nightmode_widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.chameleon.R;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;

import parser.value.NMCommonColorValueParser;

/**
 * Keeps the raw border width, border colour and background colour of a dynamic view's background,
 * and re-resolves the colours against the current theme on a theme switch.
 */
public class NMBgResHelper {
    public interface IResSetter {
        void setBgResValue(String border, String borderColor, String bgColor);
    }

    public final String border;
    public final String borderColor;
    public final String bgColor;

    public NMBgResHelper(String border, String borderColor, String bgColor) {
        this.border = border;
        this.borderColor = borderColor;
        this.bgColor = bgColor;
    }

    /**
     * Restyles, in place, the GradientDrawable that the background parser left in the view's
     * dynamicui_view_bg tag. Null when the tag holds no such drawable.
     */
    public final GradientDrawable applyStyle(View view) {
        Object originalBg = view.getTag(R.id.dynamicui_view_bg);
        if (!(originalBg instanceof GradientDrawable)) {
            return null;
        }
        GradientDrawable gradientDrawable = (GradientDrawable) originalBg;

        // The stroke is set only when both width and colour are present.
        if (!TextUtils.isEmpty(border) && !TextUtils.isEmpty(borderColor)) {
            CommonDimensionValueParser dimensionParser = new CommonDimensionValueParser();
            NMCommonColorValueParser colorParser = new NMCommonColorValueParser();
            dimensionParser.canAppliedTo(border);
            colorParser.canAppliedTo(borderColor);
            gradientDrawable.setStroke(dimensionParser.apply(border), colorParser.apply(borderColor));
        }

        // The fill colour is left unchanged when bgColor is empty.
        if (!TextUtils.isEmpty(bgColor)) {
            NMCommonColorValueParser colorParser = new NMCommonColorValueParser();
            colorParser.canAppliedTo(bgColor);
            gradientDrawable.setColor(colorParser.apply(bgColor));
        }
        return gradientDrawable;
    }

    /**
     * A null from applyStyle clears the view's background.
     */
    public void setTheme(View view) {
        view.setBackground(applyStyle(view));
    }
}
