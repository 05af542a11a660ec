/*
 * Sets a GradientDrawable's shape from a shape string; values the shape parser rejects fall back
 * to shape 0.
 */
package com.wellatro.chameleon.view.view.drawable;

import android.graphics.drawable.GradientDrawable;

import com.wellatro.chameleon.value.GradientDrawableShapeValueParser;

public class GradientDrawableShapeParser {

    public GradientDrawableShapeValueParser valueParser = new GradientDrawableShapeValueParser();

    public void setParam(GradientDrawable gradientDrawable, String paramsValue) {
        if (valueParser.canAppliedTo(paramsValue)) {
            gradientDrawable.setShape(valueParser.apply(paramsValue));
        } else {
            // 0 is GradientDrawable.RECTANGLE, the drawable's default shape.
            gradientDrawable.setShape(0);
        }
    }
}
