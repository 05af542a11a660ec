/*
 * Sets a GradientDrawable's corner radius from a dimension string, and falls back to a zero radius
 * when the dimension parser rejects the value.
 */
package com.wellatro.chameleon.view.view.drawable;

import android.graphics.drawable.GradientDrawable;

import com.wellatro.chameleon.value.common.CommonDimensionValueParser;

public class GradientDrawableCornerRadiusParser{

    public CommonDimensionValueParser valueParser = new CommonDimensionValueParser();

    public void setParam(GradientDrawable gradientDrawable, String paramsValue){
        if(valueParser.canAppliedTo(paramsValue)) {
            // intValue drops any fraction before the radius is set.
            gradientDrawable.setCornerRadius(valueParser.apply(paramsValue).intValue());
        } else {
            gradientDrawable.setCornerRadius(0);
        }
    }
}
