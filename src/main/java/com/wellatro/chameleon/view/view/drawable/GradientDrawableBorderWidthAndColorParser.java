package com.wellatro.chameleon.view.view.drawable;

import android.graphics.drawable.GradientDrawable;

import com.wellatro.chameleon.data.PathCompiler;
import com.wellatro.chameleon.data.ScriptCompiler;
import com.wellatro.chameleon.value.common.CommonColorValueParser;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.view.view.BgParserHelper;

/**
 * Reads one combined border value and turns its width and color parts into a single stroke.
 */
public class GradientDrawableBorderWidthAndColorParser {

    public CommonDimensionValueParser commonDimensionValueParser = new CommonDimensionValueParser();
    public CommonColorValueParser commonColorValueParser = new CommonColorValueParser();


    public BgParserHelper helper;
    public GradientDrawableBorderWidthAndColorParser() {
        helper = new BgParserHelper();
    }

    /**
     * Compilers are forwarded to the helper; this class holds none itself.
     */
    public void setScriptCompiler(ScriptCompiler scriptCompiler) {
        this.helper.setScriptCompiler(scriptCompiler);
    }

    public void setPathCompiler(PathCompiler pathCompiler) {
        this.helper.setPathCompiler(pathCompiler);
    }


    /**
     * The helper parses the whole value first, and only then are the width and color pieces read
     * from it. It is reset before, so an empty value keeps no width or color from an earlier call.
     */
    public void setParam(GradientDrawable gradientDrawable, String paramsValue) {
        helper.reset();
        helper.parse(paramsValue);
        String borderWidthValueStr = helper.getValue(helper.getBorderWidth());
        String borderColorValueStr = helper.getValue(helper.getBorderColor());

        // A stroke is set only when both width and color parse; if either one fails there is no
        // stroke at all.
        if (commonDimensionValueParser.canAppliedTo(borderWidthValueStr) && commonColorValueParser.canAppliedTo(borderColorValueStr)) {
            // The width is truncated by intValue(), e.g. 1.8 becomes 1.
            gradientDrawable.setStroke(commonDimensionValueParser.apply(borderWidthValueStr).intValue(),
                    commonColorValueParser.apply(borderColorValueStr).intValue());
        } else {
            // Zero width and zero color clear any stroke left from an earlier call.
            gradientDrawable.setStroke(0, 0);
        }

    }

}
