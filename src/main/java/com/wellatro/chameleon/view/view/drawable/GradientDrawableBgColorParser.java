/*
 * Applies a color string to a GradientDrawable's fill: a value the shared color parser accepts
 * becomes an int color, and anything else clears the fill.
 */
package com.wellatro.chameleon.view.view.drawable;

import android.graphics.drawable.GradientDrawable;

import com.wellatro.chameleon.value.common.CommonColorValueParser;

/**
 * 解析color valueStr
 * 设置到 GradientDrawable的相关API
 */
public class GradientDrawableBgColorParser {

    public CommonColorValueParser commonColorValueParser = new CommonColorValueParser();

    public void setParam(GradientDrawable gradientDrawable, String paramsValue) {
        if (commonColorValueParser.canAppliedTo(paramsValue)) {
            gradientDrawable.setColor(commonColorValueParser.apply(paramsValue).intValue());
        } else {
            // Color int 0 is fully transparent, so a rejected value removes any earlier fill.
            gradientDrawable.setColor(0);
        }
    }


}
